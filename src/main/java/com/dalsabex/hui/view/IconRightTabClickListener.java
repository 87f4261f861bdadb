/*
 * Click handler for the icon controller's right tab at position 2; without a select listener on
 * the owner, a click changes nothing.
 */
package com.dalsabex.hui.view;

import android.util.Log;
import android.view.View;

/**
 * 右Tab点击监听器
 */
class IconRightTabClickListener implements View.OnClickListener {
    final SegmentControllerIcon owner;

    IconRightTabClickListener(SegmentControllerIcon owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.onSelectListener != null) {
            owner.onSelectListener.onTabSelected(owner.rightLayout, 2);
            // The reset clears rightSelected, which is why the flag is set again as the last step.
            owner.updateTabs();
            Log.d(owner.logTag, "onClick:right ");
            owner.applySelectedIcon(owner.rightLayout, owner.rightDrawable, 2);
            owner.rightSelected = true;
        }

    }
}
