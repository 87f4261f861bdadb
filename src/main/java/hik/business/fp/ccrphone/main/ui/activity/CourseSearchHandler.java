/*
 * Runs the delayed search that CourseSearchTextWatcher posts. Each message carries the search text
 * in message.obj and asks the activity's presenter for the first page of matching courses.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.os.Message;

import androidx.annotation.NonNull;

import hik.business.fp.ccrphone.main.utils.WeakHandler;

class CourseSearchHandler extends WeakHandler {
    final CourseSearchActivity activity;

    CourseSearchHandler(CourseSearchActivity activity, Object target) {
        super(target);
        this.activity = activity;
    }

    @Override
    protected void onMessageReceived(Message message, @NonNull Object target) {
        // A new query always starts at page 1, so paging through earlier results does not carry
        // over.
        this.activity.mPage = 1;
        final String text = String.valueOf(message.obj);
        activity.presenter.searchCourses(text, activity.mPage);
    }
}
