/*
 * Runs downloads as an Android service that owns a DownloadManager2 task manager and receives its
 * per-task callbacks. Progress, completion, cancel and error callbacks adjust the task's
 * downloading flag or progress and then report the task through onTaskChanged to a single
 * listener, which DownloadManager installs through the binder. Clients reach the task manager only
 * through DownloadBinder, obtained from onBind after startAndBind. On Android 8 and later the
 * service is started in the foreground and shows a notification in onCreate.
 */
package hik.business.fp.ccrphone.main.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import hik.business.fp.ccrphone.main.utils.NotificationUtils;
import hik.common.fp.util.FpLog;
import hik.hui.toast.HuiToast;

import java.util.Random;

public class DownloadService extends Service implements hik.business.fp.ccrphone.main.downloader.DownloadListener {

    /**
     * Chosen randomly once when the class loads and reused for the foreground notification.
     */
    private static final int notificationId = new Random().nextInt();
    private DownloadListener listener;
    private DownloadManager2 taskManager;

    @Override
    public void onProgress(DownloadTask task) {
        // Below 100 the task counts as downloading; for example 99 sets the flag true and 100 sets
        // it false.
        if (task.getProgress() < 100) {
            task.setDownloading(true);
        } else {
            task.setDownloading(false);
        }
        if (listener != null) {
            listener.onTaskChanged(task);
        }
        FpLog.debug("DownloadService", "updateProgress: " + task.getProgress());
    }

    /**
     * Progress -1 marks the task as cancelled. DownloadManager.onTaskChanged stores that value as
     * FAILED.
     */
    @Override
    public void onCancel(DownloadTask task) {
        if (task != null) {
            task.setProgress(-1);
            task.setDownloading(false);
        }
        if (listener != null) {
            listener.onTaskChanged(task);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder object is returned on each bind, but every binder works on the same service
        // fields.
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // taskManager must exist before any binder method runs, since those methods call it
        // without a null check.
        if (taskManager == null) {
            Log.d("DownloadService", "onCreate: init " + "mTaskManager");
            taskManager = new DownloadManager2(this);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Needed after startForegroundService: on Android 8 and later a service started that
            // way must call startForeground soon, or the system stops it with an error.
            startForeground(notificationId, NotificationUtils.createDownloadNotification(this, "课程下载服务运行中"));
        }
    }

    @Override
    public void onDestroy() {
        Log.d("DownloadService", "onDestroy: ");
        stopForeground(true);
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onError(DownloadTask task) {
        if (listener != null) {
            listener.onTaskChanged(task);
        }
    }

    /**
     * 开启并绑定下载服务
     *
     * @param context    使用当前的环境上下文启动
     * @param connection 绑定时的连接监听
     */
    public static void startAndBind(Context context, ServiceConnection connection) {
        Intent intent = new Intent(context, DownloadService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
        // Starting as well as binding keeps the service running after the last client unbinds,
        // until stopDownloadService is called.
        context.bindService(intent, connection, BIND_AUTO_CREATE);
    }

    /**
     * 停止下载服务
     *
     * @param context 通过当前的环境停止
     */
    public static void stopDownloadService(Context context) {
        Intent service = new Intent(context, DownloadService.class);
        context.stopService(service);
    }

    public interface DownloadListener {

        void onReady();

        void onTaskAdded(DownloadTask task);

        void onTaskChanged(DownloadTask task);

        void onProgressUpdated(DownloadTask task);
    }

    @Override
    public void onComplete(DownloadTask task) {
        if (task != null) {
            task.setDownloading(false);
        }
        if (listener != null) {
            listener.onTaskChanged(task);
        }
    }

    public class DownloadBinder extends Binder {
        public void setListener(DownloadListener listener) {
            DownloadService.this.listener = listener;
        }

        public void startTask(DownloadTask task) {
            taskManager.start(task);
        }

        public void pauseTask(String key) {
            taskManager.pause(key);
        }

        public void cancelTask(String key) {
            taskManager.cancel(key);
        }

        public void addTask(DownloadTask task) {
            // Tasks are keyed by id; a repeated id only shows a toast and neither starts the task
            // nor notifies the listener.
            if (taskManager.getTasks().containsKey(task.getId())) {
                HuiToast.showToast(getApplicationContext(), "任务已经存在");
            } else {
                startTask(task);
                if (listener != null) {
                    listener.onTaskAdded(task);
                }
            }
        }

        public int getTaskCount() {
            return taskManager.getTasks().keySet().size();
        }
    }
}
