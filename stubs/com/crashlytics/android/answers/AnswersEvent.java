/**
 * Stand-in for the base of Answers events: a name and its attributes, in the order put.
 */
package com.crashlytics.android.answers;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AnswersEvent {

    final Map<String, String> attributes = new LinkedHashMap<>();

    abstract String getName();

    @Override
    public String toString() {
        return getName() + " " + attributes;
    }
}
