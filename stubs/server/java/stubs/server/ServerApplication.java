package stubs.server;

import android.view.WindowManagerGlobal;

import java.lang.reflect.Field;

import hik.common.fp.core.app.AppContextHolder;
import hik.common.hi.framework.manager.HiFrameworkApplication;

/**
 * The host application as runs and tests start it: before the modules start, it starts (or
 * resets) the replacement server; after they start, it points the app's HTTP config at it with
 * the config's own setters, so no request goes to the fixed addresses the code names.
 * Robolectric makes a new application for each test in one JVM, so the app's process-wide
 * holders are first dropped, as a new process would start without them.
 */
public class ServerApplication extends HiFrameworkApplication {
    @Override
    public void onCreate() {
        try {
            clear("hik.fp.cloud.baseline.data.ApiHolder", "instance", null);
            clear("hik.fp.cloud.baseline.prefs.UserPrefs", "instance", null);
            clear("hik.common.fp.util.AppPrefs", "instance", null);
            clear("hik.business.fp.cexamphone.base.ExamApiHolder", "instance", null);
            clear("hik.business.fp.ccrphone.base.common.ApiServiceHolder", "service",
                    hik.business.fp.ccrphone.base.common.ApiServiceHolder.getInstance());
            clear("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
            clear("hik.common.fp.util.ActivityStack", "instance", null);
            clear("hik.hui.toast.HuiToast", "toast", null);
            clear("hik.hui.toast.HuiToast", "toastView", null);
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        FpServer server = FpServer.get();
        server.reset();
        super.onCreate();
        AppContextHolder.getInstance().getHttpConfig().setHost(server.host());
        AppContextHolder.getInstance().getHttpConfig().setPort(server.port());
    }

    /**
     * Robolectric ends each test here. The test's windows are removed, as the end of its process
     * would remove them, so an answer that arrives later for one of its screens lays out nothing
     * while the next test is set up.
     */
    @Override
    public void onTerminate() {
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            windows.removeView(windows.getRootView(name), true);
        }
        super.onTerminate();
    }

    private static void clear(String type, String name, Object owner) throws ReflectiveOperationException {
        Field field = Class.forName(type).getDeclaredField(name);
        field.setAccessible(true);
        field.set(owner, null);
    }
}
