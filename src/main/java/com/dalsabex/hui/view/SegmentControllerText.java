/*
 * Text variant of the segment control: each tab is a TextView whose GradientDrawable background
 * sits inside a LayerDrawable, built by the init hooks the base constructor calls. Unselected tabs
 * show brand-coloured text on a NeutralF fill, and applySelectedStyle swaps the two colours. A
 * click goes through that tab's listener class, which notifies TextTabSelectListener, calls
 * updateTabs to repaint every enabled tab unselected, and then paints the clicked tab selected.
 * The selection flags keep their construction-time values, since neither updateTabs nor the text
 * listeners change them.
 */
package com.dalsabex.hui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import base.common.util.display.DisplayUtil;
import com.dalsabex.huicommon.ColorManager;

public class SegmentControllerText extends BaseSegmentController {
    /**
     * Field initialisers run only after the base constructor returns, so the init hooks it calls
     * read these fields before the default strings are assigned.
     */
    private String leftText = "分段1";    //左边Text
    private String rightText = "分段3";    //右边Text
    private String middleText = "分段2";    //中间Text
    TextView leftTextView, middleTextView, rightTextView;   //左、中、右Tab
    GradientDrawable leftDrawable, rightDrawable, middleDrawable;
    /**
     * Null until setOnSelectListener is called; clicks do nothing while it is null.
     */
    TextTabSelectListener onSelectListener;    //Tab选中监听
    String logTag = "SegmentControllerText";  //日志Tag

    public SegmentControllerText(Context context) {
        super(context);
    }


    /**
     * Returns null until the tab has been built.
     */
    public TextView getTextviewLeft() {
        return leftTextView;
    }

    public TextView getTextviewMiddle() {
        return middleTextView;
    }

    public TextView getTextviewRight() {
        return rightTextView;
    }

    /**
     * 设置监听事件
     */
    public void setOnSelectListener(TextTabSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 更新Tab后
     */
    final void updateTabs() {
        if (leftEnabled) {
            styleTextTab(leftTextView, leftDrawable);
        }
        if (middleEnabled) {
            if (tabCount == 3) {
                styleTextTab(middleTextView, middleDrawable);
                middleTextView.setText(middleText);
            }
        }
        if (rightEnabled) {
            styleTextTab(rightTextView, rightDrawable);
        }
        // The left and right texts are reapplied even for disabled tabs.
        leftTextView.setText(leftText);
        rightTextView.setText(rightText);
    }

    /**
     * 初始化中间Tab
     */
    @Override
    void initMiddleTab() {
        middleTextView = new TextView(getContext());
        // A MATCH_PARENT width with weight 1 gives each tab an equal share of the row; the height
        // comes from height_32dp.
        android.widget.LinearLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.height_32dp), 1);
        middleTextView.setLayoutParams(layoutParams);
        middleDrawable = new GradientDrawable();
        middleDrawable.setStroke(DisplayUtil.dp2px(getContext(), 1),
                Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        middleDrawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getNeutralF()));
        middleTextView.setTextColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        middleTextView.setText(middleText);
        middleTextView.setEllipsize(TextUtils.TruncateAt.END);
        middleTextView.setSingleLine();
        middleTextView.setGravity(Gravity.CENTER);
        // Only the starting selection from XML is painted here; the click listeners paint later
        // selections.
        if (middleSelected) {
            applySelectedStyle(middleTextView, middleDrawable);
        }
        Drawable[] drawables = {middleDrawable};//新建一个drawable集合
        LayerDrawable layerDrawable = new LayerDrawable(drawables); //根据集合建立层叠式图形
        // No corner radii are set, and the background reaches 1px beyond both sides, so its
        // borders overlap both neighbours.
        layerDrawable.setLayerInset(0, -1, 0, -1, 0);
        middleTextView.setBackground(layerDrawable);
        addView(middleTextView);
        middleTextView.setOnClickListener(new TextMiddleTabClickListener(this));
    }

    /**
     * 初始化右边Tab
     */
    @Override
    void initRightTab() {

        rightTextView = new TextView(getContext());
        android.widget.LinearLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.height_32dp), 1);
        rightTextView.setLayoutParams(layoutParams);
        rightDrawable = new GradientDrawable();
        rightDrawable.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        // Pairs run top-left, top-right, bottom-right, bottom-left, so only the outer right
        // corners are rounded.
        rightDrawable.setCornerRadii(new float[]{0, 0,
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                0, 0
        });
        rightDrawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getNeutralF()));
        rightTextView.setTextColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        rightTextView.setText(rightText);
        rightTextView.setGravity(Gravity.CENTER);

        if (rightSelected) {
            applySelectedStyle(rightTextView, rightDrawable);
        }
        Drawable[] drawables = {rightDrawable};     //新建一个drawable集合
        LayerDrawable layerDrawable = new LayerDrawable(drawables); //根据集合建立层叠式图形
        // Extends 1px beyond both the left and the right edges.
        layerDrawable.setLayerInset(0, -1, 0, -1, 0);
        rightTextView.setBackground(layerDrawable);
        addView(rightTextView);
        rightTextView.setOnClickListener(new TextRightTabClickListener(this));
    }


    /**
     * 设置Tab未选中时的样式
     */
    private void styleTextTab(TextView tab, GradientDrawable leftDrawable) {
        // Unselected look shared by initLeftTab and updateTabs: fresh weighted layout params,
        // brand text, a single line ending in an ellipsis, NeutralF fill and a 1dp brand stroke.
        // The drawable parameter is used for whichever tab is passed in.
        android.widget.LinearLayout.LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.height_32dp), 1);
        tab.setLayoutParams(layoutParams);
        tab.setTextColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        leftDrawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getNeutralF()));
        leftDrawable.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        tab.setGravity(Gravity.CENTER);
    }


    public SegmentControllerText(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * 初始化左边Tab
     */
    @Override
    void initLeftTab() {
        leftTextView = new TextView(getContext());
        leftTextView.setText(leftText);
        leftDrawable = new GradientDrawable();
        // The tab is styled unselected first, then overwritten by applySelectedStyle when left
        // starts selected.
        styleTextTab(leftTextView, leftDrawable);
        // Only the outer left corners are rounded.
        leftDrawable.setCornerRadii(new float[]{getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                0, 0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),});
        if (leftSelected) {
            applySelectedStyle(leftTextView, leftDrawable);
        }
        Drawable[] array = {leftDrawable};  //新建一个drawable集合
        LayerDrawable layerLeftDrawable = new LayerDrawable(array); //根据集合建立层叠式图形
        // A right inset of -1 makes this background overlap the next tab by 1px.
        layerLeftDrawable.setLayerInset(0, 0, 0, -1, 0);
        leftTextView.setBackground(layerLeftDrawable);
        addView(leftTextView);
        leftTextView.setOnClickListener(new TextLeftTabClickListener(this));
    }

    public SegmentControllerText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 当Tab被选中时
     */
    final void applySelectedStyle(TextView tab, GradientDrawable drawable) {
        // Inverts the unselected colours to NeutralF text on a brand fill; the stroke is left
        // untouched.
        tab.setTextColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getNeutralF()));
        drawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
    }

    /**
     * 设置Segment的Tab默认是否启动
     */
    @Override
    public void setTabsEnabled(boolean leftTabEnabled, boolean middleTabEnabled, boolean rightTabEnabled) {
        // setupTabs calls this with the default all-true flags, and it can be called again later.
        // With two tabs the middle views are null, hence the tabCount check.
        leftEnabled = leftTabEnabled;
        middleEnabled = middleTabEnabled;
        rightEnabled = rightTabEnabled;
        applyTextTabState(leftTabEnabled, leftDrawable, leftTextView, leftText, leftSelected);
        if (tabCount == 3) {
            applyTextTabState(middleTabEnabled, middleDrawable, middleTextView, middleText, middleSelected);
        }
        applyTextTabState(rightTabEnabled, rightDrawable, rightTextView, rightText, rightSelected);

    }

    // 不可用的Tab变为半透明并禁止点击
    private void applyTextTabState(boolean enabled, GradientDrawable drawable, TextView textView, String text, boolean selected) {
        // Only the false case acts, and this method never re-enables a tab. The raw drawable
        // replaces the LayerDrawable background, dropping the 1px overlap, and its alpha is set to
        // 40 of 255. A selected tab keeps its text colour; other tabs get the colour string that
        // addAlphaToColor returns for alpha 40 and the brand colour.
        if (!enabled) {
            String disabledTextColor = DisplayUtil.addAlphaToColor(40, ColorManager.getInstance().getColorObject(getContext()).getBrand(), "");
            Log.d(logTag, "setSegmentEnable: " + drawable);
            textView.setText(text);
            textView.setGravity(Gravity.CENTER);
            textView.setBackground(drawable);
            Log.d(logTag, "textView: " + textView.getBackground());
            if (textView.getBackground() != null) {
                textView.getBackground().setAlpha(40);
            }
            if (!selected) {
                textView.setTextColor(Color.parseColor(disabledTextColor));
            }
            textView.setEnabled(false);
        }
    }

    /**
     * Receives the clicked TextView and its position: 0 for left, 1 for middle, 2 for right.
     */
    public interface TextTabSelectListener {
        void onTabSelected(TextView textView, int position);
    }

    /**
     * 设置左边Tab的text
     */
    public void setTextLeft(String text) {
        // Stored for updateTabs, which rewrites the text on every click, and shown now if the view
        // is built.
        leftText = text;
        if (this.leftTextView != null) {
            this.leftTextView.setText(leftText);
        }
    }

    /**
     * 设置中间Tab的Text
     */
    public void setTextMiddle(String text) {
        // updateTabs rewrites the middle text only when there are three tabs.
        middleText = text;
        if (this.middleTextView != null) {
            this.middleTextView.setText(middleText);
        }
    }

    /**
     * 设置右边Tab的Text
     */
    public void setTextRight(String text) {
        rightText = text;
        if (this.rightTextView != null) {
            this.rightTextView.setText(rightText);
        }
    }

}
