/*
 * Supplies the animators to run on a list item's view when it appears.
 */
package hik.common.fp.basekit.baseadapter.animation;

import android.animation.Animator;
import android.view.View;

/**
 * 列表项出现时的动画
 */
public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
