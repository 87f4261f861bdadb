/*
 * Butter Knife binding for CourseVideoPlayerActivity. The constructor finds the player, tab
 * layout, exercises view and view pager in the source view and writes them into the activity's
 * fields. It also attaches a debounced click listener to the exercises view. unbind reverses this
 * and may run only once.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.video.HiVideoPlayer;

public class CourseVideoPlayerActivity_ViewBinding implements Unbinder {
  private CourseVideoPlayerActivity target;

  private View exercisesView;

  @UiThread
  public CourseVideoPlayerActivity_ViewBinding(final CourseVideoPlayerActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw an IllegalStateException naming the field when an id is absent
    // from the layout, so a layout mismatch fails here rather than later with a null field.
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_fp_course_player, "field 'mVideoPlayer'", HiVideoPlayer.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fp_fragment_course_play, "field 'mTabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fp_course_video_exercises, "field 'mLlExercises' and method 'onViewClick'");
    target.mLlExercises = view;
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    exercisesView = view;
    view.setOnClickListener(new CourseVideoPlayerViewClickListener(this, target));
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fp_fragment_course_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseVideoPlayerActivity target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoPlayer = null;
    target.mTabLayout = null;
    target.mLlExercises = null;
    target.mViewPager = null;

    exercisesView.setOnClickListener(null);
    exercisesView = null;
  }
}
