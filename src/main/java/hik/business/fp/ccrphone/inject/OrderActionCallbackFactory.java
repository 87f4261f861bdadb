/*
 * Supplies the OrderActionCallback held by a StateModule. It is non-null only when the module was
 * created with the OrderActionCallback constructor; otherwise the check throws
 * NullPointerException.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.OrderActionCallback;

public final class OrderActionCallbackFactory {
    public static OrderActionCallback provideOrderActionCallback(StateModule stateModule) {
        OrderActionCallback orderActionCallback = stateModule.getOrderActionCallback();
        Preconditions.checkNotNull(orderActionCallback, "Cannot return null from a non-@Nullable @Provides method");
        return orderActionCallback;
    }
}
