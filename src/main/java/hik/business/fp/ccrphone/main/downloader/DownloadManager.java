/*
 * Offers app code a single entry point to the download service: bindService starts and binds it,
 * after which DownloadServiceConnection fills in binder and sets connected. Until then addTask,
 * pauseTask and cancelTask do nothing and getTaskCount returns 0. The manager is registered as the
 * service's listener and fans each event out to its own listener list; on task changes it first
 * updates the chapter's download state in CourseCacheManager.
 */
package hik.business.fp.ccrphone.main.downloader;

import android.content.Context;
import android.content.ServiceConnection;

import hik.business.fp.ccrphone.main.bean.CacheChapterBean;
import hik.business.fp.ccrphone.main.db.CourseCacheManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadManager implements DownloadService.DownloadListener {
    /**
     * Set and cleared by DownloadServiceConnection; null means the service is not bound.
     */
    DownloadService.DownloadBinder binder;
    /**
     * Built with this instance, so the connection writes binder and connected straight into the
     * singleton.
     */
    private ServiceConnection connection = new DownloadServiceConnection(this);
    /**
     * 所有任务监听
     */
    private final List<DownloadService.DownloadListener> listeners;
    private CourseCacheManager courseCache;
    boolean connected;

    public static DownloadManager getInstance() {
        return ManagerHolder.INSTANCE;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * A task id that is already present is refused inside the binder, which shows a toast instead
     * of starting it.
     */
    public void addTask(DownloadTask task) {
        if (binder != null)
            binder.addTask(task);
    }

    private DownloadManager() {
        connected = false;
        listeners = new ArrayList<>();
        courseCache = CourseCacheManager.getInstance();
    }

    @Override
    public void onReady() {
        for (DownloadService.DownloadListener listener : listeners) {
            listener.onReady();
        }
    }

    @Override
    public void onTaskAdded(DownloadTask task) {
        for (DownloadService.DownloadListener listener : listeners) {
            listener.onTaskAdded(task);
        }
    }

    /**
     * Progress -1 (set on cancel or failure) stores the chapter as FAILED, and progress of 100 or more stores
     * it as SUCCEED. Chapters not in the cache are skipped. State is saved before listeners run,
     * so they read the updated row.
     */
    @Override
    public void onTaskChanged(DownloadTask task) {
        // Progress is tested against both branches: -1 matches only the first and, for example,
        // 100 only the second, while 0 to 99 leave the stored state unchanged.
        if (task.getProgress() == -1) {
            CacheChapterBean bean = courseCache.getChapterById(task.getId());
            if (bean != null) {
                bean.setDownloadState(CacheChapterBean.State.FAILED);
                courseCache.saveChapter(bean);
            }
        }

        if (task.getProgress() >= 100) {
            CacheChapterBean bean = courseCache.getChapterById(task.getId());
            if (bean != null) {
                bean.setDownloadState(CacheChapterBean.State.SUCCEED);
                courseCache.saveChapter(bean);
            }
        }

        for (DownloadService.DownloadListener listener : listeners) {
            listener.onTaskChanged(task);
        }
    }

    @Override
    public void onProgressUpdated(DownloadTask task) {
        for (DownloadService.DownloadListener listener : listeners) {
            listener.onProgressUpdated(task);
        }
    }

    public void pauseTask(String key) {
        if (binder != null)
            binder.pauseTask(key);
    }

    public void cancelTask(String key) {
        if (binder != null)
            binder.cancelTask(key);
    }

    public int getTaskCount() {
        if (binder == null) {
            return 0;
        }
        return binder.getTaskCount();
    }

    public void bindService(Context context) {
        DownloadService.startAndBind(context, connection);
    }

    public void stopService(Context context) {
        DownloadService.stopDownloadService(context);
    }

    public void addListener(DownloadService.DownloadListener listener) {
        // Duplicates are detected with equals through contains, so registering the same listener
        // twice keeps one entry.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(DownloadService.DownloadListener listener) {
        // Removal compares by reference, unlike the equals check in addListener, and removes every
        // matching entry.
        Iterator<DownloadService.DownloadListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            DownloadService.DownloadListener observer = iterator.next();
            if (observer == listener)
                iterator.remove();

        }
    }

    private static class ManagerHolder {
        private static final DownloadManager INSTANCE = new DownloadManager();
    }
}
