/*
 * Connects the exam module to the host framework's application lifecycle. On creation it takes the
 * framework's Application, passes it to SelectorConfig, and registers ExamRouter as the launcher
 * ModuleRouter uses to build the module's entry fragment and open its pages. The foreground and
 * background callbacks only flip a flag, and the other lifecycle, memory and notification
 * callbacks do nothing.
 */
package hik.business.fp.cexamphone.common;

import android.app.Application;
import android.content.res.Configuration;

import com.hikvision.fp.cloud.router.ModuleRouter;

import hik.business.fp.cexamphone.view.selector.SelectorConfig;
import hik.common.hi.framework.manager.HiFrameworkApplication;
import hik.common.hi.framework.module.interfaces.IHiApplicationDelegate;
import hik.common.hi.framework.modulecompiler.annotation.HiApplicationDelegateAnnotation;
import hik.common.hi.framework.modulecompiler.annotation.HiModuleAnnotation;

import java.util.Map;

/**
 * HiApplicationDelegate$$HiProxy returns this class's fully qualified name, so renaming or moving
 * the class breaks that link.
 */
@HiApplicationDelegateAnnotation
@HiModuleAnnotation(menuImage = "", menuKey = "", moduleName = "")
public class ExamApplicationDelegeta implements IHiApplicationDelegate {

    private Application application = null;

    private boolean inBackground;

    @Override
    public void enterBackground() {
        inBackground = true;
    }

    @Override
    public void enterForeground() {
        inBackground = false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {

    }

    @Override
    public void onCreate() {
        // Must run before SelectorConfig.setApplication, which receives this value.
        application = HiFrameworkApplication.getInstance();
        SelectorConfig.setApplication(application);
        ModuleRouter.getInstance().setLauncher(new ExamRouter());
    }


    @Override
    public void onLowMemory() {

    }

    @Override
    public void onTerminate() {

    }

    @Override
    public void onTrimMemory(int level) {

    }

    @Override
    public void receiveRemoteNotification(boolean background, Map<String, Object> content) {

    }
}
