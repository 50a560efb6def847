/*
 * Lists talk lessons with a cover image, title, Chinese description and read count, and opens
 * LessonPlayActivity for the tapped one. The first MAX_NO_VIP_LESSON rows open for everyone; later
 * rows ask INeedHelpInterFace whether the user is a member and, if not, show a dialog whose
 * neutral button asks that interface to start the membership screen. Before the player opens, a
 * pause broadcast goes out and the chosen lesson plus the whole list are put into the intent.
 */
package com.example.oralshow.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.oralshow.OralApplication;
import com.example.oralshow.R;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.needinterface.INeedHelpInterFace;

import java.io.Serializable;
import java.util.List;

public class OralAllLessonAdapter extends RecyclerView.Adapter<OralAllLessonAdapter.ListHolder> {
    /**
     * Rows 0 to 4 are free; tapping row 5 or later needs isVip() to return true.
     */
    private static final int MAX_NO_VIP_LESSON = 5;
    private List<TalkLesson> mItemList;
    private Context mContext;
    /**
     * isVip() is read on every tap, so a change in membership applies on the next tap without
     * rebinding.
     */
    private INeedHelpInterFace needHelpInterFace;

    public OralAllLessonAdapter(List<TalkLesson> mItemList, Context mContext, INeedHelpInterFace needHelpInterFace) {
        this.mItemList = mItemList;
        this.mContext = mContext;
        this.needHelpInterFace = needHelpInterFace;
    }

    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_oral_all_lesson, parent, false);
        ListHolder listHolder = new ListHolder(item);
        listHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = listHolder.getAdapterPosition();
                // Dropping NO_POSITION keeps a tap during removal from indexing mItemList with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if(position>=MAX_NO_VIP_LESSON && !needHelpInterFace.isVip()) {
                    // The cancel button has no listener and only closes the dialog; nothing else
                    // happens for that tap.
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
    public void onBindViewHolder(ListHolder holder, int position) {
        TalkLesson item = mItemList.get(position);
        // The same drawable serves as placeholder during loading and as the error image;
        // dontAnimate makes recycled rows switch images without a crossfade.
        Drawable placeholder = holder.itemView.getContext().getResources().getDrawable(R.drawable.loading);
        Glide.with(mContext)
                .load(item.getPic())
                .placeholder(placeholder)
                .error(placeholder)
                .dontAnimate()
                .into(holder.image);
        holder.tvTitle.setText(item.getTitle());
        holder.tvTitle2.setText(item.getDescCn());
        holder.tvReadNum.setText("浏览量"+item.getReadCount());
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

        public ListHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTitle2 = itemView.findViewById(R.id.tv_title2);
            tvReadNum = itemView.findViewById(R.id.tv_read_num);
        }
    }

    private void startLessonPlay(TalkLesson talkLesson){
        // The pause broadcast is sent through the application context, and before the player
        // activity starts.
        Intent stopIntent = new Intent("com.ai.dajia.pause");
        OralApplication.getsContext().sendBroadcast( stopIntent);
        Log.d("devtag",talkLesson.getPic());
        Intent intent =new Intent(mContext, LessonPlayActivity.class);
        intent.putExtra("talklesson",talkLesson);
        // The cast needs mItemList to be Serializable at runtime, as ArrayList is; any other List
        // type throws ClassCastException here.
        intent.putExtra("talklessonList", (Serializable) mItemList);
        Bundle bundle =new Bundle();
        mContext.startActivity(intent);
    }
}
