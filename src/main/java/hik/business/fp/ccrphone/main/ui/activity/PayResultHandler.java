/*
 * Turns each message the result page schedules into a status check for that page's trade number;
 * the reply comes back through showResultMessage.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.os.Message;

import androidx.annotation.NonNull;

import hik.business.fp.ccrphone.main.utils.WeakHandler;

class PayResultHandler extends WeakHandler {

    final PayResultActivity activity;

    PayResultHandler(PayResultActivity activity, Object ref) {
        super(ref);
        this.activity = activity;
    }

    @Override protected void onMessageReceived(Message msg, @NonNull Object ref) {
        // With no presenter, the message is dropped and polling stops, since only a reply
        // schedules the next check.
        if (activity.presenter != null) {
            activity.presenter.checkCode(activity.tradeNo);
        }
    }
}
