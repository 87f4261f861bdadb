/*
 * Injection entry point the activity calls to receive its presenter; DaggerExamReportComponent
 * implements it.
 */
package hik.business.fp.cexamphone.exam.report;

/**
 * 报告
 */

public interface ExamReportInjector {
    void inject(ExamReportActivity activity);
}
