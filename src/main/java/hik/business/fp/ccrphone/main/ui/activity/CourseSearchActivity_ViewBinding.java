/*
 * Binds CourseSearchActivity's search bar and input after the base paged-page bindings. It also
 * puts a click listener on the cancel text, whose description names onViewClick, and unbind
 * detaches that listener before calling the base unbind.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CourseSearchActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private CourseSearchActivity target;
    /**
     * Kept so unbind can remove the listener from the same view.
     */
    private View cancelView;

    @UiThread
    public CourseSearchActivity_ViewBinding(CourseSearchActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLlSearch = Utils.findRequiredView(source, R.id.ll_fp_course_search, "field 'mLlSearch'");
        target.mEdtSearch = Utils.findRequiredViewAsType(source, R.id.edt_fp_course_search, "field 'mEdtSearch'", EditText.class);
        View view = Utils.findRequiredView(source, R.id.tv_fp_course_search_cancel, "method 'onViewClick'");
        cancelView = view;
        // The listener gets this binding and the activity.
        view.setOnClickListener(new CourseSearchViewClickListener(this, target));
    }

    @Override
    public void unbind() {
        CourseSearchActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mLlSearch = null;
            target.mEdtSearch = null;

            // The cancel view's listener is detached before its reference is dropped.
            cancelView.setOnClickListener(null);
            cancelView = null;

            super.unbind();
        }
    }
}
