/*
 * Reports whether the active network is a connected Wi-Fi link; a missing ConnectivityManager or
 * no active network gives false, and a connected mobile or other non-Wi-Fi network also gives
 * false.
 */
package hik.business.fp.ccrphone.main.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {

    /**
     * 当前活动网络是否为已连接的Wi-Fi
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
