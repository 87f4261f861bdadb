package hik.business.fp.ccrphone.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.EOrderStatus;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.ui.activity.PayActivity;
import hik.business.fp.ccrphone.main.ui.adapter.OrderAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.utils.ListHelper;
import hik.business.fp.ccrphone.mvp.di.component.DaggerOrderComponent;
import hik.business.fp.ccrphone.mvp.di.module.OrderModule;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter;
import hik.business.fp.ccrphone.mvp.feature.view.IOrderView;
import hik.common.fp.base.di.component.AppComponent;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order list page whose orders are filtered by the status strings passed to newInstance. The first
 * page is requested in lazyLoad, and later requests go through loadData.
 */
public class OrderFragment extends BasePageFragment<OrderBean, OrderPresenter> implements IOrderView {

    private static class RefreshEvent {
    }

    /**
     * Set once lazyLoad has sent the first request. Until then loadData does nothing, so a refresh
     * event before the page is first shown fetches nothing.
     */
    private boolean loaded;
    private final List<String> statuses = new ArrayList<>();

    /**
     * Every OrderFragment registered at that moment resets to page 1 and reloads.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Each state's status string is stored under "extra_status". initStatusFilter reads it back,
     * and passing no states leaves the filter empty.
     */
    public static OrderFragment newInstance(EOrderStatus... states) {
        Bundle args = new Bundle();
        ArrayList<String> status = new ArrayList<>();
        for (EOrderStatus state : states) {
            status.add(state.status);
        }
        args.putStringArrayList("extra_status", status);
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void loadData() {
        if (loaded) {
            mPresenter.loadOrderPage(pageNum, statuses);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // Registration here is paired with the unregister in onDestroyView. Keep both together so
        // the subscriber is registered once per view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        if (view.getId() == R.id.tv_fp_order_item_pay) {
            // position indexes the adapter's current data, so it must be read from the same list
            // that was clicked.
            PayActivity.start2(mContext, ((OrderBean) mListAdapter.getData().get(position)).getOutTradeNo());
        }
    }

    @Override
    protected void injectComponent(AppComponent appComponent) {
        DaggerOrderComponent.builder().appComponent(appComponent).orderModule(new OrderModule(OrderFragment.this)).build().inject(this);
    }

    @Override
    public XBaseAdapter<OrderBean> createAdapter() {
        // The adapter is built once and returned again on later calls.
        if (mListAdapter == null) {
            mListAdapter = new OrderAdapter(mContext);
        }
        return mListAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // A refresh always restarts from the first page before loading.
        pageNum = 1;
        loadData();
    }

    @Override
    public void showActionMessage(String message) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (!loaded) {
            mPresenter.loadOrderPage(pageNum, statuses);
            loaded = true;
        }
    }

    @Override
    protected void initStatusFilter() {
        super.initStatusFilter();
        setNeedsRefresh(false);
        if (getArguments() != null) {
            ArrayList<String> status = getArguments().getStringArrayList("extra_status");
            // A missing or empty list leaves the current statuses unchanged.
            if (!ListHelper.isEmpty(status)) {
                this.statuses.clear();
                statuses.addAll(status);
            }
        }
    }

    @Override
    public void showOrderAction(OrderBean orderBean) {
    }
}
