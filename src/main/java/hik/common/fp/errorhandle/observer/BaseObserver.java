/*
 * Empty abstract base for this library's RxJava observers, which ErrorHandleObserver extends.
 */
package hik.common.fp.errorhandle.observer;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {
}
