/**
 * Stand-in for the Answers content view event.
 */
package com.crashlytics.android.answers;

public class ContentViewEvent extends AnswersEvent {

    public ContentViewEvent putContentName(String contentName) {
        attributes.put("contentName", contentName);
        return this;
    }

    @Override
    String getName() {
        return "contentView";
    }
}
