/*
 * One playback record for a chapter video: start and end times as text, the progress point, the
 * viewing duration, and course, chapter and vod ids.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class VideoRecordReq extends BaseRequest {
	public String startTime;

	public String endTime;

	public String courseId;

	public String chapterId;

	public long viewPoint;/*观看进度*/

	public long viewDuration;/*浏览时长*/

	public String vodId;
}
