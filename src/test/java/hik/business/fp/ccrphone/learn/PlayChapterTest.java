/*
 * Drives the chapter player against the test learning server in three areas. The first is resuming
 * at a recorded view point and recording new points on leave, which the course detail rows read
 * back. The second is downloading the chapter's lecture into the file folder, with failure and
 * retry. The third is the exercises entry, which opens the practice screen for the chapter. Host
 * failures are set through learn() before the player is launched, so they hit the screen's first
 * requests.
 */
package hik.business.fp.ccrphone.learn;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player screen: playback, the lecture tab and the exercises button with its questions. */
@RunWith(RobolectricTestRunner.class)
public class PlayChapterTest extends LearnTestSupport {

    @Test
    public void opensAtLastViewPointAndSwitchesChapterAndRecordsOnLeave() throws Exception {
        // A view point of 60 seconds is recorded first, and the player must seek there;
        // GSYVideoManager reports the position in ms, hence the division by 1000.
        learn().record(USER, "ch0101", 60, 60);
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        Ui.waitUntil(() -> "消防概述".equals(title(player)));
        assertEquals(60, GSYVideoManager.instance().getCurrentPosition() / 1000);

        // About 1.2 s of playback on each chapter is what the detail rows read back. ch0101 starts
        // at 60 s and should reach 00:01:01 to 00:01:09; ch0102 starts at 0 and should reach
        // 00:00:01 to 00:00:09.
        Thread.sleep(1200);
        clickRow(player.findViewById(R.id.fp_rcv_page), "第2节   燃烧与灭火原理", 0);
        Ui.waitUntil(() -> "燃烧与灭火原理".equals(title(player)));
        Thread.sleep(1200);
        // Leaving the player is what records the view point of the chapter playing at that moment.
        player.finish();

        CourseDetailActivity detail = Ui.launch(new Intent(player, CourseDetailActivity.class).putExtra("extra_course_id", "c01"));
        RecyclerView chapters = detail.findViewById(R.id.fp_rcv_page);
        Ui.waitUntil(() -> row(chapters, "第1节   消防概述") != null && row(chapters, "第2节   燃烧与灭火原理") != null);
        assertTrue(texts(row(chapters, "第1节   消防概述")).matches(".*上次观看至 00:01:0[1-9].*"));
        assertTrue(texts(row(chapters, "第2节   燃烧与灭火原理")).matches(".*上次观看至 00:00:0[1-9].*"));
    }

    private static String title(CourseVideoPlayerActivity player) {
        return player.getVideoPlayer().getTitleTextView().getText().toString();
    }

    /**
     * Joins every TextView's text depth first, each followed by |, so one regex can match the
     * labels of a single row; hidden views are included too.
     */
    private static String texts(View row) {
        StringBuilder out = new StringBuilder();
        if (row instanceof TextView) {
            out.append(((TextView) row).getText()).append('|');
        }
        for (int i = 0; row instanceof ViewGroup && i < ((ViewGroup) row).getChildCount(); i++) {
            out.append(texts(((ViewGroup) row).getChildAt(i)));
        }
        return out.toString();
    }

    @Test
    public void lectureDownloadsToFileFolderAndRetriesAfterFailure() {
        File lecture = new File(PathConfig.filePath + "lec0101.pdf");
        // Deleting first makes the length check below prove a fresh download rather than a copy
        // left by an earlier test.
        lecture.delete();
        // Only the first file request fails, so the first load of the lecture fails and the retry
        // can succeed.
        learn().failFiles(1);
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        Ui.waitUntil(() -> Ui.texts(player).contains("讲义加载失败"));

        // The error view's retry loads the lecture again; the file name on screen and a non-empty
        // file show the download went through.
        player.findViewById(R.id.tv_error_refresh).performClick();
        Ui.waitUntil(() -> Ui.texts(player).contains("lec0101.pdf"));
        assertTrue(lecture.length() > 0);
        assertTrue(!Ui.texts(player).contains("讲义加载失败"));
    }

    @Test
    public void lectureNotFoundShowsTheFailureAndKeepsNoCopy() {
        File lecture = new File(PathConfig.filePath + "lec0101.pdf");
        lecture.delete();
        learn().missingFiles(1);
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        Ui.waitUntil(() -> Ui.texts(player).contains("讲义加载失败"));
        // File.length returns 0 for a file that does not exist, so this holds when no copy is kept
        // or only an empty one.
        assertEquals(0, lecture.length());
    }

    @Test
    public void exercisesButtonShowsForChapterWithExercisesAndOpensPractice() {
        // ch0102 has no exercises, so its button stays GONE; ch0101 has some, so its button turns
        // VISIBLE once the chapter loads.
        CourseVideoPlayerActivity noExercises = Ui.launch(playerIntent("c01", "ch0102"));
        Ui.waitUntil(() -> "燃烧与灭火原理".equals(noExercises.getVideoPlayer().getTitleTextView().getText().toString()));
        assertEquals(View.GONE, noExercises.findViewById(R.id.ll_fp_course_video_exercises).getVisibility());

        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c01", "ch0101"));
        View exercises = player.findViewById(R.id.ll_fp_course_video_exercises);
        Ui.waitUntil(() -> exercises.getVisibility() == View.VISIBLE);
        exercises.performClick();
        Intent practice = Ui.nextStarted();
        // Skips the other activities started along the way until the practice screen's intent
        // turns up.
        while (!DoExamActivity.class.getName().equals(practice.getComponent().getClassName())) {
            practice = Ui.nextStarted();
        }
        assertEquals("ch0101", practice.getStringExtra("intent_chapter_id"));
        assertEquals("c01", practice.getStringExtra("intent_course_id"));
        DoExamActivity practiceScreen = Ui.launch(practice);
        Ui.waitUntil(() -> Ui.texts(practiceScreen).contains("我国消防工作的方针是？"));
        // The practice screen must show the chapter name and a question count ending in /5; if it
        // does not, the failure message is the full screen text.
        assertTrue(Ui.text(practiceScreen), Ui.texts(practiceScreen).containsAll(Arrays.asList("消防概述", "/5")));
    }
}
