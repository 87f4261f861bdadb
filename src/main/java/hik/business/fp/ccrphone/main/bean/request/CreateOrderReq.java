/*
 * Request fields for creating an order for one course, with the amount as text.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class CreateOrderReq extends BaseRequest {

    public String subject;

    public String outTradeNo;

    public String courseId;

    public String totalAmount;
}
