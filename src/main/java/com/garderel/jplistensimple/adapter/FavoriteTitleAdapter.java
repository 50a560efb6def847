/*
 * Shows a list of favorited title entries, each row giving its name, a correct-answer ratio and a
 * duration, and passes row clicks and long presses to listeners set by the caller. The adapter
 * keeps the caller's list, not a copy, so removeItem also changes the caller's data. The listeners
 * are read only when a tap happens, so they can be set before or after rows are bound. Each
 * callback gets the row's current adapter position rather than the position it was bound at.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.util.CommonUtils;

import java.util.List;

public class FavoriteTitleAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleInfos;
    private OnRecyclerViewItemClickListener mOnItenClickListener = null;//声明自定义的接口
    private OnRecyclerViewItemLongClickListener mOnItemLongClickListener = null;
    /**
     * The list is stored by reference, so later edits to it by the caller show up on the next bind
     * or count.
     */
    public FavoriteTitleAdapter(Context mContext, List<DetailInfoBean.ItemListBean.TitleInfoBean> mTitleInfos) {
        this.mContext = mContext;
        this.mTitleInfos = mTitleInfos;
       
    }

    /**
     * Takes the entry out of the backing list first, so the counts RecyclerView reads during the
     * notifications already match the new size; position must lie within 0 to size minus one, or
     * the list removal throws.
     */
    public void removeItem(int position) {
        mTitleInfos.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //item的布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.test_itemlayout,parent,false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is always a MyViewHolder because onCreateViewHolder builds only that type.
        DetailInfoBean.ItemListBean.TitleInfoBean titleInfoBean = mTitleInfos.get(position);
        MyViewHolder x=(MyViewHolder) holder;
        x.tv.setText(titleInfoBean.getTitleName());
        // For example, 3 right answers out of 5 questions gives "正确比例：3/5".
        x.txtRatio.setText("正确比例："+titleInfoBean.getRightNum()+"/"+titleInfoBean.getQuesNum());
        x.txtTime.setText("时长："+CommonUtils.transTime(titleInfoBean.getSoundTime()));
        x.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItenClickListener != null) {
                    // The position is read at click time, so a row shifted by an earlier
                    // removeItem reports its new index; it can be RecyclerView.NO_POSITION while
                    // an update is still pending.
                    mOnItenClickListener.onItemClickListener(v, holder.getBindingAdapterPosition());
                }
            }
        });
        x.llItem.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemLongClickListener != null) {
                    mOnItemLongClickListener.onItemLongClickListener(v, holder.getBindingAdapterPosition());
                }
                // Returning false reports the long press as not consumed.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {

        return mTitleInfos.size();
    }

    /**
     * Looks up the row's views once, so each bind only sets text and listeners.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv, txtRatio,txtTime;
        LinearLayout llItem;

        public MyViewHolder(View view) {
            super(view);
            tv=view.findViewById(R.id.test_tv);
            txtRatio=view.findViewById(R.id.txt_ratio);
            llItem=view.findViewById(R.id.ll_item);
            txtTime=view.findViewById(R.id.txt_time);
        }

    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener mOnItenClickListener) {
        this.mOnItenClickListener = mOnItenClickListener;
    }

    public interface OnRecyclerViewItemLongClickListener {
        void onItemLongClickListener(View view, int position);
    }

    public void setOnItemLongClickListener(OnRecyclerViewItemLongClickListener mOnItemLongClickListener) {
        this.mOnItemLongClickListener = mOnItemLongClickListener;
    }



}
