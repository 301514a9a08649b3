/*
 * Foreground service that shows an ongoing notification, so the app keeps running in the
 * background. Tapping the notification opens MainActivity. On API 26 and above it creates a
 * high-importance channel first, and the notification is tied to that channel.
 */
package com.zenmemex.chatroom.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.zenmemex.chatroom.R;
import com.zenmemex.chatroom.ui.activity.MainActivity;

public class KeepAppLifeService extends Service {

    private NotificationManager notificationManager;
    private String notificationId = "keepapplifeid";
    private String notificationName = "keepapplifename";

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From API 26 a notification must name a channel that already exists, so the channel is
        // created before startForeground.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannel channel = new NotificationChannel(notificationId, notificationName, NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }
        // Notification id 1. Calling startForeground inside onCreate puts the service in the
        // foreground as soon as it starts.
        startForeground(1, getNotification());
    }

    private Notification getNotification() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with request code 0 take this
        // intent's extras.
        PendingIntent pi = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle("声泡语音")
                .setContentText("后台运行中,回到声泡语音")
                .setContentIntent(pi);
        if (Build.VERSION.SDK_INT >= 26) {
            // This must match the id of the channel created in onCreate.
            builder.setChannelId(notificationId);
        }
        return builder.build();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
