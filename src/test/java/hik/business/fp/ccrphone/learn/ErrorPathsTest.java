/*
 * Covers two failure paths of the learning screens. The first checks the download service's
 * foreground notification. It then makes a chapter's file download fail and expects the failed
 * state to be shown and stored. That state must stay after the download manager is told again that
 * its service is ready, with no task queued. The second test opens the player on a course the user
 * has not bought and expects it to close with a toast.
 */
package hik.business.fp.ccrphone.learn;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.downloader.DownloadManager;
import hik.business.fp.ccrphone.main.downloader.DownloadService;
import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.main.ui.fragment.CacheDialogFragment;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Error paths and rules the learning job rests on. */
@RunWith(RobolectricTestRunner.class)
public class ErrorPathsTest extends LearnTestSupport {

    @Test
    public void failedDownloadShowsFailedAndLaterBindingDoesNotQueueItAgain() throws Exception {
        DownloadService service = serveDownloads();
        // The foreground notification must sit on the course download channel and open the cache
        // screen through an immutable pending intent.
        Notification notification = shadowOf(service).getLastForegroundNotification();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("课程下载", nm.getNotificationChannel(notification.getChannelId()).getName().toString());
        assertEquals(CourseCacheActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertTrue((shadowOf(notification.contentIntent).getFlags() & PendingIntent.FLAG_IMMUTABLE) != 0);

        // Deleting the file leaves the chapter without a local video before the download starts.
        new File(PathConfig.coursePath + "c01/ch0101.mp4").delete();
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        // The chapter's lecture file name appears once the player has loaded the chapter.
        Ui.waitUntil(() -> Ui.texts(player).contains("lec0101.pdf"));
        player.getVideoPlayer().getDownloadButton().performClick();
        Ui.waitUntil(() -> dialog(player) != null && dialog(player).getView() != null);
        RecyclerView list = dialog(player).getView().findViewById(R.id.rcv_fp_course_cache_dialog);
        // The stub server is told to fail file requests, with a count of 1, before the tap that
        // starts the download.
        learn().failFiles(1);
        clickRow(list, "第1节   消防概述", R.id.iv_fp_course_item_chapter_download);
        // Both the failed label in the row and FAILED in the database must show the failure.
        Ui.waitUntil(() -> row(list, "下载失败") != null);
        assertEquals(CacheChapterBean.State.FAILED.value, CourseCacheManager.getInstance().getChapterById("ch0101").getDownloadState());

        // Calls the manager's ready step again, as a later binding would; the sleep gives any work
        // it starts on other threads time to run.
        DownloadManager.getInstance().onReady();
        Thread.sleep(300);
        Ui.waitUntil(() -> true);
        // No task is queued and the state is still FAILED, so the ready step does not queue failed
        // chapters again.
        assertEquals(0, DownloadManager.getInstance().getTaskCount());
        assertEquals(CacheChapterBean.State.FAILED.value, CourseCacheManager.getInstance().getChapterById("ch0101").getDownloadState());
    }

    private static CacheDialogFragment dialog(CourseVideoPlayerActivity player) {
        return (CacheDialogFragment) player.getSupportFragmentManager().findFragmentByTag(CacheDialogFragment.class.getSimpleName());
    }

    @Test
    public void chapterOfCourseNotBoughtClosesThePlayer() {
        // The user has not bought course c03; the player must finish itself and show a toast
        // saying why.
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c03", "ch0301"));
        Ui.waitUntil(player::isFinishing);
        assertTrue(Ui.toasts().contains("请先购买课程"));
    }
}
