/*
 * A RecyclerView adapter that lists sentences for shadow-reading practice; one row at a time, the
 * one at bottomVisiablePos, is selected, shows the control buttons and is the row that mHolder
 * points to. From that row the user can play the original audio from the sentence's start time,
 * record their own reading, upload it for scoring, replay the recording, publish the result and
 * share it. Two Player instances and one AudioManager are shared by all rows, and the handler
 * codes 0 to 3 redraw the progress rings on mHolder. A recording goes from the start press to the
 * timer thread, then MSG_VOICE_STOP, then evalutaRecord, which writes the score back into the list
 * and the database.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.commonlibrary.util.LibPermissionDialogUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.permissions.permission.PermissionLists;
import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.entity.ShareInfo;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.util.ResultParse;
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

public class SearchWordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_EVALUTE = 0;
    public static final int TYPE_WOED = 1;
    public static final String suffix = ".mp4";
    public static final int ITEM_TYPE_WORD = 0;
    public static final int ITEM_TYPE_SENTENCE = 1;
    public static final int ITEM_TYPE_ARTICLE = 2;
    public static final int ITEM_TYPE_MORE = 3;


    public interface PermissionRequester {
        void requestEvaluate(SentenceViewHolder holder);

        void requestFilePermission(SentenceViewHolder holder);
    }


    private static final SimpleDateFormat before = new SimpleDateFormat("yyyy.MM.dd");
    private static final SimpleDateFormat today = new SimpleDateFormat("HH:mm");
    public static final int sentence = 2;
    public static final int sentencMore = 3;
    public static final int article = 0;
    public static final int articleMore = 1;


    private Context mContext;
    /**
     * The constructor replaces this with the caller's list itself, so score and publish updates
     * are made in place on that list, and getItemCount follows its size.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> searchBeanList = new ArrayList<>();
    /**
     * Index of the selected row; every action in the holder reads and writes this row's data,
     * whichever holder's button was pressed.
     */
    private int bottomVisiablePos = 0;
    private String recordDir = Constant.RECORD_PATH;
    private int fromType;
    private String keyWord;

    /**
     * Holder of the selected row, set during binding; the handler and some holder methods cast it
     * to SentenceViewHolder, so it must be bound before any playback message arrives.
     */
    private RecyclerView.ViewHolder mHolder;

    private Player recordPlayer;
    private Player oriVideoPlayer;

    /**
     * Target file of the current recording, set in onEvaluatePermissionGranted and read by
     * evalutaRecord as the upload.
     */
    private String mRecordPath;

    /**
     * True from the start of a recording until MSG_VOICE_STOP; the timer loop and binding both
     * check it.
     */
    private boolean isRecord = false;
    /**
     * Written on the main thread and read by the timer thread, so it is volatile; setting it to
     * null or to a new thread ends the old loop.
     */
    private volatile Thread mVoiceThread;
    /**
     * Length of the selected sentence in whole seconds, from initSenTime; used both as the
     * progress divisor and as the base of the recording limit.
     */
    private int totalTime;
    private AudioManager mAudioManager;
    private int mMore1Pos = 0;
    private int mMore2Pos = 0;
    private TextDao textDao;//数据库操作类
    /**
     * endTime is in seconds; the handler compares it against player positions in milliseconds.
     */
    private int endTime;//视频结束时间，用于判定单句跟读结束播放
    private Gson gson;
    private ShareReporter mReporter;
    private OnEvaluatedListener mEvaluatedListener;

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Stops both players.
     */
    public void stopAudio() {
        oriVideoPlayer.stopPlay();
        recordPlayer.stopPlay();
    }

    public interface OnEvaluatedListener {
        void onEvaluated();
    }

    /**
     * Players are created once per adapter, and AudioManager is fetched as a shared instance bound
     * to the record directory.
     */
    public SearchWordAdapter(Context context, List<DetailInfoBean.ItemListBean.TextListBean> list, int fromType) {
        mContext = context;
        searchBeanList = list;
        this.fromType = fromType;
        initPlayer();
        textDao = new TextDao(context);
        gson = new Gson();
        mAudioManager = AudioManager.getInstance(Constant.RECORD_PATH);
    }

    /**
     * Resetting the original-audio player makes the next play go through the idle branch again, so
     * the audio is reloaded rather than resumed.
     */
    public void notifyDataset() {
        oriVideoPlayer.reset();
        notifyDataSetChanged();
    }


    private void initPlayer() {
        oriVideoPlayer = new Player();
        recordPlayer = new Player();
    }

    /**
     * Code 0 is the original-audio progress tick, 1 the recording playback tick, 2 the end of
     * recording playback and 3 the end of the original audio.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            if (msg.what == 0) {
                // Ticks run until the position passes the next sentence's start plus half a
                // second; with endTime 12 they stop at 12500 ms.
                if (oriVideoPlayer.getCurrentPosition() < (endTime * 1000) + 500) {
                    // Example: position 10400 ms, timing 10.0 and totalTime 2 give (10.4 - 10.0) /
                    // 2 * 100 = 20 percent.
                    if (oriVideoPlayer.getCurrentPosition() != 0) {
                        try {
                            ((SentenceViewHolder) mHolder).playProgressBar.setProgress((int) ((Math.round((oriVideoPlayer.getCurrentPosition() / 1000.0f - searchBeanList.get(bottomVisiablePos).getTiming()) / totalTime * 100))));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                    // Re-posts itself every 200 ms while inside the sentence window.
                    handler.sendEmptyMessageDelayed(0, 200);
                } else {
                    // With fromType 0 the player is paused, so the next press resumes through the
                    // pausing branch; otherwise it is reset to idle and the audio is reloaded on
                    // the next play.
                    if (fromType == 0) {
                        oriVideoPlayer.pause();
                        handler.removeMessages(0);
                        Log.e("SearchWordAdapter", "执行了pause");
                    } else {
                        oriVideoPlayer.reset();
                    }
                    ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                    ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
                }
            } else if (msg.what == 1) {
                // Example: 1500 ms into a 6000 ms recording shows 25 percent; the tick repeats
                // every 500 ms until the end.
                if (recordPlayer.getCurrentPosition() < recordPlayer.getDuration()) {
                    ((SentenceViewHolder) mHolder).sen_read_playing.setProgress(Math.round((recordPlayer.getCurrentPosition() * 1.0f) / recordPlayer.getDuration() * 100));
                    handler.sendEmptyMessageDelayed(1, 500);
                }
            } else if (msg.what == 2) {
                // On completion the tick is cancelled and the row shows the replay button again
                // instead of the ring.
                handler.removeMessages(1);
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).sen_read_playing.setProgress(0);
                ((SentenceViewHolder) mHolder).sen_read_playing.setVisibility(View.GONE);
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
            } else if (msg.what == 3) {
                // Posted by the original player's completion listener when the audio ends before
                // the sentence window closes.
                oriVideoPlayer.reset();
                ((SentenceViewHolder) mHolder).playProgressBar.setProgress(0);
                ((SentenceViewHolder) mHolder).playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            return false;
        }
    });

    public void setEvaluatedListener(OnEvaluatedListener l) {
        mEvaluatedListener = l;
    }

    @Override
    public int getItemCount() {
        return searchBeanList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only one view type exists, so every row uses the sentence layout.
        return new SentenceViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_sentence, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SentenceViewHolder) {
            initSentenceHolder(holder, position);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they stay stable only while the list is not reordered.
        return position;
    }


    /**
     * Binds a row: number label, plain or scored sentence text, and then either the full controls
     * for the selected row or a reduced view for the others.
     */
    private void initSentenceHolder(RecyclerView.ViewHolder holder_, int pos) {
        final SentenceViewHolder holder = (SentenceViewHolder) holder_;
        final DetailInfoBean.ItemListBean.TextListBean textListBean = searchBeanList.get(pos);
        // The label counts from mMore2Pos; while it is 0, position 4 shows "5".
        int rel = pos - mMore2Pos;
        holder.labelIndex.setText(rel + 1 + "");
        if (rel == 0) {
            holder.buttonsLayout.setVisibility(View.VISIBLE);
            // Only the selected row assigns mHolder, and the handlers draw on it.
            if (pos == bottomVisiablePos) mHolder = holder_;
        } else {
            holder.buttonsLayout.setVisibility(View.GONE);
        }
        // A row counts as recorded only when its flag is 1 and the file
        // recordDir/titleNum/senIndex.mp4 still exists; otherwise the plain sentence is shown.
        if (textListBean.getIsRecord() == 1 && new File(recordDir + textListBean.getTitleNum() + "/" + textListBean.getSenIndex() + suffix).exists()) {
            // The stored word results from the last evaluation come back from JSON; a null result
            // falls back to plain text.
            List<EvaluteRecordResponse.WordResponse> list = gson.fromJson(textListBean.getStyleSentence(), new TypeToken<List<EvaluteRecordResponse.WordResponse>>() {
            }.getType());
            if (list != null) {
                holder.enTextView.setText(ResultParse.getSenResultEvaluate(list, textListBean.getSentence()));

                StringBuilder pron = new StringBuilder();
                // Joins each word's pron with "__" and adds no separator after the last one, so
                // three words give "a__b__c".
                for (int i = 0; i < list.size(); i++) {
                    if (i < list.size() - 1) pron.append(list.get(i).pron).append("__");
                    else pron.append(list.get(i).pron);
                }
                holder.sentence_pron.setVisibility(View.VISIBLE);
                holder.sentence_pron.setText(pron.toString());
            } else {
                holder.sentence_pron.setVisibility(View.GONE);
                holder.enTextView.setText(textListBean.getSentence());
            }
        } else {
            holder.sentence_pron.setVisibility(View.GONE);
            holder.enTextView.setText(textListBean.getSentence());
        }

        // This second check settles the buttons for all rows: the selected one gets the full
        // controls, and any other is hidden and its rings are reset.
        if (pos == bottomVisiablePos) {
            mHolder = holder_;
            initCheckItem(holder, textListBean);
        } else {
            holder.buttonsLayout.setVisibility(View.GONE);
            if (textListBean.getIsRecord() == 1 && new File(recordDir + textListBean.getTitleNum() + "/" + textListBean.getSenIndex() + suffix).exists()) {
                holder.readPlayImageView.setVisibility(View.VISIBLE);
            } else {
                holder.readPlayImageView.setVisibility(View.GONE);
            }
            holder.sen_read_playing.setVisibility(View.GONE);
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
        // While a recording runs the read button keeps its stop icon; otherwise it is reset,
        // because views are recycled.
        if (!isRecord) holder.readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
    }

    /**
     * Draws the selected row's controls from its data and from the live player states, so a row
     * rebound during playback keeps the right icons.
     */
    private void initCheckItem(SentenceViewHolder holder, DetailInfoBean.ItemListBean.TextListBean textListBean) {
        holder.buttonsLayout.setVisibility(View.VISIBLE);
        if (textListBean.getIsRecord() == 1 && new File(recordDir + textListBean.getTitleNum() + "/" + textListBean.getSenIndex() + suffix).exists()) {
            holder.readPlayImageView.setVisibility(View.VISIBLE);
            // The send button is hidden once this sentence has been published.
            if (searchBeanList.get(bottomVisiablePos).isPunlish()) {
                holder.sen_read_send.setVisibility(View.GONE);
            } else {
                holder.sen_read_send.setVisibility(View.VISIBLE);
            }
            holder.sen_share.setVisibility(View.VISIBLE);
            // Scores are stored on a scale where times 20 gives the shown number; 3.0 becomes 60
            // and is shown, while 2.5 becomes 50 and gets a blank low-score badge.
            if (Math.round(textListBean.getScore() * 20) > 50) {
                holder.sen_read_result.setVisibility(View.VISIBLE);
                holder.sen_read_result.setText(Math.round(textListBean.getScore() * 20) + "");
                holder.sen_read_result.setBackgroundResource(R.drawable.sen_score_60_80);
            } else {
                holder.sen_read_result.setVisibility(View.VISIBLE);
                holder.sen_read_result.setText("");
                holder.sen_read_result.setBackgroundResource(R.drawable.sen_score_lower60);
            }
        } else {
            holder.readPlayImageView.setVisibility(View.GONE);
            holder.sen_read_send.setVisibility(View.GONE);
            holder.sen_share.setVisibility(View.GONE);
            holder.sen_read_result.setVisibility(View.GONE);
        }

        holder.sen_read_playing.setVisibility(View.GONE);
        if (oriVideoPlayer.isPlaying()) {
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_stop);
        } else {
            holder.playProgressBar.setProgress(0);
            holder.playProgressBar.setBackgroundResource(R.drawable.sen_play);
        }
        // If the recording is still playing, the ring replaces the replay button again.
        if (recordPlayer.isPlaying()) {
            ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.GONE);
            ((SentenceViewHolder) mHolder).sen_read_playing.setVisibility(View.VISIBLE);
            holder.sen_read_playing.setBackgroundResource(R.drawable.sen_stop);
        }
    }

    /**
     * Wraps a value as a text/plain multipart part.
     */
    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * Number of rows flagged as recorded, used to limit non-VIP users.
     */
    private int getRecordSize() {
        int size = 0;
        for (DetailInfoBean.ItemListBean.TextListBean textListBean : searchBeanList) {
            if (textListBean.getIsRecord() == 1) size++;
        }
        return size;
    }

    private void makeDir(String path) {
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
    }
    /**
     * Uploads the file at mRecordPath for the row that is selected when called; localPos is
     * captured so the callback updates that row even if the selection has moved since.
     */
    public void evalutaRecord(){
        File file = new File(mRecordPath);
        int localPos = bottomVisiablePos;
        Map<String, RequestBody> map = new HashMap<>();
        map.put("userId", toRequestBody(AccountManager.newInstance().getUserId() + ""));
        map.put("IdIndex", toRequestBody(searchBeanList.get(localPos).getSenIndex() + ""));
        // Takes the title number's digits after the sixth and parses them, so 123456078 gives 78;
        // the number needs more than six digits to parse.
        map.put("paraId", toRequestBody(Integer.parseInt(String.valueOf(searchBeanList.get(localPos).getTitleNum()).substring(6)) + ""));
        map.put("newsId", toRequestBody(searchBeanList.get(localPos).getTitleNum() + ""));
        map.put("type", toRequestBody("biaori"));

        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Retrofit builds the part's Content-Disposition from the map key, so the embedded quotes
        // add a filename to the part named "file".
        map.put("file\";filename=\"" + file.getName(), body);

        String sentence = null;
        try {
            sentence = URLEncoder.encode(ResultParse.getFixSentence(searchBeanList.get(localPos).getSentence()), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        assert sentence != null;
        // URLEncoder turns spaces into "+", which is replaced by "%20" before sending.
        sentence = sentence.replaceAll("\\+", "%20");
        map.put("sentence", toRequestBody(sentence));

        HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile(Constant.EVALUTE_RECORD, map).enqueue(new Callback<EvaluteRecordResponse>() {
            @Override
            public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                // Only result 1 counts as success; any other body or a null body shows the failure
                // toast.
                if (response.body() != null && response.body().result == 1) {
                    EvaluteRecordResponse.EvaluteDetail detail = response.body().data;
                    searchBeanList.get(localPos).setIsRecord(1);
                    searchBeanList.get(localPos).setPunlish(false);
                    searchBeanList.get(localPos).setScore(Double.valueOf(detail.total_score));
                    // Word results are stored as JSON, which initSentenceHolder parses to show the
                    // scored sentence.
                    searchBeanList.get(localPos).setStyleSentence(gson.toJson(detail.words));
                    searchBeanList.get(localPos).setRecordPathRemote(detail.URL);
                    searchBeanList.get(localPos).setRecordPathLocal(searchBeanList.get(localPos).getSenIndex() + ".mp4");
                    notifyItemChanged(localPos);

                    // Saves the result with the one-based row number, after the in-memory row has
                    // already been updated and redrawn.
                    textDao.updateTextSentence(searchBeanList.get(localPos).getTitleNum(), localPos + 1, detail);
                    ToastUtil.showToast(mContext, "评测成功");
                    if (mEvaluatedListener != null) mEvaluatedListener.onEvaluated();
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
     * Each holder wires its buttons, but the handlers act on the selected row through
     * bottomVisiablePos and the shared players; the holder also owns the recording timer and its
     * handler.
     */
    public class SentenceViewHolder extends RecyclerView.ViewHolder implements AudioManager.AudioStageListener {
        RoundProgressBar playProgressBar;
        RoundProgressBar sen_read_playing;
        RoundProgressBar readProgressBar;
        ImageView readPlayImageView;
        TextView labelIndex;
        TextView enTextView;
        TextView sentence_pron;
        TextView sen_read_result;
        TextView chTextView;
        LinearLayout buttonsLayout;
        ImageView sen_read_send;
        ImageView sen_share;
        LinearLayout linear_text_container;


        public SentenceViewHolder(View itemView) {
            super(itemView);
            labelIndex = itemView.findViewById(R.id.label_index);
            enTextView = itemView.findViewById(R.id.sentence_en);
            sentence_pron = itemView.findViewById(R.id.sentence_pron);
            chTextView = itemView.findViewById(R.id.sentence_zh);
            buttonsLayout = itemView.findViewById(R.id.bottom_view);
            playProgressBar = itemView.findViewById(R.id.sen_play);
            readProgressBar = itemView.findViewById(R.id.sen_i_read);
            readPlayImageView = itemView.findViewById(R.id.sen_read_play);
            sen_read_playing = itemView.findViewById(R.id.sen_read_playing);
            sen_read_send = itemView.findViewById(R.id.sen_read_send);
            sen_share = itemView.findViewById(R.id.sen_share);
            sen_read_result = itemView.findViewById(R.id.sen_read_result);
            linear_text_container = itemView.findViewById(R.id.linear_text_container);

            // Tapping the text area selects this row.
            linear_text_container.setOnClickListener(v -> {
                setVisiblePos();
            });
            // Playing and recording need a logged-in account; otherwise a login event is posted
            // for another component to handle.
            playProgressBar.setOnClickListener(v -> {
                if (AccountManager.newInstance().isLogin()) {
                    playOrigAudio();
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                }
            });


            readProgressBar.setOnClickListener(v -> {
                if (AccountManager.newInstance().isLogin()) {
                    showPermissionDialog();
                } else {
                    EventBus.getDefault().post(new LoginEventbus());
                }
            });

            readPlayImageView.setOnClickListener(v -> {
                toPlayOwnAudio();
            });
            sen_read_playing.setOnClickListener(v -> {
                playOwnAudio();
            });

            sen_read_send.setOnClickListener(v -> {
                publishRecord();
            });

            sen_share.setOnClickListener(v -> {
                shareRecord();
            });
        }

        /**
         * 选择句子静音
         */
        void setVisiblePos() {
            // Tapping the row that is already selected changes nothing.
            if (bottomVisiablePos == getBindingAdapterPosition()) {
                return;
            }
            // Removing code 0 messages stops the previous row's progress ticks, including any
            // already queued.
            handler.sendEmptyMessage(0);
            handler.removeMessages(0);
            // The original audio is paused only for fromType 0; recording playback is always
            // reset.
            if (oriVideoPlayer.isPlaying() && fromType == 0) {
                oriVideoPlayer.pause();
            }
            recordPlayer.reset();
            // A running recording is dropped without upload: clearing mVoiceThread ends the timer
            // loop and no MSG_VOICE_STOP is sent.
            if (isRecord) {
                mAudioManager.release();
                isRecord = false;
                mVoiceThread = null;
            }

            final int prePos = bottomVisiablePos;
            bottomVisiablePos = getBindingAdapterPosition();
            // Rebinding both rows moves the buttons and mHolder to the new selection.
            notifyItemChanged(prePos);
            notifyItemChanged(bottomVisiablePos);
        }

        /**
         * 播放原音
         */
        void playOrigAudio() {
            // Pressing play during a recording stops it, and that stop also sends the recording
            // for evaluation.
            if (isRecord) {
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            }
            if (recordPlayer.isPlaying()) {
                recordPlayer.reset();
                ((SentenceViewHolder) mHolder).readPlayImageView.setVisibility(View.VISIBLE);
                ((SentenceViewHolder) mHolder).sen_read_playing.setVisibility(View.GONE);
            }
            // Toggles the original audio; the completion listener posts code 3 to reset the ring.
            requestFilePlayGranted();
            oriVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.sendEmptyMessage(3);
                }
            });
        }

        /**
         * 显示当前需要的权限
         */
        private void showPermissionDialog() {
            // Each entry pairs a permission with a title and a reason for the dialog.
            List permissionsList = new ArrayList<>();
            permissionsList.add(new Pair(PermissionLists.getRecordAudioPermission(), new Pair<>("麦克风权限", "录制配音时朗读的音频，用于评测打分使用")));
            permissionsList.add(new Pair(PermissionLists.getWriteExternalStoragePermission(), new Pair<>("存储权限", "保存配音的音频文件，用于评测打分使用")));
            LibPermissionDialogUtil.getInstance().showMsgDialog(mContext, permissionsList,
                    new LibPermissionDialogUtil.OnPermissionResultListener() {
                        @Override
                        public void onGranted(boolean isInit) {
                            // Recording starts only when onGranted reports true for isInit.
                            if (isInit) {
                                record();
                            }
                        }
                    });
        }

        /**
         * 配音
         */
        void record() {
            // Recording and original playback exclude each other, so the original audio is paused
            // first.
            if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            if (AccountManager.newInstance().isLogin()) {
                if (!AccountManager.newInstance().isVip()) {
                    // A non-VIP user with 3 or more recorded rows is stopped here with a toast.
                    if (getRecordSize() >= 3) {
                        ToastUtil.showToast(mContext, "非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！");
                        return;
                    }
                }
                onEvaluatePermissionGranted();
            } else {
                EventBus.getDefault().post(new LoginEventbus());
            }
        }

        /**
         * 播放配音
         */
        void toPlayOwnAudio() {
            // Playing the recording stops the original audio and resets its ring.
            if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.reset();
                playProgressBar.setProgress(0);
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
            }
            readPlayImageView.setVisibility(View.GONE);
            sen_read_playing.setVisibility(View.VISIBLE);
            // A new playback starts only from idle; the ring then drives pause and resume through
            // playOwnAudio.
            if (recordPlayer.isIdle()) {
                recordPlayer.initialize(mContext, Uri.parse(recordDir + searchBeanList.get(bottomVisiablePos).getTitleNum() + "/"
                        + searchBeanList.get(bottomVisiablePos).getSenIndex() + suffix));
                recordPlayer.prepareAndPlay();
                recordPlayer.start();
                sen_read_playing.setProgress(0);
                sen_read_playing.setBackgroundResource(R.drawable.sen_stop);
                // The first progress tick comes after 200 ms, later ones every 500 ms.
                handler.sendEmptyMessageDelayed(1, 200);
            }
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    handler.sendEmptyMessage(2);
                }
            });
        }

        /**
         * 暂停或继续播放配音
         */
        void playOwnAudio() {
            // Toggles pause and resume and starts or stops the code 1 ticks to match.
            if (recordPlayer.isPausing()) {
                recordPlayer.start();
                sen_read_playing.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessage(1);
            } else if (recordPlayer.isPlaying()) {
                recordPlayer.pause();
                sen_read_playing.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(1);
            }
        }

        /**
         * 排行榜
         */
        void publishRecord() {
            // Publishes without opening the share dialog afterwards.
            requestPublish(false);
        }

        void shareRecord() {
            // An already published row opens the share dialog directly with its publish id, remote
            // audio and displayed score; otherwise it publishes first and then shares.
            if (searchBeanList.get(bottomVisiablePos).isPunlish()) {
                new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                        .setPlatformActionListener(mPlatformActionListener)
                        .setShareStuff(new ShareInfo(searchBeanList.get(bottomVisiablePos).getPunlishId(),
                                searchBeanList.get(bottomVisiablePos).getRecordPathRemote(),
                                (Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20) + ""))).show();
            } else {
                requestPublish(true);
            }
        }


        /**
         * 发布到排行榜
         */
        private void requestPublish(boolean share) {
            // localPos is captured so the callback marks the row that was selected when publishing
            // started.
            final int localPos = bottomVisiablePos;
            String userName = AccountManager.newInstance().getUserName();
            try {
                userName = URLEncoder.encode(userName, "UTF-8");
            } catch (UnsupportedEncodingException ex) {
                ex.printStackTrace();
            }
            // Query parameters are appended as plain text, with only the user name URL-encoded.
            final String url = Constant.PUBLISH_RECORD_URL
                    + "&topic=biaori"
                    + "&userid=" + AccountManager.newInstance().getUserId()
                    + "&voaid=" + searchBeanList.get(bottomVisiablePos).getTitleNum()
                    + "&username=" + userName
                    + "&idIndex=" + searchBeanList.get(bottomVisiablePos).getSenIndex()
                    + "&score=" + Math.round(searchBeanList.get(bottomVisiablePos).getScore() * 20)
                    + "&shuoshuotype=2" + "&content=" + searchBeanList.get(bottomVisiablePos).getRecordPathRemote();
            Log.e("SearchWordAdapter", url);
            HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(url).enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    // Either a Message of "Ok" or a ResultCode of "501" counts as published; any
                    // other body is ignored without a toast.
                    if (response.body() != null
                            && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        searchBeanList.get(localPos).setPunlish(true);
                        searchBeanList.get(localPos).setPunlishId(response.body().ShuoshuoId);
                        notifyItemChanged(localPos);
                        if (share) {
                            new ShareDialog(itemView.getContext()).setShareTitle("登录分享获取积分，积分可以免费下载文章或换取小礼品哦！")
                                    .setPlatformActionListener(mPlatformActionListener)
                                    .setShareStuff(new ShareInfo(response.body().ShuoshuoId,
                                            searchBeanList.get(localPos).getRecordPathRemote(),
                                            (Math.round(searchBeanList.get(localPos).getScore() * 20) + ""))).show();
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
         * 配音授权成功后回调
         */
        public void onEvaluatePermissionGranted() {
            // Creates recordDir/titleNum if needed and records to senIndex.mp4 inside it, the same
            // path that binding checks.
            String recordDirNew = recordDir + searchBeanList.get(bottomVisiablePos).getTitleNum();
            makeDir(recordDirNew);
            mRecordPath = recordDirNew + "/" + searchBeanList.get(bottomVisiablePos).getSenIndex() + suffix;
            initSenTime();
            // The same button starts and stops: a second press while recording sends
            // MSG_VOICE_STOP, which ends the recording and uploads it.
            if (isRecord) {
                mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
            } else {
                isRecord = true;
                mTime = 0;
                readProgressBar.setBackgroundResource(R.drawable.sen_i_stop);
                mAudioManager.prepareAudio(mRecordPath);
                // MSG_AUDIO_PREPARED starts the timer thread right after the recorder is prepared.
                mStateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
            }
        }

        /**
         * 播放、继续或暂停原音
         */
        public void requestFilePlayGranted() {
            // Sentence bounds are set first so the progress ticks use this sentence's window.
            initSenTime();
            if (oriVideoPlayer.isIdle()) {
                // The audio address comes from the first entry of the application's text list,
                // splitting its sound field on "_" and using parts 0 and 2, so "a_b_c" gives the
                // base URL plus "a/c"; the field needs at least three parts.
                String[] soundParts = MyApplication.getInstance().getTextList().get(0).getSound().split("_");
                String mUrl = Constant.Question_AUDIO_URL + soundParts[0] + "/" + soundParts[2];
                oriVideoPlayer.initialize(mContext, Uri.parse(mUrl));
                oriVideoPlayer.prepareAndPlay();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                oriVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Seeks to the sentence's start only once prepared, then starts the
                        // progress ticks.
                        oriVideoPlayer.seekTo((int) (searchBeanList.get(bottomVisiablePos).getTiming() * 1000));
                        oriVideoPlayer.start();
                        playProgressBar.setProgress(0);
                        handler.sendEmptyMessageDelayed(0, 200);
                    }
                });
            } else if (oriVideoPlayer.isPausing()) {
                // Resuming seeks to the sentence start again, so playback restarts the sentence
                // rather than continuing from the pause.
                oriVideoPlayer.seekTo((int) (searchBeanList.get(bottomVisiablePos).getTiming() * 1000));
                oriVideoPlayer.start();
                playProgressBar.setBackgroundResource(R.drawable.sen_stop);
                handler.sendEmptyMessageDelayed(0, 200);
            } else if (oriVideoPlayer.isPlaying()) {
                oriVideoPlayer.pause();
                playProgressBar.setBackgroundResource(R.drawable.sen_play);
                handler.removeMessages(0);
            }
        }

        /**
         * 初始化各句子配音的起始时间
         */
        private void initSenTime() {
            // Uses the next sentence's start as the end: timings 10.0 and 14.6 give totalTime 4
            // and endTime 14, both cut to whole seconds; the last sentence gets 20 seconds.
            if (bottomVisiablePos < searchBeanList.size() - 1) {
                totalTime = (int) (searchBeanList.get(bottomVisiablePos + 1).getTiming() - searchBeanList.get(bottomVisiablePos).getTiming());
                endTime = (int) searchBeanList.get(bottomVisiablePos + 1).getTiming();
            } else {
                totalTime = 20;
                endTime = (int) (searchBeanList.get(bottomVisiablePos).getTiming() + 20);
            }
        }

        /**
         * Seconds elapsed in the current recording, advanced by the timer thread and reset at each
         * start and stop.
         */
        private float mTime = 0;
        private float mMaxRecordTime;//语音录制最大时间
        private static final int MSG_AUDIO_PREPARED = 0x110;
        private static final int MSG_VOICE_CHANGE = 0x111;
        private static final int MSG_VOICE_STOP = 0x004;

        /**
         * Maps the platform that finished sharing to a share type and reports it for the selected
         * row's title, only for a logged-in user with a reporter set.
         */
        private PlatformActionListener mPlatformActionListener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                final String name = platform.getName();
                int shareType;
                if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                    shareType = 45;
                } else if (name.equals(QZone.NAME) || name.equals(WechatMoments.NAME)) {
                    shareType = 46;
                } else if (name.equals(SinaWeibo.NAME)) {
                    shareType = 46;
                } else {
                    shareType = 46;
                }
                if (AccountManager.newInstance().isLogin()) {
                    if (mReporter != null) {
                        int userId =
                                AccountManager.newInstance().getUserId();
                        mReporter.report(userId,
                                searchBeanList.get(bottomVisiablePos).getTitleNum(),
                                shareType);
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
         * 分句子配音计时线程
         */
        private Runnable mGetVoiceLevelRunnable = new Runnable() {
            @Override
            public void run() {
                // The loop runs on its own thread and ends when MSG_VOICE_STOP clears isRecord or
                // when this is no longer the current timer thread.
                while (isRecord && Thread.currentThread() == mVoiceThread) {
                    try {
                        // Stops the recording once it runs past twice the sentence length; with
                        // totalTime 4 that is after about 27 ticks, roughly 8.1 seconds.
                        if (mTime > totalTime * 2) {
                            mStateHandler.sendEmptyMessage(MSG_VOICE_STOP);
                            break;
                        }
                        Thread.sleep(300);
                        // Checked again after sleeping so a stopped or replaced thread posts no
                        // further update.
                        if (Thread.currentThread() != mVoiceThread) break;
                        mTime += 0.3f;
                        mStateHandler.sendEmptyMessage(MSG_VOICE_CHANGE);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        };

        @Override
        public void wellPrepared() {
        }

        /**
         * Created with the default constructor, so it runs on the thread that built the holder;
         * the timer thread only posts messages, and all UI and recorder work happens here.
         */
        private final Handler mStateHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_AUDIO_PREPARED:
                        mVoiceThread = new Thread(mGetVoiceLevelRunnable);
                        mVoiceThread.start();
                        break;
                    case MSG_VOICE_CHANGE:
                        // Shows the recorder's current voice level on the read button's ring.
                        readProgressBar.setProgress(mAudioManager.getVoiceLevel(7));
                        break;
                    case MSG_VOICE_STOP:
                        // Clears the flags first so the timer loop ends, then releases the
                        // recorder before the file is uploaded.
                        isRecord = false;
                        mVoiceThread = null;
                        mStateHandler.removeMessages(MSG_VOICE_CHANGE);
                        readProgressBar.setBackgroundResource(R.drawable.sen_i_read);
                        readProgressBar.setProgress(0);
                        mAudioManager.release();
                        mTime = 0;
                        evalutaRecord();
                        break;
                }
            }
        };
    }

    /**
     * The reporter receives share results from the share listener; without one, completed shares
     * are not reported.
     */
    public void setShareReporter(ShareReporter reporter) {
        mReporter = reporter;
    }

    public void setRequestPermissionCallback(PermissionRequester permissionRequester) {
    }


    /**
     * Called with the user id, the selected row's title number and the share type chosen from the
     * platform.
     */
    public interface ShareReporter {
        void report(int uid, int voaId, int shareType);
    }

}
