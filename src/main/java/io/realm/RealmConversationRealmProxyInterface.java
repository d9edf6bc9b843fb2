/*
 * Declares a getter and setter pair for each stored conversation field: the id, the name, the
 * group flag, the last message time, and the last message.
 */
package io.realm;

import com.jalvirix.wazzap.model.realm.RealmMessage;

public interface RealmConversationRealmProxyInterface {
    public long realmGet$mConversationId();
    public void realmSet$mConversationId(long value);
    public String realmGet$mConversationName();
    public void realmSet$mConversationName(String value);
    public boolean realmGet$mIsGroup();
    public void realmSet$mIsGroup(boolean value);
    public long realmGet$mLastMessageTime();
    public void realmSet$mLastMessageTime(long value);
    public RealmMessage realmGet$mLastMessage();
    public void realmSet$mLastMessage(RealmMessage value);
}
