/*
 * RecyclerView adapter that shows report detail records in a single five-column row layout. Items
 * are held as a generic T, and onBindViewHolder chooses how to fill the columns by checking the
 * runtime class of each item: word, speak or listen records. Items passed to the constructor are
 * copied into the adapter's own list. addDetail appends to that list and redraws every row. Rows
 * for items of any other type are bound with nothing set.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.TongjiReportDetailListen;
import com.garderel.jplistensimple.entity.TongjiReportDetailSpeak;
import com.garderel.jplistensimple.entity.TongjiReportDetailWord;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class StatisticsAdapter<T> extends RecyclerView.Adapter<StatisticsAdapter.MyViewHolder> {

    private static final String TAG = "StatisticsAdapter";

    public static class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv1;
        TextView tv2;
        TextView tv3;
        TextView tv4;
        TextView tv5;

        MyViewHolder(View view){
            super(view);
            tv1 = view.findViewById(R.id.tv1);
            tv2 = view.findViewById(R.id.tv2);
            tv3 = view.findViewById(R.id.tv3);
            tv4 = view.findViewById(R.id.tv4);
            tv5 = view.findViewById(R.id.tv5);
        }
    }
    private Context mContext;
    private List<T> detail = new ArrayList<>();
    private LessonTitleDao lessonTitleDao;

    public StatisticsAdapter(List<T> t, Context context) {
        // A null or empty list leaves the adapter empty. Otherwise the references are copied, so
        // later changes to the caller's list do not change the rows.
        if (null != t && t.size() > 0)
            detail.addAll(t);
        mContext = context;
        lessonTitleDao = new LessonTitleDao(context);
    }

    /**
     * Appends after the existing rows and never clears them; notifyDataSetChanged rebinds the
     * whole list.
     */
    public void addDetail(List<T> detailssList) {
        detail.addAll(detailssList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_statistics_list, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // 获取当前detail的一个实例，通过instanceof判断其类型
        T t = detail.get(position);
        if(t instanceof TongjiReportDetailWord){
            TongjiReportDetailWord d = (TongjiReportDetailWord) detail.get(position);
            holder.tv1.setText(d.getLesson());
            holder.tv2.setText(d.getUserAnswer());
            holder.tv3.setText(d.getScore());
            holder.tv4.setText(CommonUtils.getTimeYMD(d.getUpdateTime()));
            // Word rows use four columns: lesson, answer, score and date.
            holder.tv5.setVisibility(View.GONE);
        }
        else if(t instanceof TongjiReportDetailSpeak){
            TongjiReportDetailSpeak d = (TongjiReportDetailSpeak) detail.get(position);
            holder.tv1.setText(d.getNewstype());
            holder.tv2.setText(d.getSentence());
            // The index and score are concatenated with an empty string so they are shown as text.
            holder.tv3.setText("" + d.getIdindex());
            holder.tv4.setText("" + d.getScore());
            holder.tv5.setText(CommonUtils.getTimeYMD(d.getCreateTime()));
        }
        else if(t instanceof TongjiReportDetailListen){
            TongjiReportDetailListen d = (TongjiReportDetailListen) detail.get(position);
            // The lesson is shown in both of the first two columns.
            holder.tv1.setText(d.getLesson());
            String title = d.getLesson();
            holder.tv2.setText(title);
            // The cast applies to the timestamp difference, and the division by 1000 that follows
            // is integer division. For example, a difference of 125,500 becomes 125 before being
            // formatted.
            String time = CommonUtils.getAudioAllTime((int) (CommonUtils.getTimestamp(d.getEndTime())
                    - CommonUtils.getTimestamp(d.getBeginTime())) / 1000);
            holder.tv3.setText(time);
            holder.tv4.setText(CommonUtils.getTimeYMD(d.getBeginTime()));
            holder.tv5.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return detail.size();
    }
}
