/*
 * Binds CacheDialogFragment's list and count text by id, and routes clicks on the top area, close
 * icon and cache entry to onViewClick through DebouncingOnClickListener. The three clickable views
 * are kept in fields so unbind can remove their listeners. Unbind also nulls the fragment's fields
 * and throws if it is called twice.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class CacheDialogFragment_ViewBinding implements Unbinder {
    private CacheDialogFragment target;

    private View topView;
    private View closeView;
    private View cacheView;

    @UiThread
    public CacheDialogFragment_ViewBinding(final CacheDialogFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw when the id is missing, and the quoted
        // text names the field or method that needed the view.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_fp_course_cache_dialog, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_fp_course_cache_dialog_cache_count, "field 'mTvCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_fp_course_cache_dialog_top, "method 'onViewClick'");
        topView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after the
        // previous one. All three listeners call the same onViewClick, which tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fp_course_cache_dialog_close, "method 'onViewClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fp_course_cache_dialog_cache, "method 'onViewClick'");
        cacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CacheDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mTvCount = null;

        // Detaching the listeners drops their references to the fragment, which each anonymous
        // listener holds as target.
        topView.setOnClickListener(null);
        topView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        cacheView.setOnClickListener(null);
        cacheView = null;
    }
}
