/*
 * Icon variant of the segment control: each tab is a weighted LinearLayout holding one ImageView,
 * backed by a GradientDrawable wrapped in a LayerDrawable. The init hooks, called from the base
 * constructor, build the tabs. Afterwards the setters store selected and unselected image
 * resources per tab and show them once the view exists. A tab click goes through its listener
 * class, which notifies IconTabSelectListener, calls updateTabs to paint every enabled tab
 * unselected, and then calls applySelectedIcon to paint the clicked tab with the brand colour and
 * its selected image.
 */
package com.dalsabex.hui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import base.common.util.display.DisplayUtil;
import com.dalsabex.huicommon.ColorManager;

public class SegmentControllerIcon extends BaseSegmentController {
    /**
     * Image ids stay 0 until a setter runs, so the init hooks, which run from the base
     * constructor, apply id 0.
     */
    private int leftUnselectedImage;
    private int rightUnselectedImage;
    private int middleUnselectedImage;
    private int rightSelectedImage; //右边选中时图标
    private int leftSelectedImage;  //左边选中时图标
    private int middleSelectedImage;//中间选中时图标
    /**
     * Null until setOnSelectListener is called; while it is null, tab clicks do nothing.
     */
    IconTabSelectListener onSelectListener;     //Tab选中监听
    ImageView leftImageView, rightImageView, middleImageView;    //左、中、右图片
    /**
     * Child 0 of each layout is its ImageView, and applySelectedIcon relies on that.
     */
    LinearLayout leftLayout, middleLayout, rightLayout;     //包含左、中、右图片
    GradientDrawable leftDrawable, middleDrawable, rightDrawable; //图标background
    String logTag = "SegmentControllerIcon";    //日志Tag


    /**
     * 选中每一个tab的监听器
     */

    public interface IconTabSelectListener {
        void onTabSelected(LinearLayout linearLayout, int position);
    }


    public SegmentControllerIcon(Context context) {
        super(context);
    }

    /**
     * 更新Tab时的样式
     */
    final void updateTabs() {
        if (leftEnabled) {
            styleTab(leftLayout, leftDrawable);
            leftImageView.setImageResource(leftUnselectedImage);
            leftSelected = false;
        }
        if (middleEnabled) {
            // The middle views exist only with three tabs, but the middle flag is cleared either
            // way.
            if (tabCount == 3) {
                styleTab(middleLayout, middleDrawable);
                middleImageView.setImageResource(middleUnselectedImage);
            }
            middleSelected = false;
        }
        if (rightEnabled) {
            styleTab(rightLayout, rightDrawable);
            rightImageView.setImageResource(rightUnselectedImage);
            rightSelected = false;
        }
    }

    /**
     * 左边Tab是否被选中
     */
    public boolean isLeftSelected() {
        return leftSelected;
    }

    public int getImageLeft() {
        return leftSelectedImage;
    }

    public int getImageMiddle() {
        return middleSelectedImage;
    }

    public int getImageRight() {
        return rightSelectedImage;
    }

    /**
     * 中间Tab是否被选中
     */
    public boolean isMiddleSelected() {
        return middleSelected;
    }

    /**
     * 右边Tab是否被选中
     */
    public boolean isRightSelected() {
        return rightSelected;
    }

    /**
     * 设置左边选中图片或未选中图
     */
    public void setImageLeft(int resId) {
        // Writes the selected or the unselected slot depending on the current state, and shows the
        // image at once. Example: while left is selected, the id goes to leftSelectedImage; after
        // another tab is clicked, the next call fills leftUnselectedImage instead.
        if (isLeftSelected()) {
            leftSelectedImage = resId;
        } else {
            leftUnselectedImage = resId;
        }
        if (leftImageView != null) {
            leftImageView.setImageResource(resId);
        }
    }

    /**
     * 设置左边选中图片
     */
    public void setImageLeftSelected(int resId) {
        leftSelectedImage = resId;
        // The id is always stored, but it is shown only if the tab is selected now and its view
        // has been built.
        if (isLeftSelected() && leftImageView != null) {
            leftImageView.setImageResource(resId);
        }
    }

    /**
     * 设置左边未选中图片
     */
    public void setImageLeftUnSelected(int resId) {
        leftUnselectedImage = resId;
        // Mirror of setImageLeftSelected for the unselected slot.
        if (!isLeftSelected() && leftImageView != null) {
            leftImageView.setImageResource(resId);
        }

    }

    /**
     * 设置中间选中图片或未选中图
     */
    public void setImageMiddle(int resId) {
        if (isMiddleSelected()) {
            middleSelectedImage = resId;
        } else {
            middleUnselectedImage = resId;
        }
        if (middleImageView != null) {
            middleImageView.setImageResource(resId);
        }
    }

    /**
     * 设置中间tab选中图片
     */
    public void setImageMiddleSelected(int resId) {
        middleSelectedImage = resId;
        if (isMiddleSelected() && middleImageView != null) {
            middleImageView.setImageResource(resId);
        }
    }

    /**
     * 设置中间tab未选中图片
     */
    public void setImageMiddleUnSelected(int resId) {
        middleUnselectedImage = resId;
        if (!isMiddleSelected() && middleImageView != null) {
            middleImageView.setImageResource(resId);
        }
    }

    /**
     * 设置右边选中图片或未选中图
     */
    public void setImageRight(int resId) {
        if (isRightSelected()) {
            rightSelectedImage = resId;
        } else {
            rightUnselectedImage = resId;
        }
        if (rightImageView != null) {
            rightImageView.setImageResource(resId);
        }
    }

    /**
     * 设置右边tab选中图片
     */
    public void setImageRightSelected(int resId) {
        rightSelectedImage = resId;
        if (isRightSelected() && rightImageView != null) {
            rightImageView.setImageResource(resId);
        }
    }

    /**
     * 设置右边tab未选中图片
     */
    public void setImageRightUnSelected(int resId) {
        rightUnselectedImage = resId;
        if (!isRightSelected() && rightImageView != null) {
            rightImageView.setImageResource(resId);
        }

    }

    /**
     * 设置监听事件
     */
    public void setOnSelectListener(IconTabSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * 当Tab被选中时
     */

    void applySelectedIcon(LinearLayout layout, GradientDrawable drawable, int position) {
        // Paints the clicked tab's fill with the brand colour and swaps in its selected image. The
        // position picks which stored id to use, and a position outside 0 to 2 changes only the
        // fill. The stroke set at build time is left as it is.
        drawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        if (position == 0) {
            // The ImageView is child 0 because the init hooks add it as the layout's only child.
            ImageView imageView = (ImageView) layout.getChildAt(0);
            imageView.setImageResource(leftSelectedImage);
        } else if (position == 1) {
            ImageView imageView = (ImageView) layout.getChildAt(0);
            imageView.setImageResource(middleSelectedImage);
        } else if (position == 2) {
            ImageView imageView = (ImageView) layout.getChildAt(0);
            imageView.setImageResource(rightSelectedImage);
        }
    }


    public SegmentControllerIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 初始化左边Tab
     */
    @Override
    void initLeftTab() {
        // Called from the base constructor, so the selection flags are already final here, while
        // the image ids still hold their defaults.
        leftLayout = createTabLayout(leftLayout);
        leftDrawable = new GradientDrawable();
        Log.e(logTag, "initLeftTab: " + leftSelected);
        leftImageView = new ImageView(getContext());
        applyTabStyle(leftSelected, leftDrawable, leftImageView, leftSelectedImage, leftUnselectedImage);
        // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the outer left corners are rounded.
        leftDrawable.setCornerRadii(new float[]{getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                0, 0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp)
        });
        Drawable[] array = {leftDrawable};
        LayerDrawable layerLeftDrawable = new LayerDrawable(array);
        // A right inset of -1 stretches the background 1px past the layout's right edge, so its
        // stroke overlaps the neighbour's instead of sitting beside it.
        layerLeftDrawable.setLayerInset(0, 0, 0, -1, 0);
        leftLayout.setBackground(layerLeftDrawable);
        leftLayout.addView(leftImageView);
        addView(leftLayout);
        leftLayout.setOnClickListener(new IconLeftTabClickListener(this));
    }

    /**
     * 初始化右边Tab
     */
    @Override
    void initRightTab() {
        rightLayout = createTabLayout(rightLayout);
        rightDrawable = new GradientDrawable();
        rightImageView = new ImageView(getContext());
        applyTabStyle(rightSelected, rightDrawable, rightImageView, rightSelectedImage, rightUnselectedImage);
        // Only the top-right and bottom-right pairs are non-zero, so only the outer right corners
        // are rounded.
        rightDrawable.setCornerRadii(new float[]{0, 0, getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp),
                getResources().getDimensionPixelSize(R.dimen.corner_4dp), 0, 0
        });
        Drawable[] drawables = {rightDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        // Extends 1px past the left edge to share a border with the tab before it.
        layerDrawable.setLayerInset(0, -1, 0, 0, 0);
        rightLayout.setBackground(layerDrawable);
        rightLayout.addView(rightImageView);
        addView(rightLayout);
        rightLayout.setOnClickListener(new IconRightTabClickListener(this));
    }

    /**
     * 初始化中间Tab
     */
    @Override
    void initMiddleTab() {
        middleLayout = createTabLayout(middleLayout);
        middleDrawable = new GradientDrawable();
        middleImageView = new ImageView(getContext());
        applyTabStyle(middleSelected, middleDrawable, middleImageView, middleSelectedImage, middleUnselectedImage);
        // No corner radii are set, so the middle background keeps square corners; it extends 1px
        // beyond both sides.
        Drawable[] drawables = {middleDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawables);
        layerDrawable.setLayerInset(0, -1, 0, -1, 0);
        middleLayout.setBackground(layerDrawable);
        middleLayout.addView(middleImageView);
        addView(middleLayout);
        middleLayout.setOnClickListener(new IconMiddleTabClickListener(this));
    }

    /**
     * 创建一个Tab的线性布局
     */
    private LinearLayout createTabLayout(LinearLayout layout) {
        // The argument is overwritten, so a new layout is always returned. A WRAP_CONTENT width
        // with weight 1 gives every tab an equal share of the leftover width; the height comes
        // from height_32dp.
        layout = new LinearLayout(getContext());
        final LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                getResources().getDimensionPixelSize(R.dimen.height_32dp),
                1);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER);
        return layout;
    }

    /**
     * 设置TAB的样式（根据传入的参数）
     */
    private void applyTabStyle(boolean selected, GradientDrawable drawable, ImageView image, int selectedImage,
                               int UnselectedImage) {
        // Selected: brand fill, 1dp brand stroke and the selected image. Unselected: the same
        // stroke and the unselected image, with no fill colour set on the new drawable.
        if (selected) {
            drawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
            image.setImageResource(selectedImage);
            drawable.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        } else {
            image.setImageResource(UnselectedImage);
            drawable.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        }
    }


    public SegmentControllerIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置Segment的Tab默认是否启动
     */
    @Override
    public void setTabsEnabled(boolean leftTabEnabled, boolean middleTabEnabled, boolean rightTabEnabled) {
        // Stores the flags for updateTabs, which skips disabled tabs. With two tabs the middle
        // views are null, hence the tabCount check.
        leftEnabled = leftTabEnabled;
        middleEnabled = middleTabEnabled;
        rightEnabled = rightTabEnabled;
        dimTabIfDisabled(leftTabEnabled, leftLayout, leftImageView);
        if (tabCount == 3) {
            dimTabIfDisabled(middleTabEnabled, middleLayout, middleImageView);
        }
        dimTabIfDisabled(rightTabEnabled, rightLayout, rightImageView);

    }

    /**
     * 当Tab不可用时
     */
    private void dimTabIfDisabled(boolean tabEnabled, LinearLayout layout, ImageView imageView) {
        // Only the false case acts, so a true value does not undo an earlier dimming.
        // setEnabled(false) keeps the layout's click listener from firing on touch.
        if (!tabEnabled) {
            // The image is dimmed (background alpha 40 of 255, image alpha 0.4) only when a
            // background exists, but the layout is disabled regardless.
            if (layout.getBackground() != null) {
                layout.getBackground().setAlpha(40);
                imageView.setAlpha(0.4F);
            }
            layout.setEnabled(false);
        }
    }

    /**
     * 设置标签的样式
     */
    private void styleTab(LinearLayout linearLayout, GradientDrawable drawable) {
        // Unselected look used by updateTabs: NeutralF fill and a 1dp brand stroke.
        Log.d(logTag, "initTab: +textView");
        drawable.setColor(Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getNeutralF()));
        drawable.setStroke(DisplayUtil.dp2px(getContext(), 1), Color.parseColor(ColorManager.getInstance().getColorObject(getContext()).getBrand()));
        linearLayout.setGravity(Gravity.CENTER);
    }

}
