/*
 * Maps the module router's lifecycle callbacks to actions. The entry class and initModule point to
 * MainActivity, startModule opens OrderActivity, destroyModule opens CourseCacheActivity, and
 * stopModule sets up the X5 web engine through QbSdk.
 */
package hik.business.fp.ccrphone.framework;

import android.content.Context;

import com.hikvision.fp.cloud.router.ModuleLifecycle;
import com.tencent.smtt.sdk.QbSdk;

import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;
import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import hik.business.fp.ccrphone.main.ui.activity.OrderActivity;

public class CourseRouterDelegate implements ModuleLifecycle {

    /**
     * Log tag shared by TbsCallbackListener and X5InitCallback.
     */
    final static String TAG = "d";

    @Override
    public Class getEntryClass() {
        return MainActivity.class;
    }

    @Override
    public void initModule(Context context) {
        MainActivity.start(context);
    }

    @Override
    public void startModule(Context context) {
        OrderActivity.start(context);
    }

    @Override
    public void stopModule(Context context) {
        // Lets the engine download without Wi-Fi; the listener and the init callback only log
        // progress and results.
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsCallbackListener(this));
        QbSdk.initX5Environment(context, new X5InitCallback(this));
    }

    @Override
    public void destroyModule(Context context) {
        CourseCacheActivity.start(context);
    }


}
