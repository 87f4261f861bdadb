/*
 * Sends the answer card to the server. submitAnswers takes the repository's observable, unwraps
 * its data with the shared default transformer, and subscribes a SubmitObserver that opens the
 * report on success. Each call starts a new request.
 */
package hik.business.fp.cexamphone.exam.examcard;

import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class ExamCardPresenter extends BasePresenter<ExamCardRepository, ExamCardView> {


    public ExamCardPresenter(ExamCardRepository repository, ExamCardView view) {
        super(repository, view);
    }

    /**
     * 提交接口
     *
     * @param submitBody 提交结构体
     */
    public void submitAnswers(SubmitBody submitBody) {
        model.submitAnswers(submitBody)
                .compose(RxTransformers.unwrapDataWithDefault())
                .subscribe(new SubmitObserver(this, context));
    }
}
