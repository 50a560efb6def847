/*
 * Binds a list of Word entries to rows that show the word, its pronunciation in brackets and its
 * Chinese meaning. The word's colour reflects the user's answer for it. Tapping a row serializes
 * the whole list as JSON into the "DATA_TRANSMISSION" shared preferences under "WORD_LIST", then
 * opens WordDetailActivity with the tapped position. The adapter keeps the list it is given, so
 * changes made to that list by its owner show up on the next bind.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.WordDetailActivity;
import com.garderel.jplistensimple.entity.Word;

import java.util.List;

public class LessonWordAdapter extends RecyclerView.Adapter< LessonWordAdapter.ViewHolder> {

    private final List<Word> mValues;
    private int mClickPos = -1;
    private Context mContext;
    private Player mIJKPlayer;

    public LessonWordAdapter(Context context, List<Word> items) {
        mContext = context;
        mValues = items;
        mIJKPlayer = new Player();
    }

    @Override
    public LessonWordAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_lesson_word, parent, false);
        return new LessonWordAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final LessonWordAdapter.ViewHolder holder, int position) {
        holder.mItem = mValues.get(position);
        holder.txt_word.setText(mValues.get(position).getWord());
        // Pronunciation is hidden both when it is empty and when it holds the literal text "null".
        if (!TextUtils.isEmpty(mValues.get(position).getPron()) && !mValues.get(position).getPron().equals("null")) {
            holder.txt_pron.setText("[" + mValues.get(position).getPron() + "]");
        } else {
            holder.txt_pron.setText("");
        }
        holder.txt_ch.setText(mValues.get(position).getWord_ch());

        // All three colours are reset first because holders are recycled and would otherwise keep
        // the previous word's colour.
        holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.text_color));
        holder.txt_pron.setTextColor(mContext.getResources().getColor(R.color.text_color));
        holder.txt_ch.setTextColor(mContext.getResources().getColor(R.color.text_color));

        // userAnswer 0 shows the word in black, 1 in the primary colour, and any other value in
        // the error red.
        if (mValues.get(position).getUserAnswer() == 0) {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.text_black));
        } else if (mValues.get(position).getUserAnswer() == 1) {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        } else {
            holder.txt_word.setTextColor(mContext.getResources().getColor(R.color.red_error));
        }
    }

    @Override
    public int getItemCount() {
        return mValues.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public final View mView;
        public final TextView txt_word;
        public final TextView txt_pron;
        public final TextView txt_ch;
        public Word mItem;

        public ViewHolder(View view) {
            super(view);
            mView = view;
            txt_word = (TextView) view.findViewById(R.id.txt_word);
            txt_pron = (TextView) view.findViewById(R.id.txt_pron);
            txt_ch = (TextView) view.findViewById(R.id.txt_ch);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes synchronously, so the list is stored before the detail
                    // activity is started.
                    MyApplication.getInstance().getSharedPreferences("DATA_TRANSMISSION", Context.MODE_PRIVATE)
                            .edit()
                            .putString("WORD_LIST", new Gson().toJson(mValues))
                            .commit();
                    Intent intent = new Intent(MyApplication.getInstance(), WordDetailActivity.class);
                    // getBindingAdapterPosition gives the row's current index in the adapter,
                    // which pairs with the stored list.
                    intent.putExtra("WordDetailActivity_POSITION", getBindingAdapterPosition());
                    // NEW_TASK is required because the adapter may hold the application context,
                    // and starting an activity from a non-activity context needs it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
