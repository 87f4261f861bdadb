/*
 * Applies shared behaviour to every activity through lifecycle callbacks. Each activity is pushed
 * on ActivityStack when created and removed when destroyed. Each start restyles the status bar and
 * makes the root view of the content fit the system windows, so the layout is placed with the
 * status bar in mind. The remaining callbacks do nothing.
 */
package hik.fp.cloud.baseline.common;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import hik.common.fp.util.ActivityStack;
import hik.common.fp.util.StatusBarUtils;

/**
 * activity生命周期监听
 */
public class StatusBarLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        //将每个activity添加到栈里
        ActivityStack.getInstance().addActivity(activity);

    }

    @Override
    public void onActivityStarted(Activity activity) {
        try {
            // The bar is white from API 23 (M) up and black on older releases; light mode is then
            // applied to the same activity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity.getApplication(), android.R.color.white));

            } else {
                StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity.getApplication(), android.R.color.black));

            }
            StatusBarUtils.setLightMode(activity);
            FrameLayout contentFrameLayout = activity.getWindow().getDecorView().findViewById(android.R.id.content);
            // The first child of the content frame is the root of the activity's layout; an empty
            // frame leaves nothing to adjust.
            View parentView = contentFrameLayout.getChildCount() > 0 ? contentFrameLayout.getChildAt(0) : null;
            if (parentView != null)
                parentView.setFitsSystemWindows(true);
        } catch (Exception e) {
            // Any failure while styling is only printed, so the activity still starts.
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        //将销毁的activity移除栈
        ActivityStack.getInstance().removeActivity(activity);
    }
}
