/*
 * Supplies the OrderCallback from a BindingModule. Only the OrderCallback constructor sets it, so
 * a module built any other way makes this throw.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.OrderCallback;

public final class OrderCallbackFactory {
    public static OrderCallback provideOrderCallback(BindingModule bindingModule) {
        OrderCallback orderCallback = bindingModule.getOrderCallback();
        Preconditions.checkNotNull(orderCallback, "Cannot return null from a non-@Nullable @Provides method");
        return orderCallback;
    }
}
