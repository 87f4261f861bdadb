/*
 * Screen that lists exam papers in a two-column grid, requesting ten per page through the
 * presenter, which calls showExamPapers back with each page. Pull-to-refresh, resume and the
 * adapter's load-more all go through loadPage, which either resets the page counter to 1 or sends
 * the counter as it already stands. Tapping an item opens another screen and sets a flag so the
 * list reloads from page one on return.
 */
package hik.business.fp.cexamphone.questionbank.test;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cjj.MaterialRefreshLayout;

import hik.business.fp.cexamphone.R;
import hik.business.fp.cexamphone.base.ExamConstants;
import hik.business.fp.cexamphone.data.bean.response.ExamPagerResponse;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.start.StartExamActivity;
import hik.common.fp.basekit.baseadapter.BaseQuickAdapter;
import hik.common.fp.basekit.customview.CustomViewConfig;
import hik.common.fp.basekit.mvp_dagger.BaseMVPDaggerActivity;
import hik.common.fp.core.di.component.ActivityConfig;
import hik.common.fp.util.CustomViewHolder;
import hik.common.fp.util.IntentHelper;
import hik.common.fp.util.ViewFinder;

public class TestListActivity extends BaseMVPDaggerActivity<TestListPresenter> implements TestListView, BaseQuickAdapter.RequestLoadMoreListener {

    private RecyclerView recyclerView;
    /**
     * RefreshListener posts its refresh fallback on this handler, and showExamPapers cancels it.
     */
    Handler handler;
    MaterialRefreshLayout refreshLayout;

    private TestListAdapter adapter;
    /**
     * Read from the "type" extra and stays 0 without a bundle. A value of 1 picks the real-exam
     * title, and the value is sent as the paper type in every request.
     */
    private int examType;
    /**
     * loadPage(1) resets this and onLoadMoreRequested pre-increments it. Every request sends this
     * field.
     */
    private int pageNo;
    /**
     * Makes onResume reload page one once after an opened screen returns.
     */
    private boolean reloadOnResume = false;

    @Override
    public void onLoadMoreRequested() {
        // Advances the counter before loading, e.g. from 2 to 3, so showExamPapers sees pageNo 3
        // and appends instead of replacing.
        loadPage(++pageNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (reloadOnResume) {
            loadPage(1);
            reloadOnResume = false;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fp_cexamphone_activity_testlist;
    }

    @Override
    protected void initViews() {

        String title = getString(examType == 1? R.string.fp_cexamphone_real_title: R.string.fp_cexamphone_test_title);

        CustomViewConfig actionBarViewConfig = CustomViewHolder.copy();
        actionBarViewConfig.setTitle(title);
        applyTitleConfig(actionBarViewConfig);

        findViews();
        setupRecyclerView();
        setupListeners();
        loadPage(1);
    }

    private void findViews() {
        recyclerView = ViewFinder.findView(this, R.id.fp_cexamphone_recyclerview);
        refreshLayout = ViewFinder.findView(this, R.id.fp_cexamphone_layout_refresh);
    }

    private void setupRecyclerView() {
        handler = new Handler();
        adapter = new TestListAdapter();

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Turns off the refresh layout's own load-more, because paging is driven by the adapter's
        // load-more listener.
        refreshLayout.setLoadMore(false);
    }

    private void setupListeners() {

        refreshLayout.setMaterialRefreshListener(new RefreshListener(this));

        adapter.setOnItemChildClickListener((a,v,p) -> {

            // Status 0 opens the exam directly with the template id. Any other status opens the
            // start screen with the done times, last score and status.
            if (adapter.getData().get(p).getStatus() == 0) {
                reloadOnResume = true;
                Bundle bundle = new Bundle();
                bundle.putString("intent_template_id", adapter.getData().get(p).getTemplateId());
                bundle.putInt("intent_type", ExamConstants.INTENT_TYPE_TEST);
                IntentHelper.startActivity(TestListActivity.this, DoExamActivity.class, bundle);
            } else {
                reloadOnResume = true;
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getData().get(p).getTemplateId());
                bundle.putString("times", adapter.getData().get(p).getDoneTimes());
                bundle.putFloat("last_scores", adapter.getData().get(p).getLastScore());
                bundle.putInt("status", adapter.getData().get(p).getStatus());
                IntentHelper.startActivity(TestListActivity.this, StartExamActivity.class, bundle);
            }
        });
    }
    void loadPage(int page) {

        // Any page other than 1 is ignored in favour of the current counter, e.g. loadPage(5) with
        // pageNo 3 requests page 3.
        if (1 == page) {
            pageNo = 1;
        }

        presenter.requestExamPapers(examType, pageNo, 10);
    }

    @Override
    protected void injectComponent(ActivityConfig appComponent) {
        TestListComponent.Builder builder = TestListComponent.builder();
        builder.setAppComponent(appComponent);
        builder.setModule(new TestListModule(this));
        builder.build().inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            examType = bundle.getInt("type");
        }
    }

    @Override
    public void showExamPapers(ExamPagerResponse response) {

        // A response arrived, so the pending refresh fallback is no longer needed.
        handler.removeCallbacksAndMessages(null);

        // Empty or null rows go to setNewData whatever the page, so an empty later page replaces
        // what was shown.
        if (response.getRows() == null || response.getRows().size() == 0) {
            adapter.setNewData(response.getRows());
        } else {
            if (pageNo == 1) {
                adapter.setNewData(response.getRows());
            } else {
                adapter.addData(response.getRows());
            }
        }

        adapter.notifyDataSetChanged();
        adapter.loadMoreComplete();

        // Keeps load-more active while more pages remain, e.g. page 2 of 5. On the last page, or
        // when rows are null, load-more is ended.
        if (pageNo < response.getTotalPage() && response.getRows() != null) {
            adapter.setOnLoadMoreListener(this, recyclerView);
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreEnd();
        }

        refreshLayout.finishRefresh();
        refreshLayout.finishRefreshLoadMore();
    }
}
