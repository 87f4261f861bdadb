package hik.business.fp.cexamphone.data.bean.response;

/**
 * 章节练习最近一次报告，字段与试卷报告相同
 */
public class LastReportResponse extends ExamPaperReportResponse {
}
