/*
 * Feeds a RecyclerView with a speaking-evaluation leaderboard. Adapter position 0 is one row
 * holding the top three entries, position 1 holds the current user's own entry when one is set,
 * and every later position shows one entry of the remaining list. setData splits an incoming list
 * into the three podium fields and the remainder, and sets offset so that adapter positions map to
 * list indices. addData appends further entries, and getLastRank reports the ranking of the last
 * entry held. Taps go through seeDetail, which reads the voa id and topic that must be set
 * beforehand through their setters.
 */
package com.garderel.jplistensimple.rank.evaluteRank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.rank.FragmentHolderActivity;
import com.garderel.jplistensimple.rank.SpeakWorkFragment;
import com.garderel.jplistensimple.rank.bean.SpeakRank;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds only the entries ranked below third; the podium entries and the current user's entry
     * are kept in separate fields, not in this list.
     */
    private List<SpeakRank> mRankings = new ArrayList<>();
    private SpeakRank mRank1st;
    private SpeakRank mRank2nd;
    private SpeakRank mRank3rd;
    private SpeakRank mCurrentUserRanking;
    /**
     * Equals the number of rows shown before the first mRankings entry: 1 for the podium row
     * alone, 2 when the current user's row follows it.
     */
    private int offset = 0;//提供给普通holder
    private int mRankVoaId;
    private String mTopic;


    /**
     * True only when all three podium slots, the remainder list and the current user entry are all
     * absent.
     */
    public boolean isEmpty() {

        return mRank1st == null && mRank2nd == null && mRank3rd == null && mRankings.size() == 0 && mCurrentUserRanking == null;
    }

    public void setRankVoaId(int voaId){
        mRankVoaId = voaId;
    }

    public String getmTopic() {
        return mTopic;
    }

    public void setmTopic(String mTopic) {
        this.mTopic = mTopic;
    }

    /**
     * With three or fewer entries, everything goes to the podium fields and currentUserRanking is
     * ignored. With more, the first three are removed from the passed list itself, so the caller's
     * list is changed and then kept as mRankings. Example: 5 entries plus a current user give a
     * podium of 3, a remainder of 2 and offset 2, so getItemCount returns 4.
     */
    public void setData(List<SpeakRank> rankings, SpeakRank currentUserRanking) {

        Timber.i("rankings size : %s",rankings.size());

        // This branch clears the remainder and the current user, so an earlier larger data set
        // leaves nothing behind.
        if (rankings.size() <= 3) {
            mRankings = new ArrayList<>();
            mCurrentUserRanking = null;
            offset = 1;
            switch (rankings.size()) {
                case 3:
                    mRank1st = rankings.get(0);
                    mRank2nd = rankings.get(1);
                    mRank3rd = rankings.get(2);
                    break;
                case 2:
                    mRank1st = rankings.get(0);
                    mRank2nd = rankings.get(1);
                    mRank3rd = null;
                    break;
                case 1:
                    mRank1st = rankings.get(0);
                    mRank2nd = null;
                    mRank3rd = null;
                    break;
                case 0:
                    mRank1st = null;
                    mRank2nd = null;
                    mRank3rd = null;
                    break;
            }
        } else {
            // Each remove(0) shifts the list, so three calls at index 0 take the first, second and
            // third entries in order.
            mRank1st = rankings.remove(0);
            mRank2nd = rankings.remove(0);
            mRank3rd = rankings.remove(0);

            // The current user's entry is dropped from the remainder so it is not shown twice,
            // once in its own row and once in the list.
            if (currentUserRanking != null) {
                for (SpeakRank rank : rankings) {
                    if (rank.uid == currentUserRanking.uid) {
                        // Only the first entry with a matching uid is removed, and the loop stops
                        // right away because the list has just been changed under the iterator.
                        rankings.remove(rank);
                        break;
                    }
                }
                mCurrentUserRanking = currentUserRanking;
                offset = 2;
            }else {
                mCurrentUserRanking = null;
                offset = 1;
            }
            mRankings = rankings;
            Timber.i("mRankings size : %s",mRankings.size());
        }

        notifyDataSetChanged();
    }

    /**
     * Applies the same duplicate removal as setData against the stored current user, then appends.
     * The passed list is changed in place, and offset is left as it is.
     */
    public void addData(List<SpeakRank> data) {
        if(mCurrentUserRanking!=null){
            for (SpeakRank rank : data) {
                if (rank.uid == mCurrentUserRanking.uid) {
                    data.remove(rank);
                    break;
                }
            }
        }
        mRankings.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The view type decides which layout and holder class are used. Any type other than
        // TOP_THREE or CURRENT_USER falls through to the normal row.
        switch (viewType) {
            case Type.TOP_THREE:
                View topView = inflater.inflate(R.layout.item_top3_read_rank, parent, false);
                return new TopThreeHolder(topView);
            case Type.CURRENT_USER:
                View selfView = inflater.inflate(R.layout.item_current_read_rank, parent, false);
                return new SelfHolder(selfView);
            default:
                View normalView = inflater.inflate(R.layout.item_normal_read_rank, parent, false);
                return new NormalHolder(normalView);
        }
    }

    @Override
    public int getItemViewType(int position) {

        // The layout of positions depends only on whether a current user entry exists. This must
        // agree with offset and getItemCount, or onBindViewHolder will index the wrong entry.
        if (mCurrentUserRanking == null) {
            if (position == 0)
                return Type.TOP_THREE;
            else
                return Type.NORMAL;
        } else {
            if (position == 0)
                return Type.TOP_THREE;
            else if (position == 1)
                return Type.CURRENT_USER;
            else
                return Type.NORMAL;

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case Type.TOP_THREE:
                ((TopThreeHolder) holder).setData(mRank1st, mRank2nd, mRank3rd);
                break;

            case Type.CURRENT_USER:
                ((SelfHolder) holder).setData(mCurrentUserRanking);
                break;

            case Type.NORMAL:
                ((NormalHolder) holder).setData(mRankings.get(position - offset));
                break;
        }


    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever there is no first place, even if a current user entry is set, so the
        // podium row is never bound without a first entry. Otherwise the count is the remainder
        // plus 1 for the podium, or 2 when the user row is added.
        return mRank1st == null ? 0 : mRankings.size() + (mCurrentUserRanking == null ? 1 : 2);
    }

    /**
     * Returns the ranking of the lowest entry held. It checks the remainder first, then the podium
     * from third upward. An empty adapter gives 0.
     */
    public int getLastRank() {
        if (mRankings.size() > 0)
            return mRankings.get(mRankings.size() - 1).ranking;
        else if (mRank1st == null)
            return 0;
        else if (mRank2nd == null)
            return mRank1st.ranking;
        else if (mRank3rd == null)
            return mRank2nd.ranking;
        else
            return mRank3rd.ranking;
    }

    /**
     * Builds the detail arguments from the tapped entry together with the stored voa id and topic.
     * It then starts FragmentHolderActivity, whose extras select the fragment by name and carry
     * that argument bundle.
     */
    private void seeDetail(Context context, SpeakRank rank) {

        Bundle args = SpeakWorkFragment.buildArguments(rank.uid, rank.name,mRankVoaId,"2,4",
                rank.imgSrc,mTopic);
        Intent intent = new Intent(context, FragmentHolderActivity.class);
        intent.putExtra("fragmentname","speakwork");
        intent.putExtra("arguments",args);
        context.startActivity(intent);
    }

    /**
     * Constant view-type values shared by getItemViewType, onCreateViewHolder and
     * onBindViewHolder.
     */
    private interface Type {
        int TOP_THREE = 0;
        int CURRENT_USER = 1;
        int NORMAL = 2;
    }

    /**
     * Binds the single podium row. It keeps its own references to the three entries so that its
     * click handlers can open the entry that was bound last.
     */
    class TopThreeHolder extends RecyclerView.ViewHolder {

        LinearLayout linear_first_container;
        LinearLayout linear_second_container;
        LinearLayout linear_third_container;

        CircleImageView image_first_user_head;
        CircleImageView image_second_user_head;
        CircleImageView image_third_user_head;

        ImageView image_first_vip;
        ImageView image_second_vip;
        ImageView image_third_vip;

        TextView text_first_username;
        TextView text_first_sentence_count;
        TextView text_first_average_score;
        TextView text_first_total_score;

        TextView text_second_username;
        TextView text_second_sentence_count;
        TextView text_second_average_score;
        TextView text_second_total_score;

        TextView text_third_username;
        TextView text_third_sentence_count;
        TextView text_third_average_score;
        TextView text_third_total_score;

        SpeakRank rank1st;
        SpeakRank rank2nd;
        SpeakRank rank3rd;

        public TopThreeHolder(View itemView) {
            super(itemView);

            linear_first_container = itemView.findViewById(R.id.linear_first_container);
            linear_second_container = itemView.findViewById(R.id.linear_second_container);
            linear_third_container = itemView.findViewById(R.id.linear_third_container);

            image_first_user_head = itemView.findViewById(R.id.image_first_user_head);
            image_second_user_head = itemView.findViewById(R.id.image_second_user_head);
            image_third_user_head = itemView.findViewById(R.id.image_third_user_head);

            image_first_vip = itemView.findViewById(R.id.image_first_vip);
            image_second_vip = itemView.findViewById(R.id.image_second_vip);
            image_third_vip = itemView.findViewById(R.id.image_third_vip);

            text_first_username = itemView.findViewById(R.id.text_first_username);
            text_first_sentence_count = itemView.findViewById(R.id.text_first_sentence_count);
            text_first_average_score = itemView.findViewById(R.id.text_first_average_score);
            text_first_total_score = itemView.findViewById(R.id.text_first_total_score);

            text_second_username = itemView.findViewById(R.id.text_second_username);
            text_second_sentence_count = itemView.findViewById(R.id.text_second_sentence_count);
            text_second_average_score = itemView.findViewById(R.id.text_second_average_score);
            text_second_total_score = itemView.findViewById(R.id.text_second_total_score);

            text_third_username = itemView.findViewById(R.id.text_third_username);
            text_third_sentence_count = itemView.findViewById(R.id.text_third_sentence_count);
            text_third_average_score = itemView.findViewById(R.id.text_third_average_score);
            text_third_total_score = itemView.findViewById(R.id.text_third_total_score);


            linear_first_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickFirst(v);
                }
            });

            linear_second_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickSecond(v);
                }
            });

            linear_third_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickThrid(v);
                }
            });

        }

        /**
         * A third place is shown only when a second place exists. A missing second place hides
         * both lower slots, which matches how setData fills the podium fields in order.
         */
        public void setData(SpeakRank rank1st, SpeakRank rank2nd, SpeakRank rank3rd) {

            this.rank1st = rank1st;
            this.rank2nd = rank2nd;
            this.rank3rd = rank3rd;

            setContainer(linear_first_container, true);

            //first，总有内容
            setContent(rank1st, image_first_user_head, image_first_vip, text_first_username, text_first_average_score,
                    text_first_total_score, text_first_sentence_count);

            if (rank2nd != null) {
                setContainer(linear_second_container, true);
                setContent(rank2nd, image_second_user_head, image_second_vip, text_second_username,
                        text_second_average_score, text_second_total_score, text_second_sentence_count);

                if (rank3rd != null) {
                    setContainer(linear_third_container, true);
                    setContent(rank3rd, image_third_user_head, image_third_vip, text_third_username,
                            text_third_average_score, text_third_total_score, text_third_sentence_count);
                } else {
                    setContainer(linear_third_container, false);

                }

            } else {
                setContainer(linear_second_container, false);
                setContainer(linear_third_container, false);

            }

        }

        /**
         * INVISIBLE keeps the slot's space in the layout so that the remaining slots do not shift.
         * Turning off clickability stops a hidden slot from calling seeDetail with a null entry.
         */
        private void setContainer(LinearLayout container, boolean have) {
            container.setVisibility(have ? View.VISIBLE : View.INVISIBLE);
            container.setClickable(have);
        }

        /**
         * Fills one podium slot. The average comes from the entry's getAverageScore, the VIP badge
         * follows isVip, and the avatar falls back to a bundled image when loading fails.
         */
        private void setContent(SpeakRank rank, CircleImageView userHead, ImageView vip, TextView username,
                                TextView averageScore, TextView totalScore, TextView sentenceCount) {

            username.setText(rank.name);
            sentenceCount.setText(String.valueOf(rank.count));
            totalScore.setText(String.valueOf(rank.score));
            averageScore.setText(String.valueOf(rank.getAverageScore()));
            vip.setVisibility(rank.isVip() ? View.VISIBLE : View.INVISIBLE);
            Glide.with(itemView.getContext()).load(rank.imgSrc).error(R.mipmap.ic_elvator).into(userHead);
        }

        void clickFirst(View v) {
            seeDetail(itemView.getContext(), rank1st);
        }

        void clickSecond(View v) {
            seeDetail(itemView.getContext(), rank2nd);
        }

        void clickThrid(View v) {
            seeDetail(itemView.getContext(), rank3rd);
        }
    }

    /**
     * Shared binding and click handling for both the current user row and the normal rows. Those
     * two differ only in the layout that onCreateViewHolder inflates.
     */
    class BaseHolder extends RecyclerView.ViewHolder {


        TextView text_rank;
        CircleImageView image_user_head;
        ImageView image_vip;
        TextView text_username;
        TextView text_average_score;
        TextView text_sentence_count;
        TextView text_score;
        SpeakRank rank;
        RelativeLayout relative_container;


        public BaseHolder(View itemView) {
            super(itemView);

            text_rank = (TextView) itemView.findViewById(R.id.text_rank);
            image_user_head = (CircleImageView) itemView.findViewById(R.id.image_user_head);
            image_vip = (ImageView) itemView.findViewById(R.id.image_vip);
            text_username = (TextView) itemView.findViewById(R.id.text_username);
            text_average_score = (TextView) itemView.findViewById(R.id.text_average_score);
            text_sentence_count = (TextView) itemView.findViewById(R.id.text_sentence_count);
            text_score = (TextView) itemView.findViewById(R.id.text_score);
            relative_container = (RelativeLayout) itemView.findViewById(R.id.relative_container);
            relative_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    click();
                }
            });

        }

        /**
         * Stores the bound entry so that click() acts on the entry currently shown in this
         * recycled view.
         */
        public void setData(SpeakRank rank) {
            this.rank = rank;
            text_rank.setText(String.valueOf(rank.ranking));
            text_username.setText(rank.name);
            text_score.setText(String.valueOf(rank.score));
            text_sentence_count.setText(String.valueOf(rank.count));
            text_average_score.setText(String.valueOf(rank.getAverageScore()));
            image_vip.setVisibility(rank.isVip() ? View.VISIBLE : View.INVISIBLE);
            Glide.with(itemView.getContext()).load(rank.imgSrc).error(R.mipmap.ic_elvator).into(image_user_head);

        }

        /**
         * Opens the detail screen only for entries with a positive count. Otherwise it shows a
         * short toast and does not navigate.
         */
        void click() {

            if(rank.count>0)
            seeDetail(itemView.getContext(), rank);
            else Toast.makeText(itemView.getContext(),"暂无评测",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same binding as BaseHolder, created for positions whose entry comes from mRankings.
     */
    class NormalHolder extends BaseHolder {

        public NormalHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Same binding as BaseHolder, created for the row that shows mCurrentUserRanking.
     */
    class SelfHolder extends BaseHolder {

        public SelfHolder(View itemView) {
            super(itemView);
        }
    }

}
