/*
 * Clickable span over the privacy-policy phrase in ProtocolDialog's text. A tap opens
 * WebViewActivity with handle_type set to the privacy constant, using the dialog's context.
 */
package hik.fp.cloud.baseline.dialog;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import hik.common.fp.util.IntentHelper;
import hik.fp.cloud.baseline.R;
import hik.fp.cloud.baseline.main.WebViewActivity;

class PrivacyProtocolSpan extends ClickableSpan {

    final ProtocolDialog dialog;

    PrivacyProtocolSpan(ProtocolDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(@NonNull View widget) {
        Bundle data = new Bundle();
        data.putInt("handle_type", WebViewActivity.PRIVACY_PROTOCOL_HANDLE_TYPE);
        IntentHelper.startActivity(dialog.context, WebViewActivity.class, data);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Only the colour is set and super is not called, so the phrase is drawn in the
        // information colour without the default link underline.
        ds.setColor(dialog.context.getResources().getColor(R.color.fp_cloud_color_information));
    }
}
