/*
 * Supplies the ActCallback held by a BindingModule and refuses a null value.
 */
package hik.business.fp.ccrphone.inject;

import dagger.internal.Preconditions;
import hik.business.fp.ccrphone.core.contract.view.ActCallback;

public final class ActCallbackFactory {
    public static ActCallback provideActCallback(BindingModule bindingModule) {
        ActCallback actCallback = bindingModule.getActCallback();
        // Throws NullPointerException when the module was built with another constructor, because
        // the ActCallback field is then left unset.
        Preconditions.checkNotNull(actCallback, "Cannot return null from a non-@Nullable @Provides method");
        return actCallback;
    }
}
