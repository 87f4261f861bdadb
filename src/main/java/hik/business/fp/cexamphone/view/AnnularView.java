/*
 * Draws a ring chart of proportional arcs that sweep in under an ObjectAnimator, which drives the
 * "progress" property from 0 to 1 over 800 ms. setData stores the values, and updateSweepAngles
 * turns them into whole-degree slices with one stroke paint each, then restarts the animation.
 * Each animation frame goes through setProgress, which invalidates, and onDraw then draws every
 * slice scaled by progress, starting at 12 o'clock (270 degrees). Ring geometry comes from
 * updateBounds, called from onMeasure and lazily from onDraw. With no data, or a sum that is not
 * positive, a single gray ring is drawn instead.
 */
package hik.business.fp.cexamphone.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnnularView extends View
{
    /**
     * Slice colors, picked by slice index modulo the array length, so a third slice reuses the
     * first color.
     */
    private static final int[] defaultColors = new int[]{ 0xFFF7494F, 0xFF3BCD8D };
    /**
     * Fraction from 0 to 1 written by the animator; it multiplies every start offset and sweep
     * drawn.
     */
    private float progress;
    private int centerX;
    private int centerY;
    private int radius;
    private int strokeWidth;
    private int[] colors = defaultColors;
    private float[] values;
    /**
     * Whole degrees per slice that add up to 360; null selects the gray placeholder ring.
     */
    private int[] sweepAngles;
    /**
     * One paint per entry of sweepAngles, rebuilt together with it.
     */
    private Paint[] paints;
    private ObjectAnimator animator;
    private RectF arcBounds;


    public AnnularView(Context context)
    {
        this(context, null);
    }

    public AnnularView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public AnnularView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // The animation starts at construction, so even the placeholder ring sweeps in before any
        // data is set.
        startProgressAnimation();
    }

    /**
     * Scales the ring geometry from a reference half width of 89.
     */
    private void updateBounds(int width, int height)
    {
        // Zero sizes are skipped, so an early call keeps the previous geometry. Example: width 178
        // gives scale 1, radius 64 and stroke 25; width 356 gives radius 128 and stroke 50.
        if (width != 0 || height != 0)
        {
            float halfWidth = width / 2f;
            centerX = (int) halfWidth;
            centerY =(int) (height / 2f);
            float scale =  halfWidth /89f;
            radius = (int)(scale *64);
            strokeWidth = (int)(scale *25);
            arcBounds = new RectF(centerX - radius,centerY-radius,centerX + radius
                    ,centerY + radius);
        }
    }

    private void startProgressAnimation()
    {
        progress = 0;
        // ObjectAnimator finds setProgress by the property name, so renaming that setter stops the
        // animation.
        animator = ObjectAnimator.ofFloat(this,"progress",0f,1f);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.start();
    }

    /**
     * Converts the data values into sweep angles that add up to 360 degrees.
     */
    private void updateSweepAngles()
    {
        if (values == null)
        {
            sweepAngles = null;
            restartAnimator();
            return;
        }

        float sum = 0;
        for (float value:values)
        {
            sum += value;
        }
        // A sum of zero or below leaves nothing to divide by, so the gray ring is shown instead.
        if(sum <= 0)
        {
            sweepAngles = null;
            restartAnimator();
            return;
        }

        sweepAngles = new int[values.length];
        int sumAngle = 0;
        for (int i = 0; i < values.length; i++)
        {
            // The last slice takes the remainder, so rounding never leaves a gap or an overlap.
            // For {1, 2}, the sum is 3, the first slice gets 120 and the last gets 360 - 120 =
            // 240.
            if(i == values.length -1)
            {
                sweepAngles[i] = 360 -sumAngle;
            }
            else
            {
                float angle = values[i] / sum * 360;
                // Shares under one degree, including zero values, are raised to 1 so that they
                // stay visible. For {0.1, 999.9}, 0.036 becomes 1 and the last slice gets 359.
                if(angle < 1)
                {
                    sweepAngles[i] = 1;
                }
                else
                {
                    sweepAngles[i] = Math.round(angle);
                }
                sumAngle += sweepAngles[i];
            }
        }

        if(sweepAngles != null)
        {
            paints = new Paint[sweepAngles.length];
            for (int i = 0; i < sweepAngles.length; i++)
            {
                Paint paint = new Paint();
                paint.setColor(colors[i % colors.length]);
                paint.setStyle(Paint.Style.STROKE);
                // This width is a placeholder; onDraw replaces it with the scaled strokeWidth
                // before each arc.
                paint.setStrokeWidth(25f);
                paint.setAntiAlias(true);
                paints[i] = paint;
            }
        }

        restartAnimator();
    }

    public void restartAnimator()
    {
        // Cancelling first makes the sweep replay from 0 instead of carrying on from the current
        // fraction.
        if(animator.isStarted())
        {
            animator.cancel();
        }
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // arcBounds is still null if no measured size was available before the first draw.
        if(arcBounds == null)
        {
            updateBounds(getWidth(),getHeight());
        }

        int count = sweepAngles == null ? 0 : sweepAngles.length;
        if(count > 0)
        {
            int angle = 0;
            for (int i = 0; i < count; i++)
            {
                if(i > 0)
                {
                    // The start angle adds up the earlier sweeps scaled by progress, so all slices
                    // grow together and stay joined. At progress 0.5 with {120, 240}, the second
                    // slice starts at 270 + 60.
                    angle += sweepAngles[i - 1] * progress;
                }
                paints[i].setStrokeWidth(strokeWidth);
                if(sweepAngles[i] > 0)
                {
                    // The extra degree makes each arc overlap the start of the next one.
                    canvas.drawArc(arcBounds,270 + angle,(sweepAngles[i] + 1) * progress,false,paints[i]);
                }
            }
        }
        else
        {
            Paint paint = new Paint();
            paint.setColor(0xFFA0A0A0);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setAntiAlias(true);
            // The placeholder ring sweeps from 1 to 361 degrees as progress goes from 0 to 1.
            canvas.drawArc(arcBounds,270,360*progress + 1,false,paint);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateBounds(getMeasuredWidth(),getMeasuredHeight());
    }

    public int[] getColors() {
        return colors;
    }

    public float getProgress()
    {
        return progress;
    }

    public void setAnimator(ObjectAnimator animator) {
        this.animator = animator;
    }

    /**
     * The new colors take effect only at the next setData, because the paints are built there.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /**
     * Every call restarts the animation, including calls with null or all-zero data.
     */
    public void setData(float[] values)
    {
        this.values = values;
        updateSweepAngles();
    }

    public void setProgress(float progress)
    {
        this.progress = progress;
        invalidate();
    }
}
