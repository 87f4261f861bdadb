/*
 * Binds CourseCacheActivity's cache-count text view on top of the base page bindings and clears it
 * on unbind. findRequiredViewAsType throws if the view is missing or is not a TextView, and a
 * second unbind throws.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CourseCacheActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private CourseCacheActivity target;

  @UiThread
  public CourseCacheActivity_ViewBinding(CourseCacheActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mTvCacheCount = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_course_cache_count, "field 'mTvCacheCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseCacheActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared before the base bindings are released.
    target.mTvCacheCount = null;

    super.unbind();
  }
}
