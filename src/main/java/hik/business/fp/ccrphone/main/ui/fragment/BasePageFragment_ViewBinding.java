/*
 * Fills BasePageFragment's swipe layout, list and error container from the inflated layout by id
 * and clears them again on unbind. findRequiredViewAsType throws, naming the quoted field, when a
 * view is missing or has the wrong type.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class BasePageFragment_ViewBinding implements Unbinder {
    private BasePageFragment target;

    @UiThread
    public BasePageFragment_ViewBinding(BasePageFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fp_swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fp_rcv_page, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorContainer = Utils.findRequiredViewAsType(source, R.id.fl_fp_page_error_container, "field 'mErrorContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePageFragment target = this.target;
        // A second unbind throws because the first one has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mErrorContainer = null;
    }
}
