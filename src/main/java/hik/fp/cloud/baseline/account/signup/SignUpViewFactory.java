/*
 * Returns the module's view. If it is null, it throws NullPointerException with the quoted
 * message.
 */
package hik.fp.cloud.baseline.account.signup;

@SuppressWarnings("unchecked")
public final class SignUpViewFactory
{
    public static SignUpView provideView(final SignUpModule instance) {
        return dagger.internal.Preconditions.checkNotNull(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
