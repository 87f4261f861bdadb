/*
 * Course-side data source: each call returns an Observable of the common FpcBaseBean response
 * wrapper. Paged calls take a page number, and the others take a string key. The implementation
 * turns these arguments into request objects for the remote service, and subscribers unwrap the
 * payload.
 */
package hik.business.fp.ccrphone.core.contract.model;

import hik.business.fp.ccrphone.main.bean.ActBean;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.request.VideoRecordReq;
import hik.common.fp.basekit.mvp_dagger.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface CourseApi extends IModel {

    /**
     * The implementation uses type to pick between two remote endpoints, and it copies pageNo into
     * the request unchanged.
     */
    Observable<FpcBaseBean<PageBean<HomeCourseBean>>> fetchPagedCourses(int type, int pageNo);

    /**
     * Results come back paged, so a caller loading more chapters calls again with the next page
     * number and the same id.
     */
    Observable<FpcBaseBean<PageBean<ChapterBean>>> fetchChapters(String id, int page);

    Observable<FpcBaseBean<List<ActBean>>> fetchActs();

    Observable<FpcBaseBean<CourseDetailBean>> fetchCourseDetail(String id);

    /**
     * Yields the same CourseDetailBean type as fetchCourseDetail but goes through a different
     * remote call, so the two are not interchangeable.
     */
    Observable<FpcBaseBean<CourseDetailBean>> fetchCourseInfo(String id);

    Observable<FpcBaseBean<ChapterBean>> fetchChapter(String id);

    Observable<FpcBaseBean<ActDetailBean>> fetchActDetail(String id);

    /**
     * The key is sent in the request object, and paging follows the same pageNo convention as
     * fetchPagedCourses.
     */
    Observable<FpcBaseBean<PageBean<HomeCourseBean>>> searchCourses(String key, int pageNo);

    /**
     * The payload type is Object, so only the FpcBaseBean wrapper itself has a known structure.
     */
    Observable<FpcBaseBean<Object>> uploadVideoRecord(VideoRecordReq body);
}
