/*
 * Runs a multiple-choice word quiz over a list passed in the starting Intent. startActivity packs
 * the words and the mode, and onCreate reads them back and wires the buttons. show draws the
 * question at index, with options from choices. A tap on an option goes from the Options adapter
 * to onChoose, which lets the adapter colour the rows and counts a right first pick. next advances
 * or ends with the score; index and right are the shared state, and each show call resets the
 * adapter.
 */
package com.garderel.jplistensimple.activity.word;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.databinding.ActivityWordAnswerBinding;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Word drill of a stage list: mode 0 shows the word and asks its meaning, mode 1 the reverse.
 * Four options (fewer when the list is short); a tap marks right/wrong, "下一题" moves on.
 */
public class WordExerciseActivity extends AppCompatActivity {
    /**
     * Extra keys, shared with WordListenActivity so both drills start the same way.
     */
    static final String WORDS = "words", MODE = "mode";
    private ActivityWordAnswerBinding binding;
    private List<Word> words;
    /**
     * index is the current word in words; right counts first picks that matched and is shown as
     * the score at the end.
     */
    private int mode, index, right;
    private Options options;

    public static void startActivity(Context context, List<Word> words, int mode) {
        // The list is copied into an ArrayList so it goes through the Serializable extra, which
        // means each Word must be Serializable as well.
        context.startActivity(new Intent(context, WordExerciseActivity.class)
                .putExtra(WORDS, new ArrayList<>(words)).putExtra(MODE, mode));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordAnswerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        words = (List<Word>) getIntent().getSerializableExtra(WORDS);
        mode = getIntent().getIntExtra(MODE, 0);
        binding.toolbar.toolbarIvTitle.setText(mode == 0 ? "日译中" : "中译日");
        binding.toolbar.toolbarIvBack.setOnClickListener(v -> finish());
        // A missing or empty list would make words.get(index) throw in show, so the screen closes
        // before any of that runs.
        if (words == null || words.isEmpty()) {
            ToastUtil.showToast(this, "没有单词");
            finish();
            return;
        }
        options = new Options(this::onChoose);
        binding.waRvAnswers.setLayoutManager(new LinearLayoutManager(this));
        binding.waRvAnswers.setAdapter(options);
        binding.waButAnalysis.setText("解析");
        binding.waButNext.setText("下一题");
        // Replaces the question text with the full entry; the button is only visible after a
        // choice, because show hides it and onChoose shows it.
        binding.waButAnalysis.setOnClickListener(v -> {
            Word w = words.get(index);
            binding.waTvQuestion.setText(w.getWord() + "\n" + w.getPron() + "\n" + w.getWord_ch());
        });
        binding.waButNext.setOnClickListener(v -> next());
        binding.waPbIndex.setMax(words.size());
        show();
    }

    /**
     * Draws the word at index: the prompt side depends on mode, and the counter and progress are
     * 1-based, e.g. index 2 of 10 words shows 3/10.
     */
    private void show() {
        Word w = words.get(index);
        binding.waTvQuestion.setText(mode == 0 ? w.getWord() : w.getWord_ch());
        binding.waTvIndex.setText((index + 1) + "/" + words.size());
        binding.waPbIndex.setProgress(index + 1);
        options.set(choices(words, index, mode == 0));
        binding.waButAnalysis.setVisibility(View.GONE);
    }

    /**
     * pos is the tapped adapter row; the expected text is the side opposite the prompt, and only
     * the first pick of a question can add to right.
     */
    private void onChoose(int pos) {
        Word w = words.get(index);
        String answer = mode == 0 ? w.getWord_ch() : w.getWord();
        if (options.mark(pos, answer)) {
            right++;
        }
        binding.waButAnalysis.setVisibility(View.VISIBLE);
    }

    private void next() {
        // Moving on needs no choice first; after the last word the score toast shows and the
        // screen closes, e.g. 7 right of 10 gives 答对7/10.
        if (index + 1 < words.size()) {
            index++;
            show();
        } else {
            ToastUtil.showToast(this, "答对" + right + "/" + words.size());
            finish();
        }
    }

    /** The answer (meaning when byMeaning, else the word) of words[i] and up to three other distinct ones, shuffled. */
    static List<String> choices(List<Word> words, int i, boolean byMeaning) {
        // Collects the distinct non-empty texts of the asked side in list order, so a meaning
        // shared by two words appears once. Example: 6 words with distinct meanings give 6
        // entries; removing the answer leaves 5, three of those are kept after a shuffle and the
        // answer is added, giving 4 shuffled options. With only 2 words the result has 2 options.
        List<String> all = new ArrayList<>();
        for (Word w : words) {
            String s = byMeaning ? w.getWord_ch() : w.getWord();
            if (s != null && !s.isEmpty() && !all.contains(s)) {
                all.add(s);
            }
        }
        String answer = byMeaning ? words.get(i).getWord_ch() : words.get(i).getWord();
        // Removes the answer so it is added exactly once below, even when another word shares the
        // same text.
        all.remove(answer);
        Collections.shuffle(all);
        List<String> out = new ArrayList<>(all.subList(0, Math.min(3, all.size())));
        out.add(answer);
        Collections.shuffle(out);
        return out;
    }

    /** Option list; after a choice the right one turns green and a wrong choice red. */
    static class Options extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        interface OnChoose { void choose(int pos); }
        private final OnChoose listener;
        private List<String> items = new ArrayList<>();
        /**
         * -1 in both means no choice yet; rows stay uncoloured and clickable until mark sets them.
         */
        private int chosen = -1, rightPos = -1;

        Options(OnChoose listener) {
            this.listener = listener;
        }

        void set(List<String> items) {
            this.items = items;
            chosen = rightPos = -1;
            notifyDataSetChanged();
        }

        /** Marks the choice; returns whether it was right. Only the first choice counts. */
        boolean mark(int pos, String answer) {
            // Ignores later picks for the same question, so right grows by at most one per
            // question; set clears this for the next one.
            if (chosen >= 0) {
                return false;
            }
            chosen = pos;
            // The right row is found by its text, which choices always puts among the items.
            rightPos = items.indexOf(answer);
            notifyDataSetChanged();
            return pos == rightPos;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setPadding(30, 30, 30, 30);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(items.get(position));
            // Before a choice every row is transparent; after it the right row is green, a wrong
            // chosen row red and the rest transparent.
            tv.setBackgroundColor(chosen < 0 ? Color.TRANSPARENT
                    : position == rightPos ? Color.GREEN : position == chosen ? Color.RED : Color.TRANSPARENT);
            tv.setOnClickListener(v -> {
                if (chosen < 0) {
                    // Reads the position at tap time rather than using the bound one, so it
                    // matches the row even if the list changed since binding.
                    listener.choose(holder.getBindingAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
