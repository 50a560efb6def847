/*
 * Shows textbook entries as text rows and turns a tap into a change of the active book. The tapped
 * entry's source, name and level are saved, the shared progress flags are reset, an
 * UpdateDataForNewNlevel event is posted, and the hosting Activity is closed. The adapter keeps
 * its own copy of the entries, filled by the constructor and replaced by notifyData.
 */
package com.garderel.jplistensimple.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.MemoryConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BookAdapter extends RecyclerView.Adapter<BookAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Owned copy of the entries; the caller's list is copied in, so later changes to it show only
     * after notifyData.
     */
    private List<ShowKeben.DataBean> mList = new ArrayList<>();

    public BookAdapter(Context context, List<ShowKeben.DataBean> dataBeanList) {
        this.mContext = context;
        mList.addAll(dataBeanList);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_book, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.txt_desc.setText(mList.get(position).getBook());
        holder.txt_book.setText(mList.get(position).getBook());
        // Every bind resets the background and both text colours to the unchecked look, so a
        // recycled row never keeps another row's styling.
        holder.ll.setBackgroundResource(R.mipmap.bg_book_unchecked);
        holder.txt_desc.setTextColor(Color.parseColor("#ffcaccd7"));
        holder.txt_book.setTextColor(Color.parseColor("#ffcaccd7"));
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured at bind
                // time, because the bound position can be stale after the list changes.
                SPUtil.Instance().putInt("1", mList.get(holder.getBindingAdapterPosition()).getSource());
                SPUtil.Instance().putString("lesson_source", mList.get(holder.getBindingAdapterPosition()).getName());
                // The level is turned into text and parsed back, so a level whose text is not a
                // plain integer throws NumberFormatException here.
                SharedDaoHleper.putNlevel(Integer.parseInt("" + mList.get(holder.getBindingAdapterPosition()).getLevel()));
                UpdateDataForNewNlevel updateDataForNewNlevel = new UpdateDataForNewNlevel(Integer.parseInt("" + mList.get(holder.getBindingAdapterPosition()).getLevel()));
                //更新进度条
                MemoryConstant.isUpdate = true;
                // Restarts the shared progress state from zero with an update frequency of 1000
                // before the new level's data is loaded.
                MemoryConstant.updateProgress = (double) 0;
                MemoryConstant.updateFrequency = 1000;
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                // The preferences and progress flags are written before the event is posted;
                // mContext must be an Activity, because it is cast and finished right after.
                EventBus.getDefault().post(updateDataForNewNlevel);
                notifyDataSetChanged();
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Replaces the entries in place: the owned list is cleared, refilled from the argument, and
     * then the whole list is redrawn.
     */
    public void notifyData(List<ShowKeben.DataBean> mList) {
        List<ShowKeben.DataBean> beanList = this.mList;
        beanList.clear();
        beanList.addAll(mList);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll;
        TextView txt_desc, txt_book;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll = itemView.findViewById(R.id.ll);
            txt_desc = itemView.findViewById(R.id.txt_desc);
            txt_book = itemView.findViewById(R.id.txt_book);
        }
    }
}
