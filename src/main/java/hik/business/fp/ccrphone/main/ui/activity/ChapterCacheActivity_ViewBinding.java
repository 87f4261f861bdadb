/*
 * Binds ChapterCacheActivity's download bar and delete button, and routes clicks on the delete,
 * start and pause buttons to its onViewClick through debouncing listeners. The three button views
 * are kept so unbind can detach their listeners. The base bindings are set up first and released
 * last.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class ChapterCacheActivity_ViewBinding extends BasePageActivity_ViewBinding {
  private ChapterCacheActivity target;

  private View delView;

  private View startView;

  private View pauseView;

  @UiThread
  public ChapterCacheActivity_ViewBinding(ChapterCacheActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the view, so the layout must hold the download
    // bar and all three buttons.
    target.mLlDownload = Utils.findRequiredView(source, R.id.ll_fp_course_chapter_cache_download, "field 'mLlDownload'");
    view = Utils.findRequiredView(source, R.id.btn_fp_course_chapter_cache_del, "field 'mBtnDel' and method 'onViewClick'");
    target.mBtnDel = Utils.castView(view, R.id.btn_fp_course_chapter_cache_del, "field 'mBtnDel'", Button.class);
    delView = view;
    // DebouncingOnClickListener ignores further clicks until the current click has been handled,
    // which sits on top of any guard inside onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fp_course_chapter_cache_start, "method 'onViewClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fp_course_chapter_cache_pause, "method 'onViewClick'");
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChapterCacheActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlDownload = null;
    target.mBtnDel = null;

    // Listeners are removed so the buttons no longer hold a reference to the activity.
    delView.setOnClickListener(null);
    delView = null;
    startView.setOnClickListener(null);
    startView = null;
    pauseView.setOnClickListener(null);
    pauseView = null;

    // The base bindings are released after this class's own.
    super.unbind();
  }
}
