package hik.business.fp.ccrphone.main.downloader;

/**
 * Passes task events on to the manager's listener, and drops completed, failed, cancelled or
 * paused tasks from manager.tasks.
 */
class ForwardingTaskListener implements DownloadTaskListener {
    final DownloadManager2 manager;

    ForwardingTaskListener(DownloadManager2 manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(DownloadTask task) {
        manager.tasks.remove(task.getId());
        manager.listener.onComplete(task);
    }

    @Override
    public void onError(DownloadTask task) {
        manager.tasks.remove(task.getId());
        manager.listener.onError(task);
    }

    @Override
    public void onProgress(DownloadTask task) {
        // The entry stays in tasks while the download is still running.
        manager.listener.onProgress(task);
    }

    @Override
    public void onCancel(DownloadTask task) {
        manager.tasks.remove(task.getId());
        manager.listener.onCancel(task);
    }

    @Override
    public void onPause(DownloadTask task) {
        // The pausing side has already marked the chapter PAUSED; a progress update here would
        // show it as downloading again, so nothing is forwarded.
        manager.tasks.remove(task.getId());
    }
}
