/*
 * Turns a page request into an ExamPaperBody, fetches it through the model, unwraps the data and
 * delivers it to the view through ExamPagerSubscriber.
 */
package hik.business.fp.cexamphone.questionbank.test;

import hik.business.fp.cexamphone.data.bean.request.ExamPaperBody;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class TestListPresenter extends BasePresenter<ExamPaperApi, TestListView> {

    public TestListPresenter(ExamPaperApi model, TestListView view) {
        super(model, view);
    }

    public void requestExamPapers(int examType, int pageNo, int pageSize) {

        ExamPaperBody examPaperBody = new ExamPaperBody();
        examPaperBody.setExamPaperType(examType);
        examPaperBody.setPageNo(pageNo);
        examPaperBody.setPageSize(pageSize);

        // The subscriber receives the presenter's context and view, so its base class can show
        // loading state on that view.
        model.fetchExamPapers(examPaperBody).compose(RxTransformers.unwrapData()).subscribe(new ExamPagerSubscriber(this, context, getView()));
    }
}
