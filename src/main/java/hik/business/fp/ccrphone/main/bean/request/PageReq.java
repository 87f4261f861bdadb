/*
 * Paging fields for requests: pageNo starts at 0 and pageSize at 20.
 */
package hik.business.fp.ccrphone.main.bean.request;

public class PageReq extends BaseRequest {

    public int pageNo;

    public int pageSize = 20;
}
