/*
 * A text view with preset looks. Each apply method sets both a text color resource and a
 * background drawable resource, so the last method called decides the look. Most presets use white
 * text, while the two translucent ones use the fp_ceamphone_color_alpha_70_black color. The
 * backgrounds come in two families of drawables, the radius_5 ones and the radius_50 ones, each in
 * several colors.
 */
package hik.business.fp.cexamphone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import hik.business.fp.cexamphone.R;

public class OptionView extends AppCompatTextView {
  public OptionView(Context context) {
    super(context);
  }

  public OptionView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Only this constructor centers the text. Views built in code with the one-argument
    // constructor keep the default gravity.
    setGravity(Gravity.CENTER);
  }

  /**
   * Both lookups go through Resources directly, so a change of text color or background made
   * earlier on this view is overwritten.
   */
  public void applyGreenRadius5() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_5_bg_3bcd8d));
  }

  public void applyBlueRadius5() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_5_bg_2196f3));
  }

  /**
   * This is one of the two presets that use the dark translucent text color instead of white.
   */
  public void applyTranslucentRadius5() {
    setTextColor(getResources().getColor(R.color.fp_ceamphone_color_alpha_70_black));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_5_bg_alpha_12_black));
  }

  public void applyRedRadius5() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_5_bg_f7494f));
  }

  public void applyGreenPill() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_50_bg_3bcd8d));
  }

  public void applyGrayPill() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_50_bg_cccccc));
  }

  public void applyRedPill() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_50_bg_f7494f));
  }

  public void applyBluePill() {
    setTextColor(getResources().getColor(R.color.white));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_50_bg_2196f3));
  }

  public void applyTranslucentPill() {
    setTextColor(getResources().getColor(R.color.fp_ceamphone_color_alpha_70_black));
    setBackground(
        getResources().getDrawable(R.drawable.fp_cexamphone_radius_50_bg_alpha_12_black));
  }
}
