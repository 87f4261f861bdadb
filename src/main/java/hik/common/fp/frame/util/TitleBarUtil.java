/*
 * Gives a page its own editable title-bar config by delegating to CustomViewHolder.copy.
 */
package hik.common.fp.frame.util;

import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.util.CustomViewHolder;

/**
 * 标题栏配置：全局配置的副本（同 CustomViewHolder.copy）
 */
public class TitleBarUtil {

    public static CustomViewConfig create() {
        return CustomViewHolder.copy();
    }
}
