/*
 * Sends payOrder through the OrderApi model and routes the unwrapped string to
 * ResultStringSubscriber, which reports success or failure to the MessageCallback view.
 */
package hik.business.fp.ccrphone.course.presenter;

import hik.business.fp.ccrphone.core.contract.view.MessageCallback;
import hik.business.fp.ccrphone.core.contract.model.OrderApi;
import hik.common.fp.basekit.mvp_dagger.BasePresenter;
import hik.common.fp.errorhandle.RxTransformers;

public class StringResultPresenter extends BasePresenter<OrderApi, MessageCallback> {

    public StringResultPresenter(OrderApi orderApi, MessageCallback messageCallback) {
        super(orderApi, messageCallback);
    }

    /**
     * seatId is passed to payOrder unchanged, and no view check comes before the request.
     */
    public void checkCode(String seatId) {
        model.payOrder(seatId)
                .compose(RxTransformers.<String>unwrapData())
                .subscribe(new ResultStringSubscriber(this, context));
    }
}
