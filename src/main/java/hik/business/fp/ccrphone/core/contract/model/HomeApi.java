/*
 * Collection (favourites) data source: one paged listing plus add and remove calls keyed by course
 * id, each returning an Observable of the response wrapper.
 */
package hik.business.fp.ccrphone.core.contract.model;

import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.HomeCourseBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.common.fp.basekit.mvp_dagger.IModel;

import io.reactivex.Observable;

public interface HomeApi extends IModel {

    Observable<FpcBaseBean<PageBean<HomeCourseBean>>> fetchCollections(int pageNo);

    /**
     * Both mutations return a raw FpcBaseBean with no payload type parameter, so callers can read
     * the wrapper but not a typed body.
     */
    Observable<FpcBaseBean> cancelCollection(String courseId);

    Observable<FpcBaseBean> addCollection(String courseId);

}
