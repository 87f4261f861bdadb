/*
 * Custom view that draws a circular progress indicator: a filled background disc, an outer ring,
 * an optional percentage label, and a progress arc that starts at twelve o'clock. Colours, ring
 * width, text size, max, label visibility and style come from XML attributes with defaults, and
 * setters can change them later. Style 0 draws progress as a stroked arc along the ring and can
 * show the label. Style 1 draws a filled wedge with no label. Only setProgress asks for a redraw;
 * the other setters just store the value until the next draw.
 */
package hik.business.fp.ccrphone.main.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import hik.business.fp.ccrphone.R;

public class RoundProgressBar extends View {
    private int backgroundColor;
    private int circleColor;
    private int circleProgressColor;
    private int max;
    private Paint paint;
    private int progress;
    private float roundWidth;
    private int style;
    private int textColor;
    private boolean textDisplayable;
    private float textSize;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.paint = new Paint();
        // Attributes missing from XML fall back to a red ring, green progress and text, a grey
        // background, 15px text, zero ring width, max 100, label shown and style 0.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FP_RoundProgressBar);
        this.circleColor = array.getColor(R.styleable.FP_RoundProgressBar_fp_rpb_roundColor, Color.RED);
        this.circleProgressColor = array.getColor(R.styleable.FP_RoundProgressBar_fp_rpb_roundProgressColor, Color.GREEN);
        this.backgroundColor = array.getColor(R.styleable.FP_RoundProgressBar_fp_rpb_backgroundColor, Color.GRAY);
        this.textColor = array.getColor(R.styleable.FP_RoundProgressBar_fp_rpb_textColor, Color.GREEN);
        this.textSize = array.getDimension(R.styleable.FP_RoundProgressBar_fp_rpb_textSize, 15f);
        this.roundWidth = array.getDimension(R.styleable.FP_RoundProgressBar_fp_rpb_roundWidth, 0f);
        this.max = array.getInteger(R.styleable.FP_RoundProgressBar_fp_rpb_max, 100);
        this.textDisplayable = array.getBoolean(R.styleable.FP_RoundProgressBar_fp_rpb_textIsDisplayable, true);
        this.style = array.getInt(R.styleable.FP_RoundProgressBar_fp_rpb_style, 0);
        array.recycle();
    }

    public int getCricleColor() {
        return this.circleColor;
    }

    public int getCricleProgressColor() {
        return this.circleProgressColor;
    }

    public synchronized int getMax() {
        return this.max;
    }

    public synchronized int getProgress() {
        return this.progress;
    }

    public float getRoundWidth() {
        return this.roundWidth;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public float getTextSize() {
        return this.textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both axes use the measured width and height is ignored; width 200 and roundWidth 20 give
        // centre 100 and radius 90, so the stroke, which straddles the circle, reaches exactly to
        // the edge.
        int centre = this.getMeasuredWidth() / 2;
        int radius = (int) (centre - this.roundWidth / 2f);
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setColor(this.backgroundColor);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        int left = centre - radius;
        int top = centre - radius;
        int right = centre + radius;
        int bottom = centre + radius;
        // A full 360-degree sector painted with FILL_AND_STROKE gives the solid background disc
        // under the ring.
        canvas.drawArc(new RectF(left, top, right, bottom), 0f, 360f, true, this.paint);
        this.paint.setColor(this.circleColor);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setAntiAlias(true);
        canvas.drawCircle(centre, centre, radius, this.paint);
        // The paint is still in STROKE style from the ring, so width 0 keeps the label's glyph
        // outlines thin.
        this.paint.setStrokeWidth(0f);
        this.paint.setColor(this.textColor);
        this.paint.setTextSize(this.textSize);
        this.paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Float division and then truncation: progress 33 of max 200 gives 16.5, which shows as
        // 16%.
        int percent = (int) ((((float) this.progress)) / (((float) this.max)) * 100f);
        float textWidth = this.paint.measureText(percent + "%");
        // The label shows only in style 0, when enabled, and once the truncated percent is above
        // 0; it is centred by its measured width and moved down by half the text size.
        if (this.textDisplayable && percent != 0 && this.style == 0) {
            canvas.drawText(percent + "%", centre - textWidth / 2f, centre + this.textSize / 2f, this.paint);
        }

        this.paint.setStrokeWidth(this.roundWidth);
        this.paint.setColor(this.circleProgressColor);
        RectF oval = new RectF(left, top, right, bottom);
        switch (this.style) {
            case 0: {
                this.paint.setStyle(Paint.Style.STROKE);
                // With a max of 0 there is no arc to draw.
                if (this.max == 0) {
                    return;
                }
                // The sweep uses integer arithmetic, so progress 1 of max 7 sweeps 360/7 = 51
                // degrees; starting at -90 puts zero at the top and grows clockwise.
                canvas.drawArc(oval, -90f, this.progress * 360 / this.max, false, this.paint);
                return;
            }
            case 1: {
                this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // Nothing is drawn at zero progress; otherwise useCenter true joins the arc to the
                // centre as a filled wedge.
                if (this.progress == 0) {
                    return;
                }

                canvas.drawArc(oval, -90f, this.progress * 360 / this.max, true, this.paint);
            }
        }
    }

    public void setCricleColor(int circleColor) {
        this.circleColor = circleColor;
    }

    public void setCricleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
    }

    public synchronized void setMax(int max) {
        // Negative values are rejected; setMax neither clamps the current progress nor redraws, so
        // a progress above a lowered max stays until the next setProgress.
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }

        // Values above max are clamped, so 150 with max 100 becomes 100; postInvalidate lets this
        // run on a non-UI thread.
        if (progress > this.max) {
            progress = this.max;
        }

        if (progress <= this.max) {
            this.progress = progress;
            this.postInvalidate();
        }
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
}
