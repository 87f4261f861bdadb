/*
 * Checks the Mine tab after login. The user's name, class, study time, question count, day count
 * and app version must appear once the profile load finishes. Each row must then open its own
 * screen, including the course module's rows. showMineTab and started come from
 * AccountTestSupport.
 */
package hik.fp.cloud.baseline.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.hikvision.fp.cloud.router.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import hik.business.fp.ccrphone.framework.CourseRouterDelegate;
import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;
import hik.business.fp.ccrphone.main.ui.activity.OrderActivity;
import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.account.manage.AccountManagerActivity;
import hik.fp.cloud.baseline.account.signup.SignUpActivity;
import hik.fp.cloud.baseline.common.FpCloudApplication;
import hik.fp.cloud.baseline.main.HelpActivity;
import hik.fp.cloud.baseline.version.VersionActivity;
import testutil.Ui;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest extends AccountTestSupport {

    @Test
    public void showsStudyFiguresAndItsRowsOpenTheirScreens() {
        login("demo", "Demo@2024");
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // showMineTab puts the tab on a bare FragmentActivity, so no main screen is needed.
        Fragment mine = showMineTab(home);
        assertTrue(mine instanceof MineFragment);
        // Waiting for the application's stored user to have the expected phone gives the
        // asynchronous load time to arrive before the texts are read, which happens only once.
        Ui.waitUntil(() -> "13800138000".equals(FpCloudApplication.getInstance().getUser().getPhone()));
        List<String> texts = Ui.texts(home);
        // List.contains compares whole strings, so each figure must equal one TextView's entire
        // text, such as the study time "1时2分5秒" (1 h 2 min 5 s). A failure message lists
        // everything shown.
        for (String shown : new String[]{"张三", "消防设施操作员2024春季班", "1时2分5秒", "12题", "8天", "当前版本 1.0.0"}) {
            assertTrue(shown + " in " + texts, texts.contains(shown));
        }

        // the course module's rows go through its router lifecycle, as in the app
        ModuleRouter.getInstance().setLifecycle(new CourseRouterDelegate());
        int[] rows = {R.id.fl_cloud_baseline_mine_info, R.id.fl_cloud_baseline_mine_account_manager,
                R.id.fl_cloud_baseline_mine_help, R.id.fl_cloud_baseline_mine_version,
                R.id.fl_cloud_baseline_mine_course_cache, R.id.fl_cloud_baseline_mine_order};
        Class<?>[] screens = {SignUpActivity.class, AccountManagerActivity.class, HelpActivity.class, VersionActivity.class,
                CourseCacheActivity.class, OrderActivity.class};
        // rows and screens are parallel arrays: clicking rows[i] must start screens[i], which
        // started checks, so the two arrays must be edited together.
        for (int i = 0; i < rows.length; i++) {
            mine.getView().findViewById(rows[i]).performClick();
            started(screens[i]);
        }
    }
}
