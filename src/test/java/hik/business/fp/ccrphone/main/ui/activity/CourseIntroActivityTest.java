/*
 * Tests the course intro screen under Robolectric. A small helper builds the screen with a course
 * id in the intent and runs it to the resumed state. The tests then wait for the shown text, press
 * the buy button and follow the started intent to the pay screen. The second test reaches the
 * intro screen from a search result, so the id it opens comes from the search row rather than from
 * the test.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J7: the intro shows the price (or free); buying creates the order and opens the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class CourseIntroActivityTest extends CourseTestSupport {

    /**
     * Package-visible so other tests can open the intro screen for a given course id. setup() runs
     * create, start and resume before returning, so the screen has begun loading when the caller
     * gets it.
     */
    static CourseIntroActivity open(String courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseIntroActivity.class)
                .putExtra("extra_id", courseId);
        return Robolectric.buildActivity(CourseIntroActivity.class, intent).setup().get();
    }

    @Test
    public void showsPriceAndBuyingOpensPayScreenWithNewOrder() {
        CourseIntroActivity free = open("c04");
        // Course c04 is expected to show 免费 where a paid course shows its price.
        Ui.waitUntil(() -> Ui.text(free).contains("火灾自动报警系统|周老师|免费"));

        CourseIntroActivity intro = open("c03");
        Ui.waitUntil(() -> Ui.text(intro).contains("自动喷水灭火系统实操"));
        assertTrue(Ui.text(intro), Ui.text(intro).contains("自动喷水灭火系统实操|赵老师|¥ 199.00|湿式、干式、预作用系统的组成、检查与维护。"));
        intro.findViewById(R.id.btn_fp_course_intro_submit).performClick();
        // The trade number is taken from the intent that opened the pay screen, so the next wait
        // checks that the pay screen shows the order the buy click created.
        Intent pay = nextIntent(PayActivity.class);
        PayActivity payScreen = Ui.launch(pay);
        String tradeNo = pay.getStringExtra("extra_trade_no");
        Ui.waitUntil(() -> Ui.text(payScreen).contains(tradeNo));
        assertTrue(Ui.text(payScreen), Ui.text(payScreen).contains("自动喷水灭火系统实操"));
        assertTrue(Ui.text(payScreen), Ui.text(payScreen).contains("¥ 199.00"));
    }

    /** A user who paid no order, as one registered a minute ago, sees the demo's bought course priced and can buy it. */
    @Test
    public void newUserSeesPricedCourseAndBuyingOpensPayScreen() {
        signIn("20001");
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edt_fp_course_search)).setText("规范精讲");
        // Advances the main looper past the typing pause so the search runs without an editor
        // action.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Ui.waitUntil(() -> Ui.text(search).contains("建筑防火设计规范精讲|李老师|20人收藏|¥ 99.00"));
        // Passing 0 rather than a child view id, as the other row taps that open a course do.
        clickRow(search.findViewById(R.id.fp_rcv_page), "建筑防火设计规范精讲", 0);
        Intent introIntent = nextIntent(CourseIntroActivity.class);
        assertEquals("c02", introIntent.getStringExtra("extra_id"));

        CourseIntroActivity intro = Ui.launch(introIntent);
        Ui.waitUntil(() -> Ui.text(intro).contains("建筑防火设计规范精讲|李老师|¥ 99.00"));
        intro.findViewById(R.id.btn_fp_course_intro_submit).performClick();
        // Reaching the pay screen is the whole check: a user with no paid orders can buy the
        // course.
        nextIntent(PayActivity.class);
    }
}
