/*
 * Forwards taps on the result button to PayResultActivity.onViewClick, through the base class's
 * debouncing wrapper.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PayResultClickListener extends DebouncingOnClickListener {
    final PayResultActivity_ViewBinding binding;
    final PayResultActivity activity;

    PayResultClickListener(PayResultActivity_ViewBinding binding, PayResultActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override public void doClick(View sourceView) {
        // sourceView is the tapped result button and is passed through unchanged.
        activity.onViewClick(sourceView);
    }
}
