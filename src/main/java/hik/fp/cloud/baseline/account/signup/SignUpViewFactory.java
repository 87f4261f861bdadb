package hik.fp.cloud.baseline.account.signup;

@SuppressWarnings("unchecked")
public final class SignUpViewFactory implements c.a.b_2<SignUpView>
{
    public static SignUpView provideView(final SignUpModule instance) {
        return c.a.c_2.a(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
