/*
 * Provides a generic paged list screen. initViews sets up the swipe layout, RecyclerView and
 * adapter, wires pull-to-refresh and load-more to the subclass's loadData, then requests the first
 * page. notifyResult takes each result: page 1 replaces the rows, later pages append, and mPage
 * moves forward only while more pages remain. showMessage swaps the list for an error view whose
 * tap reloads. mFirstLoad decides whether loading shows the swipe spinner or the dialog.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.basekit.mvp_dagger.IPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 描述：可以翻页的通用activity
 */
public abstract class BasePageActivity<T, P extends IPresenter> extends BaseMVPDaggerActivity<P>
        implements ResultCallback, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemLongClickListener {

    /**
     * Assigned by BasePageActivity_ViewBinding from the layout ids. initView, showLoadingDialog
     * and notifyResult use these without null checks.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;
    protected ViewGroup mErrorContainer;

    /**
     * The page the next loadData call should fetch. Pull-to-refresh resets it to 1. At 1,
     * notifyResult replaces the list instead of appending to it.
     */
    protected int mPage = 1;
    protected XBaseAdapter<T> mAdapter;
    /**
     * Stays true until a result arrives and becomes true again on each pull-to-refresh. While
     * true, showLoadingDialog uses the swipe spinner instead of the dialog.
     */
    protected boolean mFirstLoad = true;

    @Override
    protected int getLayoutId() {
        return R.layout.fp_course_layout_base_page;
    }

    @Override
    protected void initViews() {
        initView();
    }

    @Override
    public void showLoadingDialog() {
        // Skipped while the spinner or the load-more footer is already showing, so a second
        // indicator never appears over the first.
        if (!mSwipeRefreshLayout.isRefreshing() && !mAdapter.isLoading()) {
            if (mFirstLoad) {
                mSwipeRefreshLayout.setRefreshing(true);
            } else {
                super.showLoadingDialog();
            }
        }
    }

    @Override
    public void dismissLoadingDialog() {
        if (!isFinishing()) {
            super.dismissLoadingDialog();
            // Both indicators are cleared because showLoadingDialog may have shown either one. The
            // isFinishing check leaves the views alone while the activity is closing.
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Order matters. The adapter must exist before initListeners registers on it. loadData runs
     * last, so the first result arrives with all views and listeners in place.
     */
    protected void initView() {
        mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.fp_colorPrimary));
        mRecyclerView.setLayoutManager(createLayoutManager());
        mAdapter = createAdapter();
        mRecyclerView.setAdapter(mAdapter);
        initListeners();
        loadData();
    }

    protected void initListeners() {
        // A refresh restarts at page 1, so the following notifyResult replaces the rows rather
        // than appending them.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mFirstLoad = true;
            mPage = 1;
            loadData();
        });
        // Load-more reuses loadData unchanged; it relies on notifyResult having already advanced
        // mPage past the last page received.
        mAdapter.setOnLoadMoreListener(() -> loadData(), mRecyclerView);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
    }

    protected abstract void loadData();

    public abstract XBaseAdapter<T> createAdapter();

    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * A PageBean yields its rows. Any other object yields an empty list, so notifyResult treats it
     * as a page with no rows. Subclasses can override this for other result shapes.
     */
    public List<T> parseRows(Object object) {
        if (object instanceof PageBean) {
            return ((PageBean<T>) object).getRows();
        } else {
            // 默认list
            return new ArrayList<>();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        return false;
    }

    @Override
    public void showMessage(String message) {
        // A fresh error view is inflated on every call. Its retry tap hides the container and
        // calls loadData with the current mPage.
        View errorView = View.inflate(this, R.layout.fp_course_layout_error, null);
        final View tvError = errorView.findViewById(R.id.tv_error_refresh);
        final ShapeDrawableBuilder builder = SelectorHolder.getBuilder();
        builder.setSolidColor(R.color.white);
        builder.setCornerRadius(1);
        builder.setStrokeColor(R.color.fp_text_gray);
        builder.applyTo(tvError);
        // 点击刷新
        tvError.setOnClickListener(v -> {
            mErrorContainer.removeAllViews();
            mErrorContainer.setVisibility(View.GONE);
            loadData();
        });

        // 用错误View替换列表
        mErrorContainer.removeAllViews();
        mErrorContainer.addView(errorView);
        mErrorContainer.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void notifyResult(Object object) {
        // After the first result, later loads show the dialog instead of the spinner.
        mFirstLoad = false;
        mRecyclerView.setVisibility(View.VISIBLE);
        mErrorContainer.setVisibility(View.GONE);
        List<T> data = parseRows(object);
        // A null row list is treated as empty, so setNewData, addData and isEmpty below get a
        // list.
        if (data == null) {
            data = Collections.emptyList();
        }
        if (mPage == 1) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.addData(data);
        }
        if (object instanceof PageBean) {
            PageBean<T> pageBean = (PageBean<T>) object;
            // Example with totalPage 3: page 1 with rows completes and sets mPage to 2; page 2
            // with rows moves to 3; page 3 ends, since 3 < 3 is false. An empty page 1 ends
            // load-more and shows the empty view.
            if (mPage == 1 && data.isEmpty()) {
                // 如果是一进来就显示为空，显示空视图
                mAdapter.loadMoreEnd();
                showEmptyState(0);
            } else if (mPage < pageBean.getTotalPage() && pageBean.getRows() != null && !pageBean.getRows().isEmpty()) {
                // 在上拉加载时，又继续回来数据，加载完成
                mAdapter.loadMoreComplete();
                mPage++;
            } else {
                // 没有更多数据，加载结束
                mAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 显示空状态
     *
     * @param type 类型 0：代表无数据
     */
    public void showEmptyState(int type) {
        showEmptyView(getDrawable(R.mipmap.ic_fp_course_empty), getString(R.string.fp_ccrphone_no_data));
    }

    /**
     * 显示空View(没有数据时候)
     *
     * @param iconRes      图片
     * @param emptyContent 文字
     */
    public void showEmptyView(Drawable iconRes, String emptyContent) {
        // The empty view is handed to the adapter, which shows it in place of the rows.
        View view = View.inflate(this, R.layout.fp_course_layout_empty, null);
        ImageView imageView = view.findViewById(R.id.iv_fp_course_empty_hint);
        TextView msg = view.findViewById(R.id.tv_fp_course_empty_msg);
        msg.setText(emptyContent);
        imageView.setImageDrawable(iconRes);
        mAdapter.setEmptyView(view);
    }
}
