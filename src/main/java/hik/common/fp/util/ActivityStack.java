/*
 * Process-wide register of live Activities that lets code finish every instance of one Activity
 * class, or all of them. Activities are added and removed through the register's methods, and the
 * finish methods also drop the entries they finish.
 */
package hik.common.fp.util;

import android.app.Activity;

import com.blankj.utilcode.util.LogUtils;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ActivityStack {
    /**
     * The list is static but assigned in the private constructor, so getInstance must run before
     * any other use.
     */
    private static List<Activity> activities;
    private static ActivityStack instance;

    private ActivityStack() {
        activities = Collections.synchronizedList(new LinkedList<>());
    }

    /**
     * Created on first call, without locking.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
        LogUtils.d("activityList:size:" + activities.size());
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
        LogUtils.d("activityList:size:" + activities.size());
    }

    /**
     * Matching uses the exact runtime class, so subclasses of the given class are not finished.
     */
    public void finishActivities(Class<?> activity) {
        if (activities == null || activities.isEmpty()) {
            return;
        }

        Iterator<Activity> iterator = activities.iterator();

        while (iterator.hasNext()) {
            Activity mActivity = iterator.next();
            if (mActivity.getClass().equals(activity)) {
                // The entry is removed before finish() runs, so it is already gone from the list
                // when the Activity starts finishing.
                iterator.remove();
                mActivity.finish();
            }
        }

    }

    public void finishAll() {
        if (activities == null) {
            return;
        }

        // Every Activity is finished first and the list is cleared afterwards in one step.
        for (Activity activity : activities) {
            activity.finish();
        }

        activities.clear();
    }

    /**
     * Any exception thrown while finishing is caught and printed, so exitApp itself never throws.
     */
    public void exitApp() {
        try {
            LogUtils.i("app exit");
            finishAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
