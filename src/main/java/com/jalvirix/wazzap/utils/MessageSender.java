/*
 * Sends free text into a conversation by firing the reply action of the notification that
 * NotificationsWearManager holds for that conversation name. sendMessage returns true only once
 * the action's pending intent has been sent; it returns false when no notification is found, when
 * the notification has no action, or when the intent was cancelled, which is logged.
 */
package com.jalvirix.wazzap.utils;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import com.jalvirix.wazzap.application.NotificationsWearManager;
import com.jalvirix.wazzap.model.NotificationWear;

import timber.log.Timber;

/**
 * Allows to send a free text message to a conversation using the reply action of its wear notification
 */
public class MessageSender {

    private Context context;
    private NotificationsWearManager notificationsWearManager;

    public MessageSender(Context pContext) {
        context = pContext;
        notificationsWearManager = NotificationsWearManager.getInstance();
    }

    public boolean sendMessage(String pConversation, String pMessage) {
        boolean res = false;

        NotificationWear notificationWear = notificationsWearManager.getNotificationByConverName(pConversation);

        if (notificationWear != null) {
            Intent replyIntent = new Intent();
            replyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle replyBundle = new Bundle();
            RemoteInput[] remoteInputs = notificationWear.getRemoteInputs();
            // The same text goes under every result key, so the receiving app finds it whichever
            // remote input it reads.
            for (RemoteInput in : remoteInputs) {
                replyBundle.putCharSequence(in.getResultKey(), pMessage);
            }
            // Packs the bundle into the intent in the form that RemoteInput.getResultsFromIntent
            // reads back on the receiving side.
            RemoteInput.addResultsToIntent(notificationWear.getRemoteInputs(), replyIntent, replyBundle);

            try {
                NotificationCompat.Action action = notificationWear.getAction();
                if (action != null) {
                    // The reply intent is merged into the action's pending intent as fill-in data,
                    // which is how the typed text reaches the other app.
                    action.actionIntent.send(context,0,replyIntent);
                    res = true;
                }
            } catch (PendingIntent.CanceledException e) {
                Timber.e("replyToLastNotification error: " + e.getLocalizedMessage());
            }
        }

        return res;
    }
}
