/*
 * Lists personal collection entries, one row for each CollectedPersonal in the list given to the
 * constructor. onCreateViewHolder inflates a row and looks up its name and count views, and
 * onBindViewHolder passes the item at that position to the holder's setData. setData keeps a
 * reference to the item in the holder and writes its name and a count label.
 */
package com.garderel.jplistensimple.adapter.me;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.CollectedPersonal;

import java.util.List;

public class CollectedPersonalAdapter extends RecyclerView.Adapter<CollectedPersonalAdapter.CollectedPersonalViewHolder> {
    /**
     * The list is held by reference, so any change made by the caller only shows after the caller
     * notifies the adapter.
     */
    private List<CollectedPersonal> collectedPersonalList;

    public CollectedPersonalAdapter(List<CollectedPersonal> collectedPersonalList) {
        this.collectedPersonalList = collectedPersonalList;
    }

    public class CollectedPersonalViewHolder extends RecyclerView.ViewHolder{
        TextView cp_tv_name;
        TextView cp_tv_count;
        CollectedPersonal collectedPersonal;

        public CollectedPersonalViewHolder(@NonNull View itemView) {
            super(itemView);
            cp_tv_name = itemView.findViewById(R.id.cp_tv_name);
            cp_tv_count = itemView.findViewById(R.id.cp_tv_count);
        }

        private void setData(CollectedPersonal collectedPersonal){
            this.collectedPersonal = collectedPersonal;
            cp_tv_name.setText(collectedPersonal.getName());
            // Counts of 30 or more share one fixed "30+" label. A count of 12 shows the exact
            // number, while 30 and 45 both show the capped label.
            if (collectedPersonal.getCount() >= 30){
                cp_tv_count.setText("获取30+次");
            }else{
                cp_tv_count.setText("获取" + collectedPersonal.getCount() + "次");
            }
        }
    }

    @NonNull
    @Override
    public CollectedPersonalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_personal, parent, false);
        CollectedPersonalViewHolder holder = new CollectedPersonalViewHolder(rootView);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CollectedPersonalViewHolder holder, int position) {
        holder.setData(collectedPersonalList.get(position));
    }

    @Override
    public int getItemCount() {
        return collectedPersonalList.size();
    }
}
