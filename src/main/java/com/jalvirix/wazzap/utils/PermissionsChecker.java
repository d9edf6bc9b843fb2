/*
 * Reports whether this app's package appears in the secure setting that lists enabled notification
 * listeners.
 */
package com.jalvirix.wazzap.utils;

import android.content.Context;
import android.provider.Settings;

public class PermissionsChecker {

    private Context context;

    public PermissionsChecker(Context pContext) {
        // Keeps the application context, so holding a checker never holds an activity.
        context = pContext.getApplicationContext();
    }

    // Check if we have the permission to read notifications from other apps
    public boolean isNotificationPermissionGranted() {
        String enabledNotificationListeners = Settings.Secure.getString(
                context.getContentResolver(),
                "enabled_notification_listeners");

        String packageName = context.getPackageName();

        // The setting is null when no listener is enabled; contains is a substring match on the
        // package name.
        return enabledNotificationListeners != null && enabledNotificationListeners.contains(packageName);
    }
}
