/*
 * Holds one shared CustomViewConfig and hands out either that instance or a clone of it, so
 * callers can change a copy without touching the shared settings.
 */
package hik.common.fp.util;

import hik.common.fp.basekit.customview.CustomViewConfig;

public class CustomViewHolder {
    private static CustomViewConfig instance;

    /**
     * getInstance must have run first; while the field is still null this dereferences null.
     */
    public static CustomViewConfig copy() {
        try {
            CustomViewConfig config = (CustomViewConfig) instance.clone();
            return config;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            // If cloning is not supported, a fresh default config is returned instead of a copy of
            // the shared settings.
            return new CustomViewConfig();
        }
    }

    public static CustomViewConfig getInstance() {
        if (instance == null) {
            synchronized (CustomViewHolder.class) {
                if (instance == null) {
                    instance = new CustomViewConfig();
                }
            }
        }
        return instance;
    }
}
