/*
 * Marker interface that types a styler by what it produces and by the view it targets.
 */
package hik.business.fp.cexamphone.view.selector.base;

import android.view.View;

public interface ViewStyler<T, V extends View> {
}
