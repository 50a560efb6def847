/*
 * Lists the titles of a lesson in a RecyclerView, each row showing a short name, a duration and
 * three progress rings for answering, listening and repeat-after evaluation. onBindViewHolder
 * reads the answering state from the database through AnswerDao. It reads the listening angle and
 * the evaluation fraction from the TitleInfoBean. Each value becomes a ring angle out of 360 with
 * a matching icon. Clicks are reported through OnRecyclerViewItemClickListener, which the adapter
 * hands to each holder at bind time.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.util.TitleTypeUtil;
import com.garderel.jplistensimple.view.MyRing;

import java.util.List;

public class TitleListAdapter1 extends RecyclerView.Adapter<TitleListAdapter1.ViewHolder> {
        // 定义接口
    public static interface OnRecyclerViewItemClickListener {
        void onItemClickListener(View view, int position);
    }
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> mList;
    private Context mContext;

    /**
     * Null until setOnItemClickListener is called; a holder only picks up a new listener when it
     * is rebound.
     */
    private OnRecyclerViewItemClickListener mOnItenClickListener = null;
    private AnswerDao mAnswerDao;
    public TitleListAdapter1(Context mContext, List<DetailInfoBean.ItemListBean.TitleInfoBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
        this.mAnswerDao = new AnswerDao(mContext);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener itemClickListener) {
        mOnItenClickListener = itemClickListener;
    }
    @NonNull
    @Override
    public TitleListAdapter1.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.title_list_item_second,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DetailInfoBean.ItemListBean.TitleInfoBean bean = mList.get(position);
        // Passing the listener on every bind keeps recycled holders pointing at the adapter's
        // current listener.
        holder.setmOnItenClickListener(mOnItenClickListener);
        String titleName = bean.getTitleName();
        // The name is split on whitespace and only the second token is shown. For example, "01
        // Hello World" shows "Hello". With fewer than two tokens the whole name is shown.
        String[] names = titleName.split("\\s+");
        if(names.length>=2){
            holder.txt_name.setText(names[1]);
        }else{
            holder.txt_name.setText(titleName);
        }
        holder.txt_time.setText("时长:"+TitleTypeUtil.transTime(bean.getSoundTime()));
        // Each title counts as a single question, so the answer progress text reads either 0/1 or
        // 1/1.
        int total_list = 1; //答题的总 习题数

        //先设置状态
        List<DetailInfoBean.ItemListBean.AnswerBean> answerBeanList = mAnswerDao.queryByTitleNum(bean.getTitleNum());
        // Only the first stored answer for this title number decides the ring. An answered row
        // gets a full 360 degree ring, green when the user answer string equals the stored answer
        // and red otherwise. An unanswered row gets an empty gray ring.
        DetailInfoBean.ItemListBean.AnswerBean answerBean = answerBeanList.get(0);
        if(answerBean.getUserAnswer()!=null){
            if (answerBean.getUserAnswer().equals(answerBean.getAnswer())){
                //正确
                //圆环颜色改变
                holder.progress1.setProgressColor(R.color.colorPrimary);
                //显示中心图片
                holder.progress1.setCurrProgress(360,R.mipmap.icon_n_question_green);
                //显示答题进度
                holder.txtProgress1.setText("1/1");
            }else{
                holder.progress1.setProgressColor(R.color.color_answer_red);
                //显示中心图片
                holder.progress1.setCurrProgress(360,R.mipmap.icon_n_question_red);
                //显示答题进度
                holder.txtProgress1.setText("1/1");
            }
        }else{
            //未做答
            //圆环颜色改变
            holder.progress1.setProgressColor(R.color.color_eae5df);
            //显示中心图片
            holder.progress1.setCurrProgress(0,R.mipmap.icon_n_question_gray);
            //显示答题进度
            holder.txtProgress1.setText("0/"+total_list);
        }
        //听录音的进度
        int angle2 = bean.getProgressListen();
        // The listening progress is already stored as an angle, and any value above 0 switches to
        // the green icon.
        holder.progress2.setCurrProgress(angle2,angle2>0?R.mipmap.icon_n_listen_green:R.mipmap.icon_n_listen_gray);
        //跟读设置
        String s3= bean.getProgressEvalute();
        // The evaluation progress is a "done/total" string; for "3/6" the angle is 3 * 360 / 6 =
        // 180. With a total of 0 the float division gives infinity, or NaN for 0/0, which the int
        // cast turns into Integer.MAX_VALUE or 0. A string without "/" throws
        // ArrayIndexOutOfBoundsException when split[1] is read, and non-numeric parts throw
        // NumberFormatException.
        String[] split = s3.split("/");
        int i = Integer.parseInt(split[0]);
        int i2 = Integer.parseInt(split[1]);
        float f3 = (float) i * 360 / (float) i2;
        int angle3 = (int) f3;
        holder.progress3.setCurrProgress(angle3,angle3>0?R.mipmap.icon_n_record_green:R.mipmap.icon_n_record_gray);

        //设置文字更新
        int all_record_time = bean.getProgressListen();
        // The listen angle is turned back into a truncated whole percentage: 180 gives 50%, and
        // 100 gives 27% (27.7 truncated).
        float record_percentage = (float) all_record_time * 100 / 360;
        int record_par = (int) record_percentage;
        holder.txtProgress2.setText(record_par+"%");
        holder.txtProgress3.setText(bean.getProgressEvalute());
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        RelativeLayout test_in_relativlayout;
        TextView txt_name,txt_time,txt_title_hint;
        /*动态更新*/
        MyRing progress1;
        MyRing progress2;
        MyRing progress3;
        TextView txtProgress1;
        TextView txtProgress2;
        TextView txtProgress3;
        OnRecyclerViewItemClickListener mOnItenClickListener;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_time = itemView.findViewById(R.id.txt_time);
            txt_title_hint = itemView.findViewById(R.id.txt_title_hint);
            test_in_relativlayout = itemView.findViewById(R.id.test_in_relativlayout);
            //动态更新的圆圈
            progress1 = itemView.findViewById(R.id.progress1);
            progress2 = itemView.findViewById(R.id.progress2);
            progress3 = itemView.findViewById(R.id.progress3);
            txtProgress1 = itemView.findViewById(R.id.txtProgress1);
            txtProgress2 = itemView.findViewById(R.id.txtProgress2);
            txtProgress3 = itemView.findViewById(R.id.txtProgress3);
            //设置监听器
            test_in_relativlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens, so it follows item moves; it is
                    // RecyclerView.NO_POSITION (-1) when the holder is no longer bound.
                    if (mOnItenClickListener != null) {
                        int position = getBindingAdapterPosition();
                        mOnItenClickListener.onItemClickListener(view, position);
                    }
                }
            });
        }
        public OnRecyclerViewItemClickListener getmOnItenClickListener() {
            return mOnItenClickListener;
        }
        public void setmOnItenClickListener(OnRecyclerViewItemClickListener mOnItenClickListener) {
            this.mOnItenClickListener = mOnItenClickListener;
        }
    }
}
