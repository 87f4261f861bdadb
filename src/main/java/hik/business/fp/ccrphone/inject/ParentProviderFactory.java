/*
 * Supplies the DetailCallback parent of a StateModule. Unless the module came from the
 * DetailCallback constructor, the parent is null and the check throws.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.DetailCallback;

public final class ParentProviderFactory {
    public static DetailCallback provideParent(StateModule stateModule) {
        DetailCallback detailCallback = stateModule.getParent();
        Preconditions.checkNotNull(detailCallback, "Cannot return null from a non-@Nullable @Provides method");
        return detailCallback;
    }
}
