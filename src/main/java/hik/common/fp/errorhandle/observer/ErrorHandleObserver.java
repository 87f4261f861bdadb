/*
 * Observer that reports every stream error through ErrorHandler and leaves onNext to subclasses.
 * onComplete and onSubscribe do nothing here, so LoadingObserver can extend them with super calls.
 */
package hik.common.fp.errorhandle.observer;

import android.content.Context;

import hik.common.fp.errorhandle.ErrorHandler;
import hik.common.fp.exception.ModuleException;
import hik.common.fp.util.FpLog;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class ErrorHandleObserver<T> extends BaseObserver<T> {
    protected ErrorHandler errorHandler;

    public ErrorHandleObserver(Context context) {
        // Only the application context is kept, so the handler does not hold on to the context
        // that was passed in.
        this.errorHandler = new ErrorHandler(context.getApplicationContext());
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The converted error is toasted first and then dispatched to at most one registered
        // callback.
        ModuleException desc = errorHandler.convert(e);
        if (null == desc) {
            FpLog.debug("ErrorHandleObserver onError : " + e.getMessage());
        } else {
            errorHandler.showToast(desc);
            errorHandler.dispatch(desc);
        }
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {

    }
}
