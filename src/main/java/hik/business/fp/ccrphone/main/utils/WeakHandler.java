/*
 * Handler base that holds its target only through a weak reference, so queued messages do not keep
 * the target alive. Once the target is collected, messages are dropped instead of being passed to
 * onMessageReceived.
 */
package hik.business.fp.ccrphone.main.utils;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 避免內存泄露的Handler封装
 * 只需要继承并实现onMessageReceived(Message, T)
 * 注意需要用static修饰自定义的handler，否则还会导致Activity泄露
 * @param <T> 被弱引用持有的对象类型
 */
public abstract class WeakHandler<T> extends Handler {
    private final WeakReference<T> targetRef;

    public WeakHandler(T target) {
        targetRef = new WeakReference<>(target);
    }

    /**
     * Final so that subclasses cannot bypass the null check on the target.
     */
    @Override
    public final void handleMessage(Message msg) {
        final T target = targetRef.get();
        if (target == null) {
            return;
        }
        onMessageReceived(msg, target);
    }

    protected abstract void onMessageReceived(Message msg, @NonNull T target);
}
