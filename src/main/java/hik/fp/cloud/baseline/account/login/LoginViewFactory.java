package hik.fp.cloud.baseline.account.login;

public final class LoginViewFactory implements c.a.b_2<LoginView> {

    /**
     * Returns the view stored in LoginModule; no new view is created.
     */
    public static LoginView provideView(LoginModule instance) {
        LoginView view = instance.getView();
        c.a.c_2.a(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
