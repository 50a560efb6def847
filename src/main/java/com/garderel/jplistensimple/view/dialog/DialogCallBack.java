/*
 * Declares a single no-argument callback for a dialog to invoke.
 */
package com.garderel.jplistensimple.view.dialog;

public interface DialogCallBack {

    /**
     * 回调
     */
    void callback();

}
