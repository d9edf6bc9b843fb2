/*
 * Keeps one process-wide store of reply-capable notifications, filled by addNotificationWear and
 * read by getNotificationByConverName, both keyed by the notification's identifier.
 */
package com.jalvirix.wazzap.application;

import com.jalvirix.wazzap.model.NotificationWear;

import java.util.HashMap;

/**
 * Keeps the latest notification of each conversation, by conversation name.
 */
public class NotificationsWearManager {

	private static NotificationsWearManager instance;

	private final HashMap<String, NotificationWear> notifications = new HashMap<>();

	private NotificationsWearManager() {
	}

	public static NotificationsWearManager getInstance() {
		if (instance == null) {
			instance = new NotificationsWearManager();
		}
		return instance;
	}

	public void addNotificationWear(NotificationWear pNotificationWear) {
		// A later notification with the same identifier replaces the earlier one.
		notifications.put(pNotificationWear.getIdentifier(), pNotificationWear);
	}

	public NotificationWear getNotificationByConverName(String pConverName) {
		// Null when nothing was stored under that name.
		return notifications.get(pConverName);
	}
}
