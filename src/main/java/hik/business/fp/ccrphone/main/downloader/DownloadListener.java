package hik.business.fp.ccrphone.main.downloader;

/**
 * Receives manager-level download events; a paused task arrives as onProgress.
 */
public interface DownloadListener {
    void onComplete(DownloadTask task);

    void onError(DownloadTask task);

    void onProgress(DownloadTask task);

    void onCancel(DownloadTask task);
}
