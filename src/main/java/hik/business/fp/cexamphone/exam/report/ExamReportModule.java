/*
 * Holds the activity as the report view and builds the repository over ExamApi. The provider
 * factories call these methods and throw on a null result.
 */
package hik.business.fp.cexamphone.exam.report;

import hik.business.fp.cexamphone.base.api.ExamApi;

/**
 * 考试报告
 */
public class ExamReportModule {
    ExamReportView view;

    public ExamReportModule(ExamReportView view) {
        this.view = view;
    }

    public ExamReportView provideView() {
        return view;
    }

    public ExamReportApi provideRepository(ExamApi api) {
        return new ExamReportRepository(api);
    }
}
