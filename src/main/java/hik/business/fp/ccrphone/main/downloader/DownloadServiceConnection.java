/*
 * Bridges Android's bind callbacks to DownloadManager: on connect it stores the binder, makes the
 * manager the service's listener and fires onReady; on disconnect it clears the binder so later
 * manager calls become no-ops.
 */
package hik.business.fp.ccrphone.main.downloader;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class DownloadServiceConnection implements ServiceConnection {
    final DownloadManager manager;

    DownloadServiceConnection(DownloadManager manager) {
        this.manager = manager;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        this.manager.connected = true;
        this.manager.binder = (DownloadService.DownloadBinder) service;
        this.manager.binder.setListener(DownloadManager.getInstance());
        this.manager.onReady();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        this.manager.connected = false;
        this.manager.binder = null;
    }
}
