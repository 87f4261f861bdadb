/*
 * Tests the home tab of the main screen: the banner, the course type tabs, the search bar and
 * collection entries, and which screen each list row or banner page opens. Each tap is followed by
 * nextIntent to read the started intent. The second test empties the stub server's promotions
 * before building the screen.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import hik.business.fp.ccrphone.CourseTestSupport;
import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.bean.ActDetailBean;
import hik.business.fp.ccrphone.main.ui.activity.ActDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CollectionActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseSearchActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseDetailActivity;
import hik.business.fp.ccrphone.main.ui.activity.CourseIntroActivity;
import hik.business.fp.ccrphone.main.ui.activity.MainActivity;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2: the home tab's banner, search bar, star and per-type course lists, and where their taps lead. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest extends CourseTestSupport {

    /**
     * Finds HomeFragment by its tag and returns the recycler view of its tab-th child fragment.
     * The child fragment's view must exist, so callers wait for the list text first.
     */
    static RecyclerView list(MainActivity main, int tab) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        return home.getChildFragmentManager().getFragments().get(tab).getView().findViewById(R.id.fp_rcv_page);
    }

    @Test
    public void homeShowsBannerAndTabsAndOpensDetailIntroOrPromotion() {

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitUntil(() -> Ui.text(main).contains("消防设施操作员基础"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_fragment_home_banner).getVisibility());
        assertTrue(Ui.texts(main).containsAll(java.util.Arrays.asList("全部", "专业知识", "福利课", "大讲堂", "专家课")));

        main.findViewById(R.id.ll_fp_course_home_search).performClick();
        nextIntent(CourseSearchActivity.class);
        main.findViewById(R.id.fp_fragment_home_collection).performClick();
        nextIntent(CollectionActivity.class);
        clickRow(list(main, 0), "建筑防火设计规范精讲", 0);
        // c02 and c01 open the detail screen with the extra_course_id key, while c03, which the
        // intro test shows at ¥ 199.00, opens the intro screen with extra_id.
        assertEquals("c02", nextIntent(CourseDetailActivity.class).getStringExtra("extra_course_id"));
        clickRow(list(main, 0), "消防设施操作员基础", 0);
        assertEquals("c01", nextIntent(CourseDetailActivity.class).getStringExtra("extra_course_id"));
        clickRow(list(main, 0), "自动喷水灭火系统实操", 0);
        assertEquals("c03", nextIntent(CourseIntroActivity.class).getStringExtra("extra_id"));

        Banner<?, ?> banner = main.findViewById(R.id.fp_fragment_home_banner);
        // The first child of a ViewPager2 is its inner RecyclerView, whose children are the
        // banner's page views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        View root = main.getWindow().getDecorView();
        // Without a layout the banner's pages have no child views to click.
        layout(root);
        pages.getChildAt(0).performClick();
        ActDetailBean act = (ActDetailBean) nextIntent(ActDetailActivity.class).getSerializableExtra("extra_bean");
        assertEquals("喷淋系统实操限时报名", act.getActivityName());
        // Jumps to item 2 without smooth scrolling and lays out again, so child 0 is expected to
        // be that page, which links to course c02.
        banner.getViewPager2().setCurrentItem(2, false);
        layout(root);
        pages.getChildAt(0).performClick();
        assertEquals("c02", nextIntent(CourseDetailActivity.class).getStringExtra("extra_course_id"));
    }

    @Test
    public void bannerHiddenWithoutPromotions() {
        // Clearing the server's promotion list must happen before the screen is built, since the
        // banner's visibility is decided from what loads.
        routes().activities.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.waitUntil(() -> Ui.text(main).contains("消防设施操作员基础"));
        assertEquals(View.GONE, main.findViewById(R.id.layout_fragment_home_banner).getVisibility());
    }
}
