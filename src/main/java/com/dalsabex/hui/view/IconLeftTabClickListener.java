/*
 * Click handler for the icon controller's left tab. It reaches into the owner's package-visible
 * fields and does nothing while no select listener is set.
 */
package com.dalsabex.hui.view;

import android.util.Log;
import android.view.View;

/**
 * 左Tab点击监听器
 */
class IconLeftTabClickListener implements View.OnClickListener {
    final SegmentControllerIcon owner;

    IconLeftTabClickListener(SegmentControllerIcon owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The callback runs before the restyle, so it still sees the previous selection flags.
        if (owner.onSelectListener != null) {
            owner.onSelectListener.onTabSelected(owner.leftLayout, 0);
            Log.d(owner.logTag, "onClick:left ");
            owner.updateTabs();
            owner.applySelectedIcon(owner.leftLayout, owner.leftDrawable, 0);
            owner.leftSelected = true;
        }

    }
}
