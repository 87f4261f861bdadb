/*
 * Ties a PageStateView to a stream's lifecycle: loading is shown on subscribe and hidden on
 * completion or error. Errors are still reported through ErrorHandleObserver before the loading
 * state is hidden.
 */
package hik.common.fp.errorhandle.observer;

import android.content.Context;

import hik.common.fp.basekit.base.PageStateView;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public abstract class LoadingObserver<T> extends ErrorHandleObserver<T> {
    private PageStateView loadingView;
    private final int MODE_DEFAULT = 0;
    private final int MODE_ALTERNATE = 1;
    /**
     * Nothing in this class changes mode, so the dialog branch (MODE_DEFAULT) is always the one
     * taken.
     */
    private int mode = MODE_DEFAULT;


    public LoadingObserver(Context context, PageStateView loadingView) {
        super(context);
        this.loadingView = loadingView;
    }

    private void hideLoading() {
        if (mode == MODE_DEFAULT) {
            loadingView.dismissLoadingDialog();
        } else if (mode == MODE_ALTERNATE) {
            loadingView.showEmpty();
        }
    }

    private void showLoading() {
        if (mode == MODE_DEFAULT) {
            loadingView.showLoadingDialog();
        } else if (mode == MODE_ALTERNATE) {
            loadingView.showContent();
        }
    }


    @Override
    public void onComplete() {
        hideLoading();
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // The toast and callback run before the loading UI is hidden.
        super.onError(e);
        hideLoading();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        super.onSubscribe(d);
        // Loading starts at subscription, before any item arrives; onNext does not hide it, only
        // onComplete or onError.
        showLoading();
    }
}
