package hik.business.fp.ccrphone.core.contract.model.impl;

import hik.business.fp.ccrphone.base.common.api.FpcApiService;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.main.bean.FpcBaseBean;
import hik.business.fp.ccrphone.main.bean.OrderBean;
import hik.business.fp.ccrphone.main.bean.PageBean;
import hik.business.fp.ccrphone.main.bean.StudentInfoBean;
import hik.business.fp.ccrphone.main.bean.request.CreateOrderReq;
import hik.business.fp.ccrphone.main.bean.request.OrderListReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * Maps each OrderApi method onto one FpcApiService call. Only the order list builds a request
 * object, from the states and page number. Creation forwards the caller's request as is, and the
 * other calls pass a single string through. The service reference is the only state.
 */
public class OrderApiImpl implements OrderApi {

    /**
     * The one shared dependency, supplied to the constructor and used by every method.
     */
    private FpcApiService remote;

    public OrderApiImpl(FpcApiService remote) {
        this.remote = remote;
    }

    @Override
    public Observable<FpcBaseBean<OrderBean>> createOrder(CreateOrderReq req) {
        return remote.createOrder(req);
    }

    @Override
    public Observable<FpcBaseBean<String>> payOrder(String orderSn) {
        return remote.checkAliPay(orderSn);
    }

    @Override
    public Observable<FpcBaseBean<OrderBean>> fetchOrder(String orderUuid) {
        return remote.getOrderInfo(orderUuid);
    }

    @Override
    public Observable<FpcBaseBean<String>> cancelOrder(String orderUuid) {
        return remote.getAliPayOrderString(orderUuid);
    }

    @Override
    public Observable<FpcBaseBean<PageBean<OrderBean>>> fetchOrders(int pageNo, List<String> states) {
        // The state filter goes into the constructor and the page number is assigned afterwards,
        // matching the other paged requests in these data sources.
        OrderListReq req = new OrderListReq(states);
        req.pageNo = pageNo;
        return remote.getOrderList(req);
    }

    @Override
    public Observable<FpcBaseBean<StudentInfoBean>> fetchStudentInfo() {
        // Takes no arguments, so which student is returned is decided entirely by the remote
        // service.
        return remote.getStudentIdentityInfo();
    }

}
