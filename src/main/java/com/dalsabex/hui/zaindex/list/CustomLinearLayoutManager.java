/*
 * Linear layout manager whose scrolling can be switched off separately for each axis.
 * HuiAzIndexView turns off both axes so the index column stays fixed under the finger.
 */
package com.dalsabex.hui.zaindex.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    /**
     * Both flags start true, so it behaves like LinearLayoutManager until a setter disables an
     * axis.
     */
    private boolean verticalScrollEnabled = true;
    private boolean horizontalScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setHorizontalScrollEnabled(boolean enabled) {
        this.horizontalScrollEnabled = enabled;
    }

    public void setVerticalScrollEnabled(boolean enabled) {
        this.verticalScrollEnabled = enabled;
    }

    @Override
    public boolean canScrollHorizontally() {
        // The flag can only remove scrolling: an axis that the orientation does not scroll stays
        // unscrollable even when the flag is true.
        return horizontalScrollEnabled && super.canScrollHorizontally();
    }

    @Override
    public boolean canScrollVertically() {
        return verticalScrollEnabled && super.canScrollVertically();
    }
}
