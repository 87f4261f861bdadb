/*
 * Non-cancellable update prompt that shows a version name formatted into a fixed message. The
 * caller sets the version name and update listener through the chained setters before the dialog
 * is first shown, because onCreate formats the message at once. onCreate then sets the window
 * width, chooses the cancel view's visibility from dialogType and binds the clicks. Cancel
 * dismisses the dialog; update only reports to the listener and leaves the dialog open.
 */
package hik.fp.cloud.baseline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hik.common.fp.util.DimenUtils;
import hik.fp.cloud.baseline.R;

/**
 * 版本更新
 */
public class VersionDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private TextView cancelButton;
    private TextView updateButton;
    private TextView messageView;
    private TextView extraCancelView;
    private UpdateListener listener;
    // 1 hides the cancel button
    private int dialogType = 0;
    private String versionName;

    public VersionDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        updateButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }


    /**
     * 切换版本信息的显示
     */
    private void applyVersionInfo() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The width comes from 256 dp through DimenUtils.dp2px; the height wraps the content.
        params.width = DimenUtils.dp2px(context, 256F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.fp_cloud_popupAnimation);

        // versionName fills the format argument of the string resource; if it was never set,
        // String.format writes the text null.
        messageView.setText(String.format(this.context.getString(R.string.fp_cloud_new_version_text), versionName));


        // Any value other than 1, including the default 0, shows the view.
        if (this.dialogType == 1) {
            extraCancelView.setVisibility(View.GONE);
        } else {
            extraCancelView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cloud_dialog_version_cancel) {
            dismiss();
        } else if (id == R.id.tv_cloud_dialog_version_update) {
            if (listener != null) {
                // The update click passes 1 to the listener and does not dismiss the dialog; with
                // no listener set, the click does nothing.
                listener.onUpdate(1);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.fp_cloud_baseline_dialog_version, null);
        cancelButton = layout.findViewById(R.id.tv_cloud_dialog_version_cancel);
        updateButton = layout.findViewById(R.id.tv_cloud_dialog_version_update);
        messageView = layout.findViewById(R.id.tv_cloud_dialog_version_msg);
        // Uses the same id as cancelButton, so this is the same view, and hiding it hides the
        // cancel button.
        extraCancelView = layout.findViewById(R.id.tv_cloud_dialog_version_cancel);

        setContentView(layout);
        //设置点击屏幕Dialog不消失
        setCancelable(false);
        //设置透明度
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        applyVersionInfo();

        bindClicks();
    }

    public VersionDialog setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public VersionDialog setUpdateListener(UpdateListener listener) {
        this.listener = listener;
        return this;
    }

    public interface UpdateListener {

        void onUpdate(int type);
    }
}
