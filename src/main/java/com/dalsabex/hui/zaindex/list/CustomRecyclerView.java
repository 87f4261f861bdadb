/*
 * RecyclerView that reports which index entry is touched and where the bubble should be drawn.
 * LetterTouchHandler turns touch positions into indexes and calls selectLetter or resetSelection.
 * Those two methods update selectedIndex and pass the result to the registered
 * OnLetterTouchListener.
 */
package com.dalsabex.hui.zaindex.list;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.hui.zaindex.HuiAzIndexView;
import com.dalsabex.hui.zaindex.b.DisplayUtils;

public class CustomRecyclerView extends RecyclerView {
    private OnLetterTouchListener letterTouchListener;
    /**
     * -1 means no entry is touched. LetterTouchHandler compares against this value to skip
     * repeated selections of the same row.
     */
    int selectedIndex = -1;

    //气泡尺寸及偏移(dp)
    private float itemWidth = 56;
    private float itemHeight = 56;
    private float itemOffset = 16;

    public interface OnLetterTouchListener {
        void onLetterSelected(int index, float x, float y);

        void onLetterReleased();
    }

    public CustomRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public void setOnLetterTouchListener(OnLetterTouchListener listener) {
        this.letterTouchListener = listener;
        // Each call adds another LetterTouchHandler. The listener must be set before any touch,
        // because selectLetter and resetSelection call it directly.
        addOnItemTouchListener(new LetterTouchHandler(this));
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void resetSelection() {
        selectedIndex = -1;
        letterTouchListener.onLetterReleased();
    }

    final void selectLetter(int index) {
        selectedIndex = index;
        // Places the bubble to the left of the list, offset by its width plus the gap: 56 + 16 =
        // 72 dp.
        float x = CustomRecyclerView.this.getX() - DisplayUtils.dpToPx(getContext(), itemWidth + itemOffset);
        float y = CustomRecyclerView.this.getY();
        // Centres the 56 dp bubble on the row. With itemSize 16 and index 3, that is 48 - 20 = 28
        // dp below the list's top.
        y += DisplayUtils.dpToPx(getContext(), (HuiAzIndexView.itemSize * index - (itemHeight - HuiAzIndexView.itemSize) / 2.0f));
        letterTouchListener.onLetterSelected(index, x, y);
    }

}
