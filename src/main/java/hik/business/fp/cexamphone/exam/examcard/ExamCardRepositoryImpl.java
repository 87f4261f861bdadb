/*
 * Submits by passing the body straight to the exam API's saveOrSubmit call. The same call is made
 * whatever submit type the body carries, with no branching here.
 */
package hik.business.fp.cexamphone.exam.examcard;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;

import io.reactivex.Observable;

public class ExamCardRepositoryImpl implements ExamCardRepository {

    private ExamApi api;

    public ExamCardRepositoryImpl(ExamApi api) {
        this.api = api;

    }


    @Override
    public Observable<CExamBaseBean> submitAnswers(SubmitBody submitBody) {
        return api.saveOrSubmit(submitBody);
    }
}
