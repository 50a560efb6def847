/*
 * Lists a lesson's sentences, each with its original text, an optional translation line and a
 * speaker label. The row whose index equals the current sentence is drawn in a highlight color,
 * and taps report the row index through OnItemClickListener. The constructor decides once whether
 * speaker labels are used, by scanning for any non-empty announcer. Rows then either show a
 * speaker name where the speaker changes, or shift left by a fixed padding.
 */
package com.garderel.jplistensimple.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.listener.OnWordClickCallBack;

import java.util.List;

public class LessonDetailAdapter extends RecyclerView.Adapter<LessonDetailAdapter.ViewHolder>{
    private Context mContext;
    private List<LessonDetailBean> textList;
    /**
     * Starts at 0, so the first row is highlighted until setCurrentsetence is called.
     */
    private int mCurrentSentence;//当前播放的哪个句子
    private OnWordClickCallBack mWordClickCallback;
    private boolean isShowCh = true;// 是否显示中文
    private OnItemClickListener mOnItemClickListener;
    private int currentTime;
    private boolean mBoolHaveAuther = false;
    private float mDensity = 0;
    public LessonDetailAdapter(Context context, List<LessonDetailBean> textList) {
        mContext = context;
        this.textList = textList;

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // density turns dp into pixels for the negative padding in loadNoAuther.
        mDensity = dm.density;

        // The scan stops at the first sentence with a non-empty announcer. The flag is set only
        // here, so later changes to the list's contents do not update it.
        for (LessonDetailBean lessonDetailBean : textList){
            if(!TextUtils.isEmpty(lessonDetailBean.getAnnouncer())){
                mBoolHaveAuther = true;
                break;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_layout,null,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public void setShowCh(boolean showCh) {
        isShowCh = showCh;
        // Rebinds every row so each tvCh picks up the new visibility.
        notifyDataSetChanged();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // Both label views are made visible on every bind. loadNoAuther and loadHaveAuther then
        // change only text, color or padding.
        holder.tvAnnouncer.setVisibility(View.VISIBLE);
        holder.tvSign.setVisibility(View.VISIBLE);
        if (isShowCh) {
            holder.tvCh.setVisibility(View.VISIBLE);
        } else {
            holder.tvCh.setVisibility(View.GONE);
        }

        // Both branches set both colors, so a recycled row that was highlighted goes back to black
        // text and the hint color.
        if (position == mCurrentSentence) {
            holder.tv.setTextColor(Color.parseColor("#00a490"));
            holder.tvCh.setTextColor(Color.parseColor("#00a490"));
        } else {
            holder.tv.setTextColor(Color.BLACK);
            holder.tvCh.setTextColor(mContext.getResources().getColor(R.color.text_hint));
        }

        holder.tvCh.setText(textList.get(position).getSentencech());
        if(mBoolHaveAuther) {
            loadHaveAuther(holder, position);
        } else {
            loadNoAuther(holder, position);
        }

        holder.tv.setText(textList.get(position).getSentence());
        holder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setItemOnClickListener before any row is
                // tapped. The position used is the one captured at this bind.
                mOnItemClickListener.onItemClick(position);
            }
        });
    }

    private void loadNoAuther(ViewHolder holder, int position) {
        holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
        // Shifts the row content left by 35 dp. For example, at density 3.0 this is -105 px.
        holder.rl_item.setPadding((int)(-35 * mDensity),0,0,0);
    }

    /**
     * A speaker name appears on the first row and wherever it differs from the row above. For
     * announcers A, A, B the labels read A, blank, B. A null announcer on a later row leaves the
     * label blank.
     */
    private void loadHaveAuther(ViewHolder holder, int position) {
        if(position < 1) {
            holder.tvAnnouncer.setText(textList.get(position).getAnnouncer());
        } else {
            if(textList.get(position).getAnnouncer() == null) {
                holder.tvAnnouncer.setText("");
                holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (textList.get(position).getAnnouncer().equals(textList.get(position - 1).getAnnouncer())) {
                    holder.tvAnnouncer.setText("");
                    holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tvAnnouncer.setText((textList.get(position).getAnnouncer()));
                }
            }
        }

        // The sign color follows the same rule: black on the first row, text_black where the
        // speaker changes, and white on repeated or null speakers. Every branch sets a color, so a
        // recycled row never keeps an old one.
        if(position < 1) {
            holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.black));
        } else {
            if(textList.get(position).getAnnouncer() == null) {
                holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
            } else {
                if (textList.get(position).getAnnouncer().equals(textList.get(position - 1).getAnnouncer())) {
                    holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    holder.tvSign.setTextColor(mContext.getResources().getColor(R.color.text_black));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return textList.size();
    }

    /**
     * 设置当前正在播放的句子
     * @param setence
     */
    public void setCurrentsetence(int setence){
        // Only the index is stored. Rows change color when they are next bound, so the caller must
        // refresh the adapter.
        mCurrentSentence = setence;
    }

    public int getmCurrentSentence() {
        return mCurrentSentence;
    }

    public void setWordClickCallBack(OnWordClickCallBack mOnWordClickCallBack){
        mWordClickCallback = mOnWordClickCallBack;
    }
    public static class ViewHolder extends  RecyclerView.ViewHolder{
        TextView tv;
        TextView tvCh;
        TextView tvAnnouncer ;
        TextView tvSign;
        RelativeLayout rl_item;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv_text);
            tvCh = itemView.findViewById(R.id.tv_textch);
            tvAnnouncer = itemView.findViewById(R.id.tv_announcer);
            tvSign = itemView.findViewById(R.id.tv_sign);
            rl_item = itemView.findViewById(R.id.rl_item);
        }
    }

    public void setItemOnClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
