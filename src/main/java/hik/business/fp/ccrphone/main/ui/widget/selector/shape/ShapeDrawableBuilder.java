/*
 * Builds a StateListDrawable of GradientDrawable layers from chained setter calls, then installs
 * it as a View's background with applyTo. Color setters turn resource ids into colors through
 * ColorResolver, and both that and dpToPx need SelectorHolder to hold an Application. Setting a
 * normal fill or stroke color copies it into each state slot whose own flag is unset.
 * buildStateDrawable then adds a layer only for states whose flag is set, followed by the normal
 * fallback layer. Radii, stroke and dash sizes are kept in dp and converted to pixels only at
 * build time.
 */
package hik.business.fp.ccrphone.main.ui.widget.selector.shape;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;

import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.base.ViewDrawableBuilder;
import hik.business.fp.ccrphone.main.ui.widget.selector.util.ColorResolver;

public class ShapeDrawableBuilder implements ViewDrawableBuilder<Drawable, View> {
	private int normalFillColor;
	private int normalStrokeColor;
	/**
	 * Stroke width in dp, 1 by default from the constructor; buildDrawable converts it with dpToPx
	 * for every state layer.
	 */
	private int strokeWidth;
	// 虚线宽度
	private int dashStrokeWidth;
	// 虚线间隔
	private float dashGap;
	private int disabledFillColor;
	private int disabledStrokeColor;
	private int pressedFillColor;
	private int pressedStrokeColor;
	private int selectedFillColor;
	private int selectedStrokeColor;
	private int focusedFillColor;
	private int focusedStrokeColor;
	/**
	 * Set by any fill setter; gates setColor in buildDrawable and makes applyTo mark the view
	 * clickable.
	 */
	private boolean hasFill;
	/**
	 * Set only by setStrokeColor, so changing strokeWidth alone draws no stroke.
	 */
	private boolean hasStroke;
	private boolean hasDashStroke;
	// 虚线长度
	private float dashWidth;
	// 虚线颜色
	private int dashColor;
	/**
	 * Set by setGradientColors; buildDrawable then applies gradientColors after the fill color.
	 */
	private boolean hasGradient;
	private int gradientType;
	private float gradientRadius;
	private String orientation;// 渐变颜色排序 [TOP_BOTTOM, TR_BL, RIGHT_LEFT, BR_TL, BOTTOM_TOP, BL_TR, LEFT_RIGHT, TL_BR]
	/**
	 * Resolved color ints, at least two once setGradientColors has completed.
	 */
	private int[] gradientColors;
	/**
	 * Radii are applied only after one of the radius setters has run; otherwise the shape keeps
	 * square corners.
	 */
	private boolean hasCornerRadius;
	private float topRightRadius;
	private float topLeftRadius;
	private float bottomRightRadius;
	private float bottomLeftRadius;
	/**
	 * Each *Set flag marks a state color chosen explicitly. A set flag stops later normal-color
	 * setters from overwriting that slot and makes buildStateDrawable add a layer for that state.
	 */
	private boolean disabledFillSet = false;
	private boolean pressedFillSet = false;
	private boolean selectedFillSet = false;
	private boolean focusedFillSet = false;
	private boolean disabledStrokeSet = false;
	private boolean pressedStrokeSet = false;
	private boolean selectedStrokeSet = false;
	private boolean focusedStrokeSet = false;
	private int shape = GradientDrawable.RECTANGLE;
	private int cornerRadius = 0;
	private int solidColor;

	/**
	 * Private, so instances come only from create; sets a linear top-to-bottom gradient and 1 dp
	 * stroke and dash sizes as defaults.
	 */
	private ShapeDrawableBuilder() {
		this.gradientType = GradientDrawable.LINEAR_GRADIENT;// 默认渐变类型-线性渐变
		this.orientation = "TOP_BOTTOM";// 默认渐变色排列-从上到下
		this.strokeWidth = 1;//默认边框大小是1dp
		this.dashStrokeWidth = 1;
		this.dashColor = 1;
		this.dashWidth = 1;
		this.dashGap = 1;
		this.topRightRadius = 0;
		this.topLeftRadius = 0;
		this.bottomRightRadius = 0;
		this.bottomLeftRadius = 0;
	}

	static ShapeDrawableBuilder instance;

	/**
	 * Each call makes a fresh builder and stores it in instance, replacing the previous one, so
	 * separate chains never share settings.
	 */
	public static ShapeDrawableBuilder create() {
		instance = new ShapeDrawableBuilder();
		return instance;
	}

	/**
	 * Rounds to the nearest pixel: at density 1.5, 1 dp gives (int)(1.5 + 0.5) = 2 px and 3 dp
	 * gives (int)(4.5 + 0.5) = 5 px.
	 */
	private int dpToPx(float dp) {
		Resources resources = SelectorHolder.getContext().getResources();
		DisplayMetrics metrics = resources.getDisplayMetrics();
		return (int) (dp * metrics.density + 0.5f);
	}

	/**
	 * Fills the disabled, pressed, selected and focused stroke slots that were not set explicitly,
	 * so those states draw the normal stroke unless overridden.
	 */
	public ShapeDrawableBuilder setStrokeColor(@ColorRes int color) {
		normalStrokeColor = ColorResolver.getColor(color);
		hasStroke = true;
		if (!disabledStrokeSet) {
			disabledStrokeColor = normalStrokeColor;
		}
		if (!pressedStrokeSet) {
			pressedStrokeColor = normalStrokeColor;
		}
		if (!selectedStrokeSet) {
			selectedStrokeColor = normalStrokeColor;
		}
		if (!focusedStrokeSet) {
			focusedStrokeColor = normalStrokeColor;
		}
		return this;
	}

	/**
	 * Because pressedFillSet blocks later copying, calling this before or after setSolidColor
	 * gives the same pressed color, and buildStateDrawable adds a pressed layer.
	 */
	public ShapeDrawableBuilder setPressedColor(@ColorRes int color) {
		pressedFillColor = ColorResolver.getColor(color);
		pressedFillSet = true;
		hasFill = true;
		return this;
	}

	/**
	 * Keeps the int in cornerRadius and applies it as a dp radius to all four corners.
	 */
	public ShapeDrawableBuilder setCornerRadius(@Dimension int cornerRadius) {
		this.cornerRadius = cornerRadius;
		return setAllCornerRadii(cornerRadius);
	}

	public ShapeDrawableBuilder setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public ShapeDrawableBuilder setTopRightRadius(float radius) {
		this.hasCornerRadius = true;
		this.topRightRadius = radius;
		return this;
	}

	public ShapeDrawableBuilder setTopLeftRadius(float radius) {
		this.hasCornerRadius = true;
		this.topLeftRadius = radius;
		return this;
	}

	public ShapeDrawableBuilder setSolidColor(@ColorRes int color) {
		final int fillColor =  ColorResolver.getColor(color);
		normalFillColor = fillColor;
		hasFill = true;
		if (!disabledFillSet) {
			disabledFillColor = fillColor;
		}
		if (!pressedFillSet) {
			pressedFillColor = fillColor;
		}
		if (!selectedFillSet) {
			selectedFillColor = fillColor;
		}
		if (!focusedFillSet) {
			focusedFillColor = fillColor;
		}
		return this;
	}

	/**
	 * Overwrites every per-corner radius set earlier; per-corner setters called afterwards can
	 * still change single corners.
	 */
	public ShapeDrawableBuilder setAllCornerRadii(float radius) {
		this.hasCornerRadius = true;
		this.topRightRadius = radius;
		this.topLeftRadius = radius;
		this.bottomRightRadius = radius;
		this.bottomLeftRadius = radius;
		return this;
	}

	/**
	 * StateListDrawable uses the first entry whose state set matches, so states go in priority
	 * order: disabled, pressed, selected, focused. The empty set goes last as the catch-all,
	 * because placed earlier it would hide the rest. Example: a view that is both pressed and
	 * selected, with both flags set, shows the pressed layer.
	 */
	private StateListDrawable buildStateDrawable() {
		GradientDrawable selected;
		GradientDrawable focused;
		GradientDrawable normal;
		GradientDrawable disabled;
		GradientDrawable pressed;
		StateListDrawable stateListDrawable = new StateListDrawable();
		if (disabledFillSet || disabledStrokeSet) {
			disabled = buildDrawable(shape, disabledFillColor, disabledStrokeColor, dashColor);
			stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, disabled);
		}
		if (pressedFillSet || pressedStrokeSet) {
			pressed = buildDrawable(shape, pressedFillColor, pressedStrokeColor, dashColor);
			stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
		}
		if (selectedFillSet || selectedStrokeSet) {
			selected = buildDrawable(shape, selectedFillColor, selectedStrokeColor, dashColor);
			stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selected);
		}
		if (focusedFillSet || focusedStrokeSet) {
			focused = buildDrawable(shape, focusedFillColor, focusedStrokeColor, dashColor);
			stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focused);
		}
		normal = buildDrawable(shape, normalFillColor, normalStrokeColor, dashColor);
		stateListDrawable.addState(new int[]{}, normal);
		return stateListDrawable;
	}

	public ShapeDrawableBuilder setBottomRightRadius(float radius) {
		this.hasCornerRadius = true;
		this.bottomRightRadius = radius;
		return this;
	}

	/**
	 * An unrecognized name falls back to TOP_BOTTOM, while a null name throws NullPointerException
	 * at the string switch.
	 */
	private GradientDrawable.Orientation getOrientation() {
		GradientDrawable.Orientation currentOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
		switch (orientation) {
			case "TOP_BOTTOM":
				currentOrientation = GradientDrawable.Orientation.TOP_BOTTOM;
				break;
			case "TR_BL"://右上角到左下角
				currentOrientation = GradientDrawable.Orientation.TR_BL;
				break;
			case "RIGHT_LEFT"://从右向左渐变
				currentOrientation = GradientDrawable.Orientation.RIGHT_LEFT;
				break;
			case "BR_TL"://右下角到左上角
				currentOrientation = GradientDrawable.Orientation.BR_TL;
				break;
			case "BOTTOM_TOP"://从下到上渐变
				currentOrientation = GradientDrawable.Orientation.BOTTOM_TOP;
				break;
			case "BL_TR"://左下角到右上角渐变
				currentOrientation = GradientDrawable.Orientation.BL_TR;
				break;
			case "LEFT_RIGHT"://从左向右渐变
				currentOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
				break;
			case "TL_BR"://左上角到右下角渐变
				currentOrientation = GradientDrawable.Orientation.TL_BR;
				break;
		}
		return currentOrientation;
	}

	/**
	 * Like setSolidColor, but Color.parseColor throws IllegalArgumentException for a string it
	 * cannot parse, before any field changes.
	 */
	public ShapeDrawableBuilder setSolidColorHex(String color) {
		final int fillColor = Color.parseColor(color);
		normalFillColor = fillColor;
		hasFill = true;
		if (!disabledFillSet) {
			disabledFillColor = fillColor;
		}
		if (!pressedFillSet) {
			pressedFillColor = fillColor;
		}
		if (!selectedFillSet) {
			selectedFillColor = fillColor;
		}
		if (!focusedFillSet) {
			focusedFillColor = fillColor;
		}
		return this;
	}

	/**
	 * Forces a linear gradient. hasGradient and orientation are assigned before the length check,
	 * so a call with fewer than two colors throws with them already changed and gradientColors
	 * unchanged.
	 */
	public ShapeDrawableBuilder setGradientColors(String orientation, @ColorRes int... colors) {
		hasGradient = true;
		gradientType = GradientDrawable.LINEAR_GRADIENT;
		this.orientation = orientation;
		if (colors.length <= 1) {
			throw new ExceptionInInitializerError("渐变颜色数组至少需要两个颜色");
		}
		gradientColors = new int[colors.length];
		for (int i = 0; i < colors.length; i++) {
			gradientColors[i] = SelectorHolder.getContext().getResources().getColor(colors[i]);
		}

		return this;
	}

	public ShapeDrawableBuilder setBottomLeftRadius(float radius) {
		this.hasCornerRadius = true;
		this.bottomLeftRadius = radius;
		return this;
	}


	/**
	 * A view must be clickable to reach the pressed state, so a fill makes it clickable. Each call
	 * builds new layers, so one builder can style several views.
	 */
	public void applyTo(View v) {
		if (hasFill) {
			v.setClickable(true);
		}
		v.setBackground(buildStateDrawable());
	}

	/**
	 * Shape and colors vary per state, while radii, stroke width, dash and gradient settings come
	 * from the shared fields.
	 */
	private GradientDrawable buildDrawable(int shape, int solidColor, int strokeColor, int dashColor) {
		//直接新建一个gradientDrawable返回给一个父级drawable如stateListDrawable
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setShape(shape);
		if (hasCornerRadius) {
			// setCornerRadii takes x and y radius pairs in the order top-left, top-right,
			// bottom-right, bottom-left, so each corner's pixel value appears twice.
			gradientDrawable.setCornerRadii(new float[]{
					dpToPx(topLeftRadius),
					dpToPx(topLeftRadius),
					dpToPx(topRightRadius),
					dpToPx(topRightRadius),
					dpToPx(bottomRightRadius),
					dpToPx(bottomRightRadius),
					dpToPx(bottomLeftRadius),
					dpToPx(bottomLeftRadius)});
		}
		if (hasFill) {
			gradientDrawable.setColor(solidColor);
		}
		if (hasStroke) {// 记住这种判定边框与否即要设置所有边框为同一粗细
			gradientDrawable.setStroke(dpToPx(strokeWidth), strokeColor);
		}
		// GradientDrawable keeps a single stroke, so a dash stroke set here replaces the solid one
		// above.
		if (hasDashStroke) {
			gradientDrawable.setStroke(dpToPx(dashStrokeWidth), dashColor, dpToPx(dashWidth), dpToPx(dashGap));
		}
		// setColors runs after setColor, so the gradient takes the place of the solid fill in this
		// layer.
		if (hasGradient) {
			switch (gradientType) {
				case GradientDrawable.LINEAR_GRADIENT:
					gradientDrawable.setOrientation(getOrientation());
					break;
				case GradientDrawable.RADIAL_GRADIENT:
					// 辐射渐变
					gradientDrawable.setGradientRadius(dpToPx(gradientRadius));
					break;
			}
			gradientDrawable.setGradientType(gradientType);
			gradientDrawable.setColors(gradientColors);
		}
		return gradientDrawable;
	}
}
