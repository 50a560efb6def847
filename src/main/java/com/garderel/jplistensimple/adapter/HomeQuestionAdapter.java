/*
 * Shows the question types, with each row holding the type name and an icon taken from a fixed
 * five-icon array by row position. setData swaps the list and redraws every row. onBindViewHolder
 * passes the adapter's listener and the row's item to the holder, and the holder's click handler
 * reports the view, the current position and that item. The listener is copied into holders at
 * bind time, so a listener set later reaches only rows bound after that.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TitleTypeItem;

import java.util.List;

/*
 * 此适配器是主页问题类型列表的适配器
 * */
public class HomeQuestionAdapter extends RecyclerView.Adapter<HomeQuestionAdapter.HomeViewHolder>{
    private List<TitleTypeItem> mList = null;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Icons are picked by row position, not by item: row 0 gets the first icon and row 4 the
     * fifth. The five entries cover positions 0 to 4.
     */
    private int[] picRes = new int[]{R.mipmap.icon_question_type1,
            R.mipmap.icon_question_type2,
            R.mipmap.icon_question_type3,
            R.mipmap.icon_question_type4,
            R.mipmap.icon_question_type5};

    public HomeQuestionAdapter(Context context, List<TitleTypeItem> list) {
        this.mContext = context;
        this.mList = list;
    }

    //设置数据
    public void setData(List<TitleTypeItem> list) {
        this.mList = list;
        // No per-item diff is computed, so every visible row is rebound against the new list.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_home_question, parent, false);
        return new HomeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeQuestionAdapter.HomeViewHolder holder, int position) {
        TitleTypeItem item = mList.get(position);
        // Rebinding a recycled holder overwrites both its listener and its item, so a click
        // reports the data of the row it now shows.
        holder.setOnItemClickListener(listener);
        holder.setTitleTypeItem(item);
        holder.qt_iv_title.setText(item.getTypeName());
        Glide.with(holder.qt_iv_type.getContext()).load(picRes[position]).into(holder.qt_iv_type);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //添加点击事件
    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView qt_iv_title;
        ImageView qt_iv_type;
        OnItemClickListener onItemClickListener;
        TitleTypeItem titleTypeItem;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            qt_iv_type = itemView.findViewById(R.id.qt_iv_type);
            qt_iv_title = itemView.findViewById(R.id.qt_iv_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != onItemClickListener) {
                        // The position is read when the click happens, so it reflects moves made
                        // since binding. It is RecyclerView.NO_POSITION while the row is being
                        // removed.
                        onItemClickListener.onQuestionItemClick(v, getBindingAdapterPosition(), titleTypeItem);
                    }
                }
            });
        }

        public TitleTypeItem getTitleTypeItem() {
            return titleTypeItem;
        }

        public void setTitleTypeItem(TitleTypeItem titleTypeItem) {
            this.titleTypeItem = titleTypeItem;
        }

        public OnItemClickListener getOnItemClickListener() {
            return onItemClickListener;
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            this.onItemClickListener = onItemClickListener;
        }
    }

    /**
     * T lets the callback receive the clicked item. This adapter passes the TitleTypeItem stored
     * at bind.
     */
    public interface OnItemClickListener<T> {
        void onQuestionItemClick(View view, int position, T t);
    }
}
