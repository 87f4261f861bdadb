/*
 * Adapts the shared ExamApi service to the exam-paper model by forwarding each fetch request
 * unchanged to its student exam-paper query.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.ExamPaperBody;
import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;

import io.reactivex.Observable;

public class ExamPaperApiImpl implements ExamPaperApi {

    private ExamApi service;

    public ExamPaperApiImpl(ExamApi service) {
        this.service = service;
    }

    @Override
    public Observable<CExamBaseBean<ExamPagerResponse>> fetchExamPapers(ExamPaperBody body) {

        // Returns the service's Observable as is, because subscribing and unwrapping happen in the
        // presenter.
        return service.queryStuExamPaper(body);
    }
}
