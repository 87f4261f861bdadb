/*
 * Holds the Application whose context DrawableBuilder uses for dp-to-pixel conversion.
 * setApplication must run before a builder converts any dp value, or getContext throws an
 * ExceptionInInitializerError with a fixed message.
 */
package hik.business.fp.cexamphone.view.selector;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;

import hik.business.fp.cexamphone.view.selector.drawable.DrawableBuilder;

public class SelectorConfig {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static void setApplication(Application application) {
        SelectorConfig.application = application;
    }

    public static DrawableBuilder newDrawableBuilder() {
        // Each call returns a new builder and replaces DrawableBuilder.instance.
        return DrawableBuilder.createInstance();
    }

    private static void checkInitialized() {
        if (application == null) {
            throw new ExceptionInInitializerError("\u8bf7\u5148\u5728\u5168\u5c40Application\u4e2d\u8c03\u7528 XSelector.init() \u521d\u59cb\u5316\uff01");
        }
    }

    public static Context getContext() {
        checkInitialized();
        return application;
    }
}
