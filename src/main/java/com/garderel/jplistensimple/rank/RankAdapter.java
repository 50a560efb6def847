/*
 * Shows one ranking list at a time in a RecyclerView, for one of five kinds chosen by mDataType: 0
 * speak, 1 listen, 2 read, 3 study and 4 test. Listen and study share the StudyRankInfo list and
 * current entry. A set method switches the kind and replaces that kind's list and current-user
 * entry. An add method appends a further page only while its own kind is active. Rows are fixed by
 * position: 0 is a header with the first list entry, 1 is the current user with their rank, and 2
 * onward are the list entries via get(position - 2). The holders' setItem overloads fill avatar,
 * name and stat lines from the matching bean.
 */
package com.garderel.jplistensimple.rank;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.rank.bean.IRankInfo;
import com.garderel.jplistensimple.rank.bean.ReadRankInfo;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.bean.TestRankInfo;
import com.garderel.jplistensimple.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type constants; the first two match the fixed positions 0 and 1 that getItemViewType
     * maps to them.
     */
    interface Type {

        int TOP = 0;
        int CURRENT = 1;
        int NORMAL = 2;
    }

    /**
     * setUserView compares the row's image URL against this one and draws a letter badge instead
     * of loading the picture.
     */
    private static final String NO_AVATAR = CommonConstant.STATIC1_URL + "/uc_server/images/noavatar_middle.jpg";

    /**
     * Every switch in the adapter branches on this; a value outside 0 to 4 gives zero rows and
     * binds nothing.
     */
    private int mDataType;
    /**
     * Used by both the listen (1) and study (3) kinds. A setter stores the caller's list object
     * itself, so later add calls append to that same object.
     */
    private List<StudyRankInfo> mStudyRankInfos;
    private List<TestRankInfo> mTestRankInfos;
    private List<ReadRankInfo> mReadRankInfos;
    private List<SpeakRank> mSpeakRankInfos;
    /**
     * Current-user entries, one per bean type; getItemCount stays 0 while the active kind's entry
     * is null.
     */
    private StudyRankInfo mCurrentStudyInfo;
    private SpeakRank mCurrentSpeakInfo;
    private TestRankInfo mCurrentTestInfo;
    private ReadRankInfo mCurrentReadInfo;

    /**
     * Starts with empty lists and the listen kind; since no current entry is set yet, getItemCount
     * returns 0 until a setter runs.
     */
    public RankAdapter() {
        mStudyRankInfos = new ArrayList<>();
        mTestRankInfos = new ArrayList<>();
        mReadRankInfos = new ArrayList<>();
        mSpeakRankInfos = new ArrayList<>();
        mDataType = 1;
    }

    /**
     * Returns the current-user entry for the active kind, or null if none was given; kinds 1 and 3
     * both answer with the study entry.
     */
    public IRankInfo getCurrentRankInfo() {
        IRankInfo info = null;
        switch (mDataType) {
            case 0:
                info = mCurrentSpeakInfo;
                break;
            case 1:
            case 3:
                info = mCurrentStudyInfo;
                break;
            case 2:
                info = mCurrentReadInfo;
                break;
            case 4:
                info = mCurrentTestInfo;
                break;
            default:
                break;
        }
        return info;
    }

    /**
     * Each set method switches the kind, stores the list and current entry by reference and
     * redraws every row; lists of other kinds are kept but not shown.
     */
    public void setSpeakRankData(List<SpeakRank> data, SpeakRank currentInfo) {
        mDataType = 0;
        mSpeakRankInfos = data;
        mCurrentSpeakInfo = currentInfo;
        notifyDataSetChanged();
    }

    public void setReadRankData(List<ReadRankInfo> data, ReadRankInfo currentInfo) {
        mDataType = 2;
        mReadRankInfos = data;
        mCurrentReadInfo = currentInfo;
        notifyDataSetChanged();
    }

    public void setListenRankData(List<StudyRankInfo> data, StudyRankInfo currentInfo) {
        mDataType = 1;
        mStudyRankInfos = data;
        mCurrentStudyInfo = currentInfo;
        notifyDataSetChanged();
    }

    /**
     * Writes the same fields as setListenRankData; only the mDataType value differs, and counting
     * and binding treat 1 and 3 alike.
     */
    public void setStudyRankData(List<StudyRankInfo> data, StudyRankInfo currentInfo) {
        mDataType = 3;
        mStudyRankInfos = data;
        mCurrentStudyInfo = currentInfo;
        notifyDataSetChanged();
    }

    public void setTestRankData(List<TestRankInfo> data, TestRankInfo currentInfo) {
        mDataType = 4;
        mTestRankInfos = data;
        mCurrentTestInfo = currentInfo;
        notifyDataSetChanged();
    }

    /**
     * Appends only while the speak kind is active; otherwise the page is dropped with a warning,
     * so setSpeakRankData must run first.
     */
    public void addSpeakRankData(List<SpeakRank> data) {
        if(mDataType == 0) {
            mSpeakRankInfos.addAll(data);
            notifyDataSetChanged();
        } else {
            Timber.w("data type incorrect!");
        }
    }

    public void addReadRankData(List<ReadRankInfo> data) {
        if(mDataType == 2) {
            mReadRankInfos.addAll(data);
            notifyDataSetChanged();
        } else {
            Timber.w("data type incorrect!");
        }
    }

    /**
     * Kinds 1 and 3 share one list, so this and addStudyRankData differ only in which mDataType
     * value they accept.
     */
    public void addListenRankData(List<StudyRankInfo> data) {
        if(mDataType == 1) {
            mStudyRankInfos.addAll(data);
            notifyDataSetChanged();
        } else {
            Timber.w("data type incorrect!");
        }
    }

    public void addStudyRankData(List<StudyRankInfo> data) {
        if(mDataType == 3) {
            mStudyRankInfos.addAll(data);
            notifyDataSetChanged();
        } else {
            Timber.w("data type incorrect!");
        }
    }

    public void addTestRankData(List<TestRankInfo> data) {
        if(mDataType == 4) {
            mTestRankInfos.addAll(data);
            notifyDataSetChanged();
        } else {
            Timber.w("data type incorrect!");
        }
    }

    /**
     * Raw entry count for the active kind, without the two fixed rows getItemCount adds; for
     * example, 20 entries give 20 here and 22 there.
     */
    public int getDataSize() {
        int result = 0;
        switch (mDataType) {
            case 0:
                result = mSpeakRankInfos.size();
                break;
            case 1:
            case 3:
                result = mStudyRankInfos.size();
                break;
            case 2:
                result = mReadRankInfos.size();
                break;
            case 4:
                result = mTestRankInfos.size();
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * getItemViewType only yields these three values, so the trailing return is not reached for
     * the adapter's own view types.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case Type.TOP:
                return new TopHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rank_info_top, parent, false));
            case Type.CURRENT:
                return new CurrentHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rank_info_current_user, parent, false));
            case Type.NORMAL:
                return new NormalHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rank_info_normal, parent, false));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts hold because onCreateViewHolder built each holder from the same view type this
        // switch reads.
        switch (getItemViewType(position)) {
            case Type.TOP:
                switch (mDataType) {
                    case 0:
                        ((TopHolder) holder).setItem(mSpeakRankInfos.get(0));
                        break;
                    case 1:
                    case 3:
                        ((TopHolder) holder).setItem(mStudyRankInfos.get(0));
                        break;
                    case 2:
                        ((TopHolder) holder).setItem(mReadRankInfos.get(0));
                        break;
                    case 4:
                        ((TopHolder) holder).setItem(mTestRankInfos.get(0));
                        break;
                    default:
                        break;
                }
                break;
            case Type.CURRENT:
                switch (mDataType) {
                    case 0:
                        ((CurrentHolder) holder).setItem(mCurrentSpeakInfo);
                        break;
                    case 1:
                    case 3:
                        ((CurrentHolder) holder).setItem(mCurrentStudyInfo);
                        break;
                    case 2:
                        ((CurrentHolder) holder).setItem(mCurrentReadInfo);
                        break;
                    case 4:
                        ((CurrentHolder) holder).setItem(mCurrentTestInfo);
                        break;
                    default:
                        break;
                }
                break;
            case Type.NORMAL:
                switch (mDataType) {
                    case 0:
                        ((NormalHolder) holder).setItem(mSpeakRankInfos.get(position - 2));
                        break;
                    case 1:
                    case 3:
                        ((NormalHolder) holder).setItem(mStudyRankInfos.get(position - 2));
                        break;
                    case 2:
                        ((NormalHolder) holder).setItem(mReadRankInfos.get(position - 2));
                        break;
                    case 4:
                        ((NormalHolder) holder).setItem(mTestRankInfos.get(position - 2));
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds two rows for the header and the current user, but only when the list is non-empty and
     * the current entry is set. Otherwise it returns 0, so onBindViewHolder never calls get(0) on
     * an empty list or binds a null entry. For example, 10 entries plus a current entry give 12
     * rows.
     */
    @Override
    public int getItemCount() {
        int result = 0;
        switch (mDataType) {
            case 0:
                if(mSpeakRankInfos.size() > 0 && mCurrentSpeakInfo != null)
                    result = mSpeakRankInfos.size() + 2;
                break;
            case 1:
            case 3:
                if(mStudyRankInfos.size() > 0 && mCurrentStudyInfo != null)
                    result = mStudyRankInfos.size() + 2;
                break;
            case 2:
                if(mReadRankInfos.size() > 0 && mCurrentReadInfo != null)
                    result = mReadRankInfos.size() + 2;
                break;
            case 4:
                if(mTestRankInfos.size() > 0 && mCurrentTestInfo != null)
                    result = mTestRankInfos.size() + 2;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Depends only on position: 0 is the header, 1 is the current user, and anything else is a
     * normal row.
     */
    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return Type.TOP;
            case 1:
                return Type.CURRENT;
            default:
                return Type.NORMAL;
        }
    }

    class RankHolder extends RecyclerView.ViewHolder {

        ImageView image_user;
        TextView text_user_image;
        TextView text_user_name;
        TextView text_info_one;
        TextView text_info_two;
        TextView text_info_three;

        /**
         * Read once per holder: the total-score colour highlights the speak kind's first line, and
         * the default colour is used by the other kinds.
         */
        int totalScoreColor;
        int defaultColor;

        IRankInfo mInfo;

        public RankHolder(@NonNull View itemView) {
            super(itemView);
            image_user = itemView.findViewById(R.id.image_user);
            text_user_image = itemView.findViewById(R.id.text_user_image);
            text_user_name = itemView.findViewById(R.id.text_user_name);
            text_info_one = itemView.findViewById(R.id.text_info_one);
            text_info_two = itemView.findViewById(R.id.text_info_two);
            text_info_three = itemView.findViewById(R.id.text_info_three);

            defaultColor = itemView.getResources().getColor(R.color.text_color);
            totalScoreColor = itemView.getResources().getColor(R.color.total_score);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // no action on click
                }
            });
        }

        /**
         * Speak row: line one shows the total score in the highlight colour, line two the sentence
         * count, and line three the average score.
         */
        @CallSuper
        public void setItem(SpeakRank rank) {
            mInfo = rank;
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgSrc);

            String text2 = itemView.getResources().getString(R.string.rank_sentence_info, rank.count);
            String text3 = itemView.getResources().getString(R.string.rank_average_score_info, rank.getAverageScore());
            text_info_two.setText(text2);
            text_info_three.setText(text3);

            String text1 = itemView.getResources().getString(R.string.rank_total_score_info, rank.score);
            text_info_one.setText(text1);
            text_info_one.setTextColor(totalScoreColor);
        }

        @CallSuper
        public void setItem(ReadRankInfo rank) {
            mInfo = rank;
            text_user_name.setText(fixInfoName(rank.userId, rank.name));
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);

            String text1 = itemView.getResources().getString(R.string.rank_essay_info, rank.count);
            String text2 = itemView.getResources().getString(R.string.rank_words_info, rank.words);
            String text3 = itemView.getResources().getString(R.string.rank_wpm_info, rank.wpm);
            text_info_one.setText(text1);
            // Reset explicitly because a recycled holder may still carry the speak kind's
            // highlight colour.
            text_info_one.setTextColor(defaultColor);
            text_info_two.setText(text2);
            text_info_three.setText(text3);
        }

        /**
         * Study row: line one shows the essay count, line two the formatted time, and line three
         * the word count.
         */
        @CallSuper
        public void setItem(StudyRankInfo rank) {
            mInfo = rank;
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);

            String text1 = itemView.getResources().getString(R.string.rank_essay_info, rank.essay);
            String text3 = itemView.getResources().getString(R.string.rank_words_info, rank.words);
            text_info_one.setText(text1);
            text_info_one.setTextColor(defaultColor);
            text_info_three.setText(text3);

            // rank.time is split as seconds. For example, 45 uses the seconds form, 75 gives 1 and
            // 15, and 3725 gives 1, 2 and 5 (3725/3600=1, 125/60=2, 125%60=5).
            String text2;
            if(rank.time < 60) {
                text2 = itemView.getResources().getString(R.string.rank_time_info_s, rank.time);
            } else if(rank.time < 3600) {
                text2 = itemView.getResources().getString(R.string.rank_time_info_ms, rank.time / 60, rank.time % 60);
            } else {
                text2 = itemView.getResources().getString(R.string.rank_time_info_hms, rank.time / (3600), (rank.time % (3600)) / 60, ((rank.time % (3600)) % 60));
            }
            text_info_two.setText(text2);
        }

        @CallSuper
        public void setItem(TestRankInfo rank) {
            mInfo = rank;
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);

            String text2 = itemView.getResources().getString(R.string.rank_test_count_info, rank.testCount);
            String text1 = itemView.getResources().getString(R.string.rank_right_count_info, rank.rightCount);
            text_info_one.setText(text1);
            text_info_one.setTextColor(defaultColor);
            text_info_two.setText(text2);

            // Percentage correct, for example 7 right of 8 gives 87.5. It stays 0 when testCount
            // is 0, so the text never shows the NaN or infinity a double division by zero would
            // produce.
            double rightRate = 0;
            if (rank.testCount > 0) {
                rightRate = rank.rightCount * 100D / rank.testCount;
            }
            String text3 = itemView.getResources().getString(R.string.rank_right_rate_info, rightRate);
            text_info_three.setText(text3);
        }
    }

    /**
     * Header row with only avatar and name; unlike RankHolder it has no stat lines and no rank.
     */
    class TopHolder extends RecyclerView.ViewHolder {

        IRankInfo mInfo;
        ImageView image_user;
        TextView text_user_image;
        TextView text_user_name;

        public TopHolder(final View itemView) {
            super(itemView);
            image_user = itemView.findViewById(R.id.image_user);
            text_user_image = itemView.findViewById(R.id.text_user_image);
            text_user_name = itemView.findViewById(R.id.text_user_name);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        public void setItem(SpeakRank rank) {
            mInfo = rank;
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgSrc);
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
        }

        public void setItem(ReadRankInfo rank) {
            mInfo = rank;
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);
            text_user_name.setText(fixInfoName(rank.userId, rank.name));
        }

        public void setItem(StudyRankInfo rank) {
            mInfo = rank;
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
        }

        public void setItem(TestRankInfo rank) {
            mInfo = rank;
            setUserView(itemView.getContext(), image_user, text_user_image, rank.name, rank.imgUrl);
            text_user_name.setText(fixInfoName(rank.uid, rank.name));
        }
    }

    /**
     * List row that adds the entry's rank, shown as a medal or a number, to the RankHolder fields.
     */
    class NormalHolder extends RankHolder {
        ImageView mOrderIv;
        TextView mOrderTv;

        public NormalHolder(View itemView) {
            super(itemView);
            mOrderIv = itemView.findViewById(R.id.image_order);
            mOrderTv = itemView.findViewById(R.id.text_order);
        }

        /**
         * Ranks 1 to 3 show the gold, silver or copper image and hide the number; larger ranks
         * hide the image and show the number, for example 4 as "4". Both visibilities are set each
         * time because holders are reused.
         */
        private void setOrderView(int order) {
            if(order <= 3) {
                mOrderIv.setVisibility(View.VISIBLE);
                mOrderTv.setVisibility(View.GONE);
                switch (order) {
                    case 1:
                        mOrderIv.setImageResource(R.drawable.rank_gold);
                        break;
                    case 2:
                        mOrderIv.setImageResource(R.drawable.rank_silvery);
                        break;
                    case 3:
                        mOrderIv.setImageResource(R.drawable.rank_copper);
                        break;
                    default:
                }
            } else {
                mOrderIv.setVisibility(View.GONE);
                mOrderTv.setVisibility(View.VISIBLE);
                mOrderTv.setText(String.valueOf(order));
            }
        }

        @Override
        public void setItem(SpeakRank rank) {
            super.setItem(rank);
            setOrderView(rank.ranking);
        }

        @Override
        public void setItem(ReadRankInfo rank) {
            super.setItem(rank);
            setOrderView(rank.ranking);
        }

        @Override
        public void setItem(StudyRankInfo rank) {
            super.setItem(rank);
            setOrderView(rank.ranking);
        }

        @Override
        public void setItem(TestRankInfo rank) {
            super.setItem(rank);
            setOrderView(rank.ranking);
        }
    }

    /**
     * Current-user row that adds a rank line built from the entry's ranking.
     */
    class CurrentHolder extends RankHolder {

        TextView mRankInfoTv;

        public CurrentHolder(View itemView) {
            super(itemView);
            mRankInfoTv = itemView.findViewById(R.id.text_info_rank);
        }

        @Override
        public void setItem(SpeakRank rank) {
            super.setItem(rank);
            String text0 = itemView.getResources().getString(R.string.rank_order_info, rank.ranking);
            mRankInfoTv.setText(text0);
        }

        @Override
        public void setItem(ReadRankInfo rank) {
            super.setItem(rank);
            String text0 = itemView.getResources().getString(R.string.rank_order_info, rank.ranking);
            mRankInfoTv.setText(text0);
        }

        @Override
        public void setItem(StudyRankInfo rank) {
            super.setItem(rank);
            String text0 = itemView.getResources().getString(R.string.rank_order_info, rank.ranking);
            mRankInfoTv.setText(text0);
        }

        @Override
        public void setItem(TestRankInfo rank) {
            super.setItem(rank);
            String text0 = itemView.getResources().getString(R.string.rank_order_info, rank.ranking);
            mRankInfoTv.setText(text0);
        }
    }

    /**
     * Both branches set both views' visibility because a reused holder may have shown the other
     * view. When the URL equals NO_AVATAR, the text StringUtil.getFirst returns for the name is
     * drawn on blue if StringUtil.isEnglishChar accepts it, or on green otherwise. Any other URL,
     * null included, goes to Glide with the same placeholder and error image.
     */
    private void setUserView(Context context, ImageView image_user, TextView text_user_image,
                             String name, String image) {
        if(NO_AVATAR.equals(image)) {
            image_user.setVisibility(View.GONE);
            text_user_image.setVisibility(View.VISIBLE);
            String useName = StringUtil.getFirst(name);
            int stringRes = StringUtil.isEnglishChar(useName) ? R.drawable.rank_blue : R.drawable.rank_green;
            text_user_image.setBackgroundResource(stringRes);
            text_user_image.setText(useName);
        } else {
            text_user_image.setVisibility(View.GONE);
            image_user.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(image)
                    .placeholder(R.mipmap.ic_elvator)
                    .error(R.mipmap.ic_elvator)
                    .into(image_user);
        }
    }

    /**
     * Falls back to the id as text when the name is null or empty; for example, id 1024 with name
     * "" gives "1024".
     */
    private String fixInfoName(int id, String oriName) {
        return TextUtils.isEmpty(oriName) ? String.valueOf(id) : oriName;
    }
}
