/*
 * Turns each inflated child into a tab: a click calls setItemSelected, which marks only that child
 * selected and reports it to the listener.
 */
package hik.business.fp.ccrphone.main.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 底部导航栏：每个子View是一项，点击后选中该项并回调监听
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnBottomItemSelectedListener {
        void onItemSelected(View itemView, int itemIndex);
    }

    private OnBottomItemSelectedListener listener;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only children present when inflation finishes get click handlers; children added later
        // get none.
        for (int i = 0; i < getChildCount(); i++) {
            final int index = i;
            getChildAt(i).setOnClickListener(v -> setItemSelected(index));
        }
        // No listener can have been registered through the setter yet, so this first selection is
        // not reported.
        setItemSelected(0);
    }

    public void setOnBottomItemSelectedListener(OnBottomItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemSelected(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        // An index out of range clears every selection and calls no listener; selecting the
        // current item again still calls it.
        if (listener != null && index >= 0 && index < getChildCount()) {
            listener.onItemSelected(getChildAt(index), index);
        }
    }
}
