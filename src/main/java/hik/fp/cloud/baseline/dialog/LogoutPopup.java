/*
 * Full-width logout confirmation popup, built from its layout in the constructor. The cancel view
 * only dismisses it. The confirm view calls the registered OnConfirmListener first and then
 * dismisses. Both clicks go through small listener classes that hold this popup and read its
 * package-private listener field.
 */
package hik.fp.cloud.baseline.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import hik.common.fp.util.ViewFinder;
import hik.fp.cloud.baseline.R;

/**
 * 退出登录弹框
 */
public class LogoutPopup extends PopupWindow {

    private Context context;

    /**
     * 取消按钮
     */
    private TextView cancelView;

    /**
     * 确定按钮
     */
    private TextView confirmView;

    /**
     * Package-private so that ConfirmClickListener can read it; it stays null until
     * setOnConfirmListener is called.
     */
    OnConfirmListener listener;

    public LogoutPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void bindListeners() {
        cancelView.setOnClickListener(new CancelClickListener(this));
        confirmView.setOnClickListener(new ConfirmClickListener(this));
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.fp_cloud_baseline_pop_logout, null);

        confirmView = ViewFinder.findView(view, R.id.tv_cloud_pop_logout_logout);
        cancelView = ViewFinder.findView(view, R.id.tv_cloud_pop_logout_cancel);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A transparent but non-null background, together with outside touch and focus below, lets
        // a tap outside or the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        setAnimationStyle(R.style.fp_cloud_popupAnimation);

        update();
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setTouchable(true);
        setOutsideTouchable(true);
        setFocusable(true);
        bindListeners();
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmListener {

        void onConfirm();
    }
}
