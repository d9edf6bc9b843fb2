package com.jalvirix.wazzap.contracts;

/**
 * Every view instance must implement this class.
 *
 */
public interface BaseView<T>{

    /**
     *
     * Links the Presenter to the View.
     * This is an implementation of the MVP pattern.
     *
     * @param presenter A Presenter that implements the {@link com.jalvirix.wazzap.contracts.BasePresenter} interface.
     */
    void setPresenter(T presenter);
}
