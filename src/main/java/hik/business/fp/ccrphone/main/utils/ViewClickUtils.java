/*
 * Throttles a view's clicks: the first click reaches the consumer, and any further clicks within
 * the next 1000 ms, timed on the main thread, are dropped.
 */
package hik.business.fp.ccrphone.main.utils;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class ViewClickUtils {

    public static void setThrottleClickListener(View view, Consumer consumer) {
        RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

}
