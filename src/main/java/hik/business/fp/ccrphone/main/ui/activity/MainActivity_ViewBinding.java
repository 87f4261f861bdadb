/*
 * Connects MainActivity's bottom bar field to the view with id fp_nav_main_bottom in the given
 * root, and clears that field again on unbind.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.ui.widget.BottomBarLayout;

//MainActivity类的视图操作类
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Throws if the view is missing or is not a BottomBarLayout; the quoted text names the
        // field in that error.
        target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.fp_nav_main_bottom, "field 'mBottomBarLayout'", BottomBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBottomBarLayout = null;
    }
}
