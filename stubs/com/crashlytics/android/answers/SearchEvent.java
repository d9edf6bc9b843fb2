/**
 * Stand-in for the Answers search event.
 */
package com.crashlytics.android.answers;

public class SearchEvent extends AnswersEvent {

    public SearchEvent putQuery(String query) {
        attributes.put("query", query);
        return this;
    }

    @Override
    String getName() {
        return "search";
    }
}
