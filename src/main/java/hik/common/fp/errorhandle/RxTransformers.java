/*
 * RxJava transformers that unwrap an ApiResult envelope into its payload. A successful result
 * becomes its data, and a failed one becomes a ModuleException error, which ErrorHandleObserver
 * then converts and reports. Both transformers subscribe upstream on the io scheduler and deliver
 * on the Android main thread.
 */
package hik.common.fp.errorhandle;

import hik.common.fp.basekit.base.ApiResult;
import hik.common.fp.exception.ModuleException;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxTransformers {
    public static <T> ObservableTransformer<ApiResult<T>, T> unwrapData() {
        return observable -> observable
                .flatMap(r -> {
                    // A success with null data completes without emitting, so onNext is never
                    // called, only onComplete.
                    if (r.success()) {
                        return Observable.<T>create(e -> {
                            try {
                                if (r.getData() != null) {
                                    e.onNext(r.getData());
                                }
                                e.onComplete();
                            } catch (Exception ex) {
                                // If reading the data throws, that exception becomes the stream
                                // error instead of crashing the emitter.
                                e.onError(ex);
                            }
                        });
                    } else {
                        // The server's code, message and module name go into the exception, so
                        // ErrorHandler.convert takes its ModuleException branch and looks up a
                        // localized message.
                        return Observable.<T>error(new ModuleException(r.getCode(), r.getMsg(), r.getModuleName()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike unwrapData, a success always emits exactly one item: the data, or the Integer 1 when
     * data is null. Subscribers that only react in onNext therefore still fire.
     */
    public static ObservableTransformer<ApiResult, Object> unwrapDataWithDefault() {
        return observable -> observable
                .flatMap(r -> {
                    if (r.success()) {
                        return Observable.create(e -> {
                            try {
                                Object data = r.getData();
                                if (data != null) {
                                    e.onNext(data);
                                } else {
                                    e.onNext(1);
                                }
                                e.onComplete();
                            } catch (Exception ex) {
                                e.onError(ex);
                            }
                        });
                    } else {
                        return Observable.error(new ModuleException(r.getCode(), r.getMsg(), r.getModuleName()));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
