/*
 * Tests one course-type list on the home tab: paging, pull-to-refresh and the collection star.
 * State is checked both on screen, by waiting for rows and counts, and on the stub server through
 * routes().collected(USER).
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import hik.business.fp.ccrphone.main.ui.adapter.XBaseAdapter;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J3: a course type's list pages with load-more and pull-to-refresh; the star toggles the collection and its count. */
@RunWith(RobolectricTestRunner.class)
public class HomeCoursesFragmentTest extends CourseTestSupport {

    @Test
    public void listPagesRefreshesAndStarTogglesCollection() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitUntil(() -> Ui.text(main).contains("消防设施操作员基础"));
        RecyclerView list = HomeFragmentTest.list(main, 0);
        XBaseAdapter<?> adapter = (XBaseAdapter<?>) list.getAdapter();
        // The first page holds 20 courses.
        Ui.waitUntil(() -> adapter.getData().size() == 20);
        list.scrollToPosition(adapter.getItemCount() - 1);
        // The scroll only takes effect once the window is laid out, and that layout is what
        // triggers load-more.
        layout(main.getWindow().getDecorView());
        // The second page adds a single course, making 21.
        Ui.waitUntil(() -> adapter.getData().size() == 21);
        assertNotNull(row(list, "消防专题课程22"));

        pullToRefresh((SwipeRefreshLayout) list.getParent());
        // A refresh drops the second page and reloads only the first 20.
        Ui.waitUntil(() -> adapter.getData().size() == 20);

        list.scrollToPosition(0);
        // c01 starts collected, so the first tap removes it and the count falls from 35 to 34; the
        // tap on the count view adds it back.
        clickRow(list, "消防设施操作员基础", R.id.tv_fp_course_item_home_collection);
        Ui.waitUntil(() -> row(list, "34人收藏") != null);
        assertFalse(routes().collected(USER).contains("c01"));
        clickRow(list, "消防设施操作员基础", R.id.tv_fp_course_item_home_collectionCount);
        Ui.waitUntil(() -> row(list, "35人收藏") != null);
        assertTrue(routes().collected(USER).contains("c01"));
        // After c01 is added back, USER holds three collected courses.
        assertEquals(3, routes().collected(USER).size());
    }
}
