/*
 * Drives the offline cache screens against the test file host and checks what they show and do.
 * Courses and chapters are stored in CourseCacheManager first, each with a partial file written
 * from the host's own bytes. The test then clicks through the course list, the chapter list,
 * resume and pause, start-all and pause-all, delete, and playback with the server unreachable. A
 * second test checks that application start turns chapters left downloading into paused ones. Both
 * tests share the singleton cache manager and the course folder under PathConfig.coursePath, so
 * fixtures are stored before any screen is launched.
 */
package hik.business.fp.ccrphone.learn;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.framework.CourseApplicationDelegeta;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.bean.CacheCourseBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.ui.activity.ChapterCacheActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.common.fp.core.app.AppContextHolder;
import testutil.Ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OfflineCacheTest extends LearnTestSupport {

    @Test
    public void cacheScreensShowCountsPauseResumeStartPauseAllDeleteAndPlayOffline() throws Exception {
        serveDownloads();
        store("c01", "消防设施操作员基础");
        store("c02", "建筑防火设计规范精讲");
        // Course c01 gets 2048 + 3072 = 5120 bytes of chapters, which its row shows as 5KB, and
        // c02's one 4096-byte chapter shows as 4KB. The paused chapter holds 1536 of 3072 bytes
        // and its row must show 1KB/3KB, so the label drops the half kilobyte rather than rounding
        // 1.5 up.
        chapter("ch0101", "c01", "1", "消防概述", 2048, CacheChapterBean.State.SUCCEED, 100, 2048);
        chapter("ch0102", "c01", "2", "燃烧与灭火原理", 3072, CacheChapterBean.State.PAUSED, 50, 1536);
        chapter("ch0201", "c02", "1", "规范总则", 4096, CacheChapterBean.State.FAILED, 0, 0);

        CourseCacheActivity courses = Ui.launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), CourseCacheActivity.class));
        RecyclerView courseList = courses.findViewById(R.id.fp_rcv_page);
        Ui.waitUntil(() -> row(courseList, "消防设施操作员基础") != null);
        // Three chapters are stored across both courses, which is the 3 in the header count.
        assertTrue(Ui.texts(courses).contains("已缓存 3/20"));
        assertTrue(texts(row(courseList, "消防设施操作员基础")).containsAll(Arrays.asList("2个章节", "大小 5KB")));
        assertTrue(texts(row(courseList, "建筑防火设计规范精讲")).containsAll(Arrays.asList("1个章节", "大小 4KB")));

        // Opening a course row starts the chapter list, and the checks that follow read c01's two
        // chapters there.
        row(courseList, "消防设施操作员基础").performClick();
        ChapterCacheActivity chapters = started(ChapterCacheActivity.class);
        RecyclerView list = chapters.findViewById(R.id.fp_rcv_page);
        Ui.waitUntil(() -> row(list, "第1节   消防概述") != null);
        assertTrue(texts(row(list, "第1节   消防概述")).contains("大小 2KB"));
        assertTrue(texts(row(list, "第2节   燃烧与灭火原理")).containsAll(Arrays.asList("1KB/3KB", "已暂停")));

        // resume, then pause while it downloads (the file host sends slowly)
        learn().slowFiles(256);
        // A click on a paused row resumes it, and a speed label ending in MB/s shows the download
        // is running; the second click on the same row must pause it again.
        row(list, "第2节   燃烧与灭火原理").performClick();
        Ui.waitUntil(() -> texts(row(list, "第2节   燃烧与灭火原理")).stream().anyMatch(t -> t.endsWith("MB/s")));
        // Lets the slowed download run for a while before the second click pauses it.
        Thread.sleep(1100);
        row(list, "第2节   燃烧与灭火原理").performClick();
        Thread.sleep(1500);
        Ui.waitUntil(() -> true);
        assertTrue(texts(row(list, "第2节   燃烧与灭火原理")).contains("已暂停"));

        // start all, pause all, then start all at full speed
        chapters.findViewById(R.id.btn_fp_course_chapter_cache_start).performClick();
        Ui.waitUntil(() -> texts(row(list, "第2节   燃烧与灭火原理")).stream().anyMatch(t -> t.endsWith("MB/s")));
        chapters.findViewById(R.id.btn_fp_course_chapter_cache_pause).performClick();
        Ui.waitUntil(() -> true);
        assertTrue(texts(row(list, "第2节   燃烧与灭火原理")).contains("已暂停"));
        Thread.sleep(1200);
        learn().slowFiles(0);
        chapters.findViewById(R.id.btn_fp_course_chapter_cache_start).performClick();
        // The row switches to the plain size label once the chapter completes. The file on disk
        // must then equal the host's first 3072 bytes, so the 1536 bytes from the fixture and
        // everything fetched across the pauses must join into exactly the served content.
        Ui.waitUntil(() -> texts(row(list, "第2节   燃烧与灭火原理")).contains("大小 3KB"));
        assertArrayEquals(fetch(learn().fileUrl("vod/ch0102.mp4"), 3072), read(new File(PathConfig.coursePath + "c01/ch0102.mp4")));

        // delete the checked chapter after confirmation
        chapters.findViewById(R.id.fp_basekit_tv_header_layout_right).performClick();
        row(list, "第1节   消防概述").performClick();
        chapters.findViewById(R.id.btn_fp_course_chapter_cache_del).performClick();
        // Nothing is removed until the positive button of the confirmation dialog is clicked; that
        // one click must remove the record, the row and the file.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Ui.waitUntil(() -> CourseCacheManager.getInstance().getChapterById("ch0101") == null);
        Ui.waitUntil(() -> row(list, "第1节   消防概述") == null);
        assertFalse(new File(PathConfig.coursePath + "c01/ch0101.mp4").exists());

        // a downloaded chapter plays from its file when the server can't be reached
        AppContextHolder.getInstance().getHttpConfig().setPort(1);
        Thread.sleep(1100);
        row(list, "第2节   燃烧与灭火原理").performClick();
        CourseVideoPlayerActivity player = started(CourseVideoPlayerActivity.class);
        Ui.waitUntil(() -> "燃烧与灭火原理".equals(player.getVideoPlayer().getTitleTextView().getText().toString()));
        assertEquals("file://" + PathConfig.coursePath + "c01/ch0102.mp4", player.getVideoPlayer().getPlayUrl());
    }

    @Test
    public void startupPausesChaptersLeftDownloading() {
        // ch0101 is left downloading at 40% progress. onCreate must flip it to paused without
        // resetting the 40, and must leave the finished ch0102 as it is.
        cachedChapter("ch0101", "c01", "消防概述", CacheChapterBean.State.DOWNLOADING, 40);
        cachedChapter("ch0102", "c01", "燃烧与灭火原理", CacheChapterBean.State.SUCCEED, 100);
        new CourseApplicationDelegeta().onCreate();
        Ui.waitUntil(() -> CourseCacheManager.getInstance().getChapterById("ch0101").getDownloadState()
                == CacheChapterBean.State.PAUSED.value);
        assertEquals(40, CourseCacheManager.getInstance().getChapterById("ch0101").getDownloadProgress());
        assertEquals(CacheChapterBean.State.SUCCEED.value, CourseCacheManager.getInstance().getChapterById("ch0102").getDownloadState());
    }

    private static void store(String id, String name) {
        // The course bean is built from JSON holding only an id and a name; its directory is then
        // pointed at that id's folder under the cache path.
        CacheCourseBean course = GsonUtils.fromJson("{\"id\":\"" + id + "\",\"courseName\":\"" + name + "\"}", CacheCourseBean.class);
        course.setDirectory(PathConfig.coursePath + id);
        CourseCacheManager.getInstance().saveCourse(course);
    }

    /** A stored chapter whose file holds the first BYTES bytes the file host serves. */
    private static void chapter(String id, String courseId, String no, String name, int size, CacheChapterBean.State state,
                                int progress, int bytes) throws Exception {
        // The record is saved before its file is written. The row label joins the chapter number
        // label and the name, as in 第1节   消防概述. vodUrl points at the .m3u8 of the id, while the
        // bytes written come from the .mp4 of the same id.
        CacheChapterBean bean = cachedChapter(id, courseId, name, state, progress);
        String dir = PathConfig.coursePath + courseId;
        bean.setChapterNoStr("第" + no + "节");
        bean.setVodSize(size);
        bean.setVodUrl(learn().fileUrl("vod/" + id + ".m3u8"));
        bean.setDirectory(dir);
        bean.setFilePath(dir + "/" + id + ".mp4");
        CourseCacheManager.getInstance().saveChapter(bean);
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(bean.getFilePath())) {
            out.write(fetch(learn().fileUrl("vod/" + id + ".mp4"), bytes));
        }
    }

    private static byte[] fetch(String url, int bytes) throws Exception {
        // Reads the whole response, then Arrays.copyOf keeps the first BYTES bytes. With 0 the
        // result is empty, and a count longer than the body pads the end with zero bytes.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        try (InputStream in = c.getInputStream()) {
            return Arrays.copyOf(in.readAllBytes(), bytes);
        }
    }

    private static byte[] read(File file) throws Exception {
        return java.nio.file.Files.readAllBytes(file.toPath());
    }

    /**
     * Collects the text of visible TextViews depth first. Visibility is checked on each TextView
     * alone, so text inside a hidden parent is still collected.
     */
    private static java.util.List<String> texts(View row) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (row instanceof android.widget.TextView && row.getVisibility() == View.VISIBLE) {
            out.add(((android.widget.TextView) row).getText().toString());
        }
        for (int i = 0; row instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) row).getChildCount(); i++) {
            out.addAll(texts(((android.view.ViewGroup) row).getChildAt(i)));
        }
        return out;
    }
}
