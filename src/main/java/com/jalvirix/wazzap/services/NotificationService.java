/*
 * Watches posted notifications from the package "com.whatsapp" and may answer new incoming
 * messages with an automatic reply. Each accepted notification is turned into a message by the
 * extractor and also passed to the wear manager. When the message is relevant and not a repeat,
 * its conversation and the message are saved in Realm, and the first stored rule decides whether
 * to reply. The rule must be inside its hours and days, and enough time must have passed since the
 * conversation's previous message. lastNotificationTime and lastMessages hold state across calls
 * to drop older or repeated notifications. Remote config supplies the link and advertising flag
 * used in the reply.
 */
package com.jalvirix.wazzap.services;

import android.content.Intent;
import android.os.Build;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sybefen.whatsextractors.ReceivedWhatsAppMessage;
import com.sybefen.whatsextractors.WhatsExtractor;
import com.sybefen.whatsextractors.WhatsExtractorFactory;
import com.jalvirix.wazzap.R;
import com.jalvirix.wazzap.application.AppPreferencesHandler;
import com.jalvirix.wazzap.application.NotificationsWearManager;
import com.jalvirix.wazzap.application.RemoteConstants;
import com.jalvirix.wazzap.model.NotificationWear;
import com.jalvirix.wazzap.model.realm.RealmConversation;
import com.jalvirix.wazzap.model.realm.RealmMessage;
import com.jalvirix.wazzap.model.realm.RealmRule;
import com.jalvirix.wazzap.utils.AutoReplyRealmManager;
import com.jalvirix.wazzap.utils.MessageSender;
import com.jalvirix.wazzap.utils.RuleConditionsChecker;

import io.realm.Realm;

import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class NotificationService extends NotificationListenerService {

    /**
     * Starts at creation time, so notifications posted before the service started are ignored. It
     * moves forward only when a new relevant message is accepted.
     */
    private long lastNotificationTime;

    //Store the last message for each active conversation, to filter duplicates
    private HashMap<String, String> lastMessages;

    private NotificationsWearManager wearManager;

    private WhatsExtractor extractor;

    private FirebaseRemoteConfig remoteConfig;

    /**
     * Supplies primary keys for new conversations.
     */
    private AutoReplyRealmManager realmManager;


    @Override
    public void onCreate() {
        super.onCreate();
        Timber.d("onCreateNotificationService");
        lastNotificationTime = System.currentTimeMillis();
        lastMessages = new HashMap<>();
        // The extractor is chosen from the running SDK version, since notification content differs
        // between platform versions.
        extractor = new WhatsExtractorFactory().getWhatsExtractor(this, Build.VERSION.SDK_INT);
        realmManager = new AutoReplyRealmManager();
        wearManager = NotificationsWearManager.getInstance();
        remoteConfig = FirebaseRemoteConfig.getInstance();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        if (AppPreferencesHandler.getInstance(this).isApplicationEnabled()) {
            if (sbn.getPackageName().equals("com.whatsapp")) {
                long currentTime;
                // Above Marshmallow the post time from the StatusBarNotification is used; on older
                // versions it uses Notification.when.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) currentTime = sbn.getPostTime();
                else currentTime = sbn.getNotification().when;

                // A notification with an equal time passes; an older one is dropped, even when it
                // carries new text.
                if (currentTime >= lastNotificationTime) {
                    // fetch is asynchronous and values are activated only when it completes. The
                    // reply built further down may therefore still use the previously activated
                    // values.
                    remoteConfig.fetch().addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task.isSuccessful()) {
                                remoteConfig.activateFetched();
                            }
                        }
                    });

                    //Check if the message is relevant to us.
                    ReceivedWhatsAppMessage message = extractor.extractWhatsAppMessage(sbn.getNotification());

                    // A null result means the extractor could not read a message from this
                    // notification, and the wear manager is not called.
                    if (message != null) {
                        message.setTime(currentTime);
                        NotificationWear wearNotification = toNotificationWear(sbn);
                        wearNotification.setIdentifier(message.getConverName());
                        //Add the message to the wear manager.
                        wearManager.addNotificationWear(wearNotification);

                        // A message is a repeat when its text equals the last text stored for the
                        // same conversation. The same text sent twice in a row is therefore
                        // answered only once.
                        if (message.isRelevant() && !(lastMessages.containsKey(message.getConverName()) &&
                                lastMessages.get(message.getConverName()).equals(message.getText()))) {
                            //The message is new, remember its time
                            lastNotificationTime = currentTime;

                            // try-with-resources closes this thread's Realm instance when the
                            // block ends.
                            try (Realm realm = Realm.getDefaultInstance()) {
                                RealmConversation conversation = realm.where(RealmConversation.class)
                                        .equalTo("mConversationName", message.getConverName())
                                        .findFirst();

                                // Read before createOrUpdateConversation overwrites it with this
                                // message's time. A new conversation gets 0, so the courtesy check
                                // passes, because the elapsed seconds are counted from the epoch.
                                long lastMessageTime = (conversation != null) ?
                                        conversation.getLastMessageTime() : 0;
                                createOrUpdateConversation(realm, message);

                                // Queried again so that a conversation created by the transaction
                                // is also found.
                                conversation = realm.where(RealmConversation.class)
                                        .equalTo("mConversationName", message.getConverName())
                                        .findFirst();

                                // Only the first stored rule is used.
                                RealmRule rule = realm.where(RealmRule.class)
                                        .findFirst();

                                // The rule is active only inside its hours, read in the device
                                // time zone as the editor shows them (equal start and finish
                                // mean the whole day), and on its enabled Calendar days.
                                Calendar now = Calendar.getInstance();
                                Calendar start = Calendar.getInstance();
                                start.setTimeInMillis(rule.getStartTime());
                                Calendar finish = Calendar.getInstance();
                                finish.setTimeInMillis(rule.getFinishTime());
                                boolean isRuleActive = false;
                                if (new RuleConditionsChecker().isTimeBetweenInterval(now, start.get(Calendar.HOUR_OF_DAY),
                                        start.get(Calendar.MINUTE), finish.get(Calendar.HOUR_OF_DAY), finish.get(Calendar.MINUTE))) {
                                    // isRuleActive becomes true only if one enabled byte equals
                                    // today's DAY_OF_WEEK; an empty array never activates the
                                    // rule.
                                    for (byte day : rule.getDaysEnabled()) {
                                        if (day == now.get(Calendar.DAY_OF_WEEK)) isRuleActive = true;
                                    }
                                }

                                // Example: the previous message came 90 s ago and the contact
                                // courtesy time is 60, so 90 > 60 allows a reply; with 120 it does
                                // not.
                                long lastMessageTimeFromNow = TimeUnit.MILLISECONDS.toSeconds((System.currentTimeMillis() - lastMessageTime));
                                // && binds tighter than ||, so this reads as active && (group
                                // branch || contact branch). Only the group branch also needs
                                // isEnabledForGroups.
                                if (isRuleActive && (conversation.isGroup() && rule.isEnabledForGroups() && lastMessageTimeFromNow > rule.getGroupsCourtesyTime() ||
                                        !conversation.isGroup() && lastMessageTimeFromNow > rule.getContactCourtesyTime())) {
                                    MessageSender sender = new MessageSender(this);
                                    String finalReply = buildReplyText(rule.getReplyText(),
                                            rule.getReplyStyle(),
                                            AppPreferencesHandler.getInstance(this).isHelpUsLinkEnabled());
                                    sender.sendMessage(message.getConverName(), finalReply);
                                }
                            }

                            // Recorded whether or not a reply was sent, so the next identical text
                            // in this conversation is treated as a repeat.
                            lastMessages.put(message.getConverName(), message.getText());
                        }
                    }
                }
            }
        }
    }

    @NonNull
    private String buildReplyText(String replyText, int replyStyle, boolean isLinkEnabled) {
        String linkPlayStore = remoteConfig.getString(RemoteConstants.REPLY_LINK);
        boolean showAdvertisingText = remoteConfig.getBoolean(RemoteConstants.SHOW_ADVERTISING_TEXT);

        String finalReply = replyText;
        // Style 1 wraps the text in "_", 2 in "*", and 3 in "_*" before and the reversed "*_"
        // after, so "Away" becomes "_*Away*_". Any other non-zero style gets an empty marker and
        // leaves the text unchanged.
        if (replyStyle != 0) {
            //Surround the reply with WhatsApp formatting markers
            String styleMarker = "";
            switch (replyStyle) {
                case 1:
                    styleMarker = "_";
                    break;
                case 2:
                    styleMarker = "*";
                    break;
                case 3:
                    styleMarker = "_*";
                    break;
                default:
                    break;
            }
            finalReply = String.format("%s%s%s", styleMarker, replyText, new StringBuilder(styleMarker).reverse());
        }

        StringBuilder sb = new StringBuilder(finalReply);
        // The link is added only when the user preference is on and the remote link is not empty.
        // Two line separators leave a blank line before it, and the advertising line is inserted
        // only when the remote flag is set.
        if (isLinkEnabled && !TextUtils.isEmpty(linkPlayStore)) {
            sb.append(System.getProperty("line.separator")).append(System.getProperty("line.separator"));
            if (showAdvertisingText) {
                sb.append(String.format("_%s_ *%s*", getString(R.string.reply_provided_by), getString(R.string.app_name)))
                        .append(System.getProperty("line.separator"));
            }
            sb.append(linkPlayStore);
        }
        return sb.toString();
    }


    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    private NotificationWear toNotificationWear(StatusBarNotification sbn) {
        return new NotificationWear(sbn);
    }


    /**
     * Runs a blocking transaction on the caller's Realm, so it must be called on the thread that
     * owns that instance. A conversation is created with the next key only when none has this
     * name. Every call stores a new RealmMessage and makes it the conversation's last message and
     * time.
     */
    public void createOrUpdateConversation(Realm realm, final ReceivedWhatsAppMessage whatsAppMessage) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmConversation conversation = realm.where(RealmConversation.class)
                        .equalTo("mConversationName", whatsAppMessage.getConverName())
                        .findFirst();

                //If the conversation is null, then create a new one
                if (conversation == null) {
                    long id = realmManager.getNextConversationPrimaryKey();
                    conversation = realm.copyToRealm(new RealmConversation(id, whatsAppMessage.getConverName(),
                            whatsAppMessage.isfromGroup()));
                }

                RealmMessage message = realm.copyToRealm(new RealmMessage(whatsAppMessage.getText(),
                        whatsAppMessage.getTime(), whatsAppMessage.getType()));
                conversation.setLastMessage(message);
                conversation.setLastMessageTime(whatsAppMessage.getTime());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
