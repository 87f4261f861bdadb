/*
 * Shows three order lists in a swipeable pager with matching tab labels, each page an
 * OrderFragment filtered to a set of order statuses. initViews sets the title and then builds the
 * pages; the tab strip takes its labels from the pager adapter.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.EOrderStatus;
import hik.business.fp.ccrphone.main.ui.adapter.BaseFragmentPagerAdapter;
import hik.business.fp.ccrphone.main.ui.fragment.OrderFragment;
import hik.common.fp.basekit.base.BaseActivity;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.util.CustomViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;

    /**
     * Labels by position: 0 is awaiting payment, 1 is completed, 2 is all orders. The array length
     * fixes the number of pages.
     */
    private static final String[] tabTitles = new String[] {
        "待支付", "已完成", "全部订单"
    };
    private final List<Fragment> fragments = new ArrayList<>();

    private void setupTabs() {
        // Cleared first so a repeated call does not append a second set of pages.
        fragments.clear();
        final List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabTitles.length; i++) {
            switch (i) {
                case 0:
                    fragments.add(OrderFragment.newInstance(EOrderStatus.WAIT_PAY));
                    break;
                case 1:
                    fragments.add(OrderFragment.newInstance(EOrderStatus.SUCCESS, EOrderStatus.FINISHED));
                    break;
                // Index 2, the all-orders page, covers every status used on the other pages plus
                // CLOSED.
                default:
                    fragments.add(OrderFragment.newInstance(EOrderStatus.WAIT_PAY, EOrderStatus.CLOSED,
                            EOrderStatus.SUCCESS, EOrderStatus.FINISHED));
                    break;
            }
            titles.add(tabTitles[i]);
        }
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Keeps every page alive so no list is rebuilt on swipe; with three pages the limit is 3.
        mViewPager.setOffscreenPageLimit(fragments.size());
        // Must come after setAdapter, because the tabs are built from the adapter's pages and
        // titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, OrderActivity.class));
    }

    @Override protected int getLayoutId() {
        return R.layout.fp_course_activity_order;
    }

    @Override protected void initViews() {
        CustomViewConfig config = CustomViewHolder.copy();
        config.setTitle(getString(R.string.fp_ccrphone_course_order_title));
        applyTitleConfig(config);
        setupTabs();
    }
}
