/*
 * Shows transcript sentences in a RecyclerView, each row holding the original sentence and, when
 * present, its Chinese translation. The row whose position equals mCurrentSentence is drawn in the
 * accent color, and all other rows in black and gray. setCurrentsetence only stores the new index,
 * so the colors change only when rows are bound again, which requires the caller to notify the
 * adapter afterwards.
 */
package com.garderel.jplistensimple.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.listener.OnWordClickCallBack;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.ViewHolder> {
    private List<DetailInfoBean.ItemListBean.TextListBean> textList;
    private int currentTime;
    /**
     * Starts at 0, so the first row is highlighted until another index is set.
     */
    private int mCurrentSentence;
    private OnWordClickCallBack mWordClickCallback;
    public TextAdapter(List<DetailInfoBean.ItemListBean.TextListBean> textList){
        this.textList = textList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout,null,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches set colors explicitly because a recycled holder keeps the colors of the
        // row it showed before.
        if(position==mCurrentSentence){
            holder.tv.setTextColor(Color.parseColor("#00a490"));
            holder.tvch.setTextColor(Color.parseColor("#00a490"));
        }else{
            holder.tv.setTextColor(Color.BLACK);
            holder.tvch.setTextColor(Color.parseColor("#979797"));
        }
        holder.tv.setText(textList.get(position).getSentence());
        // The translation view is hidden with GONE rather than left empty, so rows without a
        // translation take no space for it.
        if(!TextUtils.isEmpty(textList.get(position).getSentenceCn())){
            holder.tvch.setVisibility(View.VISIBLE);
            holder.tvch.setText(textList.get(position).getSentenceCn());
        }else {
            holder.tvch.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv,tvch;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_text);
            tvch = itemView.findViewById(R.id.tv_textch);
        }
    }
    public void setCurrentsetence(int currentSentence) {
        this.mCurrentSentence = currentSentence;
    }

    public void setWordClickCallBack(OnWordClickCallBack onWordClickCallBack) {
        this.mWordClickCallback = onWordClickCallBack;
    }
}
