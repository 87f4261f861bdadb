/*
 * Runs ordering and payment against the test pay server. Orders are created through the pay()
 * helper and the pay screen loads one by its trade number. Submitting goes through PayTask, whose
 * paid flag decides whether the payment succeeds, and the result screen then checks the order
 * until it reports success or gives up. The last test lists orders of each state across the three
 * order tabs and opens payment from the waiting tab.
 */
package hik.business.fp.ccrphone.learn;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseIntroActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseSearchActivity;
import hik.business.fp.ccrphone.main.ui.activity.OrderActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayActivity;
import hik.business.fp.ccrphone.main.ui.activity.PayResultActivity;
import hik.business.fp.ccrphone.main.ui.fragment.OrderFragment;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders and pay: the pay screen, the result screen's polling, the order tabs. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest extends LearnTestSupport {

    /**
     * Clears the paid flag after each test; it is set through a static method, so a payment in one
     * test would otherwise carry into the next.
     */
    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    @Test
    public void unpaidOrderShowsOnPayScreenAndResultFailsAfterPollsOrderStaysWaiting() throws Exception {
        JsonObject order = pay().createOrder(USER, "c03", "自动喷水灭火系统实操", "199.00", System.currentTimeMillis());
        String tradeNo = order.get("outTradeNo").getAsString();
        PayActivity payScreen = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("extra_trade_no", tradeNo));
        Ui.waitUntil(() -> Ui.texts(payScreen).contains(tradeNo));
        assertTrue(Ui.texts(payScreen).contains("自动喷水灭火系统实操"));
        assertTrue(Ui.texts(payScreen).contains(order.get("createTime").getAsString()));
        assertTrue(Ui.texts(payScreen).contains("¥ 199.00"));

        // The paid flag is still false here, so this submit leaves the order unpaid, and the next
        // activity started is the result screen.
        payScreen.findViewById(R.id.btn_fp_order_pay_submit).performClick();
        waitTicking(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        PayResultActivity result = started(PayResultActivity.class);
        assertTrue(Ui.texts(result).contains("支付结果确认中"));
        // After its checks the result screen gives up and shows failure, while the order's
        // tradeStatus still reads "0"; its button then only closes the screen.
        waitTicking(() -> Ui.texts(result).contains("支付失败"));
        assertEquals("0", order.get("tradeStatus").getAsString());
        result.findViewById(R.id.btn_fp_pay_result).performClick();
        assertTrue(result.isFinishing());
    }

    @Test
    public void paymentNoticedOnTheFifthCheckShowsSuccess() throws Exception {
        JsonObject order = pay().createOrder(USER, "c03", "自动喷水灭火系统实操", "199.00", System.currentTimeMillis());
        // The server reports the order paid only from its fifth status check, so success proves
        // the result screen keeps checking at least five times.
        pay().paidOnCheck(5);
        PayResultActivity result = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), PayResultActivity.class)
                .putExtra("extra_trade_no", order.get("outTradeNo").getAsString()).putExtra("extra_course_id", "c03"));
        // Waiting on either outcome and then asserting success makes an early failure fail the
        // test instead of running into the wait's limit.
        waitTicking(() -> Ui.texts(result).contains("支付成功") || Ui.texts(result).contains("支付失败"));
        assertTrue(Ui.texts(result).contains("支付成功"));
    }

    @Test
    public void paidOrderShowsSuccessOpensDetailAndCourseShowsBought() {
        // With the flag true, the purchase started from the intro screen succeeds, which is what
        // marks the course bought for the search at the end.
        PayTask.setPaidForTest(true);
        CourseIntroActivity intro = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), CourseIntroActivity.class)
                .putExtra("extra_id", "c03"));
        Ui.waitUntil(() -> Ui.texts(intro).contains("自动喷水灭火系统实操"));
        intro.findViewById(R.id.btn_fp_course_intro_submit).performClick();
        PayActivity payScreen = started(PayActivity.class);
        Ui.waitUntil(() -> Ui.texts(payScreen).contains("¥ 199.00"));
        payScreen.findViewById(R.id.btn_fp_order_pay_submit).performClick();
        waitTicking(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        PayResultActivity result = started(PayResultActivity.class);
        waitTicking(() -> Ui.texts(result).contains("支付成功"));
        // After a success, the result button opens the bought course's detail, where after a
        // failure it only closed the screen.
        result.findViewById(R.id.btn_fp_pay_result).performClick();
        CourseDetailActivity detail = started(CourseDetailActivity.class);
        Ui.waitUntil(() -> Ui.texts(detail).contains("自动喷水灭火系统实操"));

        CourseSearchActivity search = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), CourseSearchActivity.class));
        ((EditText) search.findViewById(R.id.edt_fp_course_search)).setText("喷水灭火");
        // Advances the main looper by 500 ms, so work posted with a delay after the text change
        // runs before the wait.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        // The trailing | matches the course name as a whole label, and the bought label must be on
        // the same screen.
        Ui.waitUntil(() -> Ui.text(search).contains("自动喷水灭火系统实操|") && Ui.texts(search).contains("已购买"));
    }

    @Test
    public void orderTabsListWaitingPaidAndAllClosedShowsClosedPayOpensPayScreen() throws Exception {
        long now = System.currentTimeMillis();
        JsonObject waiting = pay().createOrder(USER, "c06", "消防专题课程06", "30.00", now);
        // Created 31 minutes (1,860,000 ms) before now, which the order list treats as closed; it
        // must appear only on the all tab.
        JsonObject closed = pay().createOrder(USER, "c08", "消防专题课程08", "40.00", now - 31 * 60 * 1000L);
        JsonObject paid = pay().createOrder(USER, "c10", "消防专题课程10", "50.00", now);
        PayTask.setPaidForTest(true);
        // Pays c10 directly through PayTask with the flag on, so it lists as paid without going
        // through the screens.
        new PayTask(null).payV2(pay().orderString(paid), true);

        OrderActivity orders = Ui.launch(new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        ViewPager pager = orders.findViewById(R.id.fp_activity_order_viewpager);
        RecyclerView waitingTab = tab(pager, 0);
        Ui.waitUntil(() -> row(waitingTab, "消防专题课程06") != null);
        assertNull(row(waitingTab, "消防专题课程10"));
        assertNull(row(waitingTab, "消防专题课程08"));

        pager.setCurrentItem(1);
        RecyclerView paidTab = tab(pager, 1);
        Ui.waitUntil(() -> row(paidTab, "消防专题课程10") != null);
        assertNull(row(paidTab, "消防专题课程06"));

        pager.setCurrentItem(2);
        RecyclerView allTab = tab(pager, 2);
        Ui.waitUntil(() -> row(allTab, "消防专题课程08") != null);
        assertNotNull(row(allTab, "已关闭"));
        // Both lookups return the same row, so the closed label belongs to c08 and not to another
        // order.
        assertTrue(row(allTab, "已关闭") == row(allTab, "消防专题课程08"));
        assertNotNull(row(allTab, "消防专题课程06"));
        assertNotNull(row(allTab, "消防专题课程10"));

        pager.setCurrentItem(0);
        // The pay button on c06's row must open the pay screen for that order's trade number, not
        // the closed one's.
        clickRow(waitingTab, "消防专题课程06", R.id.tv_fp_order_item_pay);
        PayActivity payScreen = started(PayActivity.class);
        Ui.waitUntil(() -> Ui.texts(payScreen).contains(waiting.get("outTradeNo").getAsString()));
        assertFalse(Ui.texts(payScreen).contains(closed.get("outTradeNo").getAsString()));
    }

    private static RecyclerView tab(ViewPager pager, int index) {
        // Takes the fragment for one page from the pager's adapter and waits until it has a view
        // before looking up its list.
        OrderFragment fragment = (OrderFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        Ui.waitUntil(() -> fragment.getView() != null);
        return fragment.getView().findViewById(R.id.fp_rcv_page);
    }
}
