/*
 * Checks the shared modal dialog on a plain Activity. The builder's title, message and two button
 * texts must reach the layout's views, and the input view must stay hidden. Clicking the second
 * button must run the second listener given to setButtonListeners.
 */
package hik.hui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HuiModalDialogTest {

    @Test
    public void showsTitleMessageButtonsAndCallsListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        HuiModalDialog dialog = new HuiModalDialog.Builder(activity)
                .setTitle("退出登录")
                .setMessage("确定要退出当前账号吗？")
                .setButtonTexts("取消", "确定")
                .build();
        // An AtomicBoolean lets the lambda record the click, because a captured local must be
        // effectively final.
        AtomicBoolean confirmed = new AtomicBoolean();
        // The first listener goes with button1 (cancel) and the second with button2 (confirm), as
        // the click below checks.
        dialog.setButtonListeners(v -> dialog.dismiss(), v -> confirmed.set(true));
        dialog.show();

        android.app.Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals("退出登录", ((TextView) shown.findViewById(R.id.hui_dialog_title)).getText().toString());
        assertEquals("确定要退出当前账号吗？", ((TextView) shown.findViewById(R.id.hui_dialog_content)).getText().toString());
        TextView cancel = shown.findViewById(R.id.hui_dialog_layout2_button1);
        TextView confirm = shown.findViewById(R.id.hui_dialog_layout2_button2);
        assertEquals("取消", cancel.getText().toString());
        assertEquals("确定", confirm.getText().toString());
        // No input was configured through the builder, and the input view must be GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.hui_dialog_input).getVisibility());

        confirm.performClick();
        assertTrue(confirmed.get());
    }
}
