package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.SimpleCallback;

public final class SimpleCallbackFactory implements c.a.b_2<SimpleCallback> {
    public static SimpleCallback provideSimpleCallback(BindingModule bindingModule) {
        // Null unless this BindingModule was built with the SimpleCallback constructor.
        SimpleCallback simpleCallback = bindingModule.getSimpleCallback();
        c.a.c_2.a(simpleCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (SimpleCallback) simpleCallback;
    }
}
