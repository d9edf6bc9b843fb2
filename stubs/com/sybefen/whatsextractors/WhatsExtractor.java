/**
 * Stand-in for the maker's notification parser: reads the message a messaging notification
 * carries from its standard extras.
 */
package com.sybefen.whatsextractors;

import android.app.Notification;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

public class WhatsExtractor {

    private final int sdk;

    WhatsExtractor(int sdk) {
        this.sdk = sdk;
    }

    /**
     * Null when the notification names no conversation. The conversation is the conversation
     * title (API 24+) or else the title; a conversation title, or the group-conversation flag
     * (API 28+), marks a group. A group summary or a notification without text is not relevant.
     */
    public ReceivedWhatsAppMessage extractWhatsAppMessage(Notification notification) {
        Bundle extras = notification.extras;
        if (extras == null) return null;

        CharSequence conversationTitle = null;
        if (sdk >= Build.VERSION_CODES.N) {
            conversationTitle = extras.getCharSequence(Notification.EXTRA_CONVERSATION_TITLE);
        }
        CharSequence name = !TextUtils.isEmpty(conversationTitle) ?
                conversationTitle : extras.getCharSequence(Notification.EXTRA_TITLE);
        if (TextUtils.isEmpty(name)) return null;

        boolean group = !TextUtils.isEmpty(conversationTitle) || (sdk >= Build.VERSION_CODES.P
                && extras.getBoolean(Notification.EXTRA_IS_GROUP_CONVERSATION));

        CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
        boolean summary = (notification.flags & Notification.FLAG_GROUP_SUMMARY) != 0;

        return new ReceivedWhatsAppMessage(name.toString(), text == null ? null : text.toString(),
                group, !summary && !TextUtils.isEmpty(text), ReceivedWhatsAppMessage.TYPE_RECEIVED);
    }
}
