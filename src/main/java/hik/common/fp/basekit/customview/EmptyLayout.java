/*
 * Full-size overlay showing a centred empty-state message on a themed background. It absorbs taps,
 * and setCurrentStatus switches it between shown and gone.
 */
package hik.common.fp.basekit.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import hik.common.fp.R;

/**
 * 空态页：盖在内容之上。状态 0 显示内容（本层隐藏），4 显示空态。
 */
public class EmptyLayout extends FrameLayout {
    public static final int STATUS_EMPTY = 4;

    public EmptyLayout(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.fp_basekit_empty_bg));
        // 吃掉点击，空态时不透传到下面的内容
        setClickable(true);
        TextView text = new TextView(context);
        text.setText(R.string.fp_basekit_empty);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setCurrentStatus(int status) {
        // Any status other than STATUS_EMPTY, not just 0, hides it with GONE, so it takes no
        // layout space.
        setVisibility(status == STATUS_EMPTY ? View.VISIBLE : View.GONE);
    }
}
