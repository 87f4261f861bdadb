/*
 * Butterknife-style binding that finds six views by id in the source view and stores them in
 * ActDetailActivity's fields. unbind clears them again.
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

public class ActDetailActivity_ViewBinding implements Unbinder {
  private ActDetailActivity target;

  /**
   * findRequiredViewAsType fails if an id is missing or the view has the wrong type. The quoted
   * field name is used in that error.
   */
  @UiThread
  public ActDetailActivity_ViewBinding(ActDetailActivity target, View source) {
    this.target = target;

    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_fp_course_act_banner, "field 'mIvBanner'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_act_courseName, "field 'mTvCourseName'", TextView.class);
    target.mTvValidDate = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_act_valid_date, "field 'mTvValidDate'", TextView.class);
    target.mTvCourseInfo = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_act_courseInfo, "field 'mTvCourseInfo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_act_price, "field 'mTvPrice'", TextView.class);
    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_fp_course_act_detail_submit, "field 'mBtnSubmit'", Button.class);
  }

  /**
   * The target is cleared before the fields, so a second call throws IllegalStateException instead
   * of unbinding twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the view fields lets the activity drop its view references after unbinding.
    this.target = null;

    target.mIvBanner = null;
    target.mTvCourseName = null;
    target.mTvValidDate = null;
    target.mTvCourseInfo = null;
    target.mTvPrice = null;
    target.mBtnSubmit = null;
  }
}
