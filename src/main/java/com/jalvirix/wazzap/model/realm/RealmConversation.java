/*
 * Stores one conversation as a Realm object: its id, its name, whether it is a group, and its last
 * message with that message's time. The public accessors go through the realmGet$ and realmSet$
 * methods rather than the fields, so a Realm proxy that overrides those methods serves stored
 * values. On a plain object they just read and write the fields.
 */
package com.jalvirix.wazzap.model.realm;

import io.realm.RealmConversationRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A chat that got messages; the field names are the ones Realm queries use.
 */
public class RealmConversation extends RealmObject implements RealmConversationRealmProxyInterface {

    /**
     * Two conversations with the same id are the same stored row.
     */
    @PrimaryKey
    private long mConversationId;
    private String mConversationName;
    private boolean mIsGroup;
    private long mLastMessageTime;
    private RealmMessage mLastMessage;

    /**
     * Realm creates instances through this no-argument constructor.
     */
    public RealmConversation() {
    }

    /**
     * The last message and its time stay null and 0 until they are set.
     */
    public RealmConversation(long id, String name, boolean isGroup) {
        mConversationId = id;
        mConversationName = name;
        mIsGroup = isGroup;
    }

    public boolean isGroup() {
        return realmGet$mIsGroup();
    }

    public long getLastMessageTime() {
        return realmGet$mLastMessageTime();
    }

    public void setLastMessageTime(long lastMessageTime) {
        realmSet$mLastMessageTime(lastMessageTime);
    }

    public void setLastMessage(RealmMessage lastMessage) {
        realmSet$mLastMessage(lastMessage);
    }

    @Override
    public long realmGet$mConversationId() {
        return mConversationId;
    }

    @Override
    public void realmSet$mConversationId(long value) {
        mConversationId = value;
    }

    @Override
    public String realmGet$mConversationName() {
        return mConversationName;
    }

    @Override
    public void realmSet$mConversationName(String value) {
        mConversationName = value;
    }

    @Override
    public boolean realmGet$mIsGroup() {
        return mIsGroup;
    }

    @Override
    public void realmSet$mIsGroup(boolean value) {
        mIsGroup = value;
    }

    @Override
    public long realmGet$mLastMessageTime() {
        return mLastMessageTime;
    }

    @Override
    public void realmSet$mLastMessageTime(long value) {
        mLastMessageTime = value;
    }

    @Override
    public RealmMessage realmGet$mLastMessage() {
        return mLastMessage;
    }

    @Override
    public void realmSet$mLastMessage(RealmMessage value) {
        mLastMessage = value;
    }
}
