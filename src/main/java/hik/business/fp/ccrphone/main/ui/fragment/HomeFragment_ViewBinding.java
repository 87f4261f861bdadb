/*
 * Binds HomeFragment's six view fields by resource id and attaches click listeners to the search
 * and collection views, which the binding messages name as routed to onViewClick. The two
 * clickable views are also kept in this binding so unbind can remove their listeners. unbind nulls
 * every field and listener, and a second unbind throws IllegalStateException.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import hik.business.fp.ccrphone.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    /**
     * Held here, apart from the target's fields, because the collection view has no field on the
     * fragment yet its listener must still be removed on unbind.
     */
    private View searchView;
    private View collectionView;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a layout missing any of these ids fails during binding
        // instead of later through a null field.
        target.mLlRootLayout = Utils.findRequiredView(source, R.id.ll_fp_course_home_root_layout, "field 'mLlRootLayout'");
        View view;
        view = Utils.findRequiredView(source, R.id.ll_fp_course_home_search, "field 'mLlSearch' and method 'onViewClick'");
        target.mLlSearch = view;
        searchView = view;
        view.setOnClickListener(new HomeClickDelegateA(this, target));
        target.mBannerLayout = Utils.findRequiredView(source, R.id.layout_fragment_home_banner, "field 'mBannerLayout'");
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fp_fragment_home_banner, "field 'mBanner'", Banner.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.fp_fragment_home_tab, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.fp_fragment_home_viewpager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.fp_fragment_home_collection, "method 'onViewClick'");
        collectionView = view;
        view.setOnClickListener(new HomeClickDelegateB(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // target is nulled on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlRootLayout = null;
        target.mLlSearch = null;
        target.mBannerLayout = null;
        target.mBanner = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // this binding and the fragment.
        searchView.setOnClickListener(null);
        searchView = null;
        collectionView.setOnClickListener(null);
        collectionView = null;
    }
}
