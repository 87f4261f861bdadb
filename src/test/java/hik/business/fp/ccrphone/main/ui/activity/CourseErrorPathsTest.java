/*
 * Checks failure branches of the browsing screens by changing the test server's state before or
 * during each screen. A screen for a course the user may not open must close, a refused star or a
 * denied storage request must leave the screen as it was, and a failed page must recover through
 * its retry. The last test checks the promotion branch for a user who already has a real name.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.content.pm.PackageManager;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browsing jobs' failure branches: refused or missing courses close their screen, a refused star or storage only toasts,
 * a failed list page shows the error view whose retry loads it again.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseErrorPathsTest extends CourseTestSupport {

    @Test
    public void detailOfCourseNotBoughtClosesWithServerMessage() {
        // c03 is not bought, so the server refuses the detail and the screen finishes, showing the
        // server's message as a toast.
        CourseDetailActivity detail = CourseDetailActivityTest.open("c03");
        Ui.waitUntil(detail::isFinishing);
        assertTrue(Ui.toasts().toString(), Ui.toasts().contains("请先购买课程"));
    }

    @Test
    public void refusedStarKeepsStateAndToasts() {
        CourseDetailActivity detail = CourseDetailActivityTest.open("c01");
        Ui.waitUntil(() -> Ui.text(detail).contains("消防设施操作员基础|已收藏|"));
        // Removing c01 from the server's collection while the screen still shows it starred makes
        // the un-star request fail, so the label must stay.
        routes().collected(USER).remove("c01");
        detail.findViewById(R.id.tv_fp_course_course_detail_collection).performClick();
        Ui.waitUntil(() -> Ui.toasts().contains("未收藏该课程"));
        assertTrue(Ui.text(detail).contains("消防设施操作员基础|已收藏|"));
    }

    @Test
    public void failedListShowsErrorViewAndRetryLoadsIt() {
        // A collected id with no course behind it makes the whole page request fail.
        routes().collected(USER).add("c99");
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        Ui.waitUntil(() -> Ui.text(collection).contains("加载失败|点击重试"));
        assertTrue(Ui.toasts().toString(), Ui.toasts().contains("课程不存在"));
        // The list is hidden while the error view shows; removing c99 is what lets the retry load
        // the page.
        assertFalse(collection.findViewById(R.id.fp_rcv_page).isShown());
        routes().collected(USER).remove("c99");
        collection.findViewById(R.id.tv_error_refresh).performClick();
        Ui.waitUntil(() -> Ui.text(collection).contains("消防设施操作员基础"));
        assertFalse(Ui.text(collection).contains("点击重试"));
    }

    @Test
    public void introOfMissingCourseCloses() {
        CourseIntroActivity intro = CourseIntroActivityTest.open("c99");
        Ui.waitUntil(intro::isFinishing);
        assertTrue(Ui.toasts().toString(), Ui.toasts().contains("课程不存在"));
    }

    @Test
    public void refusedStorageToastsAndOpensNoPlayer() {
        CourseDetailActivity detail = CourseDetailActivityTest.open("c01");
        RecyclerView list = detail.findViewById(R.id.fp_rcv_page);
        // Nothing is granted here, so the row click only asks for storage. The test answers the
        // recorded request with two denials, matching the two storage permissions.
        clickRow(list, "第1节   消防概述", 0);
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertTrue(Ui.toasts().toString(), Ui.toasts().contains("请授予存储权限"));
        // None of the activities started may be the player.
        assertFalse(startedNames().contains(CourseVideoPlayerActivity.class.getName()));
    }

    @Test
    public void promotionWithRealNameCreatesOrderDirectly() {
        // The real name is not cleared here, so the submit goes straight to creating the order.
        ActDetailActivity act = ActDetailActivityTest.open(0, "199.00");
        act.findViewById(R.id.btn_fp_course_act_detail_submit).performClick();
        Ui.waitUntil(() -> shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // The pay screen must be the only activity started, so no sign-up step came before it.
        assertEquals(java.util.Collections.singletonList(PayActivity.class.getName()), startedNames());
    }
}
