/*
 * Wires the header container of CourseDetailActivity after the base paged-page bindings, and
 * clears it in unbind before handing off to the base unbind.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CourseDetailActivity_ViewBinding extends BasePageActivity_ViewBinding {
    private CourseDetailActivity target;

    @UiThread
    public CourseDetailActivity_ViewBinding(CourseDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        // Fails at bind time if the layout lacks this id or it is not a ViewGroup.
        target.mFlHeader = Utils.findRequiredViewAsType(source, R.id.fl_fp_course_course_detail_header, "field 'mFlHeader'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        CourseDetailActivity target = this.target;
        if (target == null) {
            // A second unbind throws because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mFlHeader = null;
            super.unbind();
        }
    }
}
