/*
 * Tracks running downloads in a map keyed by task id and routes their events to one
 * DownloadListener. start creates or reuses the entry, stores it and runs it with the id. pause
 * and cancel stop an entry and drop it. ForwardingTaskListener also removes the entry on
 * completion, error, cancel or pause, and forwards every event except pause.
 */
package hik.business.fp.ccrphone.main.downloader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class DownloadManager2 {
    DownloadListener listener;

    /**
     * ForwardingTaskListener reads and edits this map directly, so it holds only tasks that have
     * not yet finished, failed, been cancelled or been paused.
     */
    final Map<String, DownloadAsyncTask> tasks = new HashMap<>();

    public DownloadManager2(DownloadListener listener) {
        this.listener = listener;
    }

    public Map<String, DownloadAsyncTask> getTasks() {
        return tasks;
    }

    public void cancel(String id) {
        DownloadAsyncTask asyncTask = tasks.get(id);
        if (asyncTask != null) {
            asyncTask.cancelDownload();
            // The cancel callback may remove the same id again, which does nothing.
            tasks.remove(id);
        }
    }

    public void start(DownloadTask downloadTask) {
        DownloadAsyncTask task = tasks.get(downloadTask.getId());
        if (task == null) {
            task = new DownloadAsyncTask(downloadTask, new ForwardingTaskListener(this));
        }
        // An existing entry is stored back under the same id.
        tasks.put(downloadTask.getId(), task);
        task.executeOnExecutor(Executors.newCachedThreadPool(), downloadTask.getId());
    }

    public void pause(String id) {
        DownloadAsyncTask asyncTask = tasks.get(id);
        if (asyncTask != null) {
            asyncTask.pauseDownload();
            tasks.remove(id);
        }
    }
}
