/*
 * A fluent builder for StateListDrawable backgrounds. Setters record colors, corner radii and
 * flags. applyTo calls buildStateDrawable, which adds one GradientDrawable for each state whose
 * color or style flag is on, plus a default entry. Each of these comes from createShapeDrawable
 * with the shared shape, stroke, dash, gradient and corner settings. Color resources are resolved
 * when they are set. Dp values are converted when the drawable is built, through SelectorConfig,
 * so SelectorConfig.setApplication must already have run whenever corners, strokes, dashes or a
 * radial gradient apply.
 */
package hik.business.fp.cexamphone.view.selector.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

import androidx.annotation.ColorRes;

import hik.business.fp.cexamphone.view.selector.SelectorConfig;
import hik.business.fp.cexamphone.view.selector.base.ViewStyler;
import hik.business.fp.cexamphone.view.selector.color.ColorResolver;

public class DrawableBuilder implements ViewStyler<Drawable, View> {
    /**
     * Holds the builder most recently made by createInstance; each call overwrites it.
     */
    static DrawableBuilder instance;

    /**
     * Controls whether a fill is applied at all and whether applyTo makes the view clickable.
     */
    private boolean solidColorSet;
    private int normalColor;
    private int disabledColor;
    private int pressedColor;
    private int selectedColor;
    private int focusedColor;

    /**
     * When both strokeSet and dashSet are on, the dashed stroke is applied second and takes the
     * place of the plain one.
     */
    private boolean strokeSet;
    private int strokeWidth = 1;
    private int normalStrokeColor;
    private int disabledStrokeColor;
    private int pressedStrokeColor;
    private int selectedStrokeColor;
    private int focusedStrokeColor;

    private boolean dashSet;
    private int dashedStrokeWidth = 1;
    private float dashWidth = 1;
    private float dashGap = 1;
    /**
     * Every state entry gets this same dash color.
     */
    private int dashColor = 1;

    private boolean gradientSet;

    private int shape = GradientDrawable.RECTANGLE;

    private int gradientType = GradientDrawable.LINEAR_GRADIENT;

    private int[] gradientColors;

    /**
     * Name of the {@link GradientDrawable.Orientation} used for linear gradients.
     */
    private String orientationName = "TOP_BOTTOM";

    private int gradientCenterX = 0;
    private int gradientCenterY = 0;
    private float gradientRadius;

    private boolean cornerRadiusSet;
    private float cornerTopLeft = 0;
    private float cornerTopRight = 0;
    private float cornerBottomLeft = 0;
    private float cornerBottomRight = 0;

    /**
     * A state gets its own entry when either its style flag or its color flag is on.
     */
    private boolean disabledStyleSet = false;
    private boolean pressedStyleSet = false;
    private boolean selectedStyleSet = false;
    private boolean focusedStyleSet = false;

    private boolean disabledColorSet = false;
    private boolean pressedColorSet = false;
    private boolean selectedColorSet = false;
    private boolean focusedColorSet = false;

    private DrawableBuilder() {
    }

    private GradientDrawable.Orientation toOrientation() {
        GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TOP_BOTTOM;

        // Any other name falls back to TOP_BOTTOM.
        switch (orientationName) {
            case "TR_BL":
                orientation = GradientDrawable.Orientation.TR_BL;
                break;
            case "RIGHT_LEFT":
                orientation = GradientDrawable.Orientation.RIGHT_LEFT;
                break;
            case "BR_TL":
                orientation = GradientDrawable.Orientation.BR_TL;
                break;
            case "BOTTOM_TOP":
                orientation = GradientDrawable.Orientation.BOTTOM_TOP;
                break;
            case "BL_TR":
                orientation = GradientDrawable.Orientation.BL_TR;
                break;
            case "LEFT_RIGHT":
                orientation = GradientDrawable.Orientation.LEFT_RIGHT;
                break;
            case "TL_BR":
                orientation = GradientDrawable.Orientation.TL_BR;
                break;
            case "TOP_BOTTOM":
                orientation = GradientDrawable.Orientation.TOP_BOTTOM;
                break;
        }
        return orientation;
    }

    private StateListDrawable buildStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable uses the first entry that matches, so disabled is checked before
        // pressed, selected and focused. The negative attribute matches views that are not
        // enabled.
        if (disabledColorSet || disabledStyleSet) {
            Drawable drawable = createShapeDrawable(shape, disabledColor, disabledStrokeColor, dashColor);
            stateListDrawable.addState(new int[]{ -android.R.attr.state_enabled }, drawable);
        }

        if (pressedColorSet || pressedStyleSet) {
            Drawable drawable = createShapeDrawable(shape, pressedColor, pressedStrokeColor, dashColor);
            stateListDrawable.addState(new int[]{ android.R.attr.state_pressed }, drawable);
        }

        if (selectedColorSet || selectedStyleSet) {
            Drawable drawable = createShapeDrawable(shape, selectedColor, selectedStrokeColor, dashColor);
            stateListDrawable.addState(new int[]{ android.R.attr.state_selected }, drawable);
        }

        if (focusedColorSet || focusedStyleSet) {
            Drawable drawable = createShapeDrawable(shape, focusedColor, focusedStrokeColor, dashColor);
            stateListDrawable.addState(new int[]{ android.R.attr.state_focused }, drawable);
        }

        Drawable drawable = createShapeDrawable(shape, normalColor, normalStrokeColor, dashColor);
        // The empty state set matches every state, so it must be added last, or it would hide all
        // the entries above it.
        stateListDrawable.addState(new int[]{}, drawable);
        return stateListDrawable;
    }

    /**
     * Sets the fill color; state colors not set explicitly follow it.
     */
    public DrawableBuilder setSolidColor(@ColorRes int normalColor) {
        // The value is kept as a resolved color, not a resource id. State colors that were not set
        // explicitly copy it, so pressing or selecting the view shows the same fill unless it is
        // overridden.
        this.normalColor = ColorResolver.getColor(normalColor);
        this.solidColorSet = true;
        if (!disabledColorSet) {
            this.disabledColor = this.normalColor;
        }
        if (!pressedColorSet) {
            this.pressedColor = this.normalColor;
        }
        if (!selectedColorSet) {
            this.selectedColor = this.normalColor;
        }
        if (!focusedColorSet) {
            this.focusedColor = this.normalColor;
        }

        return this;
    }

    private int dpToPx(float dp) {
        final float scale = SelectorConfig.getContext()
                .getResources()
                .getDisplayMetrics()
                .density;
        // Adding 0.5 rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5 +
        // 0.5, which becomes 28.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Sets the same corner radius, in dp, on all four corners.
     */
    public DrawableBuilder setCornerRadius(float cornerRadius) {
        // The radii stay in dp and are converted to pixels on every build.
        this.cornerRadiusSet = true;
        this.cornerTopLeft = cornerRadius;
        this.cornerTopRight = cornerRadius;
        this.cornerBottomLeft = cornerRadius;
        this.cornerBottomRight = cornerRadius;
        return this;
    }

    public void applyTo(View view) {
        if (this.solidColorSet) {
            // A clickable view gets the pressed state, so the pressed entry can show on views that
            // were not clickable before.
            view.setClickable(true);
        }
        view.setBackground(buildStateDrawable());
    }

    private GradientDrawable createShapeDrawable(int shape, int color, int strokeColor, int dashColor) {
        GradientDrawable gDrawable = new GradientDrawable();
        gDrawable.setShape(shape);
        if (this.cornerRadiusSet) {
            float leftTopRadius = dpToPx(this.cornerTopLeft);
            float rightTopRadius = dpToPx(this.cornerTopRight);
            float leftBottomRadius = dpToPx(this.cornerBottomLeft);
            float rightBottomRadius = dpToPx(this.cornerBottomRight);
            // setCornerRadii expects x/y pairs clockwise from top-left: top-left, top-right,
            // bottom-right, then bottom-left.
            float[] corners = { leftTopRadius, leftTopRadius, rightTopRadius, rightTopRadius, rightBottomRadius, rightBottomRadius, leftBottomRadius, leftBottomRadius };
            gDrawable.setCornerRadii(corners);
        }

        if (this.solidColorSet) {
            // Without a solid color, the fill keeps the GradientDrawable default.
            gDrawable.setColor(color);
        }

        if (this.strokeSet) {
            gDrawable.setStroke(dpToPx(this.strokeWidth), strokeColor);
        }

        if (this.dashSet) {
            gDrawable.setStroke(dpToPx(this.dashedStrokeWidth), dashColor, dpToPx(this.dashWidth), dpToPx(this.dashGap));
        }

        if (this.gradientSet) {
            // Linear gradients take an orientation and radial ones take a radius in pixels; any
            // other type gets neither. The gradient colors, set last, take the place of the solid
            // fill.
            if (this.gradientType == GradientDrawable.LINEAR_GRADIENT) {
                gDrawable.setOrientation(toOrientation());
            } else if (this.gradientType == GradientDrawable.RADIAL_GRADIENT) {
                gDrawable.setGradientRadius(dpToPx(this.gradientRadius));
            }
            gDrawable.setGradientType(gradientType);
            gDrawable.setColors(gradientColors);
        }

        return gDrawable;
    }
    /**
     * There is no caching: every call makes a new builder with default settings.
     */
    public static DrawableBuilder createInstance() {
        instance = new DrawableBuilder();
        return instance;
    }

}
