/*
 * Holds one of three view callbacks, chosen by which constructor is called, and creates CourseApi
 * and OrderApi objects over a given service for the provider factories in this package. Each
 * constructor sets a single field and leaves the other two null, so only the matching getter
 * yields a value.
 */
package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.model.CourseApi;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.business.fp.ccrphone.core.contract.model.impl.CourseApiImpl;
import hik.business.fp.ccrphone.core.contract.model.impl.OrderApiImpl;
import hik.business.fp.ccrphone.core.contract.view.DetailCallback;
import hik.business.fp.ccrphone.core.contract.view.MessageCallback;
import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;
import hik.business.fp.ccrphone.base.common.api.FpcApiService;

public class StateModule extends ComponentHolder {
    /**
     * Each of these three fields is set only by its own constructor and is never reassigned inside
     * this class.
     */
    private DetailCallback parent;
    private OrderActionCallback orderActionCallback;
    private MessageCallback messageCallback;

    public StateModule(DetailCallback parent) {
        this.parent = parent;
    }

    public CourseApi createCourseApi(FpcApiService service) {
        return new CourseApiImpl(service);
    }

    public DetailCallback getParent() {
        return parent;
    }

    public OrderActionCallback getOrderActionCallback() {
        return orderActionCallback;
    }

    public MessageCallback getMessageCallback() {
        return messageCallback;
    }

    /**
     * Like createCourseApi, this returns a new instance on each call and caches nothing.
     */
    public OrderApi createOrderApi(FpcApiService service) {
        return new OrderApiImpl(service);
    }

    public StateModule(OrderActionCallback orderActionCallback) {
        this.orderActionCallback = orderActionCallback;
    }

    public StateModule(MessageCallback messageCallback) {
        this.messageCallback = messageCallback;
    }
}
