/*
 * Adds loading-indicator control and toast messages to BaseView for the screen contracts.
 */
package com.garderel.jplistensimple.mvp.view;

public interface LoadingView extends BaseView {

    void showLoading(String message);

    void hideLoading();

    public void toast(String message);
}
