/*
 * Click handler for the text controller's right tab at position 2; it does nothing until the owner
 * has a select listener.
 */
package com.dalsabex.hui.view;

import android.util.Log;
import android.view.View;

/**
 * 右Tab点击监听器
 */
class TextRightTabClickListener implements View.OnClickListener {
    final SegmentControllerText owner;

    TextRightTabClickListener(SegmentControllerText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.onSelectListener != null) {
            owner.onSelectListener.onTabSelected(owner.rightTextView, 2);
            Log.d(owner.logTag, "onClick:right ");
            // updateTabs repaints the right tab as well, so the selected style must be applied
            // after it.
            owner.updateTabs();
            owner.applySelectedStyle(owner.rightTextView, owner.rightDrawable);
        }
    }
}
