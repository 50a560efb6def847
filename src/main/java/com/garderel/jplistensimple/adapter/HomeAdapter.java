/*
 * Binds each Exam of the home list to a row with a cycling lesson picture, the exam name and three
 * progress rings. The first ring shows listening progress averaged from TitleInfoDao, the second
 * shows recorded texts counted from TextDao, and the third shows correct answers from AnswerDao.
 * Each bind also rebuilds a five-column grid of question types 306 to 310 inside the row. Clicks
 * on the row or on a question type go to the adapter's OnItemClickListener, which is copied into
 * each holder when it binds.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.db.Exam;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.listener.OnItemClickListener;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.garderel.jplistensimple.view.MyRing;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 首页的适配器
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {
    /**
     * May be null, in which case getItemCount reports 0 rows.
     */
    private List<Exam> mList;
    private Context mContext;
    /**
     * Copied into each holder in onBindViewHolder, so rows that are already bound keep their old
     * listener until they are rebound. This field should therefore be set before the list is
     * shown.
     */
    private OnItemClickListener listener;
    private AnswerDao mAnswerDao;
    private TitleInfoDao titleInfoDao;
    private TextDao textDao;

    // 列表项循环使用的 20 张图片
    private final int[] pics = {R.drawable.drawable_lesson_1,
            R.drawable.drawable_lesson_2, R.drawable.drawable_lesson_3, R.drawable.drawable_lesson_4,
            R.drawable.drawable_lesson_5, R.drawable.drawable_lesson_6, R.drawable.drawable_lesson_7,
            R.drawable.drawable_lesson_8, R.drawable.drawable_lesson_9, R.drawable.drawable_lesson_10,
            R.drawable.drawable_lesson_11, R.drawable.drawable_lesson_12, R.drawable.drawable_lesson_13,
            R.drawable.drawable_lesson_14, R.drawable.drawable_lesson_15, R.drawable.drawable_lesson_16,
            R.drawable.drawable_lesson_17, R.drawable.drawable_lesson_18, R.drawable.drawable_lesson_19,
            R.drawable.drawable_lesson_20
    };

    public HomeAdapter(Context context, List<Exam> instances) {
        this.mContext = context;
        this.mList = instances;
        // All three DAOs are built once from the context, and then queried again on every bind.
        mAnswerDao = new AnswerDao(mContext);
        titleInfoDao = new TitleInfoDao(mContext);
        textDao = new TextDao(mContext);
    }

    /**
     * Replaces the list and redraws every row, unlike setmList.
     */
    public void setData(List<Exam> instances) {
        this.mList = instances;
        notifyDataSetChanged();
    }

    @Override
    public HomeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_home_item, parent, false);

        return new HomeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(HomeViewHolder holder, int position) {
        Exam exam = mList.get(position);
        holder.setExam(exam);
        // The position wraps around the 20 pictures, so position 23 gets pics[3].
        // DiskCacheStrategy.NONE keeps Glide from writing these images to its disk cache.
        Glide.with(mContext).load(pics[position % 20]).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.iv_img);
        holder.setListener(listener);
        // Rebuilds the nested grid and its adapter on every bind. It must run after setListener so
        // that the grid's clicks see the current listener.
        holder.initAdapter();
        holder.txt_year.setText(exam.getExamName());

        //进度条部分
        List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoBeans = titleInfoDao.queryByYear(exam.getExamId() + "");
        if (titleInfoBeans.size() == 0) {
            holder.progress1.setCurrProgress(0, R.mipmap.icon_n_listen_gray);
            holder.txtProgress1.setText("0%");
        } else {
            int result = 0;
            for (int i = 0; i < titleInfoBeans.size(); i++) {
                int progress = titleInfoBeans.get(i).getProgressListen();
                result += progress;
            }
            // This is the integer average of per-title listening angles (0..360), truncated, so 10
            // and 15 give 12; the text shows it as a percent. The empty case above keeps this from
            // dividing by zero.
            result = result / titleInfoBeans.size();
            holder.progress1.setCurrProgress(result, result > 0 ? R.mipmap.icon_n_listen_green : R.mipmap.icon_n_listen_gray);
            // Converts the averaged angle to a rounded percent, so 180 gives "50%" and 12 gives
            // 1200/360, which rounds to "3%".
            holder.txtProgress1.setText(Math.round(result * 100f / 360) + "%");
        }

        List<DetailInfoBean.ItemListBean.TextListBean> textListBeans = textDao.queryByYear(exam.getExamId());
        // A null or empty result falls to the else branch, which shows an empty gray ring and
        // "0/0".
        if (textListBeans != null && !textListBeans.isEmpty()) {
            int result = 0;
            for (int i = 0; i < textListBeans.size(); i++) {
                int isRecord = textListBeans.get(i).getIsRecord();
                if (isRecord == 1) {
                    result++;
                }
            }
            int angle;
            if (result == 0) {
                angle = 0;
            } else {
                // The float math keeps the fraction before truncation, so 3 recorded out of 8
                // gives 135 degrees, shown as "3/8".
                angle = (int) (360F * result / textListBeans.size());
            }
            holder.progress2.setCurrProgress(angle, angle > 0 ? R.mipmap.icon_n_record_green : R.mipmap.icon_n_record_gray);
            holder.txtProgress2.setText(result + "/" + textListBeans.size());
        } else {
            holder.progress2.setCurrProgress(0, R.mipmap.icon_n_record_gray);
            holder.txtProgress2.setText("0/0");
        }

        // ratio[0] is shown as the correct count and ratio[1] as the total, so the label reads,
        // for example, "正确：7/10".
        int[] ratio = mAnswerDao.queryByYearRatio(exam.getExamId() + "");
        String answerText ="正确："+ ratio[0] + "/" + ratio[1];
        holder.txt_ratio.setText(answerText);
        // With no answers the ring stays gray and no division is done.
        if (ratio[1] == 0) {
            holder.progress3.setCurrProgress(0, R.mipmap.icon_n_question_gray);
            holder.txtProgress3.setText("0/0");
        } else {
            int result = 0;
            if (ratio[0] == 0) {
                result = 0;
            } else {
                // The correct answers as a share of 360 degrees, truncated, so 7 of 10 gives 252.
                result = (int) (360F * ratio[0] / ratio[1]);
            }
            holder.progress3.setCurrProgress(result, result > 0 ? R.mipmap.icon_n_question_green : R.mipmap.icon_n_question_gray);
            holder.txtProgress3.setText(ratio[0] + "/" + ratio[1]);
        }
    }

    public List<Exam> getmList() {
        return mList;
    }

    /**
     * Unlike setData, this does not call notifyDataSetChanged, so the caller must notify the
     * adapter afterwards.
     */
    public void setmList(List<Exam> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        if (mList == null)
            return 0;
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public static class HomeViewHolder extends RecyclerView.ViewHolder {
        TextView txt_year, txt_ratio;
        RelativeLayout rl_item;
        RecyclerView recyclerViewQuestion;
        ImageView iv_img;
        Exam exam;
        OnItemClickListener listener;
        MyRing progress1, progress2, progress3;
        TextView txtProgress1, txtProgress2, txtProgress3;

        public HomeViewHolder(View itemView) {
            super(itemView);
            txt_year = itemView.findViewById(R.id.txt_year);
            txt_ratio = itemView.findViewById(R.id.txt_ratio);

            rl_item = itemView.findViewById(R.id.rl_item);
            recyclerViewQuestion = itemView.findViewById(R.id.recycleView_question_type);
            iv_img = itemView.findViewById(R.id.iv_img);
            progress1 = itemView.findViewById(R.id.progress1);
            progress2 = itemView.findViewById(R.id.progress2);
            progress3 = itemView.findViewById(R.id.progress3);

            txtProgress1 = itemView.findViewById(R.id.txtProgress1);
            txtProgress2 = itemView.findViewById(R.id.txtProgress2);
            txtProgress3 = itemView.findViewById(R.id.txtProgress3);

            rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position comes from the bound row and is passed with a null item.
                        // Listeners can get RecyclerView.NO_POSITION if the tap lands while an
                        // adapter update is pending.
                        listener.onItemClick(v, getBindingAdapterPosition(), null);
                    }
                }
            });
        }

        public Exam getExam() {
            return exam;
        }

        public void setExam(Exam exam) {
            this.exam = exam;

        }

        /**
         * Gives every row the same five fixed part types, each named through TitleTypeUtil.
         */
        public void initAdapter() {
            List<TitleTypeItem> titleTypeItems = new ArrayList<>();
            TitleTypeItem item = new TitleTypeItem();
            item.setPartType(306);
            item.setTypeName(TitleTypeUtil.getTypeName(306));
            titleTypeItems.add(item);

            item = new TitleTypeItem();
            item.setPartType(307);
            item.setTypeName(TitleTypeUtil.getTypeName(307));
            titleTypeItems.add(item);

            item = new TitleTypeItem();
            item.setPartType(308);
            item.setTypeName(TitleTypeUtil.getTypeName(308));
            titleTypeItems.add(item);

            item = new TitleTypeItem();
            item.setPartType(309);
            item.setTypeName(TitleTypeUtil.getTypeName(309));
            titleTypeItems.add(item);

            item = new TitleTypeItem();
            item.setPartType(310);
            item.setTypeName(TitleTypeUtil.getTypeName(310));
            titleTypeItems.add(item);

            HomeQuestionAdapter homeQuestionAdapter = new HomeQuestionAdapter(recyclerViewQuestion.getContext(),
                    titleTypeItems);
            // Five spans match the five items, so all question types fit in a single grid row.
            recyclerViewQuestion.setLayoutManager(new GridLayoutManager(recyclerViewQuestion.getContext(), 5));
            recyclerViewQuestion.setAdapter(homeQuestionAdapter);
            homeQuestionAdapter.setOnItemClickListener((view, position, item1) -> {
                // Reports the outer exam row's position together with the clicked TitleTypeItem.
                // The inner grid position is dropped, so listeners identify the type through
                // item1.
                if (listener != null) listener.onQuesItemClick(view, getBindingAdapterPosition(), item1);
            });
        }

        public OnItemClickListener getListener() {
            return listener;
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }
}
