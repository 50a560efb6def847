/*
 * Shows lessons in a RecyclerView, each row with a cover image, title and read count, and opens a
 * playback screen when a row is tapped. setVoaList keeps the caller's full list for the playback
 * screen but shows only the lessons whose voa id differs from the given id. A tap opens the lesson
 * if the lesson is flagged as clickable or the help interface reports VIP. Otherwise a dialog
 * offers the VIP screen through that interface. Until setmNeedHelpInterFace is called, only
 * clickable lessons open.
 */
package com.example.oralshow.activity.lesson.fragment.recommend;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.oralshow.R;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.needinterface.INeedHelpInterFace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendHolder> {
    private static final String VOA_LIST = "voa_data_list";
    private static final String VOA = "voa_data";

    /**
     * Holds the list object passed to setVoaList itself, including the excluded lesson, and is
     * sent whole to the playback screen.
     */
    private List<TalkLesson> mVoaListAll = new ArrayList<>();

    /**
     * Displayed subset; adapter positions index into this list, never into mVoaListAll.
     */
    private List<TalkLesson> mVoaList = new ArrayList<>();

    private VoaCallback mVoaCallback;

    //得到需求接口
    private INeedHelpInterFace mNeedHelpInterFace;

    interface VoaCallback
    {
        void onVoaClicked(TalkLesson voa);
    }

    @NonNull
    @Override
    public RecommendHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_voa,parent,false);
        return new RecommendHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendHolder holder, int position) {
        // An exception thrown while binding is printed and swallowed, so the row may stay partly
        // bound.
        try {
            final TalkLesson voa=mVoaList.get(position);
            Glide.with(holder.itemView.getContext())
                    .load(voa.getPic())
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .into(holder.pic);
            if (voa.getTitle()!=null)
            {
                holder.titleCn.setText(voa.getTitle());
            }
            holder.readCount.setText(voa.getReadCount());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mVoaList.size();
    }

    public void setVoaCallback(VoaCallback voaCallback)
    {
        mVoaCallback=voaCallback;
    }

    class RecommendHolder extends RecyclerView.ViewHolder
    {

        ImageView pic;

        TextView titleCn,readCount;

        RecommendHolder(final View itemView)
        {
            super(itemView);
            pic=(ImageView)itemView.findViewById(R.id.pic);
            titleCn=(TextView)itemView.findViewById(R.id.titleCn);
            readCount=(TextView)itemView.findViewById(R.id.readCount);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose item is being removed reports NO_POSITION, and using it would
                    // make get throw.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    final TalkLesson lesson = mVoaList.get(getBindingAdapterPosition());
                    // && binds tighter than ||, so a clickable lesson opens whatever the VIP
                    // state, and a null interface only blocks non-clickable lessons.
                    if (lesson.isCick()||mNeedHelpInterFace!=null&&mNeedHelpInterFace.isVip()) {
                        Intent intent=new Intent();
                        intent.setClass(itemView.getContext(),LessonPlayActivity.class);
                        // Reuses LessonPlayActivity if it is already on top of the stack rather
                        // than stacking another copy.
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("talklesson",lesson);
                        // The cast needs the list given to setVoaList to be Serializable,
                        // otherwise it throws ClassCastException.
                        intent.putExtra("talklessonList", (Serializable) mVoaListAll);
                        itemView.getContext().startActivity(intent);
                    } else {
                        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(itemView.getContext())
                                .setTitle("提示").setMessage("开通会员可以体验全部配音课程");
                        dialogBuilder.setNeutralButton("立即开通", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (mNeedHelpInterFace!=null){
                                    mNeedHelpInterFace.startGetVipActivity();
                                }
                            }
                        }).setNegativeButton("取消",null).show();

                    }

                }
            });
        }
    }

    /**
     * Example: lessons with ids A, B and C and id B display A and C, while mVoaListAll keeps all
     * three; the caller must notify the adapter afterwards, as nothing here does.
     */
    public void setVoaList(List<TalkLesson> dataList, String id) {
        mVoaListAll=dataList;
        mVoaList.clear();
        for (TalkLesson lesson:dataList){
            if (!lesson.getVoaId().equals(id)) {
                mVoaList.add(lesson);
            }
        }
    }

    /**
     * 拿到接口
     * @param mNeedHelpInterFace
     */
    public void setmNeedHelpInterFace(INeedHelpInterFace mNeedHelpInterFace) {
        this.mNeedHelpInterFace = mNeedHelpInterFace;
    }
}
