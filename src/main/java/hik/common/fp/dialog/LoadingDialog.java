/*
 * Builds and shows a fixed-size loading dialog over an Activity and returns it, so the caller is
 * responsible for dismissing it. The dialog is shown first, and its window is then centred, sized
 * and given the inflated loading layout.
 */
package hik.common.fp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import hik.common.fp.R;
import hik.common.fp.util.DimenUtils;

public class LoadingDialog {

    public static Dialog showLoading(Activity mActivity, String loadingText, DialogInterface.OnCancelListener onCancelListener) {
        final Dialog  mDialog = new Dialog(mActivity, R.style.NoBackGroundDialog);
        mDialog.show();
        // The dialog can't be dismissed by touching outside it, but the back key can still cancel
        // it unless the style prevents that, and a non-null listener is told when that happens.
        mDialog.setCanceledOnTouchOutside(false);
        if (onCancelListener != null)
            mDialog.setOnCancelListener(onCancelListener);
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        // The window is square, 120 dp on each side, converted to pixels for this Activity's
        // display.
        window.setLayout(DimenUtils.dp2px(mActivity, 120.0f), DimenUtils.dp2px(mActivity, 120.0f));
        View view = mActivity.getLayoutInflater().inflate(R.layout.fp_basekit_loading_dialog, null);
        TextView mTipsTv = (TextView) view.findViewById(R.id.fp_basekit_tv_loading);
        // Null or empty text keeps whatever text the layout already defines.
        if (!TextUtils.isEmpty(loadingText))
            mTipsTv.setText(loadingText);
        window.setContentView(view);
        return mDialog;
    }
}
