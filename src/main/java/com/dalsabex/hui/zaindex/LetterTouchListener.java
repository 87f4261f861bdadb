/*
 * Connects touches on the index list to HuiAzIndexView. For a valid index it shows the bubble,
 * moves the highlight and notifies the host's listener; for any other index it hides the bubble.
 */
package com.dalsabex.hui.zaindex;

import android.os.Build;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.dalsabex.hui.zaindex.list.CustomRecyclerView;

/**
 * 字母触摸监听具体实现
 */
class LetterTouchListener implements CustomRecyclerView.OnLetterTouchListener {
    final HuiAzIndexView hostView;

    LetterTouchListener(HuiAzIndexView hostView) {
        this.hostView = hostView;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void onLetterSelected(int index, float x, float y) {
        // Touches past the last entry give indexes outside items. These are handled like a
        // release, so showPop never reads beyond the list.
        if (index >= 0 && index < hostView.items.size()) {
            hostView.showPop(index, x, y);
            hostView.adapter.setSelectedPosition(index);
            //监听器
            if (null != hostView.indexTouchListener) {
                hostView.indexTouchListener.onIndexSelected(index);
            }
        } else {
            onLetterReleased();
        }
    }

    @Override
    public void onLetterReleased() {
        // INVISIBLE hides the bubble while keeping its layout space.
        hostView.popView.setVisibility(View.INVISIBLE);
    }
}
