/**
 * Stand-in for the maker's push message listener: told the collapse key of each message.
 */
package com.sybefen.fcm.model;

public interface OnFcmMessage {

    void onMessageReceive(String pCollapseKey);

    void onNotificationShown(String pCollapseKey);
}
