/*
 * Builds a download-status notification showing the given state text and returns it without
 * posting it. Tapping the notification opens CourseCacheActivity and removes the notification
 * through auto-cancel.
 */
package hik.business.fp.ccrphone.main.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import hik.business.fp.ccrphone.R;
import hik.business.fp.ccrphone.main.ui.activity.CourseCacheActivity;

public class NotificationUtils {

    public static Notification createDownloadNotification(Context context, String state) {
        Notification.Builder builder = new Notification.Builder(context);
        Intent nfIntent = new Intent(context, CourseCacheActivity.class);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 12 and above require a mutability flag on PendingIntents. Request code 0 with an
        // equal intent means repeated calls reuse the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, nfIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(pendingIntent)
                .setContentTitle(context.getString(R.string.app_name)) // 设置通知栏标题
                .setSmallIcon(R.mipmap.ic_launcher) // 设置通知小ICON
                .setContentText(state)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis()); // 设置通知时间
        // From Android 8.0, a notification without a channel is not shown. Creating a channel
        // whose id already exists keeps that channel's importance, so repeating this on every
        // build changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && notificationManager != null) {
            NotificationChannel notificationChannel = new NotificationChannel("down_channel", "课程下载", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId("down_channel");
        }
        return builder.build();
    }

}
