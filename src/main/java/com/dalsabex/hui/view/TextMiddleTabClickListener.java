/*
 * Click handler for the text controller's middle tab; it acts only when the owner has a select
 * listener.
 */
package com.dalsabex.hui.view;

import android.util.Log;
import android.view.View;

/**
 * 中Tab点击监听器
 */
class TextMiddleTabClickListener implements View.OnClickListener {

    final SegmentControllerText owner;

    TextMiddleTabClickListener(SegmentControllerText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.onSelectListener != null) {
            // Notify, reset all enabled tabs to unselected, then paint this tab selected;
            // reversing the last two steps would leave it unselected.
            owner.onSelectListener.onTabSelected(owner.middleTextView, 1);
            Log.d(owner.logTag, "onClick:middle ");
            owner.updateTabs();
            owner.applySelectedStyle(owner.middleTextView, owner.middleDrawable);
        }
    }
}
