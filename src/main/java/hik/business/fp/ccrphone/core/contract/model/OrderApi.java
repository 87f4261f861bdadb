/*
 * Order and student data source: it lists, creates, fetches and acts on orders, and reads the
 * current student's identity info. Every call returns an Observable of FpcBaseBean for a presenter
 * to subscribe to.
 */
package hik.business.fp.ccrphone.core.contract.model;

import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.common.fp.basekit.mvp_dagger.IModel;

import io.reactivex.Observable;

import java.util.List;

public interface OrderApi extends IModel {

    Observable<FpcBaseBean<StudentInfoBean>> fetchStudentInfo();

    /**
     * states narrows the listing, and the implementation hands the list straight to the request
     * object along with pageNo.
     */
    Observable<FpcBaseBean<PageBean<OrderBean>>> fetchOrders(int pageNo, List<String> states);

    /**
     * Answers with the created OrderBean, so a caller can pay for or show the new order without
     * fetching it again.
     */
    Observable<FpcBaseBean<OrderBean>> createOrder(CreateOrderReq req);

    Observable<FpcBaseBean<String>> payOrder(String orderSn);

    Observable<FpcBaseBean<OrderBean>> fetchOrder(String orderUuid);

    Observable<FpcBaseBean<String>> cancelOrder(String orderUuid);

}
