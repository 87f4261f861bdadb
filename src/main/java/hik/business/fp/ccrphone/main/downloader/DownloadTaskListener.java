/*
 * Per-task download callbacks; unlike DownloadListener it adds onPause, which the manager does not
 * forward.
 */
package hik.business.fp.ccrphone.main.downloader;

public interface DownloadTaskListener {
    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    void onProgress(DownloadTask task);

    void onCancel(DownloadTask task);

    void onPause(DownloadTask task);
}
