/*
 * Builds drawables and colour lists in code: a tinted drawable from a resource, a filled and
 * stroked GradientDrawable, and pressed/selected/disabled selectors for text colour and
 * background. Both selector builders list their states in the same order, so a text colour and a
 * background built from them change state together.
 */
package com.dalsabex.hui.zaindex.b;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

/**
 * 代码生成背景、着色图标和状态选择器
 */
public class ShapeFactory {

    /**
     * 把图片资源着成 tint 色
     */
    public static Drawable createBackground(Context context, int resId, int tint) {
        // mutate() gives this drawable its own state, so tinting it does not recolour other
        // drawables loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, resId).mutate());
        DrawableCompat.setTint(drawable, tint);
        return drawable;
    }

    /**
     * 文字颜色选择器；选中态由禁用 view 表示
     */
    public static ColorStateList createTextColorStateList(int normal, int selected, int disabled, int pressed) {
        // A state list uses the first entry that matches: pressed wins over selected, selected
        // over disabled, and the empty set matches anything, so it must stay last as the fallback.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_selected},
                new int[]{-android.R.attr.state_enabled},
                new int[]{}
        };
        return new ColorStateList(states, new int[]{pressed, selected, disabled, normal});
    }

    public static GradientDrawable createGradientDrawable(int fillColor, int strokeColor, int strokeWidth, float radius, int shape) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(shape);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        // The corner radius takes effect for the rectangle shape; shape takes GradientDrawable's
        // shape constants.
        drawable.setCornerRadius(radius);
        return drawable;
    }

    public static StateListDrawable createStateDrawable(Drawable normal, Drawable pressed, Drawable selected, Drawable disabled) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_selected}, selected);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
        // The empty state set matches every view state, so adding it earlier would hide every
        // entry after it.
        drawable.addState(new int[]{}, normal);
        return drawable;
    }
}
