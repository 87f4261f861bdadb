/*
 * Puts the same vertical space above and below every RecyclerView item. Neighbors are therefore
 * separated by twice the spacing, for example 16 for a spacing of 8.
 */
package hik.business.fp.cexamphone.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    /**
     * @param spacing vertical space applied above and below each item
     */
    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = outRect.bottom = spacing;
    }
}
