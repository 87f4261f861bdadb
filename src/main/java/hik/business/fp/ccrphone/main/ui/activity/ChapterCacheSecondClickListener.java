/*
 * Passes each click accepted by DebouncingOnClickListener on to ChapterCacheActivity.onViewClick,
 * which decides by view what to do; binding and activity are only stored.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ChapterCacheSecondClickListener extends DebouncingOnClickListener {
    final ChapterCacheActivity_ViewBinding binding;
    final ChapterCacheActivity activity;

    ChapterCacheSecondClickListener(ChapterCacheActivity_ViewBinding binding, ChapterCacheActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
