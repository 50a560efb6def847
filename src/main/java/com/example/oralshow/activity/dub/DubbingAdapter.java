/*
 * Drives the sentence list of the dubbing screen and the record-and-score cycle for each sentence.
 * Taps on a row reach select, playOriginal, toggleRecord or toggleRecordPlay, which change
 * mOperatePosition, isRecording and mPlayingRecord and call out through the callback interfaces
 * the activity sets; the video, record-playback and recording callbacks are called without null
 * checks, so they must be set before the first tap. A single tick Runnable on the main-thread
 * handler moves the progress bars every 100 ms from the video position and ends a take once the
 * video passes the sentence end. Scores come back through mNewScoreCallback, which stores them on
 * the VoaText and recolours its words.
 */
package com.example.oralshow.activity.dub;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.R;
import com.example.oralshow.entity.SendEvaluateResponse;
import com.example.oralshow.entity.VoaText;
import com.example.oralshow.entity.WordResponse;
import com.example.oralshow.network.UrlConstant;
import com.example.oralshow.network.retrofit.HttpRetrofitManager;
import com.example.oralshow.util.LogUtilOral;
import com.example.oralshow.util.StorageUtil;
import com.example.oralshow.util.ToastUtilOral;

import java.io.File;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sentence list of the dubbing screen (item oral_item_record_talk). Per sentence: play the
 * original, record over the muted video until the sentence ends (then it is uploaded for
 * scoring), play the own take back, and tap a word of the text to look it up. Positions handed to
 * the activity are 1-based.
 */
public class DubbingAdapter extends RecyclerView.Adapter<DubbingAdapter.Holder> {
    /**
     * Maximum of each row's progress bar; progress and progress2 are kept as percentages of it.
     */
    private static final int PERCENT = 100;
    /**
     * Period of the tick that moves the bars and checks whether a take should end.
     */
    private static final long TICK_MS = 100;
    /** The recorder starts on the video's seek completion; give up if that never comes. */
    private static final long RECORD_START_TIMEOUT_MS = 3000;
    /**
     * colourWords paints word scores at or above this green and scores below it red; for example
     * 2.5 is green and 2.4 is red.
     */
    private static final float GOOD_WORD_SCORE = 2.5f;
    /** Presses up to this long are taps (TextPage starts selecting text after 200 ms). */
    private static final long TAP_MS = 200;

    /** Sentences evaluated so far (kept by DubbingActivity). */
    public int mEvaluateNum;
    /** A take is being recorded for the operated sentence. */
    public boolean isRecording;
    /** what 1: DubbingActivity reports that the own take finished playing. */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes are ignored; only code 1 ends the own-take playback in the list.
            if (msg.what == 1) {
                onRecordPlayed();
            }
        }
    };

    /**
     * Taken from the RecyclerView when the adapter is attached; toasts, file paths and string
     * lookups all use it, so they work only after onAttachedToRecyclerView.
     */
    private Context mContext;
    private List<VoaText> mList = new ArrayList<>();
    /**
     * 0-based index of the selected row, whose sentence is recorded or played; the activity
     * receives 1-based indexes, so row 0 is sentence 1.
     */
    private int mOperatePosition = 0;
    /**
     * Row whose own take is playing, or -1 for none; starting a take's playback stops the previous
     * one first, so only one row plays at a time.
     */
    private int mPlayingRecord = -1;
    /**
     * Part of each recording file name, so toggleRecordPlay finds the same file that toggleRecord
     * gave the recorder.
     */
    private long mTimeStamp;
    /**
     * Uptime when the last take was requested; tick abandons the take if the recorder has not
     * started 3000 ms after this.
     */
    private long mRecordRequestedAt;
    private PlayVideoCallback mPlayVideoCallback;
    private PlayRecordCallback mPlayRecordCallback;
    private RecordingCallback mRecordingCallback;
    private ScoreCallback mScoreCallback;
    private WordInterceptCallback mWordInterceptCallback;

    /**
     * One shared instance lets removeCallbacks cancel a pending tick before a new one is posted,
     * so two tick chains never run at once.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private final DubbingActivity.NewScoreCallback mNewScoreCallback = new DubbingActivity.NewScoreCallback() {
        @Override
        public void onResult(int position, int score, SendEvaluateResponse response) {
            // The activity reports 1-based positions, so position 3 updates row 2; results for
            // rows that no longer exist are dropped.
            int index = position - 1;
            if (index < 0 || index >= mList.size()) {
                return;
            }
            VoaText voaText = mList.get(index);
            voaText.setScore(score);
            voaText.setIscore(true);
            voaText.setIsshowbq(true);
            // The scored words are kept so that onBindViewHolder, now that isshowbq is true,
            // colours them in the sentence.
            voaText.words = response.getWords();
            notifyItemChanged(index);
            if (mScoreCallback != null) {
                // fluency averages the word scores; with no words it passes the sentence score
                // itself as the fluency.
                mScoreCallback.onResult(position, score, fluency(response.getWords(), score), response.getURL());
            }
        }

        @Override
        public void onError(String error) {
            LogUtilOral.e(error);
            // A failed evaluation only logs and redraws every row; no sentence is marked as
            // scored.
            notifyDataSetChanged();
        }
    };

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mContext = recyclerView.getContext();
        // Only a DubbingActivity host delivers score results; under any other context no row is
        // ever scored through this callback.
        if (mContext instanceof DubbingActivity) {
            ((DubbingActivity) mContext).setNewScoreCallback(mNewScoreCallback);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oral_item_record_talk, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        VoaText voaText = mList.get(position);
        boolean operated = position == mOperatePosition;
        // Only the selected row is grey and every other row is transparent, so select notifies
        // both the old and the new row.
        holder.itemView.setBackgroundColor(operated ? Color.parseColor("#F5F5F5") : Color.TRANSPARENT);
        holder.index.setText((position + 1) + "/" + mList.size());
        // Shows the sentence length in seconds: 12.3 minus 9.8 gives "2.5s"; Locale.US keeps the
        // dot as the decimal separator.
        holder.time.setText(String.format(Locale.US, "%.1fs", voaText.endTiming - voaText.timing));
        holder.contentEn.setText(voaText.isIsshowbq() ? colourWords(voaText) : voaText.sentence);
        holder.contentCh.setText(voaText.sentenceCn);
        holder.contentCh.setVisibility(TextUtils.isEmpty(voaText.sentenceCn) ? View.GONE : View.VISIBLE);
        holder.progress.setMax(PERCENT);
        holder.progress.setProgress(voaText.progress);
        holder.progress.setSecondaryProgress(voaText.progress2);
        // Only the selected row shows the pause icon while a take is recorded; every other row
        // keeps the microphone.
        holder.record.setImageResource(operated && isRecording
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_btn_speak_now);
        boolean playingOwn = position == mPlayingRecord;
        // While the own take plays, the pause icon replaces the score in that row.
        holder.pause.setVisibility(playingOwn ? View.VISIBLE : View.GONE);
        holder.score.setVisibility(playingOwn ? View.GONE : View.VISIBLE);
        // Unscored sentences show an empty score.
        holder.score.setText(voaText.isIscore() ? String.valueOf(voaText.getScore()) : "");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setList(List<VoaText> list) {
        // The given list object itself is kept and the RecyclerView is not notified here; the
        // selection returns to the first row and no take is marked as playing.
        mList = list;
        mOperatePosition = 0;
        mPlayingRecord = -1;
    }

    public void setTimeStamp(long timeStamp) {
        mTimeStamp = timeStamp;
    }

    /** The selected sentence, or null while the list is empty. */
    public VoaText getOperateVoaText() {
        if (mList.isEmpty()) {
            return null;
        }
        // A list shorter than the stored selection yields its last sentence; for example,
        // selection 5 in a list of 3 gives index 2.
        return mList.get(Math.min(mOperatePosition, mList.size() - 1));
    }

    /** Selects the sentence, scrolls to it and plays its original part. */
    public void repeatPlayVoaText(RecyclerView recyclerView, VoaText voaText) {
        // indexOf matches by equals, so the sentence must be in the list; calls during a take are
        // ignored so that the take runs on.
        int position = mList.indexOf(voaText);
        if (position < 0 || isRecording) {
            return;
        }
        // Any playing take is stopped and its row redrawn before the original of this sentence
        // starts.
        stopRecordPlay();
        select(position);
        recyclerView.smoothScrollToPosition(position);
        mPlayVideoCallback.start(voaText);
    }

    public void setPlayVideoCallback(PlayVideoCallback callback) {
        mPlayVideoCallback = callback;
    }

    public void setPlayRecordCallback(PlayRecordCallback callback) {
        mPlayRecordCallback = callback;
    }

    public void setRecordingCallback(RecordingCallback callback) {
        mRecordingCallback = callback;
    }

    public void setScoreCallback(ScoreCallback callback) {
        mScoreCallback = callback;
    }

    public void setmWordInterceptCallback(WordInterceptCallback callback) {
        mWordInterceptCallback = callback;
    }

    private void select(int position) {
        // The previous row is notified along with the new one so it loses its highlight; when both
        // are the same, the row is simply redrawn twice.
        int old = mOperatePosition;
        mOperatePosition = position;
        notifyItemChanged(old);
        notifyItemChanged(position);
    }

    private void playOriginal(int position) {
        // A take reads its progress and its end from the video, so the original cannot be played
        // during a take.
        if (isRecording) {
            return;
        }
        stopRecordPlay();
        select(position);
        mPlayVideoCallback.start(mList.get(position));
    }

    private void toggleRecord(int position) {
        // During a take, only the record button of the recording row stops it; the record buttons
        // of other rows do nothing.
        if (isRecording) {
            if (position == mOperatePosition) {
                finishRecording();
            }
            return;
        }
        stopRecordPlay();
        // Stops the video and drops a pending sentence-end pause, which would cut the take short.
        mPlayRecordCallback.stop();
        select(position);
        VoaText voaText = mList.get(position);
        // The path is built from the sentence ids and mTimeStamp, and its folder is created if
        // absent so the recorder can write there.
        File file = StorageUtil.getParaRecordMP4File(mContext, voaText.getVoaId(), voaText.paraId, mTimeStamp);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        mRecordingCallback.init(file.getAbsolutePath());
        // Both bars restart at zero for a new take.
        voaText.progress = 0;
        voaText.progress2 = 0;
        isRecording = true;
        // Stamped before start is called, so the timeout in tick counts from the request.
        mRecordRequestedAt = SystemClock.uptimeMillis();
        mRecordingCallback.start(voaText);
        notifyItemChanged(position);
        // Any earlier tick is removed so that only one chain runs.
        handler.removeCallbacks(mTick);
        handler.postDelayed(mTick, TICK_MS);
    }

    /** Ends the take of the operated sentence and hands it over for scoring. */
    private void finishRecording() {
        // The tick is stopped first so it cannot call finishRecording a second time for the same
        // take.
        handler.removeCallbacks(mTick);
        mRecordingCallback.stop();
        isRecording = false;
        VoaText voaText = mList.get(mOperatePosition);
        // The activity gets a 1-based sentence index: the first row is 1.
        int index = mOperatePosition + 1;
        // convert runs before upload with the same index and list; upload also receives the record
        // bar as target and the playback bar as start.
        mRecordingCallback.convert(index, mList);
        mRecordingCallback.upload(index, mList, voaText.progress, voaText.progress2);
        notifyItemChanged(mOperatePosition);
    }

    private void toggleRecordPlay(int position) {
        if (isRecording) {
            return;
        }
        // Tapping the row that is already playing stops it instead of restarting it.
        if (position == mPlayingRecord) {
            stopRecordPlay();
            return;
        }
        stopRecordPlay();
        VoaText voaText = mList.get(position);
        File file = StorageUtil.getParaRecordMP4File(mContext, voaText.getVoaId(), voaText.paraId, mTimeStamp);
        // A missing or empty file means there is no take yet, so the user is told to record first
        // and the selection stays as it is.
        if (!file.exists() || file.length() == 0) {
            ToastUtilOral.shortToast(mContext, "还没有录音，点击话筒试试吧");
            return;
        }
        select(position);
        mPlayingRecord = position;
        // The playback bar restarts from zero and tick fills it.
        voaText.progress2 = 0;
        mPlayRecordCallback.start(voaText);
        notifyItemChanged(position);
        handler.removeCallbacks(mTick);
        handler.postDelayed(mTick, TICK_MS);
    }

    private void stopRecordPlay() {
        // Does nothing when no take is playing, so every caller may call it first without
        // checking.
        if (mPlayingRecord < 0) {
            return;
        }
        int position = mPlayingRecord;
        // Cleared before the tick is removed and the player stopped, so no later step treats this
        // row as still playing.
        mPlayingRecord = -1;
        handler.removeCallbacks(mTick);
        mPlayRecordCallback.stop();
        notifyItemChanged(position);
    }

    private void onRecordPlayed() {
        // Runs when the activity reports that the take has ended; the bar is set full because the
        // last tick may have stopped short of 100.
        int position = mPlayingRecord;
        mPlayingRecord = -1;
        handler.removeCallbacks(mTick);
        if (position >= 0 && position < mList.size()) {
            // The bounds check covers -1 when nothing was playing and a list replaced during
            // playback.
            mList.get(position).progress2 = PERCENT;
            notifyItemChanged(position);
        }
    }

    /** Moves the bar of a running take or playback along the video clock. */
    private void tick() {
        if (isRecording) {
            VoaText voaText = mList.get(mOperatePosition);
            // The recorder starts on the video's seek completion, so early ticks can find it not
            // yet running; those ticks just wait.
            if (!mRecordingCallback.isRecording()) {
                // After 3000 ms without a start, the take is abandoned: the video is stopped and
                // the row shows the microphone again.
                if (SystemClock.uptimeMillis() - mRecordRequestedAt > RECORD_START_TIMEOUT_MS) {
                    isRecording = false;
                    mPlayRecordCallback.stop();
                    notifyItemChanged(mOperatePosition);
                    ToastUtilOral.shortToast(mContext, "录音启动失败");
                    return;
                }
            } else {
                int now = mPlayVideoCallback.getCurPosition();
                int begin = (int) (voaText.timing * 1000);
                int end = (int) (voaText.endTiming * 1000);
                // For example, a sentence from 10.0 s to 13.0 s with the video at 11.5 s gives
                // 1500 of 3000 ms, so the progress is 50.
                voaText.progress = percent(now - begin, end - begin);
                notifyItemChanged(mOperatePosition);
                // The take ends at the sentence end, or as soon as the video stops for any other
                // reason.
                if (now >= end || !mPlayVideoCallback.isPlaying()) {
                    finishRecording();
                    return;
                }
            }
            // Reposted only while the take goes on; the returns above end the chain.
            handler.postDelayed(mTick, TICK_MS);
        } else if (mPlayingRecord >= 0) {
            VoaText voaText = mList.get(mPlayingRecord);
            int length;
            try {
                length = mPlayRecordCallback.getLength();
            } catch (IllegalStateException e) {
                length = 0; // the take is still being prepared
            }
            // Playback time is measured on the video clock from the sentence start; the video at
            // 11.0 s for a sentence starting at 10.0 s gives 1000 ms.
            int played = mPlayVideoCallback.getCurPosition() - (int) (voaText.timing * 1000);
            // While the length is unknown, or the video is still before the sentence start, the
            // bar keeps its value.
            if (length > 0 && played >= 0) {
                voaText.progress2 = percent(played, length);
                notifyItemChanged(mPlayingRecord);
            }
            handler.postDelayed(mTick, TICK_MS);
        }
    }

    private static int percent(int part, int whole) {
        if (whole <= 0) {
            return 0;
        }
        // Clamped to 0 to 100, and a zero or negative whole gives 0, so a sentence with equal
        // start and end times never divides by zero; 750 of 3000 gives 25.
        return Math.max(0, Math.min(PERCENT, part * PERCENT / whole));
    }

    /** Mean word score as a percentage (word scores run 0-5); the sentence score without words. */
    private static int fluency(List<SendEvaluateResponse.WordsBean> words, int score) {
        if (words == null || words.isEmpty()) {
            return score;
        }
        float sum = 0;
        for (SendEvaluateResponse.WordsBean word : words) {
            sum += word.getScore();
        }
        // The mean score times 20 maps the 0 to 5 word scores onto 0 to 100: words scored 2 and 4
        // average 3, which gives 60.
        return Math.round(sum / words.size() * 20);
    }

    /** The sentence with each scored word green (good) or red (weak). */
    private static CharSequence colourWords(VoaText voaText) {
        // A null sentence is treated as empty, so no word is found and none is coloured.
        String sentence = voaText.sentence == null ? "" : voaText.sentence;
        SpannableString text = new SpannableString(sentence);
        if (voaText.words == null) {
            return text;
        }
        int from = 0;
        for (SendEvaluateResponse.WordsBean word : voaText.words) {
            if (TextUtils.isEmpty(word.getContent())) {
                continue;
            }
            // Each search starts after the previous match, so repeated words are coloured in
            // order; a word that is not found is skipped and leaves from unchanged.
            int start = sentence.indexOf(word.getContent(), from);
            if (start < 0) {
                continue;
            }
            int end = start + word.getContent().length();
            int colour = word.getScore() >= GOOD_WORD_SCORE ? Color.parseColor("#2E7D32") : Color.parseColor("#E53935");
            text.setSpan(new ForegroundColorSpan(colour), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = end;
        }
        return text;
    }

    /** The word around a character offset, or null on blank or punctuation. */
    private static String wordAt(CharSequence text, int offset) {
        if (text == null || offset < 0 || offset >= text.length()) {
            return null;
        }
        // BreakIterator finds the word boundaries around the offset, rather than splitting on
        // spaces.
        BreakIterator iterator = BreakIterator.getWordInstance(Locale.JAPANESE);
        iterator.setText(text.toString());
        // When the offset is already a boundary, the word starts there; otherwise it starts at the
        // preceding boundary.
        int start = iterator.isBoundary(offset) ? offset : iterator.preceding(offset);
        int end = iterator.following(offset);
        if (start == BreakIterator.DONE || end == BreakIterator.DONE) {
            return null;
        }
        String word = text.subSequence(start, end).toString().trim();
        // A word that begins with a non-letter, such as punctuation or a digit, yields null, so no
        // lookup is made.
        return !word.isEmpty() && Character.isLetter(word.codePointAt(0)) ? word : null;
    }

    private void lookUp(String word) {
        // The lookup runs asynchronously, and its word or a toast arrives later.
        HttpRetrofitManager.getInstance().getRetrofitService().getNetWord(UrlConstant.GET_NETWORK_INTERCEPE, word)
                .enqueue(new Callback<WordResponse>() {
                    @Override
                    public void onResponse(Call<WordResponse> call, Response<WordResponse> response) {
                        WordResponse body = response.body();
                        // A successful response without a key counts as not found.
                        if (response.isSuccessful() && body != null && !TextUtils.isEmpty(body.getKey())) {
                            if (mWordInterceptCallback != null) {
                                mWordInterceptCallback.showWord(body);
                            }
                        } else {
                            ToastUtilOral.shortToast(mContext, "未查到该单词");
                        }
                    }

                    @Override
                    public void onFailure(Call<WordResponse> call, Throwable t) {
                        ToastUtilOral.shortToast(mContext, mContext.getString(R.string.networkError));
                    }
                });
    }

    /**
     * Views are looked up once per holder, and every listener reads the live binding position on
     * each tap, so a row that has moved acts on its current index.
     */
    class Holder extends RecyclerView.ViewHolder {
        final TextView index, time, contentEn, contentCh, score;
        final ProgressBar progress;
        final ImageView play, record, pause;

        @SuppressLint("ClickableViewAccessibility")
        Holder(View itemView) {
            super(itemView);
            index = itemView.findViewById(R.id.tV_index);
            time = itemView.findViewById(R.id.tv_time);
            contentEn = itemView.findViewById(R.id.tv_content_en);
            contentCh = itemView.findViewById(R.id.tv_content_ch);
            score = itemView.findViewById(R.id.voice_score);
            progress = itemView.findViewById(R.id.progress);
            play = itemView.findViewById(R.id.iv_play);
            record = itemView.findViewById(R.id.iv_record);
            pause = itemView.findViewById(R.id.iv_pause);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION comes from a holder whose row was removed, and such a tap is
                    // ignored; row taps are also ignored during a take, so the recording row stays
                    // selected.
                    if (!isRecording && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        select(getBindingAdapterPosition());
                    }
                }
            });
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        playOriginal(getBindingAdapterPosition());
                    }
                }
            });
            record.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        toggleRecord(getBindingAdapterPosition());
                    }
                }
            });
            itemView.findViewById(R.id.layout_play_pause).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        toggleRecordPlay(getBindingAdapterPosition());
                    }
                }
            });
            // A short tap on the text looks up the word under the finger; longer presses stay
            // with the text view, which selects text.
            contentEn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only a release within 200 ms of the press counts as a tap.
                    if (event.getAction() == MotionEvent.ACTION_UP
                            && event.getEventTime() - event.getDownTime() <= TAP_MS) {
                        String word = wordAt(contentEn.getText(), contentEn.getOffsetForPosition(event.getX(), event.getY()));
                        if (word != null) {
                            lookUp(word);
                        }
                    }
                    // Returning false leaves the event to the text view, so long presses still
                    // select text.
                    return false;
                }
            });
        }
    }

    /**
     * The adapter reads the current position and play state through this to move the bars and to
     * end a take.
     */
    public interface PlayVideoCallback {
        void start(VoaText voaText);

        boolean isPlaying();

        int getCurPosition();

        void stop();
    }

    public interface PlayRecordCallback {
        void start(VoaText voaText);

        void stop();

        /**
         * Length of the playing take; tick treats an IllegalStateException from it as length 0.
         */
        int getLength();
    }

    public interface RecordingCallback {
        void init(String filePath);

        void start(VoaText voaText);

        boolean isRecording();

        void stop();

        void convert(int index, List<VoaText> textList);

        /**
         * When a take ends, target and start receive the sentence's record bar and playback bar.
         */
        void upload(int index, List<VoaText> textList, int target, int start);
    }

    public interface ScoreCallback {
        /**
         * position is 1-based; fluent is the mean word score on a 0 to 100 scale.
         */
        void onResult(int position, int score, int fluent, String url);
    }

    public interface WordInterceptCallback {
        void showWord(WordResponse response);
    }
}
