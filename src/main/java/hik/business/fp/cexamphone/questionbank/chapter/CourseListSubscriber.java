/*
 * Delivers the loaded course rates to the chapter list view; the LoadingObserver base, built from
 * the context and state view, handles loading and error display.
 */
package hik.business.fp.cexamphone.questionbank.chapter;

import android.content.Context;

import hik.business.fp.cexamphone.data.bean.response.CoursePracticeRateDetailResponse;
import hik.common.fp.basekit.base.PageStateView;
import hik.common.fp.errorhandle.observer.LoadingObserver;

import java.util.List;

class CourseListSubscriber extends LoadingObserver<List<CoursePracticeRateDetailResponse>> {

    final ChapterListPresenter presenter;

    CourseListSubscriber(ChapterListPresenter presenter, Context context, PageStateView stateView) {
        super(context, stateView);
        this.presenter = presenter;
    }

    @Override
    public void onNext(List<CoursePracticeRateDetailResponse> courseList) {

        // Skipped when the presenter has no view; otherwise showCourseRates replaces every row in
        // the list with these courses.
        if (presenter.getView() != null) {
            presenter.getView().showCourseRates(courseList);
        }
    }
}
