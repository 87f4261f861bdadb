/*
 * Tests the exam module's failure paths under Robolectric: an empty chapter, a failing request, a
 * report whose next chapter has no questions, and a report whose next-chapter status check fails.
 * Each test signs in through ExamTestSupport.login(), sets up server state through the returned
 * API or FpServer, then launches a screen and waits for toasts or views. Background work that
 * finishes after the first text appears is allowed to settle by idling the main looper in a loop
 * of short sleeps.
 */
package hik.business.fp.cexamphone;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.exam.start.StartExamActivity;
import hik.business.fp.cexamphone.questionbank.chapter.ChapterListActivity;
import stubs.server.FpServer;
import testutil.Ui;

import static hik.business.fp.cexamphone.ExamTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Uses static helpers from ExamTestSupport and shares no state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamErrorPathsTest {

    /** A chapter without questions: the list says so instead of opening it. */
    @Test
    public void emptyChapter() throws Exception {
        login();
        ChapterListActivity list = Ui.launch(intent(ChapterListActivity.class));
        Ui.waitUntil(() -> Ui.texts(list).contains("消防安全技术实务"));
        // The course row must be tapped open before its chapters exist to tap.
        clickText(list.getWindow().getDecorView(), "消防安全技术实务");
        Ui.waitUntil(() -> Ui.texts(list).contains("第三章 消防设施"));
        clickText(list.getWindow().getDecorView(), "第三章 消防设施");
        Ui.waitUntil(() -> "该章节暂无题目".equals(toast()));
        // Only the toast is shown: no activity was started by the tap.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A failed request shows the module's text for the server's code. */
    @Test
    public void failedRequestToast() throws Exception {
        login();
        // p99 is a template the server does not know, and its error code is expected to map to
        // 试卷不存在.
        Ui.launch(intent(StartExamActivity.class).putExtra("id", "p99"));
        Ui.waitUntil(() -> "试卷不存在".equals(toast()));
    }

    /** When the next chapter has no questions the report offers redo instead of the next chapter. */
    @Test
    public void nextChapterWithoutQuestions() throws Exception {
        SubmitBody body = new SubmitBody();
        body.setChapterId("ch2");
        body.setSubmitType(2);
        body.setCostTime("20");
        // Hands in ch2 with no answers before the report opens, so the report reads 0%.
        login().saveOrSubmit(body).blockingFirst();
        ExamReportActivity report = Ui.launch(intent(ExamReportActivity.class).putExtra("type", 1)
                .putExtra("id", "ch2").putExtra("intent_from", true));
        Ui.waitUntil(() -> Ui.texts(report).contains("0%"));
        // Fifty rounds of idling and 20 ms sleeps give about a second for work finishing on other
        // threads to post back to the main thread.
        for (int i = 0; i < 50; i++) {
            // lets the next-chapter look-up and its status check finish
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(report.findViewById(R.id.fp_cexamphone_ll_exam_action).isShown());
        assertEquals(View.GONE, report.findViewById(R.id.fp_cexamphone_ll_practise_action).getVisibility());
        assertFalse(Ui.texts(report).contains("下一章"));
    }

    /** A failed status check of the next chapter leaves the report offering it. */
    @Test
    public void nextChapterCheckFails() throws Exception {
        SubmitBody body = new SubmitBody();
        body.setChapterId("ch1");
        body.setSubmitType(2);
        body.setCostTime("20");
        login().saveOrSubmit(body).blockingFirst();
        // Makes only the next call to this path fail, which is the report's status check of the
        // chapter after ch1.
        FpServer.get().failNext("ces/QuestionApp/v1/getPracticeStatus");
        Throwable[] crash = new Throwable[1];
        // as on a phone, an error nothing handles on the main thread ends the app
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> crash[0] = error);
        try {
            ExamReportActivity report = Ui.launch(intent(ExamReportActivity.class).putExtra("type", 1)
                    .putExtra("id", "ch1").putExtra("intent_from", true));
            Ui.waitUntil(() -> Ui.texts(report).contains("下一章"));
            for (int i = 0; i < 50; i++) {
                // lets the failed status check come back
                ShadowLooper.idleMainLooper();
                Thread.sleep(20);
            }
            assertTrue(report.findViewById(R.id.fp_cexamphone_ll_practise_action).isShown());
        } finally {
            // Restores the default handler even when an assertion inside fails.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        assertNull(crash[0]);
    }
}
