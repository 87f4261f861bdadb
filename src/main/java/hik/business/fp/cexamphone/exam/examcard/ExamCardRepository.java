/*
 * Data source for the answer card: a single call that sends an answer body and returns the
 * server's base response.
 */
package hik.business.fp.cexamphone.exam.examcard;

import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.common.fp.basekit.mvp_dagger.BaseModel;

import io.reactivex.Observable;

public interface ExamCardRepository extends BaseModel {
    Observable<CExamBaseBean> submitAnswers(SubmitBody submitBody);
}
