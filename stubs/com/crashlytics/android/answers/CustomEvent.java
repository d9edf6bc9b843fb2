/**
 * Stand-in for the Answers custom event: a name given by the app and custom attributes.
 */
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent {

    private final String mEventName;

    public CustomEvent(String eventName) {
        mEventName = eventName;
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        attributes.put(key, value);
        return this;
    }

    @Override
    String getName() {
        return mEventName;
    }
}
