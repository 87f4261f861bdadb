/*
 * Forwards every click that passes Butter Knife's debouncing to CourseSearchActivity.onViewClick,
 * which picks the action by view; the binding and activity are stored at construction only.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CourseSearchViewClickListener extends DebouncingOnClickListener {
    final CourseSearchActivity_ViewBinding binding;
    final CourseSearchActivity activity;

    CourseSearchViewClickListener(CourseSearchActivity_ViewBinding binding, CourseSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClick(view);
    }
}
