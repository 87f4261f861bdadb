/*
 * Process-wide holder of the Application used as the Context for every resource lookup by the
 * selector builders. setApplication must run before getContext, dpToPx or any color resolution, or
 * checkInitialized throws. getBuilder returns a new ShapeDrawableBuilder on each call.
 */
package hik.business.fp.ccrphone.main.ui.widget.selector;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;

public class SelectorHolder {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static void setApplication(Application application) {
        SelectorHolder.application = application;
    }

    public static ShapeDrawableBuilder getBuilder() {
        return ShapeDrawableBuilder.create();
    }

    private static void checkInitialized() {
        if (application == null) {
            throw new ExceptionInInitializerError("请先在全局Application中调用 XSelector.init() 初始化！");
        }
    }

    public static Context getContext() {
        checkInitialized();
        return application;
    }
}
