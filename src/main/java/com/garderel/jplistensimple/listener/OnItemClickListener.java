/*
 * Callbacks for a clicked list item or question item, each given the view, an int type and the
 * item data.
 */
package com.garderel.jplistensimple.listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, int type, T data);

    void onQuesItemClick(View view, int type, T data);
}
