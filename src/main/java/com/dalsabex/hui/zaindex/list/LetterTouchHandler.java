/*
 * Maps touches on the index list to entry indexes by dividing the touch y by the row height in
 * pixels. It drives CustomRecyclerView's selection: a press selects, a move reselects when the row
 * changes, and a lift clears the selection.
 */
package com.dalsabex.hui.zaindex.list;

import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsabex.hui.zaindex.HuiAzIndexView;
import com.dalsabex.hui.zaindex.b.DisplayUtils;

/**
 * @Description: 字母触点处理实现类
 */
class LetterTouchHandler implements RecyclerView.OnItemTouchListener {
    final CustomRecyclerView recyclerView;

    LetterTouchHandler(CustomRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
        // Index = y / row pixels, truncated. At density 2 a 16 dp row is 32 px, so y = 100 gives
        // 3.
        final int firstVisibleItemPosition = (int) (event.getY() / (int) DisplayUtils.dpToPx(recyclerView.getContext(), HuiAzIndexView.itemSize));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                recyclerView.selectLetter(firstVisibleItemPosition);
                break;
            case MotionEvent.ACTION_UP:
                recyclerView.resetSelection();
                break;
        }
        // Returning true claims every gesture, so its later events go to onTouchEvent and the rows
        // themselves receive none.
        return true;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent event) {
        final float y = event.getY();
        final int selectedIndex = recyclerView.selectedIndex;
        int _96dp = (int) (y / (int) DisplayUtils.dpToPx(recyclerView.getContext(), HuiAzIndexView.itemSize));
        if (event.getAction() == MotionEvent.ACTION_UP) {
            recyclerView.resetSelection();
        } else {
            // Calls the listener only when the finger crosses into another row.
            if (selectedIndex != _96dp) {
                recyclerView.selectLetter(_96dp);
            }
        }

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
