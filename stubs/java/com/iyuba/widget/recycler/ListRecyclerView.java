// Stand-in for the maker's ListRecyclerView (not served by the registry): a RecyclerView laid out as a vertical list.
package com.iyuba.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ListRecyclerView extends RecyclerView {
    public ListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
