package hik.business.fp.ccrphone.main.ui.widget.selector.base;

import android.view.View;

/**
 * @param <T>:Drawable
 * @param <V>:View/ViewGroup
 */
public interface ViewDrawableBuilder<T, V extends View> {
}
