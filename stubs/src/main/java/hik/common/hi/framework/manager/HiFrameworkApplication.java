package hik.common.hi.framework.manager;

import android.app.Application;
import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;
import hik.common.hi.framework.modulecompiler.proxy.IHiApplicationDelegateProxy;

/**
 * Stand-in for the host framework's application (the host program is not part of this tree).
 * It starts each module's application delegate through its generated
 * {@code <module package>.HiApplicationDelegate$$HiProxy}, account module first, and forwards the
 * other lifecycle calls. A module whose proxy is not in the build is skipped.
 */
public class HiFrameworkApplication extends Application {
    private static final String[] MODULES = {
            "hik.fp.cloud.baseline", "hik.business.fp.ccrphone", "hik.business.fp.cexamphone"};
    private static HiFrameworkApplication instance;
    private final List<IHiApplicationDelegate> delegates = new ArrayList<>();

    public static HiFrameworkApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        delegates.clear();
        for (String module : MODULES) {
            IHiApplicationDelegate delegate;
            try {
                IHiApplicationDelegateProxy proxy = (IHiApplicationDelegateProxy)
                        Class.forName(module + ".HiApplicationDelegate$$HiProxy").newInstance();
                delegate = (IHiApplicationDelegate) Class.forName(proxy.getCanonicalName()).newInstance();
            } catch (ReflectiveOperationException e) {
                continue;
            }
            delegates.add(delegate);
            delegate.onCreate();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onLowMemory();
        }
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onTrimMemory(level);
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        for (IHiApplicationDelegate delegate : delegates) {
            delegate.onTerminate();
        }
    }
}
