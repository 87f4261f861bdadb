/*
 * Makes the user-agreement part of the login protocol text clickable: a tap opens WebViewActivity
 * with the user-agreement handle type in its bundle. updateDrawState sets only the information
 * color and skips super, so the span draws without ClickableSpan's default underline and link
 * color.
 */
package hik.fp.cloud.baseline.account.login;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import hik.common.fp.util.IntentHelper;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.main.WebViewActivity;

class UserAgreementSpan extends ClickableSpan {

    final LoginActivity activity;

    UserAgreementSpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle bundle = new Bundle();
        bundle.putInt("handle_type", WebViewActivity.USER_PROTOCOL_HANDLE_TYPE);
        IntentHelper.startActivity(activity, WebViewActivity.class, bundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(activity.getResources().getColor(R.color.fp_cloud_color_information));
    }
}
