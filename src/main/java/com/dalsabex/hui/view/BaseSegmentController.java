/*
 * Shared base for a row of two or three segment tabs. The attribute constructor reads the tab
 * count and the starting position from XML, turns the position into one of three selected flags,
 * builds the tabs through the abstract per-tab hooks, and then applies the enabled flags.
 * Subclasses create the views and read these protected flags.
 */
package com.dalsabex.hui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.LinearLayout;

abstract class BaseSegmentController extends LinearLayout {
    /**
     * Number of tabs to build. setupTabs handles only 2 and 3; any other value builds no tabs.
     */
    protected int tabCount = 2;

    protected boolean leftSelected = true;   // 第一个Tab是否被选中

    protected boolean middleSelected = false; // 第二个Tab是否被选中

    protected boolean rightSelected = false;// 第三个Tab是否被选中

    protected boolean leftEnabled = true;  //第一个Tab是否启用

    protected boolean middleEnabled = true;//第二个Tab是否启用

    protected boolean rightEnabled = true;//第三个Tab是否启用

    protected int selectedPosition;     //默认被选中位置

    public BaseSegmentController(Context context) {
        super(context);
    }

    protected void initAllTabs() {
        initLeftTab();
        initMiddleTab();
        initRightTab();
    }

    protected void initLeftAndRightTabs() {
        initLeftTab();
        initRightTab();
    }

    /**
     * This runs inside the base constructor, so the subclass hooks execute before the subclass's
     * own field initialisers are applied. The enabled flags are still all true here, so the final
     * call dims nothing.
     */
    protected void setupTabs() {
        switch (tabCount) {
            case 2:
                initLeftAndRightTabs();
                break;
            case 3:
                initAllTabs();
                break;
        }
        setTabsEnabled(leftEnabled, middleEnabled, rightEnabled);
    }


    public BaseSegmentController(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SegmentController);
        tabCount = typedArray.getInt(R.styleable.SegmentController_tab_counts, 2);
        selectedPosition = typedArray.getInt(R.styleable.SegmentController_tab_selected_position, -1);
        // Example: position 2 clears leftSelected and sets rightSelected. A position of -1, or any
        // unhandled value, falls to the default branch, which makes left selected again and logs.
        if (selectedPosition != -1) {
            leftSelected = false;
        }
        switch (selectedPosition) {

            case 0:
                leftSelected = true;
                break;
            case 1:
                middleSelected = true;
                break;
            case 2:
                rightSelected = true;
                break;
            default:
                leftSelected = true;
                Log.d("BaseSegmentController", "SegmentControllerIcon: tab数目大于3或者小于0");
                break;
        }
        setupTabs();
    }

    public BaseSegmentController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //初始化所有Tab的抽象函数
    abstract void initLeftTab();

    abstract void initMiddleTab();

    abstract void initRightTab();

    //初始化时设置Tab是否启用
    abstract void setTabsEnabled(boolean leftEnabled, boolean middleEnabled, boolean rightEnabled);


}
