package hik.business.fp.ccrphone.main.downloader;

/**
 * Receives manager-level download events; a paused task is not reported.
 */
public interface DownloadListener {
    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    void onProgress(DownloadTask task);

    void onCancel(DownloadTask task);
}
