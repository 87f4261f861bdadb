/*
 * An image view that clips its drawing to a rectangle with separately rounded corners. Radii come
 * from XML, and a corner whose own value is 0 takes the shared radius. onLayout records the size,
 * and onDraw builds the clip path from it before the image is drawn. If the view is not larger
 * than the corner radii on both axes, no clip is applied and the image is drawn with square
 * corners.
 */
package hik.hui.dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class HuiRoundAngelImageView extends AppCompatImageView {

    /**
     * 四个角的图片圆角
     */
    private int leftTopRadius;
    private int rightTopRadius;
    private int leftBottomRadius;
    private int rightBottomRadius;

    /** 参数 **/
    private Path clipPath;
    /**
     * Stays 0 until the first layout, so any draw before then fails the size test in onDraw and
     * skips clipping.
     */
    private int viewWidth;
    private int viewHeight;

    public HuiRoundAngelImageView(Context context) {
        this(context, null);
    }

    public HuiRoundAngelImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Allocated once and reset on each draw, so onDraw does not allocate a new Path.
        clipPath = new Path();
        // Below API 18 the view uses a software layer, because Canvas.clipPath is not supported
        // with hardware acceleration on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        readAttr(context, attrs);
    }

    private void readAttr(Context context, AttributeSet attrs) {
        TypedArray ty = context.obtainStyledAttributes(attrs, R.styleable.HuiRoundAngelImageView);
        // A shared radius for all four corners, which the per-corner attributes override.
        int radius = ty.getDimensionPixelOffset(R.styleable.HuiRoundAngelImageView_hui_image_radius, 0);
        leftTopRadius = ty.getDimensionPixelOffset(R.styleable.HuiRoundAngelImageView_hui_image_left_top_radius, 0);
        rightTopRadius = ty.getDimensionPixelOffset(R.styleable.HuiRoundAngelImageView_hui_image_right_top_radius, 0);
        leftBottomRadius = ty.getDimensionPixelOffset(R.styleable.HuiRoundAngelImageView_hui_image_left_bottom_radius, 0);
        rightBottomRadius = ty.getDimensionPixelOffset(R.styleable.HuiRoundAngelImageView_hui_image_right_bottom_radius, 0);
        ty.recycle();

        // An explicit 0 for a corner looks the same as a missing attribute, so a corner cannot be
        // made square while a shared radius is set. For example, radius 8 with left_top 0 gives a
        // left-top radius of 8.
        if (leftTopRadius == 0){
            leftTopRadius = radius;
        }
        if (rightTopRadius == 0){
            rightTopRadius = radius;
        }
        if (leftBottomRadius == 0){
            leftBottomRadius = radius;
        }
        if (rightBottomRadius == 0){
            rightBottomRadius = radius;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 当长宽相加小于四个圆角大小时，取消圆角设置
        int radiusTotalWidth = Math.max(leftTopRadius, leftBottomRadius) + Math.max(rightBottomRadius, rightTopRadius);
        // Example: left-top 10, right-top 20, left-bottom 5 and right-bottom 15 give a width sum
        // of 10+20=30 and a height sum of 20+15=35. A 30x40 view therefore fails the width test
        // and is drawn unclipped.
        int radiusTotalHeight = Math.max(leftTopRadius, rightTopRadius) + Math.max(leftBottomRadius, rightBottomRadius);
        // The comparison is strict, so a view exactly as wide or as tall as the sum is not
        // clipped.
        if (viewWidth > radiusTotalWidth && viewHeight > radiusTotalHeight){
            // 清空上次绘制的路径
            clipPath.reset();
            // 左上角
            clipPath.moveTo(leftTopRadius, 0);
            // 上线到达右上角
            clipPath.lineTo(viewWidth - rightTopRadius, 0);
            // 右上角到达右边
            clipPath.quadTo(viewWidth, 0, viewWidth, rightTopRadius);
            // 右边到达右下角
            clipPath.lineTo(viewWidth, viewHeight - rightBottomRadius);
            // 右下角到达下边
            clipPath.quadTo(viewWidth, viewHeight, viewWidth - rightBottomRadius, viewHeight);
            // 下边到达左下角
            clipPath.lineTo(leftBottomRadius, viewHeight);
            // 左下角到达左边
            clipPath.quadTo(0, viewHeight, 0, viewHeight - leftBottomRadius);
            // 左边到达左上角
            clipPath.lineTo(0, leftTopRadius);
            // 左上角，终点在终点
            clipPath.quadTo(0, 0, leftTopRadius, 0);

            // Each corner is a quadratic curve whose control point is the corner itself, so the
            // corners are not true circular arcs.
            canvas.clipPath(clipPath);
        }

        // The clip set above limits everything super.onDraw paints, including the image drawable.
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        /* 在 layout 完成后再获取 width，避免获取的 width 一直为 0 */
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
