/*
 * Base index entry: letter entries set text and icon entries set iconRes, and both fields are
 * assigned only by subclasses in this package.
 */
package com.dalsabex.hui.zaindex.a;

import android.text.TextUtils;

import androidx.annotation.DrawableRes;

/**
 * 索引图标基类
 */
public class IndexItem {
    @DrawableRes
    int iconRes;
    String text = "";

    public String getText() {
        // Returns an empty string instead of null, so setText never receives null.
        return TextUtils.isEmpty(text) ? "" : text;
    }

    @DrawableRes
    public int getIconRes() {
        return iconRes;
    }
}
