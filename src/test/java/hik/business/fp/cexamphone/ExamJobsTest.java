package hik.business.fp.cexamphone;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.hikvision.fp.cloud.router.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.data.bean.request.ExamStartBody;
import hik.business.fp.cexamphone.data.bean.request.SubmitBody;
import hik.business.fp.cexamphone.exam.doexam.DoExamActivity;
import hik.business.fp.cexamphone.exam.report.ExamReportActivity;
import hik.business.fp.cexamphone.exam.start.StartExamActivity;
import hik.business.fp.cexamphone.questionbank.chapter.ChapterListActivity;
import hik.business.fp.cexamphone.questionbank.index.IndexActivity;
import hik.business.fp.cexamphone.questionbank.test.TestListActivity;
import testutil.Ui;

import static hik.business.fp.cexamphone.ExamTestSupport.*;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExamJobsTest {

    private static void check(ExamApi api, String chapterId, String questionId, String answer) {
        ChapterAnalysisBody body = new ChapterAnalysisBody();
        body.setChapterId(chapterId);
        body.setQuestionId(questionId);
        body.setAnswer(answer);
        api.getAnalysis(body).blockingFirst();
    }

    private static void submit(ExamApi api, String chapterId, String paperId, int type, String costTime, String... answers) {
        SubmitBody body = new SubmitBody();
        body.setChapterId(chapterId);
        body.setStuExamPaperId(paperId);
        body.setSubmitType(type);
        body.setCostTime(costTime);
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
        String id = start(api, "p2");
        submit(api, null, id, 4, "90", "q202", "C", "q402", "A", "q403", "A,B,C", "q404", "1");
        return id;
    }

    /** J1: the question-bank home shows chapter accuracy and paper counts; its cards open the lists. */
    @Test
    public void j1_questionBankHome() throws Exception {
        ExamApi api = login();
        check(api, "ch1", "q101", "D");
        check(api, "ch1", "q102", "B");
        IndexActivity host = Ui.launch(intent(IndexActivity.class));
        Fragment index = ModuleRouter.getInstance().getLauncher().createFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, index).commitNow();
        Ui.waitUntil(() -> Ui.texts(host).contains("50%"));
        assertTrue(Ui.texts(host).contains("2/12"));
        assertEquals(2, Ui.texts(host).stream().filter("已完成0套"::equals).count());
        assertTrue(Ui.texts(host).contains("共2套"));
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

    /** J3: paper list; pull to refresh reloads; a paper in progress resumes the exam, others open Start exam. */
    @Test
    public void j3_paperList() throws Exception {
        ExamApi api = login();
        start(api, "p1");
        TestListActivity list = Ui.launch(intent(TestListActivity.class).putExtra("type", 2));
        Ui.waitUntil(() -> Ui.texts(list).contains("消防模拟考试（二）"));
        assertTrue(Ui.texts(list).contains("消防模拟考试（一）"));
        assertTrue(Ui.texts(list).contains("已做0次"));

        handInP2(api);
        View refresh = list.findViewById(R.id.fp_cexamphone_layout_refresh);
        long t = SystemClock.uptimeMillis();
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
        assertEquals("1", startExam.getStringExtra("times"));
        assertEquals(75f, startExam.getFloatExtra("last_scores", 0), 0.01);
    }

    /** J4: Start exam shows the paper; Report opens the paper report, Start opens the exam. */
    @Test
    public void j4_startExam() throws Exception {
        String attempt = handInP2(login());
        StartExamActivity screen = Ui.launch(intent(StartExamActivity.class).putExtra("id", "p2")
                .putExtra("times", "1").putExtra("last_scores", 75f).putExtra("status", 1));
        Ui.waitUntil(() -> Ui.texts(screen).contains("消防模拟考试（二）"));
        assertTrue(Ui.texts(screen).containsAll(java.util.Arrays.asList("100分", "考试时长：30分钟", "已考1次", "75分")));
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
}
