/*
 * Shows a paged list of orders, filtered by the order status strings passed in through the
 * fragment arguments, and requests pages through the injected presenter. The first request happens
 * in lazyLoad, which also sets the loaded flag. Until then loadData does nothing. A main-thread
 * EventBus event sent by postRefreshEvent resets paging to page 1 and reloads. The fragment
 * registers for that event in initListeners and unregisters in onDestroyView. Tapping an item's
 * pay button opens the payment screen with that order's trade number.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.os.Bundle;
import android.view.View;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.EOrderStatus;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.ui.activity.PayActivity;
import hik.business.fp.ccrphone.main.ui.adapter.OrderAdapter;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.utils.ListUtils;
import hik.business.fp.ccrphone.base.di.component.OrderComponent;
import hik.business.fp.ccrphone.inject.StateModule;
import hik.business.fp.ccrphone.course.presenter.OrderPresenter;
import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderFragment extends BasePageFragment<OrderBean, OrderPresenter> implements OrderActionCallback {

    private static class RefreshEvent {
    }

    /**
     * Set once lazyLoad has sent the first request and never cleared in this class; loadData
     * checks it before requesting.
     */
    private boolean loaded;
    /**
     * Status filter sent with every page request; filled from the arguments in onPreCreateView and
     * empty when none were given.
     */
    private final List<String> statuses = new ArrayList<>();

    /**
     * EventBus delivers this to every registered OrderFragment, so a single post reloads each
     * order list that is currently registered.
     */
    public static void postRefreshEvent() {
        EventBus.getDefault().post(new RefreshEvent());
    }

    /**
     * Each state's status string is stored under "extra_status". onPreCreateView reads it back,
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
            presenter.loadOrderPage(pageNum, statuses);
        }
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in initListeners; without it the bus would keep delivering
        // refresh events to this fragment after its view is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemChildClick(adapter, view, position);
        // Only the pay button among child views opens the payment screen; other ids get only the
        // base handling.
        if (view.getId() == R.id.tv_fp_order_item_pay) {
            PayActivity.start(context, ((OrderBean) adapter.getData().get(position)).getOutTradeNo());
        }
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        OrderComponent.builder().setAppComponent(appComponent).setModule(new StateModule(OrderFragment.this)).build().inject(this);
    }

    @Override
    public XBaseAdapter<OrderBean> createAdapter() {
        // Creates the adapter on the first call and returns the same instance on later calls.
        if (adapter == null) {
            adapter = new OrderAdapter(context);
        }
        return adapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Resetting pageNum before loadData requests the first page again; if lazyLoad has not run
        // yet, the reload is skipped.
        pageNum = 1;
        loadData();
    }

    @Override
    public void showActionMessage(String message) {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // lazyLoad may run more than once, but only its first run sends a request; later reloads
        // go through loadData.
        if (!loaded) {
            presenter.loadOrderPage(pageNum, statuses);
            loaded = true;
        }
    }

    @Override
    protected void onPreCreateView() {
        super.onPreCreateView();
        needsRefresh = false;
        if (getArguments() != null) {
            ArrayList<String> status = getArguments().getStringArrayList("extra_status");
            // When the stored list is null or empty, statuses keeps its current contents;
            // otherwise the stored list replaces it rather than adding to it.
            if (!ListUtils.isEmpty(status)) {
                this.statuses.clear();
                statuses.addAll(status);
            }
        }
    }

    @Override
    public void showOrderAction(OrderBean orderBean) {
    }
}
