/*
 * Supplies the ToggleCallback from a BindingModule. Only the ToggleCallback constructor fills that
 * field, so any other module makes the null check throw.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;

public final class ToggleCallbackFactory {
    public static ToggleCallback provideToggleCallback(BindingModule bindingModule) {
        ToggleCallback toggleCallback = bindingModule.getToggleCallback();
        Preconditions.checkNotNull(toggleCallback, "Cannot return null from a non-@Nullable @Provides method");
        return toggleCallback;
    }
}
