/*
 * Binds a list of ShowAnswerBean records into RecyclerView rows that show each question's title,
 * its options, the correct answer, the user's answer and an explanation. onCreateViewHolder
 * inflates item_show_answer, and the ViewHolder caches its five child views once. onBindViewHolder
 * fills those views from the bean at that position. Options arrive as one string joined by "++",
 * which getNormalAnswerString splits into one TextView per option through addText.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.ShowAnswerBean;

import java.util.List;

public class ShowAnswerAdapter extends RecyclerView.Adapter<ShowAnswerAdapter.ViewHolder> {
    private Context mContext;
    private List<ShowAnswerBean> mTitleList;
    public ShowAnswerAdapter(Context mContext, List<ShowAnswerBean> showAnswerBeanList){
        this.mContext = mContext;
        this.mTitleList = showAnswerBeanList;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_answer,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        getNormalAnswerString(holder.ll_question,mTitleList.get(position).getQuestionOption());
        // The stored answer is parsed as a double and rounded, so "2" and "2.0" both show 2; text
        // that is not a number throws NumberFormatException while the row is bound.
        holder.tv_answer.setText("正确答案："+Math.round(Double.valueOf(mTitleList.get(position).getAnswer())));
        holder.tv_myAnswer.setText("我的答案："+mTitleList.get(position).getMyAnswer());
        holder.tv_explain.setText(mTitleList.get(position).getExplain());
        holder.tv_title.setText(mTitleList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return mTitleList.size();
    }

    private void getNormalAnswerString(LinearLayout ll, String questionOption) {
        // Views are removed first because a recycled row still holds the option views of the
        // question it showed before; a null option string leaves the row empty.
        ll.removeAllViews();
        if (questionOption == null) return;
        // For example "A++B++C" gives three options; split drops trailing empty pieces, and an
        // empty string still yields one empty option.
        String[] options = questionOption.split("\\+\\+");
        for (int i = 0; i< options.length; i++){
            addText(ll,options[i]);
        }
    }

    private void addText(LinearLayout ll, String string) {
        TextView textView = new TextView(mContext);
        textView.setText(string);
        textView.setTextSize(16);
        textView.setPadding(0,0,0,0);
        textView.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = 1;
        textView.setLayoutParams(layoutParams);
        ll.addView(textView);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_title,tv_answer,tv_myAnswer,tv_explain;
        LinearLayout ll_question;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            ll_question = itemView.findViewById(R.id.ll_question);
            tv_myAnswer = itemView.findViewById(R.id.tv_myAnswer);
            tv_answer = itemView.findViewById(R.id.tv_answer);
            tv_explain = itemView.findViewById(R.id.tv_explain);
        }

    }

}
