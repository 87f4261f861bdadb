package hik.fp.cloud.baseline.account.register;

import c.a.b_2;
import c.a.c_2;

@SuppressWarnings("unchecked")
public final class RegisterViewFactory implements b_2<RegisterView>
{
    public static RegisterView provideView(final RegisterModule instance) {
        return c_2.a(instance.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
