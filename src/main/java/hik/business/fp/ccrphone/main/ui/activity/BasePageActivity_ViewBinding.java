/*
 * Binds the three list views of BasePageActivity from a root view by their layout ids, writing
 * them straight into the activity's fields. unbind nulls those fields and the stored target.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class BasePageActivity_ViewBinding implements Unbinder {
    private BasePageActivity target;

    @UiThread
    public BasePageActivity_ViewBinding(BasePageActivity target, View view) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent or the view has the wrong type, so
        // the layout must contain all three ids.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.fp_swipe_layout_page, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.fp_rcv_page, "field 'mRecyclerView'", RecyclerView.class);
        target.mErrorContainer = Utils.findRequiredViewAsType(view, R.id.fl_fp_page_error_container, "field 'mErrorContainer'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePageActivity target = this.target;
        // A binding can be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
        target.mErrorContainer = null;
    }
}
