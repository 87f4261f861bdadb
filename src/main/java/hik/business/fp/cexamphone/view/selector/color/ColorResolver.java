/*
 * Resolves a colour through SelectorConfig's context using the theme-less Resources.getColor, so
 * it works only once that context is available.
 */
package hik.business.fp.cexamphone.view.selector.color;

import androidx.annotation.ColorRes;

import hik.business.fp.cexamphone.view.selector.SelectorConfig;

/**
 * Resolves colour resource ids through the Application held by SelectorConfig.
 */
public class ColorResolver {

    public static int getColor(@ColorRes int colorRes) {
        return SelectorConfig.getContext().getResources().getColor(colorRes);
    }
}
