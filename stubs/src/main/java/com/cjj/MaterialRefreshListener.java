package com.cjj;

/**
 * Replacement for the cjj MaterialRefreshLayout library's listener (the library is not served):
 * pull-to-refresh and load-more callbacks of {@link MaterialRefreshLayout}.
 */
public abstract class MaterialRefreshListener {

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
