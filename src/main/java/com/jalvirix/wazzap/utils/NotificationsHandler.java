/*
 * Posts and removes a persistent, high-priority reminder notification that reopens MainActivity
 * when tapped. Both methods use the id 1235, so removing cancels exactly what showing posted, and
 * showing again replaces the earlier notification instead of adding a second one. Lollipop and
 * newer get the white notification icon, and older versions get the launcher icon.
 */
package com.jalvirix.wazzap.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.activities.MainActivity;

public class NotificationsHandler {

    public static void showOnGoingNotification(Context ctx) {
        NotificationManager mNotificationManager =  (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Large icon to notification
        Bitmap largeIcon = BitmapFactory.decodeResource(ctx.getResources(), R.mipmap.ic_launcher);

        // Notification is fired on click and it will relaunch our application
        Intent notificationIntent = new Intent(ctx.getApplicationContext(), MainActivity.class);
        // Together with SINGLE_TOP, this brings an existing MainActivity to the front instead of
        // stacking a new copy on top of it.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 100 with FLAG_UPDATE_CURRENT keeps a single pending intent and refreshes
        // its extras rather than creating another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(ctx.getApplicationContext(), 100, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Adding our notification
        mNotificationManager.notify(
                1235,
                new NotificationCompat.Builder(ctx.getApplicationContext())
                        .setOngoing(true)
                        .setContentTitle(ctx.getString(R.string.noti_answering_messages))
                        .setContentText(ctx.getString(R.string.noti_just_a_reminder))
                        .setSmallIcon(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                                ? R.drawable.ic_notification_white : R.mipmap.ic_launcher)
                        .setLargeIcon(largeIcon)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentIntent(pendingIntent)
                        .build()
        );

        largeIcon.recycle();
    }

    // Cancel on going notification
    public static void removeOnGoingNotification(Context ctx) {
        NotificationManager mNotificationManager =  (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        // Must match the id used in showOnGoingNotification, or the reminder stays on screen.
        mNotificationManager.cancel(1235);
    }
}
