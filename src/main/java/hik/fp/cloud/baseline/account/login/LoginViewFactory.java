/*
 * Returns the view held by a LoginModule, throwing NullPointerException if the module holds none.
 */
package hik.fp.cloud.baseline.account.login;

public final class LoginViewFactory {

    public static LoginView provideView(LoginModule instance) {
        LoginView view = instance.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
