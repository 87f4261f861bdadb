/*
 * Receives a page of chapters through an error-handling observer and starts a CacheChapterLoadTask
 * for that page's rows.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;

import hik.business.fp.ccrphone.main.bean.ChapterBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;

import java.util.List;

class CacheLoadCallback extends ErrorHandleObserver<PageBean<ChapterBean>> {

    final CacheDialogFragment fragment;

    CacheLoadCallback(CacheDialogFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onNext(PageBean<ChapterBean> page) {
        // A page that arrives once the fragment is no longer active is dropped, so no task touches
        // its adapter.
        if (!fragment.isFragmentActive()) {
            return;
        }
        final List chapters = page.getRows();
        new CacheChapterLoadTask(this, chapters, page).execute();
    }
}
