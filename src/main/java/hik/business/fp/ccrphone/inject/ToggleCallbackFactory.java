package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.ToggleCallback;

public final class ToggleCallbackFactory implements c.a.b_2<ToggleCallback> {
    public static ToggleCallback provideToggleCallback(BindingModule bindingModule) {
        // Null unless this BindingModule was built with the ToggleCallback constructor.
        ToggleCallback toggleCallback = bindingModule.getToggleCallback();
        c.a.c_2.a(toggleCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (ToggleCallback) toggleCallback;
    }
}
