/*
 * Shows lesson sentences in a RecyclerView and lets the user work on one selected row at a time:
 * play the sentence's source audio, record a reading, upload it for scoring, replay the recording,
 * publish it to a ranking and share it. The index bottomVisiablePos marks the selected row; only
 * that row shows the button bar, and mHolder keeps its holder so the adapter-level handler can
 * move its progress bars. Two Player instances, one for source audio and one for the user's
 * recording, serve every row, and the volatile isRecord flag is shared with a background timing
 * thread. A recording stopped by the record button, the play-source button or the time limit goes
 * through the holder's MSG_VOICE_STOP message, which releases the recorder and calls
 * evalutaRecord. A successful score is written into the row's bean and the database, the row is
 * rebound, and the OnEvaluatedListener is told.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.oralshow.network.UrlConstant;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.ShareInfo;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.garderel.jplistensimple.view.ShareDialog;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：评测界面Adapter
 */
public class LessonEvaluteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * File name ending for recordings: the local file is named by the sentence's idindex plus this
     * suffix under recordDir and sourceid, and the same name is stored as recordPathLocal after
     * scoring.
     */
    public static final String suffix = ".mp4";
    public static final int sentence = 2;

    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");

    /**
     * Rows shown by the adapter; indexes in it are adapter positions, and beans are changed in
     * place when a score or a publish result arrives.
     */
    private List<LessonDetailBean> searchBeanList = new ArrayList<>();

    //保存数据库
    private LessonSenDao mSenDao;

    /**
     * Adapter position of the selected row, the only one that shows the button bar; it starts at
     * the first row, and recording, upload and playback all read their bean through this index.
     */
    private int bottomVisiablePos = 0;

    /**
     * Length of the current sentence, set from the bean's end time minus its start time via
     * CommonUtils.transM2S each time a recording is prepared; the timing thread stops the
     * recording once its elapsed count passes twice this value.
     */
    private int totalTime;

    /**
     * Base folder for recordings; the sourceid folder is joined to it by plain string
     * concatenation.
     */
    private String recordDir = Constant.LESSON_RECORD_PATH;

    /**
     * Source audio length in whole seconds, taken from the player's millisecond duration divided
     * by 1000 when it is prepared; the what-0 progress loop uses it as its stopping point.
     */
    private int endTime;

    //是否正在录制
    private volatile boolean isRecord = false;

    /**
     * Path of the file being recorded, written by onEvaluatePermissionGranted and read by
     * evalutaRecord for the upload, so an upload always sends the path of the most recent
     * recording start.
     */
    private String mRecordPath;

    private Context mContext;

    private Gson gson;

    //播放源音频播放器
    private Player oriVideoPlayer;

    /**
     * Plays the user's own recording; like oriVideoPlayer it is a single instance for the whole
     * list.
     */
    private Player recordPlayer;

    /**
     * Recorder bound to the lesson record folder; prepareAudio, release, cancel and getVoiceLevel
     * are the calls made on it.
     */
    private AudioManager mAudioManager;

    /**
     * Read only by getLockState and created there on first use.
     */
    private SharedPreferences sp;


    /**
     * Called after a sentence has been scored and its bean and database row updated.
     */
    public interface OnEvaluatedListener {
        void onEvaluated();
    }

    private OnEvaluatedListener mEvaluatedListener;

    /**
     * Both players and the DAO are created once per adapter; the recorder comes from
     * AudioManager.getInstance with the shared lesson record folder.
     */
    public LessonEvaluteAdapter(Context mContext, List<LessonDetailBean> searchBeans) {
        this.mContext = mContext;
        this.searchBeanList = searchBeans;
        initPlayer();
        mSenDao = new LessonSenDao(mContext);
        gson = new Gson();
        mAudioManager = AudioManager.getInstance(Constant.LESSON_RECORD_PATH);
    }

    public List<LessonDetailBean> getSearchBeanList() {
        return searchBeanList;
    }

    /**
     * Replaces the list reference only; RecyclerView is not notified here, so rows refresh only
     * after one of its notify methods is called.
     */
    public void setSearchBeanList(List<LessonDetailBean> searchBeanList) {
        this.searchBeanList = searchBeanList;
    }

    /**
     * 停止播放
     */
    public void stopAudio() {
        // Stops both shared players, whichever row started them.
        oriVideoPlayer.stopPlay();

        recordPlayer.stopPlay();

    }

    private void initPlayer() {
        oriVideoPlayer = new Player();
        recordPlayer = new Player();
    }


    public void setEvaluatedListener(OnEvaluatedListener listener) {
        this.mEvaluatedListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same sentence layout, so viewType is not used.
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_sentence, parent, false);
        return new SentenceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SentenceViewHolder) {
            initSentenceHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    /**
     * Binds one row in two steps: first the sentence text, colored by word results when the row
     * has been evaluated, then either the full button state through initCheckItem for the selected
     * row or a reset of the progress bars for any other row. Holders are reused, so each branch
     * sets every view it touches back to a known state.
     */
    private void initSentenceHolder(RecyclerView.ViewHolder mHolder, int position) {
        final SentenceViewHolder holder = (SentenceViewHolder) mHolder;
        final LessonDetailBean searchBean = searchBeanList.get(position);
        // Numbers are shown from 1: position 0 shows "1".
        holder.labelIndex.setText("" + (position + 1));
        // The selected row is given the buttons and becomes mHolder first. Other rows have their
        // buttons hidden.
        if (position == bottomVisiablePos) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
            this.mHolder = mHolder;
        } else {
            holder.buttonsLayout.setVisibility(View.GONE);
        }
        if (searchBean.getIsRecord() == 1) {//说明该句子已经评分完毕，保存有录音。
            //对返回结果。解析
            List<EvaluteRecordResponse.WordResponse> wordResponses =
                    gson.fromJson(searchBean.getStyleSentence(),
                            new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {
                            }.getType());
            // A null result from Gson falls back to the plain sentence with the pronunciation line
            // hidden.
            if (wordResponses != null) {
                holder.enTextView.setText(ResultParse.getSenResultEvaluate(wordResponses, searchBean.getSentence()));
                //拼接音标字符串
                StringBuilder sb = new StringBuilder();
                // Joins every word's pron with "__" between items and none after the last, so
                // prons a, b, c give "a__b__c"; ResultParse then marks that string using the same
                // word list.
                for (int i = 0; i < wordResponses.size(); i++) {
                    if (i < wordResponses.size() - 1) {
                        sb.append(wordResponses.get(i).pron + "__");
                    } else {
                        sb.append(wordResponses.get(i).pron);
                    }
                }
                //设置完音标之后要让音标显示出来
                holder.sentence_pron.setVisibility(View.VISIBLE);
                holder.sentence_pron.setText(ResultParse.getSenResultEvaluatePron(wordResponses, sb.toString()));
            } else {
                holder.sentence_pron.setVisibility(View.GONE);
                holder.enTextView.setText(searchBean.getSentence());
            }
        } else {
            holder.sentence_pron.setVisibility(View.GONE);
            holder.enTextView.setText(searchBean.getSentence());
        }

        // The selected row stores its holder in mHolder again; this is the holder the handler and
        // the playback helpers update.
        if (position == bottomVisiablePos) {
            this.mHolder = mHolder;
            initCheckItem(holder, searchBean);
        } else {
            // Unselected rows show only the replay icon when a score exists, and their play and
            // record bars are reset to zero with the idle backgrounds, so a reused holder does not
            // keep another row's playback state.
            holder.buttonsLayout.setVisibility(View.GONE);
            if (searchBean.getIsRecord() == 1) {
                holder.readPlayImageView.setVisibility(View.VISIBLE);
            } else {
                holder.readPlayImageView.setVisibility(View.GONE);
            }
            holder.recordPlayProgressBar.setVisibility(View.GONE);
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
            holder.readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
            holder.readProgressBar.setProgress(0);
            holder.readProgressBar.setMax(100);
        }
    }


    /**
     * Holder of the selected row, set during binding; the adapter handler and the click helpers
     * cast it to SentenceViewHolder to move progress bars, so progress goes to whichever holder
     * was bound last for bottomVisiablePos.
     */
    private RecyclerView.ViewHolder mHolder;

    /**
     * Sets the selected row's button bar: score badge, publish and share buttons for an evaluated
     * sentence, all hidden otherwise, and play icons matched to what the two shared players are
     * doing now, so rebinding during playback keeps the stop icons.
     */
    private void initCheckItem(SentenceViewHolder holder, LessonDetailBean item) {
        holder.buttonsLayout.setVisibility(View.VISIBLE);
        if (item.getIsRecord() == 1) {//该句子评分成功
            holder.readPlayImageView.setVisibility(View.VISIBLE);
            //如果已经发布排行榜则不显示发布按钮
            if (searchBeanList.get(bottomVisiablePos).isPunlish()) {
                holder.sen_read_send.setVisibility(View.GONE);
            } else {
                //没有发布排行榜则显示发布按钮
                holder.sen_read_send.setVisibility(View.VISIBLE);
            }
            holder.shareImageView.setVisibility(View.VISIBLE);
            // The stored score is scaled by 20 and rounded: 3.4 shows 68 on the 60_80 background,
            // while 2.5 gives exactly 50, which is not above 50, so the badge is blank on the
            // lower60 background.
            long readResult = Math.round((item.getScore() * 20));
            //分数背景显示
            if (readResult> 50) {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText(Math.round((item.getScore() * 20)) + "");
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_60_80);
            } else {
                holder.readResultTextView.setVisibility(View.VISIBLE);
                holder.readResultTextView.setText("");
                holder.readResultTextView.setBackgroundResource(R.drawable.sen_score_lower60);
            }
            //发布排行榜/分享按钮显示
            if (item.isPunlish()) {
                // This check sets the final state of both buttons: a published row hides publish
                // and shows share, an unpublished one shows publish and hides share.
                holder.sen_read_send.setVisibility(View.GONE);
                holder.shareImageView.setVisibility(View.VISIBLE);
            } else {
                holder.sen_read_send.setVisibility(View.VISIBLE);
                holder.shareImageView.setVisibility(View.GONE);
            }
        } else {
            holder.readPlayImageView.setVisibility(View.GONE);
            holder.sen_read_send.setVisibility(View.GONE);
            holder.shareImageView.setVisibility(View.GONE);
            holder.readResultTextView.setVisibility(View.GONE);
        }
        // The recording progress bar starts hidden and is shown again below only while the record
        // player is playing.
        holder.recordPlayProgressBar.setVisibility(View.GONE);
        // A playing source keeps the stop icon without touching progress, so the handler's next
        // tick continues from the current position.
        if (oriVideoPlayer.isPlaying()) {
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_stop);
        } else {
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
        // While the recording plays, the replay icon is swapped for its progress bar with a stop
        // icon, matching what toPlayOwnAudio shows.
        if (recordPlayer.isPlaying()) {
            ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.GONE);
            ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.VISIBLE);
            holder.recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
        }
    }


    /**
     * 为了录音接口
     */
    public interface EvalCallback {
        /**
         * The record button's only action is to pass its holder here; nothing records unless a
         * callback is set and it calls the holder's record or onEvaluatePermissionGranted.
         */
        void recordAudio(SentenceViewHolder mHolder);
    }
    private EvalCallback callback;

    public EvalCallback getCallback() {
        return callback;
    }

    public void setCallback( EvalCallback callback) {
        this.callback = callback;
    }


    private RequestBody toRequestBody(String s) {
        return RequestBody.create(MediaType.parse("text/plain"), s);
    }

    /**
     * Uploads the file at mRecordPath for the selected sentence as a multipart request. When the
     * reply has result 1 it stores the score, the per-word results as JSON and the remote file URL
     * in the bean, marks it unpublished, rebinds the row, writes the result through LessonSenDao
     * and tells the listener; any other reply or a network failure shows the failure toast and
     * leaves the bean unchanged.
     */
    public void evalutaRecord() {
        // The position is captured now so the reply updates the sentence that was recorded even if
        // another row is selected before it arrives.
        final int localPos = bottomVisiablePos;
        int userId = AccountManager.newInstance().getUserId();
        File file = new File(mRecordPath);
        String newsId = searchBeanList.get(localPos).getSource();
        String encoderSentence = null;
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody(userId + ""));
        // idindex and sourceid are stored as strings and parsed here; a non-numeric value throws
        // NumberFormatException before any request is sent.
        int idIndex =Integer.parseInt(searchBeanList.get(localPos).getIdindex());
        params.put("IdIndex",  toRequestBody("" + idIndex));
        int paraId = Integer.parseInt(searchBeanList.get(localPos).getSourceid());
        params.put("paraId", toRequestBody(paraId + ""));
        // newsId is sent with the paraId value, while the bean's source string goes out as type.
        params.put("newsId", toRequestBody(paraId + ""));
        params.put("type", toRequestBody(newsId));

        RequestBody paramPart = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // The key carries the file name, so Retrofit's part map writes a Content-Disposition with
        // the name file and this filename.
        params.put("file\";filename=\"" + file.getName(), paramPart);
        try {
            String fixSentence = ResultParse.getFixSentence(searchBeanList.get(localPos).getSentence());
            encoderSentence = URLEncoder.encode(fixSentence, "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        }
        // URLEncoder turns spaces into +, so they are replaced with %20: "a b" becomes "a+b" and
        // then "a%20b".
        encoderSentence = encoderSentence.replaceAll("\\+", "%20");
        params.put("sentence", toRequestBody(encoderSentence));

        // On Android, Retrofit runs these callbacks on the main thread, so the bean updates and
        // notifyItemChanged happen there.
        HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile(Constant.EVALUTE_RECORD, params).enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                //返回正常
                if (response.body() != null && response.body().result == 1) {
                    EvaluteRecordResponse.EvaluteDetail evaluteDetail = response.body().data;
                    searchBeanList.get(localPos).setIsRecord(1);
                    // A new score clears the published flag, so the publish button appears again
                    // for the new recording.
                    searchBeanList.get(localPos).setPunlish(false);
                    searchBeanList.get(localPos).setScore(Double.valueOf(evaluteDetail.total_score));
                    searchBeanList.get(localPos).setStyleSentence(gson.toJson(evaluteDetail.words));
                    searchBeanList.get(localPos).setRecordPathRemote(evaluteDetail.URL);
                    // Only the file name is kept here; toPlayOwnAudio rebuilds the full path from
                    // recordDir, sourceid and idindex.
                    searchBeanList.get(localPos).setRecordPathLocal(searchBeanList.get(localPos).getIdindex() + suffix);
                    notifyItemChanged(localPos);
                    //更新数据库
                    mSenDao.updateSen(searchBeanList.get(localPos).getSound(), searchBeanList.get(localPos).getIdindex(), evaluteDetail);
                    ToastUtil.showToast(mContext, "评测成功");
                    if (mEvaluatedListener != null) {
                        mEvaluatedListener.onEvaluated();
                    }
                } else {
                    ToastUtil.showToast(mContext, "评测失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(Call<EvaluteRecordResponse> call, Throwable t) {
                ToastUtil.showToast(mContext, "评测失败，请稍后再试");
            }
        });
    }

    /**
     * View holder for one sentence row. Its clicks drive the shared players and the recorder, and
     * while recording it runs a background timing thread that posts to mStateHandler:
     * MSG_AUDIO_PREPARED starts that thread, MSG_VOICE_CHANGE shows the level on the record button
     * and MSG_VOICE_STOP ends the recording and starts the upload.
     */
    public class SentenceViewHolder extends RecyclerView.ViewHolder implements AudioManager.AudioStageListener {
        private static final int MSG_VOICE_STOP = 4;
        private static final int MSG_AUDIO_PREPARED = 0x110;
        private static final int MSG_VOICE_CHANGE = 0x111;

        TextView labelIndex;
        ImageView readPlayImageView;

        RoundProgressBar playProgressBar;

        RoundProgressBar readProgressBar;

        RoundProgressBar recordPlayProgressBar;

        TextView enTextView;
        TextView chTextView;
        LinearLayout buttonsLayout;
        TextView sentence_pron;
        LinearLayout linear_text_container;

        ImageView sen_read_send;
        ImageView shareImageView;

        TextView readResultTextView;

        //从开始的计时
        private volatile float mTime = 0;
        /**
         * The timing thread currently allowed to run; replacing it makes an older thread stop at
         * its next check. It is written and compared under the holder's lock.
         */
        private volatile Thread mVoiceThread;
        private float mMaxRecordTime;

        public SentenceViewHolder(View itemView) {
            super(itemView);
            labelIndex = itemView.findViewById(R.id.label_index);
            enTextView = itemView.findViewById(R.id.sentence_en);
            sentence_pron = itemView.findViewById(R.id.sentence_pron);
            chTextView = itemView.findViewById(R.id.sentence_zh);
            buttonsLayout = itemView.findViewById(R.id.bottom_view);
            // 两个进度条
            playProgressBar = itemView.findViewById(R.id.sen_play);
            readProgressBar = itemView.findViewById(R.id.sen_i_read);
            readPlayImageView = itemView.findViewById(R.id.sen_read_play);
            recordPlayProgressBar = itemView.findViewById(R.id.sen_read_playing);
            sen_read_send = itemView.findViewById(R.id.sen_read_send);
            // 分享按钮
            shareImageView = itemView.findViewById(R.id.sen_share);
            // 阅读结果文本记录
            readResultTextView = itemView.findViewById(R.id.sen_read_result);
            linear_text_container = itemView.findViewById(R.id.linear_text_container);

            linear_text_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setVisiblePos();
                }
            });
            playProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOrigAudio();
                }
            });

            readProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //权限检测完成回掉录制方法
                    if(callback !=null){
                        callback.recordAudio(SentenceViewHolder.this);
                    }
                }
            });
            readPlayImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toPlayOwnAudio();
                }
            });
            recordPlayProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    playOwnAudio();
                }
            });

            sen_read_send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    publishRecord();
                }
            });

            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    shareRecord();
                }
            });
        }

        /**
         * Moves the selection to this row: pending source-progress ticks are dropped, a running
         * recording is cancelled without upload, both players are reset, and the old and new rows
         * are rebound so the button bar moves. Clicking the row that is already selected does
         * nothing.
         */
        void setVisiblePos() {
            //如果点击是当前项
            if (bottomVisiablePos == getBindingAdapterPosition())
                return;
            //停用播放
            handler.sendEmptyMessage(0);
            // removeMessages drops every queued what-0 message, including the one just sent, so
            // the source-audio progress loop stops before the selection changes.
            handler.removeMessages(0);
            // Cancel is used and evalutaRecord is not called, so switching rows does not upload
            // the unfinished recording.
            if (isRecord) {//正在录制
                if (mAudioManager != null) {
                    isRecord = false;
                    mAudioManager.cancel();
                }
            }

            if (oriVideoPlayer.isPlaying()) {//源音频正在播放
                oriVideoPlayer.reset();
            }

            //在下方显示编辑菜单的时候，关闭上次的编辑录音的播放
            recordPlayer.reset();
            // Both the old and the new position are rebound; the new binding makes this row's
            // holder mHolder.
            int beforePos = bottomVisiablePos;
            bottomVisiablePos = getBindingAdapterPosition();
            notifyItemChanged(beforePos);
            notifyItemChanged(bottomVisiablePos);
            isRecord = false;
        }

        @Override
        public void wellPrepared() {
        }

        /**
         * Toggles the selected sentence's source audio. A running recording is first stopped
         * through MSG_VOICE_STOP, which also uploads it, and a playing recording is reset with its
         * icons restored before the source starts.
         */
        void playOrigAudio() {
            if (isRecord) {
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            }
            if (recordPlayer.isPlaying()) {
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.GONE);
            }
            requestFilePlay();
            // Registered after requestFilePlay on each click; completion posts message 3, which
            // resets the player and the play button.
            oriVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    handler.sendEmptyMessage(3);
                }
            });
        }

        /**
         * Entry point for recording: pauses source playback, then lets a logged-in user record
         * only if they are VIP or have fewer than 3 evaluated sentences in this list; a guest
         * causes a LoginEventbus post instead.
         */
        public void record() {
            if (oriVideoPlayer.isPlaying()) {
                handler.removeMessages(0);
                oriVideoPlayer.pause();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            if (AccountManager.newInstance().isLogin()) {
                // With 3 rows already evaluated a non-VIP user gets the limit toast; with 2, a
                // third recording still starts.
                if (!AccountManager.newInstance().isVip() && getRecordSize() >= 3)
                    ToastUtil.showToast(mContext, "非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！");
                else {
                    onEvaluatePermissionGranted();
                }
            } else {
                EventBus.getDefault().post(new LoginEventbus());
            }
        }

        /**
         * Starts or finishes a recording for the selected row. Each call rebuilds mRecordPath and
         * totalTime from the selected bean; if a recording is running it is ended through
         * MSG_VOICE_STOP, which uploads it, otherwise isRecord is set, the recorder starts on that
         * path and MSG_AUDIO_PREPARED starts the timing thread.
         */
        public void onEvaluatePermissionGranted() {
            if (recordPlayer != null && recordPlayer.isPlaying()) {
                recordPlayer.pause();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(1);
            }
            // Recordings sit in one folder per sourceid, created if absent, and are named by
            // idindex: sourceid 12 and idindex 3 give recordDir + "12/3.mp4".
            String path = recordDir + searchBeanList.get(bottomVisiablePos).getSourceid();
            makeDir(path);
            mRecordPath = path + "/" + searchBeanList.get(bottomVisiablePos).getIdindex() + ".mp4";
            totalTime = CommonUtils.transM2S(searchBeanList.get(bottomVisiablePos).getEndTime()) - CommonUtils.transM2S(searchBeanList.get(bottomVisiablePos).getStartTime());
            // This check comes after the path is rebuilt, so the upload uses the path built for
            // the currently selected row.
            if (isRecord) {//须保存录音，故只能在此结束录音
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            } else {
                isRecord = true;
                readProgressBar.setBackgroundResource(R.drawable.sen_i_stop);
                // isRecord is already true here, so the timing thread started from the posted
                // message enters its loop.
                mAudioManager.prepareAudio(mRecordPath);
                mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        }

        /**
         * Plays the user's recording for the selected row. It stops source playback, ends a
         * running recording without uploading it, swaps the replay icon for the progress bar, and
         * only when the record player is idle loads the local file or, if that file is missing,
         * the remote URL stored after scoring.
         */
        void toPlayOwnAudio() {
            //如果源音频正在播放
            if (oriVideoPlayer.isPlaying()) {
                handler.removeMessages(0);
                oriVideoPlayer.reset();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }

            if (isRecord) {//正在录制,须保存录音，故只能在此结束录音
                isRecord = false;
                mStateHandler.removeMessages(MSG_VOICE_CHANGE);
                readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
                readProgressBar.setProgress(0);
                mAudioManager.release();
                mTime = 0;
            }
            readPlayImageView.setVisibility(View.GONE);
            recordPlayProgressBar.setVisibility(View.VISIBLE);

            // A paused or playing record player is left as it is here; playOwnAudio handles pause
            // and resume from the progress bar.
            if (recordPlayer.isIdle()) {

                // Same folder and name that onEvaluatePermissionGranted records to, so a recording
                // made on this device plays from disk.
                String loaclPath = recordDir + searchBeanList.get(bottomVisiablePos).getSourceid() + "/" + searchBeanList.get(bottomVisiablePos).getIdindex() + suffix;
                if (new File(loaclPath).exists()) {
                    recordPlayer.initialize(mContext, Uri.parse(loaclPath));
                } else {
                    recordPlayer.initialize(mContext, Uri.parse(UrlConstant.NEW_DUBBING_PREFIX_VOA + searchBeanList.get(bottomVisiablePos).getRecordPathRemote()));
                }
                recordPlayer.prepareAndPlay();
                recordPlayer.start();
                recordPlayProgressBar.setProgress(0);
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                // Starts the recording progress loop on the adapter handler, which then repeats
                // every 500 ms.
                handler.sendEmptyMessageDelayed(1, 200);
            }
            // Completion posts message 2, which resets the record player and swaps the progress
            // bar back to the replay icon.
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    handler.sendEmptyMessage(2);
                }
            });
        }

        /**
         * Toggles the recording from its progress bar: a paused player resumes and restarts the
         * progress loop, a playing one pauses and the loop stops; any other state is left alone.
         */
        void playOwnAudio() {
            if (recordPlayer.isPausing()) {
                recordPlayer.start();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessage(1);
            } else if (recordPlayer.isPlaying()) {
                recordPlayer.pause();
                recordPlayProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(1);
            }
        }

        /**
         * Publishes this row's recording to the ranking without opening the share dialog
         * afterwards.
         */
        void publishRecord() {
            requestPublish(false);
        }

        /**
         * Shares this row's recording. When the lock state is on only a toast is shown; a
         * published row opens the share dialog directly, and an unpublished one is published
         * first, with the dialog opened from the publish reply.
         */
        void shareRecord() {
            if (getLockState()) {
                Toast.makeText(MyApplication.getInstance(), "本功能暂不对未成年开放", Toast.LENGTH_SHORT).show();
                return;
            }
            if (searchBeanList.get(getBindingAdapterPosition()).isPunlish()) {//已经发布排行榜
                new ShareDialog(mContext).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                        .setPlatformActionListener(mPlatformActionListener)
                        .setShareStuff(new ShareInfo(searchBeanList.get(bottomVisiablePos).getPunlishId(),
                                searchBeanList.get(bottomVisiablePos).getRecordPathRemote(), String.valueOf(Math.round((searchBeanList.get(bottomVisiablePos).getScore() * 20)))))
                        .show();
            } else {
                requestPublish(true);
            }
        }

        /**
         * Reads STATE from the LOCK preferences, treating a missing value as 2; any stored value
         * other than 2 counts as locked.
         */
        private boolean getLockState() {
            if (sp == null) {
                sp = MyApplication.getInstance().getSharedPreferences("LOCK", Context.MODE_PRIVATE);
            }
            int mode = sp.getInt("STATE", 2);
            return mode != 2;
        }

        /**
         * Handles the share result: on success a logged-in user's share is reported with a
         * platform-dependent type, a guest gets a hint, and errors or cancels show a toast.
         */
        private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String platformName = platform.getName();
                //QQ和微信为45，其余平台为46
                int type = 46;
                if (platformName.equals(QQ.NAME) || platformName.equals(Wechat.NAME)) {
                    type = 45;
                }
                if (AccountManager.newInstance().isLogin()) {
                    if (mReporter != null) {
                        int uid = AccountManager.newInstance().getUserId();
                        // Reported only when a ShareReporter is set; the lesson id comes from the
                        // selected row's sourceid through CommonUtils.getLessonId and must parse
                        // as an int.
                        mReporter.report(uid, Integer.parseInt(
                                CommonUtils.getLessonId(searchBeanList.get(bottomVisiablePos).getSourceid())), type);
                    }
                } else {
                    ToastUtil.showToast(itemView.getContext(), "登陆后分享可获取积分!");
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(itemView.getContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(itemView.getContext(), "分享已取消");
            }
        };

        /**
         * Counts rows in the current list with isRecord 1, the number the non-VIP limit in record
         * compares with 3.
         */
        private int getRecordSize() {
            int size = 0;
            for (LessonDetailBean bean : searchBeanList) {
                if (bean.getIsRecord() == 1) {
                    size++;
                }
            }
            return size;
        }

        /**
         * Publishes this row's scored recording with a GET URL made of Constant.PUBLISH_RECORD_URL
         * plus query parameters. A reply whose Message is "Ok" or whose ResultCode is "501" marks
         * the bean published, stores its ShuoshuoId and rebinds the row, then opens the share
         * dialog when share is true or shows a success toast; any other reply changes nothing and
         * shows nothing.
         */
        private void requestPublish(final boolean share) {
            final LessonDetailBean searchBean = searchBeanList.get(getBindingAdapterPosition());

            String sourceId = searchBean.getSourceid();
            String idIndex = searchBean.getIdindex();
            String userName = AccountManager.newInstance().getUserName();
            try {
                // The user name is URL-encoded because it goes straight into the query string; the
                // other values are added as they are.
                userName = URLEncoder.encode(userName, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            // Same display scale as the badge: a stored 3.4 is sent as 68.
            String score = "" + Math.round((searchBean.getScore() * 20));
            String attrStr = "&topic=" + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")) + "&userid=" + AccountManager.newInstance().getUserId() +
                    "&voaid=" + sourceId + "&idIndex=" + Integer.parseInt(idIndex) + "&username=" + userName + "&score=" +
                    score + "&shuoshuotype=2&content=" + searchBean.getRecordPathRemote() + "&paraid=1";
            Log.e("PublishRecord",Constant.PUBLISH_RECORD_URL+attrStr);
            HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(Constant.PUBLISH_RECORD_URL+attrStr)
                    .enqueue(new Callback<PublishRecordResponse>() {
                        @Override
                        public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                            if (response.body() != null && (("Ok".equals(response.body().Message)) || "501".equals(response.body().ResultCode))) {
                                searchBean.setPunlish(true);
                                searchBean.setPunlishId(response.body().ShuoshuoId);
                                // The row is found by object identity rather than by a saved
                                // position, so the right row is rebound even if positions changed
                                // during the request; if the bean is no longer in the list, no row
                                // is rebound.
                                for (int i = 0; i < searchBeanList.size(); i++) {
                                    if (searchBeanList.get(i) == searchBean) {
                                        notifyItemChanged(i);
                                        break;
                                    }
                                }
                                if (share) {
                                    ShareInfo info = new ShareInfo(response.body().ShuoshuoId, searchBean.getRecordPathRemote(), String.valueOf(Math.round((searchBean.getScore() * 20))));
                                    info.setPicUrl(Constant.SHARE_ICON_URL + "biaori.png");
                                    new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                                            .setPlatformActionListener(mPlatformActionListener)
                                            .setShareStuff(info)
                                            .show();
                                } else {
                                    ToastUtil.showToast(mContext, "发布排行榜成功！");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<PublishRecordResponse> call, Throwable t) {
                            ToastUtil.showToast(mContext, "发布排行榜失败，请检查网络！");
                        }
                    });
        }


        /**
         * Timing loop for one recording, run on its own thread. Every 300 ms it adds 300 to mTime
         * and posts MSG_VOICE_CHANGE; once mTime passes twice totalTime it posts MSG_VOICE_STOP
         * and ends, and it also ends when isRecord turns false or a newer thread takes
         * mVoiceThread. For totalTime 5000, mTime first exceeds 10000 at 10200 after 34 ticks, and
         * the next check posts the stop.
         */
        private Runnable mGetVoiceLevelRunnable = new Runnable() {
            @Override
            public void run() {
                Thread self = Thread.currentThread();
                while (isRecord && mVoiceThread == self) {//录音结束前不结束此线程
                    try {
                        if (mTime > totalTime * 2.0) {
                            mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                            return;
                        }
                        Thread.sleep(300);
                        synchronized (SentenceViewHolder.this) {
                            // Checked under the same lock MSG_AUDIO_PREPARED uses to reset mTime
                            // and swap mVoiceThread, so a replaced thread cannot add time to the
                            // new recording's count.
                            if (mVoiceThread != self) return;
                            mTime += 300;
                        }
                        mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };


        /**
         * Created in the holder's constructor without a Looper argument, so it handles messages on
         * the thread that built the holder; the timing thread posts here so view changes happen on
         * that thread.
         */
        Handler mStateHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    // mTime is reset and the new thread published under the lock before it starts,
                    // which makes any older timing thread exit at its next check.
                    case MSG_AUDIO_PREPARED:
                        //启动录音计时线程
                        Thread voiceThread = new Thread(mGetVoiceLevelRunnable);
                        synchronized (SentenceViewHolder.this) {
                            mTime = 0;
                            mVoiceThread = voiceThread;
                        }
                        voiceThread.start();
                        break;
                    // Shows the recorder's level, read with the argument 7, as the record button's
                    // progress; a level message that arrives after recording stopped is ignored.
                    case MSG_VOICE_CHANGE:
                        if (isRecord) {
                            readProgressBar.setProgress(mAudioManager.getVoiceLevel(7));
                        }
                        break;
                    // Ends the recording: clearing isRecord lets the timing thread exit, queued
                    // level updates are dropped, the record button is reset, the recorder released
                    // and the file uploaded through evalutaRecord.
                    case MSG_VOICE_STOP:
                        isRecord = false;
                        mStateHandler.removeMessages(MSG_VOICE_CHANGE);
                        readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
                        readProgressBar.setProgress(0);
                        mAudioManager.release();
                        mTime = 0;
                        evalutaRecord();
                        break;
                }
                return false;
            }
        });

        /**
         * Toggles the source player by its state: idle streams the selected sentence, paused
         * resumes, playing pauses, and each path starts or stops the what-0 progress loop to
         * match.
         */
        public void requestFilePlay() {
            if (oriVideoPlayer.isIdle()) {
                StringBuilder sb = new StringBuilder();
                // The URL joins the base, the first row's source, the fixed segment talk, the
                // selected row's sourceid and its sound name with .mp3.
                sb.append(Constant.JAPAN_AUDIO_BASE_URL_20210623)
                        .append(searchBeanList.get(0).getSource()).append("/")
                        .append("talk").append("/")
                        .append(searchBeanList.get(bottomVisiablePos).getSourceid()).append("/")
                        .append(searchBeanList.get(bottomVisiablePos).getSound())
                        .append(".mp3");
                oriVideoPlayer.initialize(mContext, Uri.parse(sb.toString()));
                oriVideoPlayer.prepareAndPlay();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                //首先获取时间，然后根据时间设置Handle对进度条进行更新
                oriVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Integer division drops the fraction: a duration of 4700 ms gives endTime
                        // 4, so the progress loop's limit is 4 * 1000 + 500 = 4500 ms.
                        endTime = oriVideoPlayer.getDuration() / 1000;
                        oriVideoPlayer.start();
                        playProgressBar.setProgress(0);
                        playProgressBar.setMax(oriVideoPlayer.getDuration());
                        handler.sendEmptyMessageDelayed(0, 200);
                    }
                });

            } else if (oriVideoPlayer.isPausing()) {
                // Resuming restarts the progress loop after 200 ms, the same delay as a fresh
                // start.
                oriVideoPlayer.start();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessageDelayed(0, 200);
            } else if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                playProgressBar.setBackgroundResource(R.drawable.sen_play);

                handler.removeMessages(0);
            }
        }
    }


    /**
     * Receives share reports from the holder's share listener; while it is null, successful shares
     * are not reported.
     */
    private ShareReporter mReporter;

    public void setShareReporter(ShareReporter reporter) {
        this.mReporter = reporter;
    }

    /**
     * Creates the folder and any missing parents; an existing folder is left untouched.
     */
    private void makeDir(String path) {
        File file = new File(path);
        if (!file.exists())
            file.mkdirs();
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position, so ids follow positions rather than the beans.
        return position;
    }

    /**
     * Called with the logged-in user's id, the lesson id derived from the selected row's sourceid,
     * and the platform type.
     */
    public interface ShareReporter {
        void report(int userId, int voaId, int type);
    }


    /**
     * Main-thread handler for playback progress, shared by all rows and always updating the holder
     * in mHolder. Message 0 is the source-audio progress loop, 1 the recording progress loop, 2
     * the recording's completion and 3 the source's completion.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 0) {//播放原音
                // The loop continues while the position is below endTime seconds plus 500 ms; once
                // reached, the player is reset and the play button restored. With endTime 4 the
                // limit is 4500 ms.
                if (oriVideoPlayer.getCurrentPosition() < endTime * 1000 + 500) {//当前播放的进度需要小于截止时间 + 500ms才可以继续循环
                    // A position of 0, as before playback has begun, leaves the bar unchanged.
                    if (oriVideoPlayer.getCurrentPosition() != 0) {
                        try {
                            ((SentenceViewHolder) mHolder).playProgressBar.setProgress(oriVideoPlayer.getCurrentPosition());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Ticks repeat every 200 ms until the limit is reached or the messages are
                    // removed.
                    handler.sendEmptyMessageDelayed(0, 200);
                } else {
                    oriVideoPlayer.reset();
                    handler.removeMessages(0);
                    ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                    ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
                }
            } else if (msg.what == 1) {//播放本地录音
                // Progress is a percentage: position 1500 of a 6000 ms duration gives 25. Once the
                // position reaches the duration the loop stops scheduling itself.
                if (recordPlayer.getCurrentPosition() < recordPlayer.getDuration()) {
                    ((SentenceViewHolder) mHolder).recordPlayProgressBar.setProgress(
                            Math.round((float) recordPlayer.getCurrentPosition() * 1.0f / (float) recordPlayer.getDuration() * 100.0f));
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            } else if (msg.what == 2) {//播放本地录音完成
                // Queued progress ticks are dropped first, then the player is reset and the
                // progress bar replaced by the replay icon.
                handler.removeMessages(1);
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setProgress(0);
                ((SentenceViewHolder) mHolder).recordPlayProgressBar.setVisibility(View.GONE);
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {//播放源音频完成
                oriVideoPlayer.reset();
                ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            return false;
        }
    });

}
