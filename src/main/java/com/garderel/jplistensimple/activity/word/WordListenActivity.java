/*
 * Runs a listening quiz over the words in the starting Intent. Each question plays the word's
 * audio and offers word texts from WordExerciseActivity.choices, shown in that activity's Options
 * adapter. onCreate wires the speaker, analysis and next buttons, and show sets the counter and
 * options and starts playback. play keeps one MediaPlayer at a time in player, releasing the
 * previous one before preparing a new one; onDestroy releases the last.
 */
package com.garderel.jplistensimple.activity.word;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.databinding.ActivityWordListenBinding;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/** Listening drill: the speaker plays the word, the options are words; same marking as WordExerciseActivity. */
public class WordListenActivity extends AppCompatActivity {
    private ActivityWordListenBinding binding;
    private List<Word> words;
    private int index, right;
    private WordExerciseActivity.Options options;
    private MediaPlayer player;

    public static void startActivity(Context context, List<Word> words, int mode) {
        context.startActivity(new Intent(context, WordListenActivity.class)
                .putExtra(WordExerciseActivity.WORDS, new ArrayList<>(words)).putExtra(WordExerciseActivity.MODE, mode));
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWordListenBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        words = (List<Word>) getIntent().getSerializableExtra(WordExerciseActivity.WORDS);
        binding.toolbar.toolbarIvTitle.setText("听音选词");
        binding.toolbar.toolbarIvBack.setOnClickListener(v -> finish());
        if (words == null || words.isEmpty()) {
            ToastUtil.showToast(this, "没有单词");
            finish();
            return;
        }
        // The expected answer is always the word itself, since the prompt here is the sound.
        options = new WordExerciseActivity.Options(pos -> {
            if (options.mark(pos, words.get(index).getWord())) {
                right++;
            }
            binding.waButAnalysis.setVisibility(View.VISIBLE);
        });
        binding.waRvAnswers.setLayoutManager(new LinearLayoutManager(this));
        binding.waRvAnswers.setAdapter(options);
        binding.waButAnalysis.setText("解析");
        binding.waButNext.setText("下一题");
        // The analysis shows as a toast with word, reading and meaning.
        binding.waButAnalysis.setOnClickListener(v -> {
            Word w = words.get(index);
            ToastUtil.showToast(this, w.getWord() + " " + w.getPron() + " " + w.getWord_ch());
        });
        // Same flow as WordExerciseActivity.next: advance without needing a choice, or show the
        // score and close after the last word.
        binding.waButNext.setOnClickListener(v -> {
            if (index + 1 < words.size()) {
                index++;
                show();
            } else {
                ToastUtil.showToast(this, "答对" + right + "/" + words.size());
                finish();
            }
        });
        binding.wlIvAudio.setOnClickListener(v -> play());
        binding.wlPbIndex.setMax(words.size());
        show();
    }

    /**
     * Each new question plays its audio right away; the speaker button replays it.
     */
    private void show() {
        binding.wlTvIndex.setText((index + 1) + "/" + words.size());
        binding.wlPbIndex.setProgress(index + 1);
        options.set(WordExerciseActivity.choices(words, index, false));
        binding.waButAnalysis.setVisibility(View.GONE);
        play();
    }

    /** Word audio: the sound itself when it is a URL, else <base><source>/word/<prefix>/<sound>.mp3. */
    private void play() {
        Word w = words.get(index);
        String sound = w.getSound();
        // A word without a sound plays nothing and leaves any current player as it is.
        if (TextUtils.isEmpty(sound)) {
            return;
        }
        // Example: sound n5_01 with source s becomes base + s + /word/n5/n5_01.mp3; a sound with
        // no underscore uses itself as the folder, and one starting with http is used as it is.
        String url = sound.startsWith("http") ? sound : Constant.JAPAN_AUDIO_BASE_URL_20210623 + w.getSource()
                + "/word/" + sound.split("_")[0] + "/" + sound + ".mp3";
        // Frees the previous player first, so a replay or a new question stops the earlier audio.
        release();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            // prepareAsync loads in the background, and playback starts only once preparation is
            // done.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        release();
    }
}
