/*
 * Checks the identity screen when it is opened for a result through the module router. It loads
 * the signed-in user's name and company from the server and lets the user enter an ID number and
 * pick a four-level address from a dialog. On commit it returns RESULT_OK and finishes. A second
 * instance, built without an intent, then shows the saved address, which proves the save reached
 * the server. findList locates the picker's list inside the dialog's view tree.
 */
package hik.fp.cloud.baseline.account.signup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.hikvision.fp.cloud.router.ModuleRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import hik.fp.cloud.baseline.AccountTestSupport;
import hik.fp.cloud.baseline.R;
import testutil.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends AccountTestSupport {

    @Test
    public void openedForAResultItLoadsEditsAndSavesTheIdentity() {
        login("demo", "Demo@2024");
        FragmentActivity buyer = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // launchActivity with request code 17 only records a started-for-result intent on the host
        // activity. The test rebuilds SignUpActivity from that intent, so the screen sees the same
        // extras.
        ModuleRouter.getInstance().getFragmentProvider().launchActivity(buyer, 17);
        Intent intent = shadowOf(buyer).getNextStartedActivityForResult().intent;
        SignUpActivity signUp = Robolectric.buildActivity(SignUpActivity.class, intent).setup().get();
        assertEquals("完善信息", ((TextView) signUp.findViewById(R.id.fp_cloud_tv_title)).getText().toString());
        TextView name = signUp.findViewById(R.id.fp_cloud_et_signup_uesr_name);
        // The name field fills in asynchronously, so the test waits for it before it looks for the
        // company text.
        Ui.waitUntil(() -> "张三".equals(name.getText().toString()));
        assertTrue(Ui.texts(signUp).contains("示例消防技术有限公司"));

        ((TextView) signUp.findViewById(R.id.fp_cloud_et_signup_id_card)).setText("11010519491231002X");
        signUp.findViewById(R.id.fp_cloud_tv_signup_address_select).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // One dialog serves province, city, district and street in turn. Each pass looks the list
        // up again and clicks the entry that matches the next level.
        for (String place : new String[]{"浙江省", "杭州市", "西湖区", "灵隐街道"}) {
            ListView list = findList(picker.getWindow().getDecorView());
            // populateItems makes Robolectric create the list's child views, so getChildAt(i) has
            // a view to pass to the click.
            shadowOf(list).populateItems();
            for (int i = 0; i < list.getCount(); i++) {
                if (place.equals(list.getItemAtPosition(i))) {
                    // If no entry matches, the loop ends without a click and the address assertion
                    // below fails.
                    list.performItemClick(list.getChildAt(i), i, i);
                    break;
                }
            }
        }
        // The label is the four picks joined with no separator.
        assertEquals("浙江省杭州市西湖区灵隐街道",
                ((TextView) signUp.findViewById(R.id.fp_cloud_tv_signup_address_select)).getText().toString());
        signUp.findViewById(R.id.fp_cloud_btn_commit).performClick();
        // Commit waits on a server call, so the test polls for finishing instead of asserting it
        // at once.
        Ui.waitUntil(signUp::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(signUp).getResultCode());
        assertTrue(signUp.isFinishing());

        // the server keeps the saved identity: the screen shows it when opened again
        SignUpActivity again = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        TextView address = again.findViewById(R.id.fp_cloud_tv_signup_address_select);
        Ui.waitUntil(() -> "浙江省杭州市西湖区灵隐街道".equals(address.getText().toString()));
    }

    /**
     * Searches the view tree depth first and returns the first ListView. It returns null when
     * there is none, and the caller would then fail on the null.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
