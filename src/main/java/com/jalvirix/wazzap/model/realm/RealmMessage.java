/*
 * Holds one received message as a Realm object; its text, time and type are set only through the
 * constructor, as the class has no accessors.
 */
package com.jalvirix.wazzap.model.realm;

import io.realm.RealmObject;

/**
 * A received message: its text, time (ms) and type as the extractor gives it.
 */
public class RealmMessage extends RealmObject {

    private String mText;
    private long mTime;
    private int mType;

    public RealmMessage() {
    }

    public RealmMessage(String text, long time, int type) {
        mText = text;
        mTime = time;
        mType = type;
    }
}
