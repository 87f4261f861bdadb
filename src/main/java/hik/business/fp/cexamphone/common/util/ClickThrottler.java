/*
 * Provides one shared helper that binds a view's clicks to a consumer through RxBinding and drops
 * repeat clicks arriving within one second of the last accepted one, with the window timed on the
 * Android main-thread scheduler.
 */
package hik.business.fp.cexamphone.common.util;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ClickThrottler {

    /**
     * Public and null until the first getInstance call.
     */
    public static ClickThrottler instance;

    private ClickThrottler() {

    }

    public static ClickThrottler getInstance() {
        if (null == instance) {
            synchronized (ClickThrottler.class) {
                if (null == instance) {
                    instance = new ClickThrottler();
                }
            }
        }
        return instance;
    }

    // Only the first event within each second reaches the consumer
    public void throttleClick(View view, Consumer consumer) {
        // Clicks at 0, 400 and 1100 ms deliver only the ones at 0 and 1100. RxView.clicks installs
        // the view's click listener, so a second call on the same view replaces this binding.
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }
}
