/*
 * Carries title-bar settings as plain fields exposed through getters and setters. Colours and
 * resource ids left at 0 keep their defaults, and clone gives a copy a page can edit on its own.
 */
package hik.common.fp.basekit.customview;

import android.view.View;

/**
 * 标题栏配置，BaseActivity/BaseFragment 的 applyTitleConfig 读取。
 * 0 的颜色或资源 id 表示不修改当前值；返回按钮默认显示。
 */
public class CustomViewConfig implements Cloneable {
    private String title;
    private int titleColor;
    private int backgroundColor;
    private int backIconRes;
    /**
     * The only field with a non-zero default: the back button shows unless it is turned off.
     */
    private boolean showBack = true;
    private String rightText;
    private int rightIconRes;
    private View.OnClickListener rightClickListener;
    private View customView;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public int getBackIconRes() {
        return backIconRes;
    }

    public void setBackIcon(int backIconRes) {
        this.backIconRes = backIconRes;
    }

    public boolean isShowBack() {
        return showBack;
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public String getRightText() {
        return rightText;
    }

    public int getRightIconRes() {
        return rightIconRes;
    }

    public View.OnClickListener getRightClickListener() {
        return rightClickListener;
    }

    public View getCustomView() {
        return customView;
    }

    /**
     * Object.clone makes a shallow copy. The title and right text strings, the click listener and
     * the custom view are the same objects as in the original. Primitive fields and reassigned
     * references change independently.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
