/*
 * Connects FileReaderFragment's container and error layout to their views by resource id when
 * constructed, and clears both fields on unbind.
 */
package hik.business.fp.ccrphone.main.ui.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import hik.business.fp.ccrphone.R;

public class FileReaderFragment_ViewBinding implements Unbinder {
    private FileReaderFragment target;

    @UiThread
    public FileReaderFragment_ViewBinding(FileReaderFragment target, View source) {
        this.target = target;

        // Both lookups are required, so a layout missing either id fails here instead of leaving a
        // null field.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.rl_fp_course_file_reader_container, "field 'mContainer'", ViewGroup.class);
        target.mErrorLayout = Utils.findRequiredView(source, R.id.layout_fp_course_file_reader_error, "field 'mErrorLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FileReaderFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mContainer = null;
        target.mErrorLayout = null;
    }
}
