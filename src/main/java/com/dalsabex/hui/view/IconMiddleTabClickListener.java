/*
 * Click handler for the icon controller's middle tab; it acts only when the owner has a select
 * listener.
 */
package com.dalsabex.hui.view;

import android.util.Log;
import android.view.View;

/**
 * 中Tab点击监听器
 */
class IconMiddleTabClickListener implements View.OnClickListener {

    final SegmentControllerIcon owner;

    IconMiddleTabClickListener(SegmentControllerIcon owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Order matters: notify at position 1, reset every enabled tab to unselected, then mark
        // this tab selected, so the flag set last survives the reset.
        if (owner.onSelectListener != null) {
            owner.onSelectListener.onTabSelected(owner.middleLayout, 1);
            Log.d(owner.logTag, "onClick:middle ");
            owner.updateTabs();
            owner.applySelectedIcon(owner.middleLayout, owner.middleDrawable, 1);
            owner.middleSelected = true;
        }
    }
}
