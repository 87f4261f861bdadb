/*
 * Non-cancellable dialog that shows the user-agreement and privacy text, where each of the two
 * phrases is a link opening WebViewActivity through UserProtocolSpan or PrivacyProtocolSpan.
 * onCreate finds the views, then styles the window, builds the linked text and binds the buttons,
 * in that order, because the text needs contentView to be found already. The agree and disagree
 * views both only dismiss the dialog.
 */
package hik.fp.cloud.baseline.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import hik.fp.cloud.baseline.R;

/**
 * 用户协议及隐私政策
 */
public class ProtocolDialog extends Dialog implements View.OnClickListener {

    /**
     * Package-private so that both span classes can use it to start activities and read colours.
     */
    Context context;

    /**
     * 不同意
     */
    private TextView disagreeView;

    /**
     * 同意
     */
    private TextView agreeView;

    private TextView contentView;

    public ProtocolDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    private void setupProtocolText() {
        String content = context.getString(R.string.fp_cloud_login_dialog_protocol_text);

        String userAgreementKey = context.getString(R.string.fp_cloud_user_protocol);
        String privacyKey = context.getString(R.string.fp_cloud_privacy_protocol);

        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        // Both phrases must appear in content, because indexOf gives -1 for a missing phrase and
        // setSpan rejects a negative start. Only the first occurrence of each phrase is linked.
        builder.setSpan(new UserProtocolSpan(this),
                content.indexOf(userAgreementKey),
                content.indexOf(userAgreementKey) + userAgreementKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new PrivacyProtocolSpan(this),
                content.indexOf(privacyKey),
                content.indexOf(privacyKey) + privacyKey.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(builder);
    }

    private void setupWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setAttributes(params);
        //设置窗口的动画特效
        window.setWindowAnimations(R.style.fp_cloud_popupAnimation);
        setupProtocolText();
    }



    @Override
    public void onClick(View v) {
        // Shared by agree and disagree, so both close the dialog the same way.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View layout = LayoutInflater.from(context).inflate(R.layout.fp_cloud_baseline_dialog_protocol, null);
        disagreeView = layout.findViewById(R.id.tv_cloud_dialog_protocol_not_agree);
        agreeView = layout.findViewById(R.id.tv_cloud_dialog_protocol_agree);

        contentView = layout.findViewById(R.id.tv_cloud_dialog_protocol_content);

        setContentView(layout);
        //设置点击屏幕Dialog不消失
        setCancelable(false);
        //设置透明度
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setupWindow();

        bindClicks();
    }

    /**
     * 绑定点击事件
     */
    private void bindClicks() {
        agreeView.setOnClickListener(this);
        disagreeView.setOnClickListener(this);
    }


}
