/*
 * Tests each job of the exam module end to end, from the screens through the module's classes to
 * the stub FpServer. Helpers first put state on the server through ExamApi calls that block until
 * they return: answer checks, hand-ins and exam starts. A screen is then launched and its texts,
 * colours and started intents are checked. Practice and exam screens are identified by the intent
 * extras built in practice() and exam(). Pages are found by their index tag, and fill colours are
 * read from the views' GradientDrawable backgrounds.
 */
package hik.business.fp.cexamphone;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.examcard.ExamCardActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.exam.start.StartExamActivity;
import hik.business.fp.cexamphone.questionbank.chapter.ChapterListActivity;
import hik.business.fp.cexamphone.questionbank.test.TestListActivity;
import stubs.server.FpServer;
import testutil.Ui;

import static hik.business.fp.cexamphone.ExamTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test per job of the exam module, from its screens through the module's classes and the server. */
@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    /**
     * Sends one answer to the analysis endpoint and blocks until it returns, so the server has
     * recorded the attempt before any screen loads.
     */
    private static void check(ExamApi api, String chapterId, String questionId, String answer) {
        ChapterAnalysisBody body = new ChapterAnalysisBody();
        body.setChapterId(chapterId);
        body.setQuestionId(questionId);
        body.setAnswer(answer);
        api.getAnalysis(body).blockingFirst();
    }

    /**
     * answers alternate question id and answer, so "q101", "D" is one entry. An odd count makes
     * answers[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static void submit(ExamApi api, String chapterId, String paperId, int type, String costTime, String... answers) {
        SubmitBody body = new SubmitBody();
        body.setChapterId(chapterId);
        body.setStuExamPaperId(paperId);
        body.setSubmitType(type);
        body.setCostTime(costTime);
        // The answer list is set even when no answers are given, so a hand-in with no answers
        // sends an empty list.
        body.setAnswers(new ArrayList<>());
        for (int i = 0; i < answers.length; i += 2) {
            SubmitBody.AnswersBean a = new SubmitBody.AnswersBean();
            a.setQuestionId(answers[i]);
            a.setAnswer(answers[i + 1]);
            body.getAnswers().add(a);
        }
        api.saveOrSubmit(body).blockingFirst();
    }

    /** Starts (or resumes) the paper and returns the attempt id. */
    private static String start(ExamApi api, String templateId) {
        ExamStartBody body = new ExamStartBody();
        body.setExamPaperTemplateId(templateId);
        return api.startExam(body).blockingFirst().getData().getStuExamPaperId();
    }

    /** Hands in one attempt at mock paper p2 with three of four right: 75 points. */
    static String handInP2(ExamApi api) {
        // Type 4 with cost time 90 is the paper hand-in; j8 shows the 90 seconds as 1分30秒. Three
        // of four right giving 75 means each question is worth 25.
        String id = start(api, "p2");
        submit(api, null, id, 4, "90", "q202", "C", "q402", "A", "q403", "A,B,C", "q404", "1");
        return id;
    }

    /** J1: the main screen's exam tab (the question-bank home) shows chapter accuracy and paper counts; its cards open the lists. */
    @Test
    public void j1_questionBankHome() throws Exception {
        ExamApi api = login();
        check(api, "ch1", "q101", "D");
        check(api, "ch1", "q102", "B");
        MainActivity host = Ui.launch(intent(MainActivity.class));
        ((ViewGroup) host.findViewById(hik.business.fp.ccrphone.R.id.fp_nav_main_bottom)).getChildAt(1).performClick();
        // The two checks made above are what the home waits for, shown as 50% and 2/12.
        Ui.waitUntil(() -> Ui.texts(host).contains("50%"));
        assertTrue(Ui.texts(host).contains("2/12"));
        assertEquals(2, Ui.texts(host).stream().filter("已完成0套"::equals).count());
        assertTrue(Ui.texts(host).contains("共12套"));
        assertTrue(Ui.texts(host).contains("共1套"));

        clickText(host.getWindow().getDecorView(), "章节练习");
        assertEquals(ChapterListActivity.class.getName(), Ui.nextStarted().getComponent().getClassName());
        clickText(host.getWindow().getDecorView(), "真题训练");
        Intent real = Ui.nextStarted();
        assertEquals(TestListActivity.class.getName(), real.getComponent().getClassName());
        assertEquals(1, real.getIntExtra("type", 0));
    }

    /** J2: courses with progress; a course expands to its chapters; a chapter opens practice or its report. */
    @Test
    public void j2_chapterList() throws Exception {
        ExamApi api = login();
        check(api, "ch1", "q101", "D");
        // ch2 gets a hand-in with no answers while ch1 only has a check. Tapping ch2 therefore
        // opens its report, and tapping ch1 opens practice.
        submit(api, "ch2", null, 2, "30");
        ChapterListActivity list = Ui.launch(intent(ChapterListActivity.class));
        Ui.waitUntil(() -> Ui.texts(list).contains("消防安全技术实务"));
        assertTrue(Ui.texts(list).contains("5/8"));
        assertTrue(Ui.texts(list).contains("正确率 20%"));
        View root = list.getWindow().getDecorView();
        clickText(root, "消防安全技术实务");
        Ui.waitUntil(() -> Ui.texts(list).contains("第一章 燃烧基础知识"));
        assertTrue(Ui.texts(list).contains("第三章 消防设施"));
        assertTrue(Ui.texts(list).contains("正确率 100%"));

        clickText(root, "第一章 燃烧基础知识");
        Intent practice = Ui.nextStarted();
        assertEquals(DoExamActivity.class.getName(), practice.getComponent().getClassName());
        assertEquals("ch1", practice.getStringExtra("intent_chapter_id"));
        clickText(root, "第二章 建筑防火");
        Intent report = Ui.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("ch2", report.getStringExtra("id"));
    }

    /** J3: paper list; load-more adds the second page; pull to refresh reloads; a paper in progress resumes the exam, others open Start exam. */
    @Test
    public void j3_paperList() throws Exception {
        ExamApi api = login();
        // Starting p1 without handing it in leaves it in progress, so tapping it later resumes the
        // exam instead of opening Start exam.
        start(api, "p1");
        TestListActivity list = Ui.launch(intent(TestListActivity.class).putExtra("type", 2));
        Ui.waitUntil(() -> Ui.texts(list).contains("消防模拟考试（二）"));
        assertTrue(Ui.texts(list).contains("消防模拟考试（一）"));
        assertTrue(Ui.texts(list).contains("已做0次"));
        RecyclerView rows = list.findViewById(R.id.fp_cexamphone_recyclerview);
        // The adapter holds one item beyond the ten papers of the first page.
        assertEquals(10, rows.getAdapter().getItemCount() - 1);
        // A tall exact size lays out every row at once, so the last row becomes visible and
        // triggers load-more. That brings the count to 12: eleven papers and the extra item.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 20000);
        Ui.waitUntil(() -> rows.getAdapter().getItemCount() == 12);

        // Handing in p2 after the list has loaded means only a refresh can show its score.
        handInP2(api);
        View refresh = list.findViewById(R.id.fp_cexamphone_layout_refresh);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y position at x 50: a drag from 10 down to 400, ending with
        // the finger lifted at 400.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
        Ui.waitUntil(() -> Ui.texts(list).contains("上次得分75分"));
        assertTrue(Ui.texts(list).contains("已做1次"));

        View root = list.getWindow().getDecorView();
        clickText(root, "消防模拟考试（一）");
        Intent resume = Ui.nextStarted();
        assertEquals(DoExamActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("p1", resume.getStringExtra("intent_template_id"));
        clickText(root, "消防模拟考试（二）");
        Intent startExam = Ui.nextStarted();
        assertEquals(StartExamActivity.class.getName(), startExam.getComponent().getClassName());
        // The attempt count arrives as the string "1" and the last score as a float.
        assertEquals("1", startExam.getStringExtra("times"));
        assertEquals(75f, startExam.getFloatExtra("last_scores", 0), 0.01);
    }

    /** J4: Start exam shows the paper; Report opens the paper report, Start opens the exam. */
    @Test
    public void j4_startExam() throws Exception {
        // The attempt id from the hand-in is what the Report action must pass on.
        String attempt = handInP2(login());
        // The extras are the ones the paper list passes when it opens Start exam.
        StartExamActivity screen = Ui.launch(intent(StartExamActivity.class).putExtra("id", "p2")
                .putExtra("times", "1").putExtra("last_scores", 75f).putExtra("status", 1));
        Ui.waitUntil(() -> Ui.texts(screen).contains("消防模拟考试（二）"));
        assertTrue(Ui.texts(screen).containsAll(Arrays.asList("100分", "考试时长：30分钟", "已考1次", "75分")));
        View root = screen.getWindow().getDecorView();
        clickText(root, "查看报告");
        Intent report = Ui.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(attempt, report.getStringExtra("id"));
        clickText(root, "重新考试");
        Intent exam = Ui.nextStarted();
        assertEquals(DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("p2", exam.getStringExtra("intent_template_id"));
    }

    /**
     * A practice launch for chapter chapterId of course c1, with intent_type 1.
     */
    private static Intent practice(String chapterId) {
        return intent(DoExamActivity.class).putExtra("intent_chapter_id", chapterId)
                .putExtra("intent_course_id", "c1").putExtra("intent_type", 1).putExtra("intent_from", true);
    }

    private static View page(DoExamActivity screen, int index) {
        // Pages are tagged with their index. The lookup returns null for a page the pager has not
        // created.
        return ((ViewPager) screen.findViewById(R.id.fp_cexamphone_vp_content)).findViewWithTag(index);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int fill(View view) {
        // The background must be a GradientDrawable, or the cast throws.
        return ((GradientDrawable) view.getBackground()).getColor().getDefaultColor();
    }

    /** Leaves through the exit dialog's "确定", which saves the answers. */
    private static void saveAndLeave(DoExamActivity screen) {
        // Back opens the exit dialog instead of finishing at once.
        screen.onBackPressed();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Ui.waitUntil(screen::isFinishing);
        assertEquals("保存成功", toast());
    }

    /** J5: practice shows a question, checks it on the server, moves on, saves on leaving and resumes. */
    @Test
    public void j5_practice() throws Exception {
        login();
        DoExamActivity screen = launchAttached(practice("ch1"));
        Ui.waitUntil(() -> Ui.texts(screen).contains("燃烧基础知识"));
        View first = page(screen, 0);
        assertEquals("/4", text(screen.getWindow().getDecorView(), R.id.fp_cexamphone_tv_total));
        assertEquals("单选题", text(first, R.id.fp_cexamphone_tv_type));
        assertEquals("燃烧的必要条件不包括以下哪项？", text(first, R.id.fp_cexamphone_tv_subject));

        clickText(first, "水");
        clickText(screen.getWindow().getDecorView(), "检查");
        // Answering 水 counts one try and no wrong answers. The page is looked up again because
        // checking redraws it.
        Ui.waitUntil(() -> "本题共作答1次，答错0次".equals(text(page(screen, 0), R.id.fp_cexamphone_tv_question_statistics)));
        View checked = page(screen, 0);
        assertEquals("D", text(checked, R.id.fp_cexamphone_tv_right_answer));
        assertEquals(0xFF3BCD8D, ((TextView) checked.findViewById(R.id.fp_cexamphone_tv_my_answer)).getCurrentTextColor());
        // Once a question is checked, its check button is hidden.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fp_cexamphone_tv_check).getVisibility());

        clickText(screen.getWindow().getDecorView(), "下一题");
        View second = page(screen, 1);
        assertEquals("2019年真题", text(second, R.id.fp_cexamphone_tv_info));
        clickText(second, "汽油火灾");
        saveAndLeave(screen);

        DoExamActivity again = launchAttached(practice("ch1"));
        Ui.waitUntil(() -> "2".equals(text(again.getWindow().getDecorView(), R.id.fp_cexamphone_tv_current_index)));
        // After the resume, the screen opens at question 2 with B filled blue, which is the saved
        // answer 汽油火灾.
        assertEquals(0xFF2196F3, fill(ExamTestSupport.find(page(again, 1), "B")));
    }

    private static Intent exam(String templateId) {
        // An exam launch for the paper template, with intent_type 2.
        return intent(DoExamActivity.class).putExtra("intent_template_id", templateId).putExtra("intent_type", 2);
    }

    /** J6: the exam counts time, a single answer moves on, back saves and resumes, time-out hands in. */
    @Test
    public void j6_exam() throws Exception {
        login();
        ActivityController<DoExamActivity> first = Robolectric.buildActivity(DoExamActivity.class, exam("p2"));
        // setup runs while holding the FpServer instance's lock, so any server code synchronized
        // on the same object waits until the screen is created.
        synchronized (FpServer.get()) {
            first.setup();
        }
        DoExamActivity screen = first.get();
        Ui.waitUntil(() -> Ui.texts(screen).contains("消防模拟考试（二）"));
        View root = screen.getWindow().getDecorView();
        assertTrue(Ui.texts(screen).contains("00:00:00"));
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.fp_cexamphone_tv_check).getVisibility());
        // A single-choice answer moves straight on to question 2.
        clickText(page(screen, 0), "1.5h");
        assertEquals("2", text(root, R.id.fp_cexamphone_tv_current_index));
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        saveAndLeave(screen);
        // as on a phone, the finished screen is paused and destroyed, and its timer with it
        first.pause().stop().destroy();

        DoExamActivity again = launchAttached(exam("p2"));
        Ui.waitUntil(() -> "2".equals(text(again.getWindow().getDecorView(), R.id.fp_cexamphone_tv_current_index)));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // the timer goes on from the saved time (about 5 s), not from zero
        assertTrue(Ui.text(again), Ui.text(again).matches(".*\\|00:00:0[56]\\|.*"));
        // 31 minutes passes the 30-minute duration shown in j4, so the paper is handed in without
        // the user.
        ShadowLooper.idleMainLooper(31, TimeUnit.MINUTES);
        Intent report = Ui.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        // The report reads the template id from the extra spelled intent_tmplate_id.
        assertEquals("p2", report.getStringExtra("intent_tmplate_id"));
        assertEquals("答题时间已经结束，试卷已提交", toast());
        ExamReportActivity result = Ui.launch(report);
        // Only the 1.5h answer was given, and one right answer at 25 points each scores 25分.
        Ui.waitUntil(() -> Ui.texts(result).contains("25分"));
    }

    /** J7: the card shows answered numbers blue and empty grey, returns a tapped number, submits after asking. */
    @Test
    public void j7_answerCard() throws Exception {
        login();
        DoExamActivity screen = launchAttached(exam("p2"));
        Ui.waitUntil(() -> Ui.texts(screen).contains("消防模拟考试（二）"));
        View root = screen.getWindow().getDecorView();
        clickText(page(screen, 0), "1.5h");
        clickText(root, "下一题");
        // Lets the pager settle so page 2 exists before it is tapped.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        clickText(page(screen, 2), "拨打119");
        clickText(root, "下一题");
        clickText(root, "答题卡");
        Intent cardIntent = Ui.nextStarted();
        ExamCardActivity card = Ui.launch(cardIntent);
        View grid = card.getWindow().getDecorView();
        assertEquals(0xFF2196F3, fill(ExamTestSupport.find(grid, "1")));
        assertEquals(0xFFCCCCCC, fill(ExamTestSupport.find(grid, "2")));
        assertEquals(0xFF2196F3, fill(ExamTestSupport.find(grid, "3")));
        clickText(grid, "2");
        assertTrue(card.isFinishing());
        // The card's result is handed back to the exam screen manually, since the test launches
        // the card by itself.
        shadowOf(screen).receiveResult(cardIntent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        // Tapping 2 on the card moves the exam to question 2.
        assertEquals("2", text(root, R.id.fp_cexamphone_tv_current_index));

        // The same card intent is launched again, this time to hand in.
        ExamCardActivity submit = Ui.launch(cardIntent);
        clickText(submit.getWindow().getDecorView(), "交卷");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Intent report = Ui.nextStarted();
        assertEquals(ExamReportActivity.class.getName(), report.getComponent().getClassName());
        ExamReportActivity result = Ui.launch(report);
        // Two questions were answered and the paper scores 25分.
        Ui.waitUntil(() -> Ui.texts(result).contains("25分"));
    }

    /** J8: chapter and paper reports show counts, time, score and coloured grids; actions open what they name. */
    @Test
    public void j8_report() throws Exception {
        ExamApi api = login();
        // Cost time 65 shows as 1分5秒.
        submit(api, "ch1", null, 2, "65", "q101", "D", "q102", "B", "q103", "A,B,C");
        ExamReportActivity chapter = Ui.launch(intent(ExamReportActivity.class).putExtra("type", 1)
                .putExtra("id", "ch1").putExtra("intent_course_id", "c1").putExtra("intent_from", true));
        // Of the four questions two are right, giving 50%.
        Ui.waitUntil(() -> Ui.texts(chapter).containsAll(Arrays.asList("4", "2", "50%", "1分5秒", "下一章")));
        View root = chapter.getWindow().getDecorView();
        // Green marks a right answer. Red marks both the wrong question 2 and question 4, which
        // was left unanswered.
        assertEquals(0xFF3BCD8D, fill(ExamTestSupport.find(chapter.findViewById(R.id.fp_cexamphone_rv_single), "1")));
        assertEquals(0xFFF7494F, fill(ExamTestSupport.find(chapter.findViewById(R.id.fp_cexamphone_rv_single), "2")));
        assertEquals(0xFFF7494F, fill(ExamTestSupport.find(chapter.findViewById(R.id.fp_cexamphone_rv_judge), "4")));
        clickText(root, "下一章");
        assertEquals("ch2", Ui.nextStarted().getStringExtra("intent_chapter_id"));
        clickText(root, "查看解析");
        Intent review = Ui.nextStarted();
        // intent_type 3 opens DoExamActivity as a read-only review.
        assertEquals(3, review.getIntExtra("intent_type", 0));

        DoExamActivity readOnly = launchAttached(review);
        Ui.waitUntil(() -> Ui.texts(readOnly).contains("燃烧的必要条件不包括以下哪项？"));
        View first = page(readOnly, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.fp_cexamphone_fl_resolution).getVisibility());
        assertEquals(View.INVISIBLE, readOnly.findViewById(R.id.fp_cexamphone_tv_check).getVisibility());
        assertEquals(View.INVISIBLE, readOnly.findViewById(R.id.fp_cexamphone_view_time).getVisibility());
        clickText(first, "可燃物");
        // Tapping 可燃物 in review changes nothing: the right answer D stays green.
        assertEquals(0xFF3BCD8D, fill(ExamTestSupport.find(first, "D")));
        readOnly.onBackPressed();
        assertTrue(readOnly.isFinishing());

        String attempt = handInP2(api);
        ExamReportActivity paper = Ui.launch(intent(ExamReportActivity.class).putExtra("type", 2)
                .putExtra("id", attempt).putExtra("intent_tmplate_id", "p2"));
        Ui.waitUntil(() -> Ui.texts(paper).contains("75分"));
        // The 90-second hand-in shows as 1分30秒.
        assertTrue(Ui.texts(paper).containsAll(Arrays.asList("60分", "75%", "1分30秒")));
        clickText(paper.getWindow().getDecorView(), "再做一次");
        assertEquals("p2", Ui.nextStarted().getStringExtra("intent_template_id"));
    }
}
