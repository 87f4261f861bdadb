/*
 * Builds a centered modal dialog from settings collected in a Builder. The dialog cannot be
 * cancelled by back press or an outside touch. build() creates the wrapper, hands it the Builder
 * and calls setup, which inflates the layout into a new Dialog and then binds the Builder's texts,
 * colors, icons and input state onto the views. Which of title, message and input are visible
 * decides their top margins and the message color. The number of button texts picks which of three
 * ViewStub button rows is inflated. Buttons exist only after build, so setButtonListeners, show
 * and dismiss belong on the instance that build returns.
 */
package hik.hui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

public class HuiModalDialog {
    private final Context context;
    /**
     * Created in inflateViews, so it stays null on an instance made with the public constructor
     * instead of Builder.build.
     */
    Dialog dialog;
    /**
     * Must be set before setup runs, because inflateViews already reads its theme and
     * setDialogView its dimAmount.
     */
    private Builder builder;

    private ImageView closeIcon;

    private ImageView icon;
    private TextView title;
    private TextView content;
    private EditText input;

    private View divider;

    /**
     * These stay null until setupButtons inflates a row, and which ones are non-null follows the
     * count of button texts.
     */
    private TextView button1;
    private TextView button2;
    private TextView button3;

    /**
     * A ViewStub can be inflated only once, so setup must run a single time per instance.
     */
    private ViewStub buttonLayout1;
    private ViewStub buttonLayout2;
    private ViewStub buttonLayout3;

    private View contentView;

    public HuiModalDialog(@NonNull final Context context) {
        this.context = context;
    }

    /**
     * Order matters: views must be found and the window configured before bindData writes to them.
     */
    private void setup(){
        inflateViews();
        bindData();
    }

    private void inflateViews() {
        dialog = new Dialog(context, builder.theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.hui_dialog_modal_layout, null);
        this.setDialogView(contentView);

        icon = contentView.findViewById(R.id.hui_dialog_img);
        title = contentView.findViewById(R.id.hui_dialog_title);
        content = contentView.findViewById(R.id.hui_dialog_content);
        input = contentView.findViewById(R.id.hui_dialog_input);

        divider = contentView.findViewById(R.id.hui_dialog_divide_line);

        buttonLayout1 = contentView.findViewById(R.id.hui_dialog_button_layout1);
        buttonLayout2 = contentView.findViewById(R.id.hui_dialog_button_layout2);
        buttonLayout3 = contentView.findViewById(R.id.hui_dialog_button_layout3);

        closeIcon = contentView.findViewById(R.id.hui_dialog_close_img);
    }

    /**
     * Picks a row by text count. Three or more texts inflate the three-button stub and ignore any
     * extra texts, two or one use the matching stub, and none hides the divider and leaves all
     * buttons null. Colors fall back on the first entry when fewer colors than buttons are given.
     * For example, texts {"Cancel","OK","More"} with colors {red, blue} color More red. A null or
     * empty color array becomes a single secondary color.
     */
    private void setupButtons() {
        String[] buttonTexts = builder.buttonTexts == null ? new String[0] : builder.buttonTexts;
        int[] buttonColors = builder.buttonColors;
        if (builder.buttonColors == null || builder.buttonColors.length == 0) {
            buttonColors = new int[]{HuiColors.getSecondaryColor(context)};
        }

        if (buttonTexts.length >= 3) {
            View layout = buttonLayout3.inflate();
            button1 = layout.findViewById(R.id.hui_dialog_layout3_button1);
            button2 = layout.findViewById(R.id.hui_dialog_layout3_button2);
            button3 = layout.findViewById(R.id.hui_dialog_layout3_button3);
        } else if (buttonTexts.length == 2) {
            View layout = buttonLayout2.inflate();
            button1 = layout.findViewById(R.id.hui_dialog_layout2_button1);
            button2 = layout.findViewById(R.id.hui_dialog_layout2_button2);
        } else if (buttonTexts.length == 1) {
            View layout = buttonLayout1.inflate();
            button1 = layout.findViewById(R.id.hui_dialog_layout1_button1);
        } else {
            divider.setVisibility(View.GONE);
        }

        if (button1 != null) {
            button1.setText(buttonTexts[0]);
            button1.setTextColor(buttonColors[0]);
        }

        if (button2 != null) {
            button2.setText(buttonTexts[1]);
            button2.setTextColor(buttonColors.length >= 2 ? buttonColors[1] : buttonColors[0]);
        }
        if (button3 != null) {
            button3.setText(buttonTexts[2]);
            button3.setTextColor(buttonColors.length >= 3 ? buttonColors[2] : buttonColors[0]);
        }
    }

    /**
     * A message without a title gets a 24dp top margin and the secondary color; under a visible
     * title it gets 8dp and the accent color. This overrides the contentColor written in bindData,
     * so it must run after those visibilities are set.
     */
    private void adjustContentLayout() {
        if (content.getVisibility() != View.VISIBLE) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) content.getLayoutParams();
        params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.hui_dialog_24dp);
        content.setTextColor(HuiColors.getSecondaryColor(context));
        if (title.getVisibility() == View.VISIBLE) {
            params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.hui_dialog_8dp);
            content.setTextColor(HuiColors.getAccentColor(context));
        }
        content.setLayoutParams(params);
    }

    /**
     * The input gets 8dp when a title or message is visible above it, and 24dp otherwise. It reads
     * visibilities that bindData sets first.
     */
    private void adjustInputLayout() {
        if (input.getVisibility() != View.VISIBLE) {
            return;
        }
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) input.getLayoutParams();
        params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.hui_dialog_24dp);
        if (title.getVisibility() == View.VISIBLE || content.getVisibility() == View.VISIBLE) {
            params.topMargin = context.getResources().getDimensionPixelOffset(R.dimen.hui_dialog_8dp);
        }
        input.setLayoutParams(params);
    }

    /**
     * An empty or null title or message hides its view, and a null icon or close icon hides its
     * image. Layout adjustments run only after all visibilities are decided, and buttons come
     * last.
     */
    private void bindData(){
        icon.setVisibility(builder.icon == null ? View.GONE : View.VISIBLE);
        icon.setImageDrawable(builder.icon);

        title.setVisibility(TextUtils.isEmpty(builder.title) ? View.GONE : View.VISIBLE);
        title.setText(builder.title);
        title.setTextColor(builder.titleColor);

        content.setVisibility(TextUtils.isEmpty(builder.message) ? View.GONE : View.VISIBLE);
        content.setText(builder.message);
        content.setTextColor(builder.contentColor);

        input.setVisibility(builder.inputVisible ? View.VISIBLE : View.GONE);
        input.setText(builder.inputText);
        input.setTextColor(builder.inputTextColor);
        input.setHint(builder.inputHint);
        input.setHintTextColor(builder.inputHintColor);
        this.setCursorDrawable(R.drawable.hui_dialog_cursor_shape);

        closeIcon.setVisibility(builder.closeIcon == null ? View.GONE : View.VISIBLE);
        closeIcon.setImageDrawable(builder.closeIcon);
        // The listener gets this wrapper rather than the inner Dialog.
        closeIcon.setOnClickListener(new DismissClickListener(this));

        adjustContentLayout();
        adjustInputLayout();
        setupButtons();
    }

    public void show(){
        dialog.show();
    }

    // Replaces the input's cursor drawable through TextView's private fields.
    private void setCursorDrawable(@DrawableRes int drawableResId) {
        // Writes the resource id into the TextView, then sets the editor's two-element cursor
        // array to the same drawable if an editor exists. Any reflection failure is caught and
        // printed, and the input keeps its default cursor.
        try {
            Drawable cursor = ContextCompat.getDrawable(context, drawableResId);
            Field fe = TextView.class.getDeclaredField("mCursorDrawableRes");
            if (fe == null) {
                return;
            }
            fe.setAccessible(true);
            fe.set(input, drawableResId);
            Field field2 = TextView.class.getDeclaredField("mEditor");
            field2.setAccessible(true);
            Object editor = field2.get(input);
            if (editor == null) {
                return;
            }
            Field fce = editor.getClass().getDeclaredField("mCursorDrawable");
            if (fce == null) {
                return;
            }
            fce.setAccessible(true);
            fce.set(editor, new Drawable[]{cursor, cursor});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If the window is null, neither gravity, dim, content view nor the non-cancelable flag is
     * applied.
     */
    private void setDialogView(View view) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(builder.dimAmount);
        dialog.setContentView(view);
        // With this off, the dialog closes only through dismiss, the close icon or a button
        // listener that dismisses it.
        dialog.setCancelable(false);
    }

    private void setBuilder(Builder builder) {
        this.builder = builder;
    }

    /**
     * Listeners map to buttons by position. Extra listeners beyond the inflated buttons are
     * ignored, and fewer leave the later buttons without one. Call this after build, because the
     * buttons are null before it.
     */
    public void setButtonListeners(final View.OnClickListener... clickListeners) {
        if (clickListeners == null || clickListeners.length == 0) {
            return;
        }
        if (button1 != null) {
            button1.setOnClickListener(clickListeners[0]);
        }
        if (button2 != null && clickListeners.length >= 2) {
            button2.setOnClickListener(clickListeners[1]);
        }
        if (button3 != null && clickListeners.length >= 3) {
            button3.setOnClickListener(clickListeners[2]);
        }
    }

    /**
     * The isShowing check makes a repeated call do nothing.
     */
    public void dismiss(){
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Only message, title, button texts, button colors and input visibility have setters. Icon,
     * close icon, input text and hint keep their null defaults, so both images start hidden.
     */
    public static class Builder {
        private final int theme;
        private final Context context;
        @ColorInt
        private int titleColor;
        @ColorInt
        private int inputHintColor;
        private String title;
        private String message;
        private Drawable icon;
        private String[] buttonTexts;
        private Drawable closeIcon;
        private boolean inputVisible;
        private String inputText;
        private String inputHint;
        @ColorInt
        private int inputTextColor;
        @ColorInt
        private int contentColor;
        /**
         * Defaults to secondary then primary, so a two-button row colors its second button with
         * the primary color.
         */
        int[] buttonColors;
        /**
         * Passed to Window.setDimAmount, where 0 means no dimming and 1 fully dark.
         */
        private float dimAmount = 0.5f;

        public Builder(@NonNull Context context) {
            this(context, R.style.HuiModalDialogTheme);
        }

        /**
         * Title, message and input text all start with the secondary color, and the hint uses the
         * disabled color.
         */
        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
            titleColor = HuiColors.getSecondaryColor(context);
            contentColor = titleColor;
            inputTextColor = contentColor;
            buttonColors = new int[]{HuiColors.getSecondaryColor(context),
                    HuiColors.getPrimaryColor(context)};
            inputHintColor = HuiColors.getDisabledColor(context);
        }

        public Builder setMessage(final String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(final String title){
            this.title = title;
            return this;
        }

        /**
         * A call with no arguments gives an empty array, which leaves the dialog without buttons
         * and hides the divider.
         */
        public Builder setButtonTexts(final String... buttonTexts) {
            this.buttonTexts = buttonTexts;
            return this;
        }

        /**
         * An empty call stores an empty array, which setupButtons replaces by one secondary color.
         */
        public Builder setButtonColors(@ColorInt final int... buttonColors) {
            this.buttonColors = buttonColors;
            return this;
        }

        public Builder setInputVisible(boolean visible) {
            this.inputVisible = visible;
            return this;
        }

        /**
         * Each build makes a new wrapper and inflates fresh views. The Builder is stored by
         * reference, but later setter calls do not change views that are already bound.
         */
        public HuiModalDialog build(){
            HuiModalDialog dialog = new HuiModalDialog(context);
            dialog.setBuilder(this);
            dialog.setup();
            return dialog;
        }
    }
}
