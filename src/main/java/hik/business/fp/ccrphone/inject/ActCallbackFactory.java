package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.ActCallback;

public final class ActCallbackFactory implements c.a.b_2<ActCallback> {
    public static ActCallback provideActCallback(BindingModule bindingModule) {
        // Null unless the BindingModule came from the ActCallback constructor.
        ActCallback actCallback = bindingModule.getActCallback();
        c.a.c_2.a(actCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (ActCallback) actCallback;
    }
}
