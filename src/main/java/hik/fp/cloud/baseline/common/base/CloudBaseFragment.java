/*
 * Base fragment that holds a presenter of type T, has each subclass inject its dependencies from
 * the shared activity config once data is initialized, and tears the presenter down on destroy.
 */
package hik.fp.cloud.baseline.common.base;

import hik.common.fp.basekit.base.BaseFragment;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;

public abstract class CloudBaseFragment<T extends BasePresenter> extends BaseFragment {

    protected T presenter;

    @Override public void onDestroy() {
        super.onDestroy();
        // The presenter stays null if injection never ran, so it is checked before destroy is
        // called.
        if (this.presenter != null) {
            this.presenter.destroy();
        }
    }

    @Override protected void onDataInitialized() {
        this.injectComponent(AppContextHolder.getInstance().getActivityConfig());
    }

    protected abstract void injectComponent(ActivityConfig config);
}
