/*
 * Debounced click listener that CourseVideoPlayerActivity_ViewBinding attaches to the exercises
 * view; each accepted click goes to CourseVideoPlayerActivity.onViewClick, which opens the
 * exercises page once a chapter is loaded.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseVideoPlayerViewClickListener extends DebouncingOnClickListener {
    final CourseVideoPlayerActivity_ViewBinding binding;
    final CourseVideoPlayerActivity activity;

    CourseVideoPlayerViewClickListener(CourseVideoPlayerActivity_ViewBinding binding, CourseVideoPlayerActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
