package hik.common.fp.basekit.mvp_dagger;

import android.content.Context;

import hik.common.fp.basekit.base.BaseFragment;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.core.di.component.ActivityConfig;

/**
 * MVP + Dagger Fragment 基类。视图创建之后、initViews 之前由 injectComponent 注入 presenter；
 * showLoading 决定请求时是否显示加载框。
 */
public abstract class BaseMVPDaggerFragment<P extends IPresenter> extends BaseFragment {

    public P presenter;

    protected Context mContext;

    protected boolean showLoading = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    @Override
    protected void onDataInitialized() {
        injectComponent(AppContextHolder.getInstance().getActivityConfig());
    }

    /**
     * 子类在此构建组件并注入 presenter
     */
    protected abstract void injectComponent(ActivityConfig config);

    /**
     * 可见且视图已初始化时加载数据
     */
    @Override
    protected void lazyLoad() {
        initData();
    }

    /**
     * 业务数据加载
     */
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
