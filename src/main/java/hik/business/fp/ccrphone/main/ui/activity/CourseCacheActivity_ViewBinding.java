package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CourseCacheActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private CourseCacheActivity target3;

  @UiThread
  public CourseCacheActivity_ViewBinding(CourseCacheActivity target, View source) {
    super(target, source);

    this.target3 = target;

    // The cache count view is required, so a layout without it fails here at binding time.
    target3.mTvCacheCount = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_course_cache_count, "field 'mTvCacheCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseCacheActivity target = this.target3;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target3 = null;

    target.mTvCacheCount = null;

    super.unbind();
  }
}
