package hik.business.fp.ccrphone.inject;

import hik.business.fp.ccrphone.core.contract.view.FlagCallback;

public final class ParentFactory implements c.a.b_2<FlagCallback> {
    public static FlagCallback provideParent(PhoneModule phoneModule) {
        // Returns whatever callback the PhoneModule was constructed with, unchanged.
        FlagCallback flagCallback = phoneModule.getParent();
        c.a.c_2.a(flagCallback, "Cannot return null from a non-@Nullable @Provides method");
        return (FlagCallback) flagCallback;
    }
}
