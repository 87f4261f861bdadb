/*
 * A bar of fixed height that shows a tip text and a clickable button with an optional left icon,
 * set from XML attributes or setters. Construction reads the attributes, inflates the layout and
 * pushes the values into the two TextViews, in that order. Auto-dismiss is a delay in seconds.
 * When the bar becomes visible, either through setVisibility or through a visibility change seen
 * in onDraw, a HideRunnable is posted on a Handler created on first use. Setters update the stored
 * field and the matching view right away.
 */
package hik.hui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

public class HuiNonModalDialog extends RelativeLayout {

    /**
     * 直接显示在Dialog中的文字。如提示等，不可点击的文字
     */
    private String tipText;
    private int tipTextColor;

    /**
     * 可点击文字
     */
    private String buttonText;
    private int buttonTextColor;

    private Drawable buttonIcon;

    /**
     * Seconds before auto-hide; 0 or less means no auto-dismiss. The XML default is 0.
     */
    private int autoDismissTime;

    private TextView tipView;
    private TextView buttonView;

    /**
     * Created by the first setAutoDismiss with a positive time while visible. Every callback on it
     * is removed on each setVisibility call and by cancelAutoDismiss.
     */
    private Handler dismissHandler;
    /**
     * Visibility seen at the previous draw. It starts as GONE, so the first draw while visible
     * counts as a change and starts the timer.
     */
    private int lastVisibility = GONE;

    public HuiNonModalDialog(Context context) {
        // With null attrs the styled attributes give only defaults: null texts, the
        // hui_dialog_90_f color for both texts, no icon and an auto-dismiss time of 0.
        this(context, null);
    }

    public HuiNonModalDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public HuiNonModalDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        readAttributes(attrs);
        // Must run before updateViews, which dereferences tipView and buttonView; readAttributes
        // must come first so the values exist to push.
        inflateLayout();
        updateViews();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HuiNonModalDialog);
        tipText = typedArray.getString(R.styleable.HuiNonModalDialog_hui_dialog_tip_text);
        tipTextColor = typedArray.getColor(R.styleable.HuiNonModalDialog_hui_dialog_tip_text_color,
                ContextCompat.getColor(getContext(), R.color.hui_dialog_90_f));
        buttonText = typedArray.getString(R.styleable.HuiNonModalDialog_hui_dialog_button_text);
        buttonTextColor = typedArray.getColor(R.styleable.HuiNonModalDialog_hui_dialog_button_text_color,
                ContextCompat.getColor(getContext(), R.color.hui_dialog_90_f));
        buttonIcon = typedArray.getDrawable(R.styleable.HuiNonModalDialog_hui_dialog_button_ic);
        autoDismissTime = typedArray.getInt(R.styleable.HuiNonModalDialog_hui_dialog_auto_dismiss_time, 0);
        // Every value is read before recycling, because the TypedArray must not be touched
        // afterwards.
        typedArray.recycle();
        // A null icon is skipped by setDrawableBounds; otherwise the bounds become the drawable's
        // intrinsic size.
        setDrawableBounds(buttonIcon);
    }

    /**
     * 根据 button 是否有 text，而看到是否需要显示两者的间提 padding
     * 如果 TextShow 为空，则不显示 padding
     */
    private void updateButtonPadding(){
        // isEmpty is true for both null and zero-length text, so a button with only an icon gets
        // no gap between icon and text.
        if (TextUtils.isEmpty(buttonText)){
            buttonView.setCompoundDrawablePadding(0);
        }else{
            buttonView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.hui_dialog_4dp));
        }
    }

    @SuppressLint("WrongConstant")
    private void inflateLayout() {
        // attachToRoot is true, so the inflated views become children of this RelativeLayout and
        // the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.hui_dialog_nonmodal_layout, this, true);
        tipView = findViewById(R.id.hui_dialog_nonmodal_tip_view);
        buttonView = findViewById(R.id.hui_dialog_nonmodal_button_view);
    }

    private void updateViews() {
        tipView.setTextColor(tipTextColor);
        tipView.setText(tipText);
        buttonView.setTextColor(buttonTextColor);
        buttonView.setText(buttonText);
        buttonView.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, null, null, null);
        updateButtonPadding();
    }

    private void setDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int visibility = getVisibility();

        /*
        onDraw 时避免重复设置定时任务，将visible扭转的时间（GONE –> VISIBLE）设置为定时起始点
         */
        if (lastVisibility != visibility) {
            if (visibility == VISIBLE) {
                setAutoDismiss(autoDismissTime);
            }
        }
        lastVisibility = visibility;
    }

    /**
     * 重新固定高度为 44dp
     *
     * @param widthMeasureSpec  width measure spec
     * @param heightMeasureSpec height measure spec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is dropped and replaced by an EXACTLY spec of hui_dialog_44dp
        // in pixels; the width spec passes through as given.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.hui_dialog_44dp), MeasureSpec.EXACTLY));
    }

    /**
     * set time to Dismiss Dialog, 0 or less cancels auto dismiss
     *
     * @param autoDismissTime 自动消失时间，单位 秒，不大于 0 时取消自动消失
     */
    public void setAutoDismiss(int autoDismissTime) {
        this.autoDismissTime = autoDismissTime;
        // If called while not visible with a positive time, the time is kept and the timer starts
        // once the view is shown.
        if (this.autoDismissTime > 0 && getVisibility() == VISIBLE) {
            if (dismissHandler == null) {
                dismissHandler = new Handler();
            }
            // Seconds become milliseconds here, e.g. 3 becomes 3000 ms. Earlier posts are not
            // removed in this method, so a single pending dismissal relies on callers clearing the
            // handler first, as setVisibility does.
            dismissHandler.postDelayed(new HideRunnable(this), autoDismissTime * 1000);
        } else if (this.autoDismissTime <= 0) {
            // Covers zero and negative input. A positive time while hidden matches neither branch
            // and is only stored.
            cancelAutoDismiss();
        }
    }

    public void cancelAutoDismiss(){
        // With the stored time reset to 0, later showings through setVisibility or onDraw start no
        // timer until setAutoDismiss gets a positive value again.
        this.autoDismissTime = 0;
        if (dismissHandler != null){
            // A null token removes every callback and message on this handler, including all
            // pending dismissals.
            dismissHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * set button icon
     *
     * @param buttonIcon 按钮图片
     */
    public void setButtonDrawable(Drawable buttonIcon) {
        this.buttonIcon = buttonIcon;
        // The padding depends only on buttonText, so changing the icon leaves the gap as it was.
        updateButtonPadding();
        setDrawableBounds(buttonIcon);
        buttonView.setCompoundDrawablesWithIntrinsicBounds(buttonIcon, null, null, null);
    }

    /**
     * set button text color
     *
     * @param color button text color
     */
    public void setButtonTextColor(@ColorInt int color) {
        this.buttonTextColor = color;
        buttonView.setTextColor(buttonTextColor);
    }

    public void setButtonTextStr(String text) {
        this.buttonText = text;
        buttonView.setText(buttonText);
        updateButtonPadding();
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener goes to the button view, not to the bar, so only the button reacts to
        // clicks.
        buttonView.setOnClickListener(l);
    }

    /**
     * set color of  tip view
     *
     * @param color tip text color
     */
    public void setTipTextColor(@ColorInt int color) {
        this.tipTextColor = color;
        tipView.setTextColor(tipTextColor);
    }

    public void setTipTextStr(String text) {
        this.tipText = text;
        tipView.setText(tipText);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch that reaches the bar itself, so it is not passed on
        // to views behind it.
        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        // The superclass call comes first so that setAutoDismiss reads the new value from
        // getVisibility.
        super.setVisibility(visibility);
        if (dismissHandler != null) {
            // Done on every change, including hiding, so a timer posted for an earlier showing
            // does not fire after this change.
            dismissHandler.removeCallbacksAndMessages(null);
        }
        if (visibility == VISIBLE) {
            // Showing restarts the full delay: with 3 seconds stored, each call with VISIBLE posts
            // a new 3000 ms dismissal.
            setAutoDismiss(autoDismissTime);
        }
    }
}
