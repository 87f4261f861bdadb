/*
 * Looks up each view field of CourseIntroActivity in the constructor and nulls them all in unbind.
 * It implements Unbinder directly and has no superclass bindings, so every field of the activity
 * is handled here. Each lookup uses the layout id with a description string naming the field, and
 * unbind works once only.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CourseIntroActivity_ViewBinding implements Unbinder {
    private CourseIntroActivity target;

    @UiThread
    public CourseIntroActivity_ViewBinding(CourseIntroActivity target, View source) {
        this.target = target;

        // Plain View lookup with no type cast, since the activity only toggles its visibility.
        target.mFlRoot = Utils.findRequiredView(source, R.id.fl_fp_course_intro_root, "field 'mFlRoot'");
        // The AsType lookups also check the view's class and fail at bind time if the id is
        // missing or of another type.
        target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_fp_course_intro_courseCover, "field 'mIvCover'", ImageView.class);
        target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_intro_courseName, "field 'mTvCourseName'", TextView.class);
        target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_intro_teacherName, "field 'mTvTeacherName'", TextView.class);
        target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_intro_courseInfo, "field 'mTvCourseInfo'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_intro_price, "field 'mTvPrice'", TextView.class);
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_fp_course_intro_submit, "field 'mBtnSubmit'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseIntroActivity target = this.target;

        // Guards against a second unbind; target is cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The reference is cleared before the fields, so any later unbind hits the check
            // above.
            this.target = null;
            target.mFlRoot = null;
            target.mIvCover = null;
            target.mTvCourseName = null;
            target.mTvTeacherName = null;
            target.mTvCourseInfo = null;
            target.mTvPrice = null;
            target.mBtnSubmit = null;
        }
    }
}
