/*
 * Single teardown hook that pages call from onDestroy.
 */
package hik.common.fp.basekit.mvp_dagger;

/**
 * Presenter 基本接口，页面销毁时调用 destroy。
 */
public interface IPresenter {
    void destroy();
}
