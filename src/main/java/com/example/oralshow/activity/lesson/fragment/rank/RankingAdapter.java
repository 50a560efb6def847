/*
 * Lists dubbings in the order of the list given to setRankingList. Each row is numbered by its
 * position and its avatar is loaded with Glide. Taps on a row or on its thumbs text go to the
 * RankingCallback set by the host, which receives the row's Ranking and position or its id. The
 * adapter keeps its own copy of the rows, so later changes to the caller's list do not show until
 * the next set.
 */
package com.example.oralshow.activity.lesson.fragment.rank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.oralshow.R;
import com.example.oralshow.entity.Ranking;

import java.util.ArrayList;
import java.util.List;

/** The dubbings of a lesson by thumbs: place, avatar, name, date and a thumbs button. */
public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.Holder> {

    public interface RankingCallback {
        /** Thumbs up the dubbing with this ranking id. */
        void onClickThumbs(int id);

        void onClickLayout(Ranking ranking, int position);
    }

    private final List<Ranking> mList = new ArrayList<>();
    private RankingCallback mCallback;

    public void setRankingCallback(RankingCallback callback) {
        mCallback = callback;
    }

    public void setRankingList(List<Ranking> list) {
        mList.clear();
        // The rows are copied from the given list, which must not be null, or addAll throws.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Ranking r = mList.get(position);
        // The place is the 1-based row index, so the first row shows 1; it follows list order and
        // is not worked out from agreeCount.
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(r.userName);
        holder.date.setText(r.createDate);
        holder.thumb.setText("赞 " + r.agreeCount);
        Glide.with(holder.itemView.getContext()).load(r.imgSrc).placeholder(R.drawable.loading).into(holder.photo);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class Holder extends RecyclerView.ViewHolder {
        final TextView rank, name, date, thumb;
        final ImageView photo;

        Holder(View v) {
            super(v);
            rank = v.findViewById(R.id.rank_tv);
            name = v.findViewById(R.id.user_name_tv);
            date = v.findViewById(R.id.date_tv);
            thumb = v.findViewById(R.id.thumb_tv);
            photo = v.findViewById(R.id.photo_iv);
            thumb.setOnClickListener(view -> {
                // The position is read when the click happens, not when the row was bound, so a
                // click after the data changes still maps to the current row. NO_POSITION, for
                // example during a data reset, drops the click.
                int p = getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION && mCallback != null) mCallback.onClickThumbs(mList.get(p).id);
            });
            v.setOnClickListener(view -> {
                int p = getBindingAdapterPosition();
                if (p != RecyclerView.NO_POSITION && mCallback != null) mCallback.onClickLayout(mList.get(p), p);
            });
        }
    }
}
