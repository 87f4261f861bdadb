/*
 * Runs a paged list screen. initViews builds the layout manager and the subclass adapter, hooks up
 * pull-to-refresh and load-more, then calls the subclass loadData. Results come back through
 * notifyResult, which replaces or appends rows depending on pageNum and then either ends load-more
 * or advances pageNum for the next request. pageNum and needsRefresh are shared by refresh,
 * load-more, the loading indicator and the result handler. Errors arrive in showMessage, which
 * hides the list and shows a retry view.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.core.contract.ResultCallback;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import hik.business.fp.ccrphone.main.ui.widget.selector.SelectorHolder;
import hik.business.fp.ccrphone.main.ui.widget.selector.shape.ShapeDrawableBuilder;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerFragment;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 分页的Fragment
 *
 * @param <T> 分页数据
 * @param <P> presenter
 */
public abstract class BasePageFragment<T, P extends BasePresenter> extends BaseMVPDaggerFragment<P> implements ResultCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Stored in onAttach and used for the layout manager, colors and inflated views, so view setup
     * depends on the fragment being attached.
     */
    protected Context context;

    /**
     * These three view fields are assigned by BasePageFragment_ViewBinding and set to null again
     * by its unbind.
     */
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected ViewGroup mErrorContainer;

    /**
     * 页码
     */
    protected int pageNum = 1;

    protected XBaseAdapter<T> adapter;
    /**
     * True until a result arrives and again after each pull-to-refresh; showLoadingDialog uses it
     * to choose the swipe circle over the loading dialog.
     */
    protected boolean needsRefresh = true;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_layout_base_page;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews(View root) {
        // Ignores root and works on the bound view fields instead.
        initViews();
    }

    /**
     * 初始化视图
     */
    protected void initViews() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(context, R.color.fp_colorPrimary));
        mRecyclerView.setLayoutManager(createLayoutManager());
        // The adapter must exist before initListeners, which registers listeners on it, and
        // loadData comes last so the first request finds the list ready.
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);

        initListeners();
        loadData();
    }

    protected boolean isFragmentActive() {
        // All five checks must pass; dismissLoadingDialog relies on this so it doesn't touch views
        // after the fragment has left its activity.
        return !isRemoving() && getActivity() != null && !isDetached() && isAdded() && getView() != null;
    }

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }

    public abstract XBaseAdapter<T> createAdapter();

    /**
     * 取出分页数据中的列表
     */
    public List<T> parseRows(Object data) {
        // Any other type yields an empty list; a PageBean may still return null rows, which
        // notifyResult replaces with an empty list.
        if (data instanceof PageBean) {
            return ((PageBean) data).getRows();
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * 刷新时显示下拉刷新圈，否则显示加载框
     */
    @Override
    public void showLoadingDialog() {
        if (showLoading) {
            // Nothing new is shown while the swipe circle is already spinning or the adapter is
            // already loading more.
            if (!mSwipeRefreshLayout.isRefreshing() && !adapter.isLoading()) {
                if (needsRefresh) {
                    mSwipeRefreshLayout.setRefreshing(true);
                } else {
                    super.showLoadingDialog();
                }
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (isFragmentActive()) {
            super.dismissLoadingDialog();
            // Clears both the dialog and the swipe circle, whichever of them was shown.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * 点击重试时，重新加载
     */
    public abstract void loadData();

    protected void initListeners() {
        // Pull-to-refresh restarts at page 1 and sets needsRefresh so the swipe circle becomes the
        // indicator.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            needsRefresh = true;
            pageNum = 1;
            loadData();
        });
        // Load-more calls loadData with the pageNum that notifyResult has already advanced.
        adapter.setOnLoadMoreListener(this::loadData, mRecyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void notifyResult(Object data) {
        // Any result switches later loading indicators to the dialog until the next
        // pull-to-refresh.
        needsRefresh = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);

        List<T> rows = parseRows(data);
        if (rows == null) {
            rows = Collections.emptyList();
        }
        // Page 1 replaces the adapter data; later pages are appended to it.
        if (pageNum == 1) {
            adapter.setNewData(rows);
        } else {
            adapter.addData(rows);
        }
        // Example: pageNum 1, totalPage 3 and ten rows give loadMoreComplete and pageNum 2; at
        // pageNum 3 the check 3 >= 3 ends load-more and pageNum stays 3. Data that is not a
        // PageBean still updates the rows but leaves the load-more state as it was.
        if (data instanceof PageBean) {
            PageBean pageBean = (PageBean) data;
            if (pageNum == 1 && rows.isEmpty()) {
                // 空页面
                adapter.loadMoreEnd();
                showEmptyView(0);
            } else if (pageNum >= pageBean.getTotalPage() || pageBean.getRows() == null || pageBean.getRows().isEmpty()) {
                // 加载更多完成
                adapter.loadMoreEnd();
            } else {
                // 就绪，等待下一次加载更多
                adapter.loadMoreComplete();
                pageNum++;
            }
        }
    }


    public void showEmptyView(int type) {
        // Inflates a new empty view on each call and sets it as the adapter's empty view.
        View emptyView = View.inflate(context, R.layout.fp_course_layout_empty, null);
        adapter.setEmptyView(emptyView);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String msg) {
        // Each message replaces any earlier error view in the container and hides the list.
        View errorView = View.inflate(context, R.layout.fp_course_layout_error, null);
        View btnRetry = errorView.findViewById(R.id.tv_error_refresh);
        ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.white);
        builder.setCornerRadius(1);
        builder.setStrokeColor(R.color.fp_text_gray);
        builder.applyTo(btnRetry);
        // Retry hides the error view and calls loadData with the current pageNum, so a failed
        // later page is requested again instead of page 1.
        btnRetry.setOnClickListener(v -> {
            mErrorContainer.removeAllViews();
            mErrorContainer.setVisibility(View.GONE);
            loadData();
        });
        mErrorContainer.removeAllViews();
        mErrorContainer.addView(errorView);
        mErrorContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
