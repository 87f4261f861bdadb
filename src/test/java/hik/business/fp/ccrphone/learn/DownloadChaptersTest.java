/*
 * Checks chapter caching from the player's download dialog. A chapter with no video is refused
 * with a toast. A chapter with video is downloaded through the bound service into the course path
 * and marked as downloaded. Once twenty chapters are stored, any further one is refused. The video
 * file is deleted first so the download has to write it again, and chapter states are read back
 * from the cache database.
 */
package hik.business.fp.ccrphone.learn;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.ccrphone.main.ui.fragment.CacheDialogFragment;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadChaptersTest extends LearnTestSupport {

    @Test
    public void dialogQueuesChapterServiceDownloadsItRefusesNoVideoAndTwentyFirst() {
        serveDownloads();
        File video = new File(PathConfig.coursePath + "c01/ch0101.mp4");
        video.delete();
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        // The title shows the chapter's name once the player has loaded chapter ch0101.
        Ui.waitUntil(() -> "消防概述".equals(player.getVideoPlayer().getTitleTextView().getText().toString()));
        player.getVideoPlayer().getDownloadButton().performClick();
        Ui.waitUntil(() -> dialog(player) != null && dialog(player).getView() != null);
        RecyclerView list = dialog(player).getView().findViewById(R.id.rcv_fp_course_cache_dialog);

        // Row labels hold three spaces between the chapter number and the name, and row() matches
        // the text exactly.
        clickRow(list, "第3节   课程总结（无视频）", R.id.iv_fp_course_item_chapter_download);
        assertTrue(Ui.toasts().contains("该章节暂无视频，无法缓存"));

        clickRow(list, "第1节   消防概述", R.id.iv_fp_course_item_chapter_download);
        // The stored state SUCCEED marks the end of the service's download; by then the file holds
        // 2048 bytes.
        Ui.waitUntil(() -> state("ch0101") == CacheChapterBean.State.SUCCEED);
        assertEquals(2048, video.length());
        // The row's icon switches to the downloaded image only after the list rebinds, so the test
        // waits for it.
        Ui.waitUntil(() -> shadowOf(((ImageView) row(list, "第1节   消防概述")
                .findViewById(R.id.iv_fp_course_item_chapter_download)).getDrawable()).getCreatedFromResId()
                == R.mipmap.ic_fp_course_downloaded);

        // These 19 stored chapters plus ch0101 make 20; they belong to another course, so the
        // limit counts chapters across all courses.
        for (int i = 0; i < 19; i++) {
            cachedChapter("x" + i, "c09", "其他" + i, CacheChapterBean.State.SUCCEED, 100);
        }
        clickRow(list, "第2节   燃烧与灭火原理", R.id.iv_fp_course_item_chapter_download);
        assertTrue(Ui.toasts().contains("最多缓存20个章节"));
        // The refused chapter is not stored, so the count stays at 20.
        assertEquals(20, CourseCacheManager.getInstance().getChapterCount());
    }

    private static CacheDialogFragment dialog(CourseVideoPlayerActivity player) {
        return (CacheDialogFragment) player.getSupportFragmentManager().findFragmentByTag(CacheDialogFragment.class.getSimpleName());
    }

    private static CacheChapterBean.State state(String id) {
        // Returns null when the chapter is not stored; otherwise maps its stored state value back
        // to the enum.
        CacheChapterBean bean = CourseCacheManager.getInstance().getChapterById(id);
        return bean == null ? null : CacheChapterBean.State.value(bean.getDownloadState());
    }
}
