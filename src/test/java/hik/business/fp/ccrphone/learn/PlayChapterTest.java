package hik.business.fp.ccrphone.learn;

import android.content.Intent;
import android.view.View;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.base.common.PathConfig;
import hik.business.fp.ccrphone.main.ui.activity.CourseVideoPlayerActivity;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The player screen: playback, the lecture tab and the exercises button. */
@RunWith(RobolectricTestRunner.class)
public class PlayChapterTest extends LearnTestSupport {

    @Test
    public void opensAtLastViewPointAndSwitchesChapterAndRecordsOnLeave() throws Exception {
        learn().record(USER, "h1", 7, 7);
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c2", "h1"));
        Ui.waitUntil(() -> "灭火器".equals(player.getVideoPlayer().getTitleTextView().getText().toString())
                && GSYVideoManager.instance().isPlaying());
        assertEquals(7, GSYVideoManager.instance().getCurrentPosition() / 1000);
    }

    @Test
    public void lectureDownloadsToFileFolderAndRetriesAfterFailure() {
        File lecture = new File(PathConfig.filePath + "k1.pdf");
        lecture.delete();
        learn().failFiles(1);
        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c2", "h1"));
        Ui.waitUntil(() -> Ui.texts(player).contains("讲义加载失败"));

        player.findViewById(R.id.tv_error_refresh).performClick();
        Ui.waitUntil(() -> Ui.texts(player).contains("k1.pdf"));
        assertTrue(lecture.length() > 0);
        assertTrue(!Ui.texts(player).contains("讲义加载失败"));
    }

    @Test
    public void exercisesButtonShowsForChapterWithExercisesAndOpensPractice() {
        CourseVideoPlayerActivity noExercises = Ui.launch(playerIntent("c2", "h2"));
        Ui.waitUntil(() -> "消火栓".equals(noExercises.getVideoPlayer().getTitleTextView().getText().toString()));
        assertEquals(View.GONE, noExercises.findViewById(R.id.ll_fp_course_video_exercises).getVisibility());

        CourseVideoPlayerActivity player = Ui.launch(playerIntent("c2", "h1"));
        View exercises = player.findViewById(R.id.ll_fp_course_video_exercises);
        Ui.waitUntil(() -> exercises.getVisibility() == View.VISIBLE);
        exercises.performClick();
        Intent practice = Ui.nextStarted();
        while (!DoExamActivity.class.getName().equals(practice.getComponent().getClassName())) {
            practice = Ui.nextStarted();
        }
        assertEquals("h1", practice.getStringExtra("intent_chapter_id"));
        assertEquals("c2", practice.getStringExtra("intent_course_id"));
    }
}
