/*
 * Loads the user's collection from the test server and checks each row's course, teacher, star
 * count and state. It then un-stars one course through its row button.
 */
package hik.business.fp.ccrphone.main.ui.activity;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import testutil.Ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J5: the user's collected courses with their state; un-starring removes one. */
@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest extends CourseTestSupport {

    @Test
    public void showsCollectedCoursesAndUnstarRemovesOne() throws Exception {
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.fp_rcv_page);
        Ui.waitUntil(() -> row(list, "消防安全管理（已下线）") != null);
        String text = Ui.text(collection);
        assertTrue(text, text.contains("我的收藏") && text.contains("建筑防火设计规范精讲|李老师|20人收藏|已购买")
                && text.contains("消防安全管理（已下线）|钱老师|8人收藏|已下线") && text.contains("消防设施操作员基础|王老师|35人收藏|免费"));

        // Un-starring updates the count in place, from 20 to 19, and removes c02 on the server,
        // but the row stays until the list reloads.
        clickRow(list, "建筑防火设计规范精讲", R.id.tv_fp_course_item_collection_collection);
        Ui.waitUntil(() -> Ui.text(collection).contains("19人收藏"));
        assertFalse(routes().collected(USER).contains("c02"));

        // A pull to refresh reloads from the server, which no longer returns c02, so the row goes.
        pullToRefresh(collection.findViewById(R.id.fp_swipe_layout_page));
        Ui.waitUntil(() -> row(list, "建筑防火设计规范精讲") == null);
        assertTrue(Ui.text(collection).contains("消防设施操作员基础"));
    }
}
