package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the TBS SDK's document reader TbsReaderView. The served tbssdk 44286 no longer
 * supports it (its constructor always throws "Current SDK not support TbsReaderView") and the X5
 * reader core it loads can't be had here; this class comes first on the class path. It opens the
 * document types the reader handles: a readable, non-empty file is shown by name and reported with
 * NOTIFY_CANDISPLAY, anything else with NOTIFY_ERRORCODE. Only the members the app and the SDK call.
 */
public class TbsReaderView extends FrameLayout {
    public static String gReaderPackName = "";
    public static String gReaderPackVersion = "";
    private static final List<String> TYPES = Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt", "epub");

    private final ReaderCallback callback;
    private final TextView content;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context.getApplicationContext());
        this.callback = callback;
        content = new TextView(context);
        addView(content);
    }

    /** Whether a document of this type (extension) can be opened. */
    public boolean preOpen(String type, boolean downloadPlugin) {
        // The downloadPlugin argument is ignored here, whereas the SDK's reader can fetch its
        // plugin when it is true.
        return type != null && TYPES.contains(type.toLowerCase());
    }

    /** Opens the bundle's "filePath" ("tempPath" is the reader's work folder). */
    public void openFile(Bundle bundle) {
        File file = new File(bundle.getString("filePath", ""));
        if (file.isFile() && file.canRead() && file.length() > 0) {
            // Only the file's name is shown, whereas the SDK's reader renders the document itself.
            content.setText(file.getName());
            callback.onCallBackAction(ReaderCallback.NOTIFY_CANDISPLAY, null, null);
        } else {
            callback.onCallBackAction(ReaderCallback.NOTIFY_ERRORCODE, -1, null);
        }
    }

    public void onStop() {
        content.setText("");
    }

    public interface ReaderCallback {
        int NOTIFY_CANDISPLAY = 12;
        int NOTIFY_ERRORCODE = 19;

        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
