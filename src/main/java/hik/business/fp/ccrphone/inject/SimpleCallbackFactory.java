/*
 * Supplies the SimpleCallback from a BindingModule. Only the SimpleCallback constructor fills that
 * field, so a module built with any other callback makes the check throw.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.SimpleCallback;

public final class SimpleCallbackFactory {
    public static SimpleCallback provideSimpleCallback(BindingModule bindingModule) {
        SimpleCallback simpleCallback = bindingModule.getSimpleCallback();
        Preconditions.checkNotNull(simpleCallback, "Cannot return null from a non-@Nullable @Provides method");
        return simpleCallback;
    }
}
