/*
 * Returns the view held by the module. If that view is null, it throws NullPointerException with
 * the quoted message.
 */
package hik.fp.cloud.baseline.account.register;


@SuppressWarnings("unchecked")
public final class RegisterViewFactory
{
    public static RegisterView provideView(final RegisterModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
