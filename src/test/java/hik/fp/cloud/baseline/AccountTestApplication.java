package hik.fp.cloud.baseline;

import stubs.server.ServerApplication;

/**
 * The host application of the account tests: the app's process-wide caches (the CloudApi holder and
 * the two preference holders) outlive Robolectric's per-test application, so they are dropped before
 * the modules start, as a new process would have them.
 */
public class AccountTestApplication extends ServerApplication {
    @Override
    public void onCreate() {
        try {
            for (Class<?> holder : new Class<?>[]{hik.fp.cloud.baseline.data.ApiHolder.class,
                    hik.fp.cloud.baseline.prefs.UserPrefs.class, hik.common.fp.util.AppPrefs.class}) {
                java.lang.reflect.Field instance = holder.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
