package com.jalvirix.wazzap.utils;

import com.jalvirix.wazzap.model.realm.RealmConversation;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * Helper to manage information stored in Realm
 */
public class AutoReplyRealmManager {

    /**
     * Returns true when no stored conversation has this name, and false when at least one does.
     */
    public boolean isUnknownConversation(String pConversation) {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmConversation> conversationResults =
                realm.where(RealmConversation.class).equalTo("mConversationName", pConversation).findAll();
        boolean conversationExist = conversationResults.size() == 0;

        realm.close();
        return conversationExist;
    }

    // Self increment the primary key we use to store data in Realm
    public long getNextConversationPrimaryKey() {
        Realm realm = Realm.getDefaultInstance();
        Number convId = realm.where(RealmConversation.class).findAll().max("mConversationId");
        realm.close();
        // max() gives null on an empty table, so the first key is 0. A highest id of 4 gives 5.
        return (convId == null) ? 0 : convId.longValue() + 1;
    }
}
