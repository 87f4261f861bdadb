/*
 * Hands the holder's cached exam API client to dependency injection through an instance method.
 */
package hik.business.fp.cexamphone.di;

import hik.business.fp.cexamphone.base.ExamApiHolder;
import hik.business.fp.cexamphone.base.api.ExamApi;

public class ExamApiProvider {

    public ExamApi getExamApi() {
        return ExamApiHolder.getInstance().getExamApi();
    }
}
