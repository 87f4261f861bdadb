/*
 * Shows a centered custom toast with text and a hidden icon, moved 30 pixels up from vertical
 * center. showToast builds a new Toast and view on every call. showToastWithDuration creates one
 * Toast and view in public static fields and reuses them afterwards. Both return early on null
 * text or context.
 */
package hik.hui.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class HuiToast {

    /**
     * Created lazily by showToastWithDuration and never reset, so every later call reuses it.
     */
    public static Toast toast;
    public static View toastView;

    public static void showToast(Context context, String text) {
        if (text == null || context == null) {
            return;
        }
        View viewRes = LayoutInflater.from(context).inflate(R.layout.hui_toast_layout, null);
        // The empty text is unused because the custom view set below replaces the default one.
        Toast toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, -30);
        TextView textView = viewRes.findViewById(R.id.toast_text);
        ImageView imageView = viewRes.findViewById(R.id.toast_icon);
        textView.setText(text);
        imageView.setVisibility(View.GONE);

        toast.setView(viewRes);
        toast.show();
    }


    /**
     * A single static Toast and view are reused, so later calls only update the text and duration.
     * The view keeps the application context of the first call. The duration is passed straight to
     * Toast, normally LENGTH_SHORT or LENGTH_LONG.
     */
    public static void showToastWithDuration(Context context, String text, int duration) {
        if (text == null || context == null) {
            return;
        }
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), "", duration);
            toastView = LayoutInflater.from(context.getApplicationContext()).inflate(R.layout.hui_toast_layout, null);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, -30);
            TextView textView = toastView.findViewById(R.id.toast_text);
            ImageView imageView = toastView.findViewById(R.id.toast_icon);
            textView.setText(text);
            imageView.setVisibility(View.GONE);
            toast.setView(toastView);
        } else {
            // Only the Toast and its view are kept, so the text and icon views are looked up again
            // on each reuse.
            toast.setDuration(duration);
            TextView textView = toastView.findViewById(R.id.toast_text);
            ImageView imageView = toastView.findViewById(R.id.toast_icon);
            textView.setText(text);
            imageView.setVisibility(View.GONE);
        }
        toast.show();
    }
}
