/*
 * A paged request for orders, filtered by a list of status values.
 */
package hik.business.fp.ccrphone.main.bean.request;

import java.util.List;

public class OrderListReq extends PageReq {

    /*状态类型*/
    public List<String> status;

    public OrderListReq(List<String> status) {
        this.status = status;
    }
}
