/*
 * Hosts three tab fragments in one container and switches between them by hiding the current one
 * and showing the chosen one, driven by the bottom bar. Fragments are looked up by tag first, so
 * after recreation the restored instances are reused; all three are added only on a fresh start.
 * The selected index travels under the "tab_index" key: in the launch extra, in new intents and in
 * the saved state. A second back press within two seconds exits the whole app.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.ui.fragment.HomeFragment;
import hik.business.fp.ccrphone.main.ui.widget.BottomBarLayout;
import hik.common.fp.basekit.base.BaseActivity;
import hik.common.fp.util.ActivityStack;
import hik.hui.toast.HuiToast;

/**
 * 带有底部导航栏的页面
 */
public class MainActivity extends BaseActivity {

    /**
     * Must be bound before initFragments and onNewIntent run, because both call it directly.
     */
    BottomBarLayout mBottomBarLayout;

    /**
     * Index into mFragments of the fragment now shown. switchTab compares against it, so it has to
     * match what is actually visible.
     */
    private int selectedTab = 0;
    /**
     * Slots 0, 1 and 2 hold the home fragment, the router's launcher fragment and the router's
     * provider fragment, in the order the bottom bar numbers its items.
     */
    private Fragment[] mFragments = new Fragment[3];

    public static void start(Context context) {
        startWithTab(context, 0);
    }

    private void initFragments(@Nullable Bundle savedInstanceState) {
        FragmentManager manager = getSupportFragmentManager();
        // These tags match the ones used in the add transaction below, which lets a fragment
        // restored by the FragmentManager be found here and reused.
        Fragment homeFragment = manager.findFragmentByTag("HomeFragment");
        Fragment indexFragment = manager.findFragmentByTag("IndexFragment");
        Fragment mineFragment = manager.findFragmentByTag("MineFragment");
        if (null == homeFragment) {
            homeFragment = HomeFragment.newInstance();
        }
        if (null == indexFragment) {
            indexFragment = ModuleRouter.getInstance().getLauncher().createFragment();
        }
        if (null == mineFragment) {
            mineFragment = ModuleRouter.getInstance().getFragmentProvider().createFragment();
        }
        mFragments[0] = homeFragment;
        mFragments[1] = indexFragment;
        mFragments[2] = mineFragment;

        // Fragments are added only on a fresh start. After recreation they are already attached,
        // and adding them again would put duplicates in the container.
        if (null == savedInstanceState) {
            manager.beginTransaction()
                .add(R.id.fp_fl_main_container, homeFragment, "HomeFragment")
                .add(R.id.fp_fl_main_container, indexFragment, "IndexFragment")
                .add(R.id.fp_fl_main_container, mineFragment, "MineFragment")
                .hide(indexFragment)
                .hide(mineFragment)
                .show(homeFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss();
            // Example: startWithTab(context, 2) gives tab 2 here. switchTab(2) hides home and
            // shows slot 2, and the bar item is marked to match.
            int tab = getIntent().getIntExtra("tab_index", 0);
            switchTab(tab);
            mBottomBarLayout.setItemSelected(tab);
        } else {
            // selectedTab is set to the saved value first, so the switchTab call below sees no
            // change and commits nothing. Visibility then comes from the restored fragment state.
            selectedTab = savedInstanceState.getInt("tab_index", 0);
        }
        switchTab(selectedTab);
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFragments(savedInstanceState);
    }

    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long current = System.currentTimeMillis();
            // Example: presses at 0 ms and 1500 ms exit the app. Presses at 0 ms and 2500 ms only
            // show the toast again and start a new two-second window.
            if (current - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                HuiToast.showToast(getApplicationContext(), getString(R.string.fp_ccrphone_exit_again));
            } else {
                ActivityStack.getInstance().exitApp();
            }
            // Every back key-down is consumed here, so the default back handling never finishes
            // this activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra falls back to tab 0. Only the bar selection is set here; switchTab is
        // not called directly.
        int tab = intent.getIntExtra("tab_index", 0);
        mBottomBarLayout.setItemSelected(tab);
    }

    @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key as the launch extra; initFragments reads it back after recreation.
        outState.putInt("tab_index", selectedTab);
    }

    @Override protected int getLayoutId() {
        return R.layout.fp_course_activity_main;
    }

    @Override protected void initViews() {
        initBottomBarListener();
    }

    @Override protected void onPreCreate() {
        super.onPreCreate();
        setHeaderEnabled(false);
    }

    protected void initBottomBarListener() {
        // Any index other than 1 or 2, negatives included, selects the home tab.
        mBottomBarLayout.setOnBottomItemSelectedListener((itemView, itemIndex) -> {
            switch (itemIndex) {
                case 1 :
                    switchTab(1);
                    break;
                case 2 ://我的
                    switchTab(2);
                    break;
                default ://首页
                    switchTab(0);
                    break;
            }
        });
    }

    public static void startWithTab(Context context, int tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab_index", tab);
        context.startActivity(intent);
    }

    private void switchTab(int tabIndex) {
        // Re-selecting the tab already shown commits nothing. tabIndex must be 0, 1 or 2, the
        // valid indices of mFragments.
        if (tabIndex != selectedTab) {
            getSupportFragmentManager().beginTransaction()
                .hide(mFragments[selectedTab])
                .show(mFragments[tabIndex])
                .addToBackStack(null)
                .commitAllowingStateLoss();
            // Each actual switch also adds a back-stack entry before the index is updated.
            selectedTab = tabIndex;
        }
    }
}
