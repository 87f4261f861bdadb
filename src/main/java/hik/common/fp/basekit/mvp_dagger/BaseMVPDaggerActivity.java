/*
 * Adds a presenter slot to BaseActivity. The base class's data-ready hook calls injectComponent
 * with the shared ActivityConfig, and onDestroy releases whatever presenter was injected.
 */
package hik.common.fp.basekit.mvp_dagger;

import hik.common.fp.basekit.base.BaseActivity;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * MVP + Dagger 页面基类。数据初始化之后、initViews 之前由 injectComponent 注入 presenter；
 * 页面销毁时释放 presenter。
 */
public abstract class BaseMVPDaggerActivity<P extends IPresenter> extends BaseActivity {

    /**
     * Written by MvpInjector.inject from the subclass's component. It is null until
     * injectComponent runs.
     */
    public P presenter;

    @Override
    protected void onDataInitialized() {
        injectComponent(AppContextHolder.getInstance().getActivityConfig());
    }

    /**
     * 子类在此构建组件并注入 presenter
     */
    protected abstract void injectComponent(ActivityConfig config);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Covers a page destroyed before a presenter was injected.
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
