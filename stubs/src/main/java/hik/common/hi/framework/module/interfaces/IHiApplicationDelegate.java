package hik.common.hi.framework.module.interfaces;

import android.content.res.Configuration;

import java.util.Map;

/** Stand-in for the host framework's module delegate interface: the calls a module's delegate receives. */
public interface IHiApplicationDelegate {
    void onCreate();

    void onConfigurationChanged(Configuration newConfig);

    void receiveRemoteNotification(boolean background, Map<String, Object> content);

    void onLowMemory();

    void onTrimMemory(int level);

    void enterBackground();

    void enterForeground();

    void onTerminate();
}
