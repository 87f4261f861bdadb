/*
 * Receives one page of chapters requested by CourseDetailPresenter.loadPages and forwards it to
 * that presenter's view.
 */
package hik.business.fp.ccrphone.course.presenter;

import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

class ChapterSubscriber
        extends ErrorHandleObserver<PageBean<ChapterBean>>
{
  final CourseDetailPresenter presenter;

  ChapterSubscriber(CourseDetailPresenter presenter, Context context)
  {
    super(context);
    this.presenter = presenter;
  }

  @Override
  public void onNext(PageBean<ChapterBean> page) {
    // The view may already be detached, so a null view drops the page instead of throwing.
    if (this.presenter.getView() != null) {
      this.presenter.getView().notifyResult(page);
    }
  }
}
