/*
 * Loads one exam paper's detail through the model and unwraps the response body. It subscribes an
 * ExamPaperSubscriber that passes the detail on to the view.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class StartExamPresenter extends BasePresenter<StartExamModel, StartExamView> {
    public StartExamPresenter(StartExamModel model, StartExamView view) {
        super(model, view);
    }

    public void loadExamPaper(String id) {
        // context and getView come from BasePresenter; the view is also passed as the subscriber's
        // page-state view for loading display.
        model
                .loadExamPaper(id)
                .compose(RxTransformers.unwrapData())
                .subscribe(new ExamPaperSubscriber(this, context, getView()));

    }
}
