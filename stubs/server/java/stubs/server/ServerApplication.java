package stubs.server;

import android.content.Context;

import hik.common.hi.framework.manager.HiFrameworkApplication;

/**
 * The host application as runs and tests start it: before the modules start, it starts (or
 * resets) the replacement server and points the app's "basesp" host and port settings at it.
 */
public class ServerApplication extends HiFrameworkApplication {
    @Override
    public void onCreate() {
        FpServer server = FpServer.get();
        server.reset();
        getSharedPreferences("basesp", Context.MODE_PRIVATE).edit()
                .putString("host", server.host()).putInt("port", server.port()).commit();
        super.onCreate();
    }
}
