/*
 * Generic findViewById helpers for an Activity or a View. The cast to T is unchecked, so a wrong
 * type fails with ClassCastException where the caller assigns the result.
 */
package hik.common.fp.util;

import android.app.Activity;
import android.view.View;

public class ViewFinder {

    public static <T> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    public static <T> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }
}
