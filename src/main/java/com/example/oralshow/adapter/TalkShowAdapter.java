/*
 * Lists series as rows with a cover image, Chinese description, series name, keywords and a
 * shortened update time. Tapping any row opens SeriesLessonActivity with that row's bean in the
 * intent. Rows are read straight from the list given to the constructor, so changes to it appear
 * once the adapter is notified.
 */
package com.example.oralshow.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.oralshow.R;
import com.example.oralshow.activity.SeriesLessonActivity;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.needinterface.INeedHelpInterFace;

import java.util.List;

public class TalkShowAdapter extends RecyclerView.Adapter<TalkShowAdapter.ListHolder> {
    private static final int MAX_NO_VIP_LESSON = 3;
    private List<SeriesTitleBean> mItemList;
    private Context mContext;
    private INeedHelpInterFace needHelpInterFace;

    public TalkShowAdapter(List<SeriesTitleBean> mItemList, Context mContext, INeedHelpInterFace needHelpInterFace) {
        this.mItemList = mItemList;
        this.mContext = mContext;
        this.needHelpInterFace = needHelpInterFace;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_talk_lesson, parent, false);
        ListHolder listHolder = new ListHolder(item);
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listHolder.getAdapterPosition();
                // NO_POSITION means the row is being removed or changed; the tap is ignored rather
                // than indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                startLessonPlay(mItemList.get(position));
            }
        });
        return listHolder;
    }

    @Override
    public void onBindViewHolder(ListHolder holder, int position) {
        SeriesTitleBean item = mItemList.get(position);
        // The loading drawable shows during the load and stays if it fails; dontAnimate drops the
        // crossfade on recycled rows.
        Drawable placeholder = holder.itemView.getContext().getResources().getDrawable(R.drawable.loading);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .into(holder.image);
        // tvTitle gets the Chinese description and tvTitle2 the series name.
        holder.tvTitle.setText(item.getDescCn());
        holder.tvTitle2.setText(item.getSeriesName());
        holder.tvtopic.setText(item.getKeyWords());
        // Shows only the first 10 characters, and only when updateTime is longer than that. A
        // 19-character "yyyy-MM-dd HH:mm:ss" value shows just its "yyyy-MM-dd" part. A value of 10
        // characters or fewer clears tvReadNum.
        if(item.getUpdateTime().length()>10) {
            holder.tvReadNum.setText("更新时间:" + item.getUpdateTime().substring(0, 10));
        } else {
            holder.tvReadNum.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    /**
     * Holds the row's views, looked up once per inflated item so each bind reuses them.
     */
    static class ListHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvTitle2;
        TextView tvReadNum;
        TextView tvtopic;

        public ListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvtopic = itemView.findViewById(R.id.tv_topic);
            tvReadNum = itemView.findViewById(R.id.tv_read_num);
        }
    }

    /**
     * Only the tapped bean goes into the intent, under the key "seriesTitleBean"; no list is
     * passed along.
     */
    private void startLessonPlay(SeriesTitleBean seriesTitleBean){
        Intent intent =new Intent(mContext, SeriesLessonActivity.class);
        intent.putExtra("seriesTitleBean",seriesTitleBean);
        Bundle bundle =new Bundle();
        mContext.startActivity(intent);
    }
}
