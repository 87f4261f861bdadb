/*
 * Model that forwards the paper request straight to ExamApi, with no caching or transformation.
 */
package hik.business.fp.cexamphone.exam.start;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.CExamBaseBean;
import hik.business.fp.cexamphone.data.bean.response.ExamPaperDetailResponse;

import io.reactivex.Observable;

public class StartExamModelImpl implements StartExamModel {

    private ExamApi api;

    public StartExamModelImpl(ExamApi api) {
        this.api = api;
    }

    @Override
    public Observable<CExamBaseBean<ExamPaperDetailResponse>> loadExamPaper(String id) {
        // The result is still wrapped in CExamBaseBean; StartExamPresenter unwraps it with
        // RxTransformers.unwrapData before the subscriber sees it.
        return api.getExamPaperDetail(id);
    }
}
