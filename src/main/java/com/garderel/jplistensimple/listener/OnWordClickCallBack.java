/*
 * Callback that receives a clicked word, its position and the clicked view.
 */
package com.garderel.jplistensimple.listener;

import android.view.View;

public interface OnWordClickCallBack {
    void clickWord(String word, int pos, View view);
}
