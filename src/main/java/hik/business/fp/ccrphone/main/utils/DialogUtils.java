/*
 * Builds and shows two-button AlertDialogs. The confirm and two-button helpers supply default
 * labels, the app's primary color for both button texts and a non-cancelable flag. They pass
 * everything to showDialog, which creates the dialog through createDialog, shows it and then
 * recolors its buttons.
 */
package hik.business.fp.ccrphone.main.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import hik.business.fp.ccrphone.R;

import java.io.Serializable;

public class DialogUtils implements Serializable {
    /**
     * btTxtColor colors the positive button and negativeTxtColor the negative one; both are color
     * resource ids resolved with ContextCompat.
     */
    public static void showDialog(Context context, String message, int topButtonColor, String negativeText, int btTxtColor, DialogInterface.OnClickListener negativeListener, String positiveText, int negativeTxtColor, DialogInterface.OnClickListener positiveListener, boolean cancelableFlag) {
        AlertDialog dialog = createDialog(context, message, topButtonColor, negativeText, btTxtColor, negativeListener, positiveText, negativeTxtColor, positiveListener, cancelableFlag);
        dialog.show();
        // AlertDialog creates its buttons only when shown, so getButton and the recoloring must
        // follow show().
        Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        positiveButton.setTextColor(ContextCompat.getColor(context, btTxtColor));
        Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        negativeButton.setTextColor(ContextCompat.getColor(context, negativeTxtColor));
    }

    /**
     * 创建两个按钮对话框
     */
    public static AlertDialog createDialog(Context context, String message, int topButtonColor, String negativeText, int btTxtColor, DialogInterface.OnClickListener negativeListener, String positiveText, int negativeTxtColor, DialogInterface.OnClickListener positiveListener, boolean cancelableFlag) {
        // A null listener still closes the dialog, since AlertDialog dismisses on any button
        // click; cancelableFlag false blocks dismissal by back press or outside touch.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(negativeText, negativeListener)
                .setPositiveButton(positiveText, positiveListener)
                .setCancelable(cancelableFlag)
                .create();
    }

    /**
     * 确认对话框，带取消和确定按钮
     */
    public static void showConfirmDialog(Context context, String message, DialogInterface.OnClickListener listener) {
        // Default confirm label is 确定 (confirm).
        showConfirmDialog(context, message, "确定", listener);
    }

    public static void showConfirmDialog(Context context, String message, String btnConfirmText, DialogInterface.OnClickListener listener) {
        // The negative button gets 取消 (cancel) and no listener, so it only closes the dialog.
        showTwoButtonDialog(context, message, "取消", null, btnConfirmText, listener);
    }

    /**
     * The top text and listener go to the negative button and the bottom ones to the positive
     * button.
     */
    public static void showTwoButtonDialog(Context context, String message, String topButtonTxt, DialogInterface.OnClickListener topListener, String bottomTxt, DialogInterface.OnClickListener bottomListener) {
        showDialog(context, message, R.color.fp_colorPrimary, topButtonTxt, R.color.fp_colorPrimary, topListener, bottomTxt, R.color.fp_colorPrimary, bottomListener, false);
    }
}
