package hik.business.fp.ccrphone.core.contract.model.impl;

import hik.business.fp.ccrphone.base.common.api.FpcApiService;
import hik.business.fp.ccrphone.core.contract.model.HomeApi;
import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.request.PageReq;

import io.reactivex.Observable;

/**
 * Backs the collection screen by forwarding to FpcApiService. Listing wraps the page number in a
 * PageReq, and the add and cancel calls pass the course id straight through. Only the service
 * reference is held.
 */
public class HomeApiImpl implements HomeApi {

    /**
     * Held from construction onward, and each call goes through it.
     */
    private FpcApiService remote;

    public HomeApiImpl(FpcApiService remote) {
        this.remote = remote;
    }

    @Override
    public Observable<FpcBaseBean<PageBean<HomeCourseBean>>> fetchCollections(int pageNo) {
        // The listing reuses the plain PageReq with no extra filter, so only the page number
        // reaches getCollectionList.
        PageReq req = new PageReq();
        req.pageNo = pageNo;
        return remote.getCollectionList(req);
    }

    @Override
    public Observable<FpcBaseBean> cancelCollection(String courseId) {
        return remote.cancelCollection(courseId);
    }

    @Override
    public Observable<FpcBaseBean> addCollection(String courseId) {
        return remote.addCollection(courseId);
    }

}
