// Stand-in for the maker's EndlessListRecyclerView (not served by the registry): a vertical list that asks its listener for more when scrolled to the last item.
package com.iyuba.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessListRecyclerView extends ListRecyclerView {
    public interface OnEndlessListener {
        void onEndless();
    }

    private OnEndlessListener endlessListener;
    private boolean endless = true;

    public EndlessListRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                if (!endless || endlessListener == null || dy <= 0
                        || !(getLayoutManager() instanceof LinearLayoutManager)) return;
                LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                if (manager.findLastVisibleItemPosition() >= manager.getItemCount() - 1) {
                    endlessListener.onEndless();
                }
            }
        });
    }

    public void setOnEndlessListener(OnEndlessListener listener) {
        endlessListener = listener;
    }

    /** While false, reaching the end asks for nothing. */
    public void setEndless(boolean endless) {
        this.endless = endless;
    }

    public boolean getEndless() {
        return endless;
    }
}
