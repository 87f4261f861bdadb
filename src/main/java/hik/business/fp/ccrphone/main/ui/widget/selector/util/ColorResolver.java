/*
 * Turns a color resource id into a color int through the Application held by SelectorHolder.
 */
package hik.business.fp.ccrphone.main.ui.widget.selector.util;

import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;

public class ColorResolver {
    public static int getColor(int color) {
        return SelectorHolder.getContext().getResources().getColor(color);
    }
}
