/*
 * Tests the course search screen under Robolectric. It drives the edit box by typing and by the
 * keyboard's search action, advances the main looper to let the typing pause pass, and checks the
 * list, the latest toast and the empty view.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J4: typing searches after a pause; a blank key toasts; no match shows the empty view; cancel closes. */
@RunWith(RobolectricTestRunner.class)
public class CourseSearchActivityTest extends CourseTestSupport {

    @Test
    public void typingSearchesBlankKeyToastsEmptyResultShowsEmptyView() {
        CourseSearchActivity search = Robolectric.buildActivity(CourseSearchActivity.class).setup().get();
        EditText edit = search.findViewById(R.id.edt_fp_course_search);
        edit.setText("喷水");
        // The second text is typed only 400 ms after the first, and the longer wait after it is
        // what the results rely on.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        edit.setText("喷水灭火");
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Ui.waitUntil(() -> Ui.text(search).contains("自动喷水灭火系统实操"));
        // The basics course would match a broader key, so its absence shows the list holds the
        // narrower query's results.
        assertFalse(Ui.text(search).contains("消防设施操作员基础"));

        edit.setText(" ");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The blank key's toast is read as the last entry in the toast list, since earlier toasts
        // may already be in it.
        assertEquals("请输入搜索内容", Ui.toasts().get(Ui.toasts().size() - 1));

        edit.setText("不存在的课程");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Ui.waitUntil(() -> Ui.text(search).contains("没有找到相关课程"));
        assertFalse(Ui.text(search).contains("自动喷水灭火系统实操"));

        search.findViewById(R.id.tv_fp_course_search_cancel).performClick();
        assertTrue(search.isFinishing());
    }
}
