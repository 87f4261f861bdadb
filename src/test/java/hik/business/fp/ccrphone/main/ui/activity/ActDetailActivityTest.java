/*
 * Tests the promotion detail screen with promotions copied from the test server's course seed. A
 * free promotion opens its course. A priced one sends a user without a real name to the sign-up
 * screen for a result, and creates the order only after that returns. The real name is written to
 * the server directly, so the test decides which branch the screen takes; open is also used by the
 * error path tests.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.common.fp.core.app.AppContextHolder;
import hik.fp.cloud.baseline.account.signup.SignUpActivity;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubs.server.FpServer;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8: a promotion of a free (or bought) course opens it; else, without a real name, personal info first, then the order. */
@RunWith(RobolectricTestRunner.class)
public class ActDetailActivityTest extends CourseTestSupport {

    /** The promotion as the home banner hands it on (seed entry with its course's price). */
    static ActDetailActivity open(int index, String price) {
        // Copies the seeded promotion at INDEX and overrides its price, so one seed entry can
        // serve as free or priced. payStatus is set to 2 on every promotion opened here.
        JsonObject act = FpServer.get().seed("course").getAsJsonArray("activities").get(index).getAsJsonObject();
        act.addProperty("price", price);
        act.addProperty("payStatus", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDetailActivity.class)
                .putExtra("extra_bean", new Gson().fromJson(act, ActDetailBean.class));
        // setup runs the activity through create, start and resume, so its views exist when it is
        // returned.
        return Robolectric.buildActivity(ActDetailActivity.class, intent).setup().get();
    }

    /** The user's own real name set through the server's identity path, as the personal info screen saves it. */
    static void setRealName(String name) throws Exception {
        // Posts straight to the server through the app's own Retrofit base URL and call factory;
        // the response is closed unread, since only its effect on the server matters.
        String url = AppContextHolder.getInstance().getRetrofit().baseUrl() + "cbs/app/student/v1/setStudentIdentityInfo";
        RequestBody body = RequestBody.create(MediaType.get("application/json"), "{\"realName\":\"" + name + "\"}");
        AppContextHolder.getInstance().getRetrofit().callFactory().newCall(new Request.Builder().url(url).post(body).build()).execute().close();
    }

    @Test
    public void freeOpensCourseElseRealNameFirstThenOrder() throws Exception {
        ActDetailActivity free = open(2, "0.00");
        assertTrue(Ui.text(free), Ui.text(free).contains("活动详情|消防入门公益课|2026-01-01 - 2027-12-31|免费"));
        free.findViewById(R.id.btn_fp_course_act_detail_submit).performClick();
        assertEquals("c01", nextIntent(CourseDetailActivity.class).getStringExtra("extra_course_id"));

        // An empty real name sends the priced promotion down the sign-up path.
        setRealName("");
        ActDetailActivity act = open(0, "199.00");
        assertTrue(Ui.text(act), Ui.text(act).contains("喷淋系统实操限时报名|2026-01-01 - 2027-12-31|¥ 199.00"));
        act.findViewById(R.id.btn_fp_course_act_detail_submit).performClick();
        ShadowActivity shadow = shadowOf(act);
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The array carries the matched request out of the lambda, which cannot assign a local.
        // The loop takes requests for result one by one until the sign-up screen's request
        // appears.
        Ui.waitUntil(() -> (started[0] = shadow.getNextStartedActivityForResult()) != null
                && started[0].intent.getComponent().getClassName().equals(SignUpActivity.class.getName()));
        ShadowActivity.IntentForResult signUp = started[0];
        // The sign-up screen is started for result with code 17, and that same intent is answered
        // below.
        assertEquals(17, signUp.requestCode);
        // The name is saved before the result is delivered, so the server holds a real name by the
        // time the screen goes on to the order.
        setRealName("张三");
        shadow.receiveResult(signUp.intent, Activity.RESULT_OK, null);
        Intent pay = nextIntent(PayActivity.class);
        // A non-empty trade number shows the order was created before the pay screen opened.
        assertTrue(pay.getStringExtra("extra_trade_no").length() > 0);
    }
}
