/*
 * Runs one download on a background thread and reports on the main thread. doInBackground opens
 * the connection, takes a resume offset from the bytes already on disk, streams into the file and
 * maps the outcome to one of four result codes; onProgressUpdate and onPostExecute turn those into
 * task updates and listener calls. cancelDownload and pauseDownload only set volatile flags, which
 * the copy loop checks after each read, so a stop takes effect within one buffer. The ids passed
 * to execute are not read.
 */
package hik.business.fp.ccrphone.main.downloader;

import android.os.AsyncTask;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 单个文件的下载任务：HTTP(S) GET task.getUrl() 写入 task.getFilePath()，已有部分文件时以 Range 续传。
 * 进度 0..100、速度（MB/s）写回 DownloadTask，结束时回调 onComplete / onError / onCancel / onPause
 * 之一（主线程）。失败时进度置为 -1。取消会删除未完成的文件，暂停则保留以便续传。
 */
public class DownloadAsyncTask extends AsyncTask<String, Integer, Integer> {
    /**
     * Outcome codes handed from doInBackground to onPostExecute; any value other than complete,
     * cancel or pause is treated as an error there.
     */
    private static final int RESULT_COMPLETE = 0;
    private static final int RESULT_ERROR = 1;
    private static final int RESULT_CANCEL = 2;
    private static final int RESULT_PAUSE = 3;

    private final DownloadTask task;
    private final DownloadTaskListener listener;
    /**
     * Written from the caller's thread and read in the background loop, hence volatile.
     */
    private volatile boolean cancelled;
    private volatile boolean paused;

    public DownloadAsyncTask(DownloadTask task, DownloadTaskListener listener) {
        this.task = task;
        this.listener = listener;
    }

    public void cancelDownload() {
        cancelled = true;
    }

    public void pauseDownload() {
        paused = true;
    }

    @Override
    protected Integer doInBackground(String... ids) {
        HttpURLConnection connection = null;
        try {
            new File(task.getDirectory()).mkdirs();
            File file = new File(task.getFilePath());
            // Bytes already in the file become the resume offset; a missing file or a path that is
            // not a plain file starts at 0.
            long done = file.isFile() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            // 416 means the requested range starts past the end, which here means the file on disk
            // is already whole.
            if (code == 416 && done > 0) {
                // 已下载完整
                return RESULT_COMPLETE;
            }
            if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
                return RESULT_ERROR;
            }
            if (code == HttpURLConnection.HTTP_OK) {
                // 服务端不支持续传：从头下载
                done = 0;
            }
            // Content length is the size of the remaining part, so adding done gives the full
            // size: resuming at 4 MB with a 6 MB response gives 10 MB. An unknown length (-1) with
            // done 0 gives total -1, which disables the percentage and the short-stream check
            // below.
            long total = done + connection.getContentLengthLong();
            try (InputStream in = connection.getInputStream();
                 RandomAccessFile out = new RandomAccessFile(file, "rw")) {
                // setLength cuts off anything past the offset, which matters when a 200 reply
                // reset done to 0 and old bytes would otherwise remain.
                out.setLength(done);
                out.seek(done);
                byte[] buffer = new byte[8192];
                long speedBytes = 0;
                long speedStart = System.currentTimeMillis();
                int lastPercent = -1;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // The flags are checked after a read and before writing, so the chunk just
                    // read is discarded on cancel or pause.
                    if (cancelled) {
                        break;
                    }
                    if (paused) {
                        // Returning here closes the stream and file through try-with-resources and
                        // keeps the partial file for a later Range request.
                        return RESULT_PAUSE;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    speedBytes += len;
                    long elapsed = System.currentTimeMillis() - speedStart;
                    // Speed is measured over windows of at least 500 ms: 1048576 bytes in 500 ms
                    // gives 2.0 MB/s, rounded to two decimals.
                    if (elapsed >= 500) {
                        double mbPerSecond = speedBytes * 1000d / elapsed / (1024 * 1024);
                        task.setSpeed(Math.round(mbPerSecond * 100) / 100d);
                        speedBytes = 0;
                        speedStart = System.currentTimeMillis();
                    }
                    // Capped at 99 so that 100 is only set by onPostExecute after a complete
                    // result; 5 MB of 10 MB gives 50.
                    int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
                    // Percent never falls while total is fixed, so publishing only on change
                    // limits main-thread posts to at most 100 per run.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(percent);
                    }
                }
            }
            // A cancel breaks out of the loop instead of returning, so the file is deleted only
            // after the streams are closed.
            if (cancelled) {
                file.delete();
                return RESULT_CANCEL;
            }
            // A stream that ends before the known total counts as an error.
            return total > 0 && done < total ? RESULT_ERROR : RESULT_COMPLETE;
        } catch (IOException | RuntimeException e) {
            // An exception raised after a stop request is reported as that stop, not as an error.
            return cancelled ? RESULT_CANCEL : paused ? RESULT_PAUSE : RESULT_ERROR;
        } finally {
            if (connection != null) {
                // Runs on every path, including the early returns.
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Progress posted before a stop but delivered after it is dropped, so the listener sees no
        // progress once cancel or pause was requested.
        if (cancelled || paused) {
            return;
        }
        task.setProgress(values[0]);
        listener.onProgress(task);
    }

    @Override
    protected void onPostExecute(Integer result) {
        // Speed is reset for every outcome, so a finished task never shows a stale rate.
        task.setSpeed(0);
        switch (result) {
            case RESULT_COMPLETE:
                task.setProgress(100);
                listener.onComplete(task);
                break;
            case RESULT_CANCEL:
                listener.onCancel(task);
                break;
            case RESULT_PAUSE:
                listener.onPause(task);
                break;
            default:
                // -1 marks failure in the task's progress.
                task.setProgress(-1);
                listener.onError(task);
                break;
        }
    }
}
