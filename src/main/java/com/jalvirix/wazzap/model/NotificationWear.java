/*
 * Pulls from a posted notification the one action a reply can be sent through, together with its
 * remote inputs. The caller fills in the identifier separately.
 */
package com.jalvirix.wazzap.model;

import android.app.Notification;
import android.service.notification.StatusBarNotification;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.RemoteInput;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply action of a notification: the first action, among the notification's own actions and
 * then its wearable extender's, that carries remote inputs.
 */
public class NotificationWear {

    /**
     * Null until setIdentifier runs; the constructor never sets it.
     */
    private String identifier;

    /**
     * Null when no action carries remote inputs.
     */
    private NotificationCompat.Action action;

    // Empty when the notification has no reply action, so callers can always loop over it.
    private RemoteInput[] remoteInputs = new RemoteInput[0];

    public NotificationWear(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();

        List<NotificationCompat.Action> actions = new ArrayList<>();
        // The notification's own actions come first, in index order, then the wearable extender's.
        // A reply action found in both places therefore resolves to the notification's own.
        // Example: actions [open, reply with one input] give the reply.
        for (int i = 0; i < NotificationCompat.getActionCount(notification); i++) {
            actions.add(NotificationCompat.getAction(notification, i));
        }
        actions.addAll(new NotificationCompat.WearableExtender(notification).getActions());

        for (NotificationCompat.Action candidate : actions) {
            if (candidate.getRemoteInputs() != null && candidate.getRemoteInputs().length > 0) {
                action = candidate;
                remoteInputs = candidate.getRemoteInputs();
                break;
            }
        }
    }

    public NotificationCompat.Action getAction() {
        return action;
    }

    public RemoteInput[] getRemoteInputs() {
        return remoteInputs;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
