/*
 * Supplies the FlagCallback stored as a PhoneModule's parent, and throws NullPointerException with
 * the fixed message when the constructor was given null.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.FlagCallback;

public final class ParentFactory {
    public static FlagCallback provideParent(PhoneModule phoneModule) {
        FlagCallback flagCallback = phoneModule.getParent();
        Preconditions.checkNotNull(flagCallback, "Cannot return null from a non-@Nullable @Provides method");
        return flagCallback;
    }
}
