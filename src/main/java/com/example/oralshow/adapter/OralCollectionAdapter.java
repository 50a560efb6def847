/*
 * Lists collected talk lessons with cover, title, Chinese description and the time each was
 * collected, and opens LessonPlayActivity on tap. Only the first row opens freely; a non-member
 * tapping a later row gets the membership dialog. Each row also has a cancel view that reports its
 * position to a Callback. The adapter copies its callback into each holder as that holder is
 * created, so setCallback must run before the RecyclerView first creates rows.
 */
package com.example.oralshow.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.needinterface.INeedHelpInterFace;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OralCollectionAdapter  extends RecyclerView.Adapter<OralCollectionAdapter.ListHolder>{

    /**
     * With 1, only row 0 is free; row 1 and later need isVip() to return true.
     */
    private static final int MAX_NO_VIP_LESSON = 1;
    private List<TalkLesson> mItemList;
    private Context mContext;
    private INeedHelpInterFace needHelpInterFace;
    private SimpleDateFormat simpleDateFormat;
    private OralCollectionAdapter.Callback callback;

    public OralCollectionAdapter.Callback getCallback() {
        return callback;
    }

    public void setCallback(OralCollectionAdapter.Callback callback) {
        this.callback = callback;
    }

    public OralCollectionAdapter(List<TalkLesson> mItemList, Context mContext, INeedHelpInterFace needHelpInterFace) {
        this.mItemList = mItemList;
        this.mContext = mContext;
        this.needHelpInterFace = needHelpInterFace;
        // getDateInstance yields a locale-dependent format; applyPattern replaces it so parsing
        // and formatting both use the fixed date-time pattern.
        simpleDateFormat = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        simpleDateFormat.applyPattern("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_oral_collection, parent, false);
        ListHolder listHolder = new ListHolder(item);
        // Holders created earlier keep the callback they were given, or none; a later setCallback
        // on the adapter does not reach them.
        if (this.callback != null)
            listHolder.setCallback(this.callback);
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if(position>=MAX_NO_VIP_LESSON && !needHelpInterFace.isVip()) {
                    // The cancel button has no listener and only closes the dialog.
                    AlertDialog alertDialog = new AlertDialog.Builder(mContext).setTitle("提示")
                            .setMessage("开通会员可以体验全部配音课程")
                            .setNeutralButton("立即开通", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    needHelpInterFace.startGetVipActivity();
                                }
                            })
                            .setNegativeButton("取消", null)
                            .show();
                }else {
                    startLessonPlay(mItemList.get(position));
                }
            }
        });
        return listHolder;
    }

    @Override
    public void onBindViewHolder(OralCollectionAdapter.ListHolder holder, int position) {
        TalkLesson item = mItemList.get(position);
        Drawable placeholder = holder.itemView.getContext().getResources().getDrawable(R.drawable.loading);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .into(holder.image);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTitle2.setText(item.getDescCn());
        // The stored text is parsed and reformatted with the same pattern, so a well-formed value
        // prints unchanged. Parsing starts at the beginning and may ignore trailing text, and the
        // default lenient mode rolls out-of-range fields over. Text that does not match the
        // pattern throws a RuntimeException out of the bind.
        try {
            Date date = simpleDateFormat.parse(item.getCollectionTime());
            holder.tvReadNum.setText("收藏时间:"+simpleDateFormat.format(date));
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    static class ListHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView tvTitle;
        TextView tvTitle2;
        TextView tvReadNum;
        /**
         * Set by the adapter when the holder is created; while null, the cancel view does nothing.
         */
        Callback callback;

        TextView oc_tv_cancel;


        public ListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvReadNum = itemView.findViewById(R.id.tv_read_num);
            oc_tv_cancel = itemView.findViewById(R.id.oc_tv_cancel);
            oc_tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(ListHolder.this.callback!=null){
                        // Reads the position at tap time, so the index stays correct after earlier
                        // rows have moved.
                        ListHolder.this.callback.cancel(ListHolder.this.getBindingAdapterPosition());
                    }
                }
            });
        }
        public Callback getCallback() {
            return callback;
        }
        public void setCallback(Callback callback) {
            this.callback = callback;
        }
    }

    /**
     * Opens the player directly, with no pause broadcast; the list cast needs a Serializable list
     * implementation.
     */
    private void startLessonPlay(TalkLesson talkLesson){
        Intent intent =new Intent(mContext, LessonPlayActivity.class);
        intent.putExtra("talklesson",talkLesson);
        intent.putExtra("talklessonList", (Serializable) mItemList);
        Bundle bundle =new Bundle();
        mContext.startActivity(intent);
    }

    public List<TalkLesson> getmItemList() {
        return mItemList;
    }

    /**
     * Only swaps the reference. Rows update after the caller notifies the adapter, and taps pass
     * the new list to the player from then on.
     */
    public void setmItemList(List<TalkLesson> mItemList) {
        this.mItemList = mItemList;
    }

    /**
     * Receives the binding position of the row whose cancel view was tapped.
     */
    public interface Callback {
        void cancel(int i);
    }

}
