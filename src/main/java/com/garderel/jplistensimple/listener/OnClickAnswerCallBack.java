/*
 * Callback a caller implements to be told that an answer was clicked.
 */
package com.garderel.jplistensimple.listener;

public interface OnClickAnswerCallBack {
    void clickAnswer();
}
