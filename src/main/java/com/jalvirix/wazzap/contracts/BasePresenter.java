package com.jalvirix.wazzap.contracts;

/**
 *  Every presenter must implement this class .
 */

public interface BasePresenter {
    /**
     * NewRuleFragment calls start() from its onStart, after it has passed the presenter to its
     * binding.
     */
    void start(); // This method is going to be called from the onStart() method of your view fragment.
    void stop(); // This one will be called from the onStop() method.
}
