/*
 * Exercises the shared request path against the stub FpServer: a CloudApi obtained from the app's
 * repository manager, unwrapped by RxTransformers.unwrapData() and consumed by an
 * ErrorHandleObserver. One test stores a session and checks three things: the recorded request
 * used HTTPS, it carried the stored Authorization and userId headers, and the profile reached
 * onNext. The other test sets no session first and expects two things: the error toast, and an
 * EmptyBody posted on EventBus to this test's own subscriber. The events list is shared by onNext
 * and that subscriber.
 */
package hik.common.fp.network;

import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.errorhandle.RxTransformers;
import hik.common.fp.errorhandle.observer.ErrorHandleObserver;
import hik.common.fp.util.AppPrefs;
import hik.fp.cloud.baseline.data.api.CloudApi;
import hik.fp.cloud.baseline.data.entity.EmptyBody;
import hik.fp.cloud.baseline.data.model.StudentProfile;
import okhttp3.mockwebserver.RecordedRequest;
import stubs.server.FpServer;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The shared network path: AppContextHolder's client, HeaderInterceptor, RxTransformers, ErrorHandleObserver. */
@RunWith(RobolectricTestRunner.class)
public class BaseNetworkTest {
    /**
     * Receives both profiles from onNext and EmptyBody posts from onForcedLogout, so the second
     * test's wait ends on whichever arrives first.
     */
    private final List<Object> events = new ArrayList<>();

    private CloudApi api() {
        // Each call asks the repository manager for the service, so requests go through the
        // holder's configured client.
        return AppContextHolder.getInstance().getRepositoryManager().obtainRetrofitService(CloudApi.class);
    }

    @Test
    public void requestCarriesStoredHeadersAndDataPassesOn() {
        // The server issues the bare id token, and the header value adds the "Bearer " prefix. The
        // same prefixed string is compared against the recorded Authorization header below.
        String token = "Bearer " + FpServer.get().issueToken("10001");
        AppPrefs.getInstance().setUserId("10001");
        AppPrefs.getInstance().setToken(token);
        // The HTTP config gets the same token and user id as AppPrefs, and the recorded request's
        // headers are checked against these values.
        AppContextHolder.getInstance().getHttpConfig().setToken(token);
        AppContextHolder.getInstance().getHttpConfig().setUserId("10001");
        List<StudentProfile> got = new ArrayList<>();
        api().getStudentInfo().compose(RxTransformers.unwrapData())
                .subscribe(new ErrorHandleObserver<StudentProfile>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onNext(StudentProfile profile) {
                        got.add(profile);
                    }
                });
        // The call is asynchronous. The wait ends once onNext has delivered a profile, by which
        // time the server has recorded the request.
        Ui.waitUntil(() -> !got.isEmpty());

        RecordedRequest request = FpServer.get().lastRequest();
        assertTrue(request.getRequestUrl().isHttps());
        assertEquals(token, request.getHeader("Authorization"));
        assertEquals("10001", request.getHeader("userId"));
        assertEquals("张三", got.get(0).getStudentName());
    }

    @Test
    public void errorCodeIsToastedByItsStringAndHandedToTheRegisteredCallback() {
        // Registering makes onForcedLogout an EventBus subscriber. It is unregistered as soon as
        // the wait ends, so later posts do not reach this instance.
        EventBus.getDefault().register(this);
        api().getStudentInfo().compose(RxTransformers.unwrapData())
                .subscribe(new ErrorHandleObserver<StudentProfile>(RuntimeEnvironment.getApplication()) {
                    @Override
                    public void onNext(StudentProfile profile) {
                        events.add(profile);
                    }
                });
        Ui.waitUntil(() -> !events.isEmpty());
        EventBus.getDefault().unregister(this);

        // Whatever arrived first must be the EmptyBody from the bus, not a profile from onNext.
        assertTrue(events.get(0) instanceof EmptyBody);
        TextView text = ShadowToast.getLatestToast().getView().findViewById(hik.hui.toast.R.id.toast_text);
        assertEquals("登录已失效，请重新登录", text.getText().toString());
    }

    /**
     * EventBus finds this method by its annotation and dispatches by its EmptyBody parameter type.
     */
    @Subscribe
    public void onForcedLogout(EmptyBody body) {
        events.add(body);
    }
}
