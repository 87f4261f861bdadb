package hik.business.fp.cexamphone;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.hikvision.fp.cloud.router.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hik.business.fp.cexamphone.base.api.ExamApi;
import hik.business.fp.cexamphone.data.bean.request.ChapterAnalysisBody;
import hik.business.fp.cexamphone.questionbank.chapter.ChapterListActivity;
import hik.business.fp.cexamphone.questionbank.index.IndexActivity;
import hik.business.fp.cexamphone.questionbank.test.TestListActivity;
import testutil.Ui;

import static hik.business.fp.cexamphone.ExamTestSupport.*;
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
}
