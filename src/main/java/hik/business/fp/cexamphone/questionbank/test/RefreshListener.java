/*
 * Handles pull-to-refresh on the test list by reloading page one and scheduling a fallback that
 * closes the refresh indicators after three seconds.
 */
package hik.business.fp.cexamphone.questionbank.test;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

class RefreshListener extends MaterialRefreshListener {
    final TestListActivity activity;

    RefreshListener(TestListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {

        activity.loadPage(1);
        // stop the refresh indicator if no response arrives within 3 seconds
        activity.handler.removeCallbacksAndMessages(null);
        activity.handler.postDelayed(()-> {
            activity.refreshLayout.finishRefresh();
            activity.refreshLayout.finishRefreshLoadMore();
        }, 3000);
    }
}
