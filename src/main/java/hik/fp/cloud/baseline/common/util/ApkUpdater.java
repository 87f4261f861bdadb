/*
 * Downloads an APK over HTTP into a fixed file on external storage, shows progress in a horizontal
 * dialog, then hands the file to the system package installer. download() shows the dialog and
 * starts a DownloadThread. That thread runs downloadFile() off the UI thread and then install().
 * Progress comes back through handler as messages with what 1001, and ProgressHandler applies them
 * to progressDialog. The handler binds to the looper of the thread that constructs ApkUpdater, so
 * construct it on the main thread.
 */
package hik.fp.cloud.baseline.common.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.FileProvider;

import hik.fp.cloud.baseline.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ApkUpdater {
    private Activity activity;
    /**
     * Uses the constructing thread's looper; creating it on a thread without one throws.
     */
    Handler handler = new ProgressHandler(this);
    ProgressDialog progressDialog;
    /**
     * Download size in megabytes, set before the copy loop and used as the progress denominator.
     */
    private float totalSizeMb;

    public ApkUpdater(Activity activity) {
        this.activity = activity;
    }

    final void install(File apkFile) {
        // Android 7.0 and later reject file URIs handed to other apps, so a FileProvider content
        // URI is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installForNougat(apkFile);
        } else {
            installLegacy(apkFile);
        }
    }

    private void installLegacy(File apkFile) {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    public void download(String url) {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        this.progressDialog.setMessage(this.activity.getString(R.string.fp_cloud_uploading));
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.show();
        new DownloadThread(this, url).start();
    }

    final File downloadFile(String url, ProgressDialog dialog) throws IOException {
        // Returns null when external storage is not mounted; DownloadThread then skips install but
        // still dismisses the dialog.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            return null;
        }
        InputStream inputStream = null;
        FileOutputStream outputStream = null;
        BufferedInputStream bufferedStream = null;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(8000);
            long contentLength = connection.getContentLength();
            // getContentLength() gives -1 when the length is unknown; the raw header fallback may
            // still give -1.
            if (contentLength < 0L) {
                contentLength = getHeaderContentLength(connection);
            }
            Log.e("fpcloud", "conlen=" + contentLength);
            // For example 5,242,880 bytes gives 5.0 MB.
            this.totalSizeMb = contentLength / 1024.0F / 1024.0F;
            inputStream = connection.getInputStream();
            File saveDir = new File(getSavePath());
            if (!saveDir.exists()) {
                Log.e("fpcloud", "mkdirs = " + saveDir.mkdirs());
            }
            // Always the same file name; FileOutputStream truncates it, so each download replaces
            // the previous one.
            File apkFile = new File(getSavePath(), "fpcloud.apk");
            if (!apkFile.exists()) {
                Log.e("fpcloud", "filecreate=" + apkFile.createNewFile());
            }
            outputStream = new FileOutputStream(apkFile);
            bufferedStream = new BufferedInputStream(inputStream);
            byte[] buffer = new byte[1024];
            int total = 0;
            int read;
            while ((read = bufferedStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
                total += read;
                float downloadedMb = total / 1024.0F / 1024.0F;
                dialog.setProgressNumberFormat(String.format("%.1f/%.1fM", downloadedMb, this.totalSizeMb));
                // Example: 2,621,440 of 5,242,880 bytes shows 2.5/5.0M and sends 50.
                int progress = (int) (downloadedMb / this.totalSizeMb * 100.0F);
                // progress is applied to the dialog by ProgressHandler
                Message message = new Message();
                // Must match the code ProgressHandler checks, or the update is dropped.
                message.what = 1001;
                message.obj = progress;
                this.handler.sendMessage(message);
            }
            return apkFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
            if (bufferedStream != null) {
                bufferedStream.close();
            }
            if (inputStream != null) {
                inputStream.close();
            }
        }
    }

    // Reads the length from the raw header when getContentLength() does not know it
    private long getHeaderContentLength(HttpURLConnection connection) {
        List<String> values = connection.getHeaderFields().get("content-Length");
        if (values != null && !values.isEmpty()) {
            String value = values.get(0);
            if (value != null) {
                // A non-numeric value throws NumberFormatException, which the IOException catch in
                // downloadFile does not handle.
                return Long.parseLong(value, 10);
            }
        }
        return -1L;
    }

    public void installForNougat(File apkFile) {
        // The authority must match a FileProvider registered for the app, and the file's directory
        // must be covered by its paths, or getUriForFile throws.
        Uri contentUri = FileProvider.getUriForFile(this.activity, "hik.business.fp.cwophone.fileprovider", apkFile);
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Lets the installer read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        this.activity.startActivity(intent);
    }

    public String getSavePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/hik_fpCloud/";
    }
}
