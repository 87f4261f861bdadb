package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.DetailCallback;

public final class ParentProviderFactory implements c.a.b_2<DetailCallback> {
    public static DetailCallback provideParent(StateModule stateModule) {
        // Null unless this StateModule was built with the DetailCallback constructor.
        DetailCallback detailCallback = stateModule.getParent();
        c.a.c_2.a(detailCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (DetailCallback) detailCallback;
    }
}
