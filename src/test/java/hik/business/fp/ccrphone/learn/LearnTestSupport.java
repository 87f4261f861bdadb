package hik.business.fp.ccrphone.learn;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import hik.business.fp.ccrphone.base.common.ApiServiceHolder;
import hik.business.fp.ccrphone.main.bean.CourseDetailBean;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.common.fp.core.app.AppContextHolder;
import hik.common.fp.util.AppPrefs;
import stubs.server.FpServer;
import stubs.server.LearnRoutes;
import stubs.server.PayRoutes;

import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the learning and pay tests: a logged-in user on Wi-Fi. */
public abstract class LearnTestSupport {
    protected static final String USER = "1001";

    @Before
    public void loginOnWifi() throws Exception {
        // The module keeps its API service for the process; a test's app has a new client.
        Field service = ApiServiceHolder.class.getDeclaredField("service");
        service.setAccessible(true);
        service.set(ApiServiceHolder.getInstance(), null);
        String token = "Bearer " + FpServer.get().issueToken(USER);
        AppContextHolder.getInstance().getHttpConfig().setToken(token);
        AppPrefs.getInstance().setToken(token);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    protected static LearnRoutes learn() {
        return FpServer.get().routes(LearnRoutes.class);
    }

    protected static PayRoutes pay() {
        return FpServer.get().routes(PayRoutes.class);
    }

    /** The player's intent for the course and chapter, as the course detail screen starts it. */
    protected static Intent playerIntent(String courseId, String chapterId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseVideoPlayerActivity.class);
        intent.putExtra("extra_course_info", GsonUtils.fromJson("{\"id\":\"" + courseId + "\"}", CourseDetailBean.class));
        intent.putExtra("extra_chapter_id", chapterId);
        return intent;
    }

    /** The texts of the toasts shown so far. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            TextView text = t.getView() == null ? null : t.getView().findViewById(hik.hui.toast.R.id.toast_text);
            out.add(text == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : text.getText().toString());
        }
        return out;
    }
}
