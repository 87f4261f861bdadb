/*
 * Keeps one process-wide holder that builds the exam API client on first request and returns that
 * same cached client on later calls.
 */
package hik.business.fp.cexamphone.base;

import hik.common.fp.core.app.AppContextHolder;

import hik.business.fp.cexamphone.base.api.ExamApi;

public class ExamApiHolder {

    private static ExamApiHolder instance;

    private ExamApi examApi;

    private ExamApiHolder() {
    }

    public static ExamApiHolder getInstance() {
        if (null == instance) {
            synchronized (ExamApiHolder.class) {
                if (null == instance) {
                    instance = new ExamApiHolder();
                }
            }
        }
        return instance;
    }

    public ExamApi getExamApi() {
        if (null == examApi) {
            // Retrofit builds the client from ExamApi's annotations, so AppContextHolder's
            // Retrofit must already be set up when this first runs.
            examApi = AppContextHolder.getInstance().getRetrofit().create(ExamApi.class);
        }
        return examApi;
    }
}
