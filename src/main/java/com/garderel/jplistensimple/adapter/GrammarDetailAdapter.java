/*
 * Displays a list of grammar example sentences as RecyclerView rows. It drives three kinds of
 * audio from one shared state machine: sentence playback reported by the host activity, microphone
 * recording through AudioManager, and playback of the user's recording through Player. mStatus and
 * nowClickPostion record which activity is running and on which row. Each handler changes flags on
 * the ShiyiBean, then calls notifyItemChanged, and onBindViewHolder redraws the row only from
 * those flags. To switch activities, callers first run releaseAllAudioresource and then
 * returnAItemData while mStatus still holds the old state, because both methods branch on it.
 * Finished recordings are uploaded for scoring, and the returned score is stored on the row.
 */
package com.garderel.jplistensimple.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.iyuba.play.Player;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.ShiyiBean;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.AudioManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.ResultParse;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.lid.lib.LabelTextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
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
 * Every notifyItemChanged call here passes a view id as a payload, but only the two-argument
 * onBindViewHolder is overridden, so RecyclerView's default forwarding rebinds the whole row each
 * time.
 */
public class GrammarDetailAdapter extends RecyclerView.Adapter<GrammarDetailAdapter.MyViewHolder> {

    /**
     * Holds the adapter's own list, filled from the constructor and replaced by notifyData. Adding
     * or removing items in the caller's list later does not change this one. Every position
     * argument in this class indexes into it.
     */
    private List<ShiyiBean> mList = new ArrayList<>();


    /**
     * Handler owned by the host activity. It receives message 10 when sentence playback (states 2
     * and 3) has to be stopped, because the activity releases that player.
     */
    private Handler mHandlerActivity;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;

    private static final int MSG_AUDIO_PREPARED = 0X110;
    private static final int MSG_VOICE_CHANGE = 0X111;
    private static final int MSG_VOICE_STOP = 0X4;
    /**
     * Row that owns the current audio state, or -1 when none does. It is shared by all three audio
     * activities, so starting one on another row first resets the row stored here.
     */
    public int nowClickPostion = -1;
    private AudioManager mAudioManager;
    private String recordDir = Constant.AUDIO_FILE_PATH + "GrammarRecord/";

    private Player recordPlayer;

    /**
     * Length passed to notifySentencePlay and used as the sen_play maximum for every row. A value
     * of 0 falls back to 1000.
     */
    private int mEndtime;

    /**
     * 大状态机 录音和录音播放用的是同一个handler
     * 0,闲置状态
     * 1，录音准备完成状态，准备状态中
     * 2，句子自动播放状态
     * 3，句子暂停状态
     * 4，录音播放状态
     * 5，录音暂停状态
     **/
    private int mStatus = 0;
    /**
     * Only values 9 to 14 inclusive show the evaluation area (see showGrammar). For example, 9
     * shows it, while 8 and 15 hide it.
     */
    public int mSource; //来源，决定是否显示评测区域

    /**
     * The AudioManager singleton is keyed by the base audio path. Recordings themselves go under
     * recordDir, which is that path plus GrammarRecord/.
     */
    public GrammarDetailAdapter(Context context, List<ShiyiBean> data, Handler handler) {
        mContext = context;
        mList.addAll(data);
        mAudioManager = AudioManager.getInstance(Constant.AUDIO_FILE_PATH);
        recordPlayer = new Player();
        mHandlerActivity = handler;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewholder, int position) {
        ShiyiBean data = mList.get(position);
        // The bottom recording/evaluation bar needs both a matching source and a real sentence.
        // The literal text "null" counts as missing.
        if (showGrammar(mSource) && isEnable(data.getSentence())){
            viewholder.bottom_view.setVisibility(View.VISIBLE);
        }else {
            viewholder.bottom_view.setVisibility(View.GONE);
        }
        // The label is 1-based: position 0 shows "1".
        viewholder.sentence_en.setLabelText((position + 1) + "");
        // The three ideographic spaces (U+3000) indent the first line; the HTML paths below use
        // &emsp; for the same indent.
        viewholder.txt_grammar_cn.setText("\u3000\u3000\u3000 " + data.getGrammar_cn());

        // The same empty-or-"null" test as isEnable. Clearing both fields keeps a recycled view
        // from showing the previous row's text.
        if (TextUtils.isEmpty(data.getSentence())
                || "null".equalsIgnoreCase(data.getSentence())) {
            viewholder.txt_sentence.setText("");
            viewholder.txt_sentence_cn.setText("");
        } else {
            viewholder.txt_sentence.setText("\u3000\u3000\u3000 " + data.getSentence());
            viewholder.txt_sentence_cn.setText("\u3000\u3000\u3000 " +data.getSentence_cn());
        }

        //sen_play 播放按钮 时时更新状态
        if (data.isSentenceAudioPlaying()) {
            viewholder.sen_play.setBackgroundResource(R.drawable.sen_stop);
        } else {
            viewholder.sen_play.setBackgroundResource(R.drawable.sen_play);
        }
        // Progress is measured against mEndtime, so every row shares the scale of the sentence
        // most recently passed to notifySentencePlay.
        viewholder.sen_play.setProgress(data.getSentenceAudioPlayPosition());
        //如果endttime不存在，则设置为1000
        if (mEndtime == 0) {
            viewholder.sen_play.setMax(1000);
        } else {
            viewholder.sen_play.setMax(mEndtime);
        }
        //录音播放处理
        //sen_read_layout 录音组件 存在不存在 由录音是否存在
        if (!TextUtils.isEmpty(data.getRecordFilePath())) {
            viewholder.sen_read_layout.setVisibility(View.VISIBLE);
            if (data.isRecordPlaying()) {
                viewholder.sen_read_play.setVisibility(View.GONE);
                viewholder.sen_read_playing.setVisibility(View.VISIBLE);

                if (data.isRecordPause()) {
                    viewholder.sen_read_playing.setBackgroundResource(R.drawable.sen_play);
                } else {
                    viewholder.sen_read_playing.setBackgroundResource(R.drawable.sen_stop);
                }

                // Playback percentage of the recording. For example, position 1500 and duration
                // 3000 give 0.5 × 100 = 50. Before the first poll both are 0, and Math.round of
                // the resulting NaN is 0.
                viewholder.sen_read_playing.setProgress(Math.round(
                        data.getRecordPlayPosition() * 1.0F / data.getRecordDruation() * 100));

            } else {
                viewholder.sen_read_play.setVisibility(View.VISIBLE);
                viewholder.sen_read_playing.setVisibility(View.GONE);
            }
        } else {
            viewholder.sen_read_layout.setVisibility(View.GONE);
        }

        //录音控制处理
        if (data.isRecordding()) {
            viewholder.sen_i_read.setProgress(data.getRecordProgress());
            viewholder.sen_i_read.setBackgroundResource(R.drawable.sen_i_stop);
        } else {
            viewholder.sen_i_read.setProgress(0);
            viewholder.sen_i_read.setBackgroundResource(R.drawable.sen_i_read);
        }

        //评测分数显示
        if (data.getEvaluteData().size() > 0) {
            viewholder.ceping_layout.setVisibility(View.VISIBLE);
            EvaluteRecordResponse.EvaluteDetail bean = data.getEvaluteData().get(0);
            //(x/5）×100 ，注：x所在区间为0-5
            long score = Math.round(Double.valueOf(bean.total_score) * 20.0);
            if (score < 60) {
                viewholder.sen_read_result.setText("");
                viewholder.sen_read_result.setBackgroundResource(R.drawable.sen_score_lower60);
            } else {
                viewholder.sen_read_result.setText(score + "");
                viewholder.sen_read_result.setBackgroundResource(R.drawable.right_ring);
            }
            // The word results are turned into coloured HTML twice: mode 0 with the original
            // sentence for the main line, and mode 1 with no sentence for the evaluation line.
            // &emsp; keeps the same three-space indent used for plain text.
            String str = ResultParse.getVariantTextColorFromHtml(bean.words,
                    0, data.getSentence());
            viewholder.txt_sentence.setText(Html.fromHtml("<font>&emsp;&emsp;&emsp;</font>" + str));
            String str2 = ResultParse.getVariantTextColorFromHtml(bean.words,
                    1, null);
            viewholder.evalute_sentence.setText(Html.fromHtml("<font>&emsp;&emsp;&emsp;</font>" + str2));
        } else {
            viewholder.sen_read_result.setText("");
            viewholder.sen_read_result.setBackgroundResource(0);
            viewholder.ceping_layout.setVisibility(View.GONE);
            // Without evaluation data the score badge and its background are cleared. This stops
            // recycled views from keeping another row's result.
            viewholder.txt_sentence.setTextColor(mContext.getResources().getColor(R.color.text_black));
        }
    }

    private boolean isEnable(String str){
        return !TextUtils.isEmpty(str)
                && !"null".equalsIgnoreCase(str);
    }

    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Click listeners are attached only when a listener already exists at creation time.
        // setOnItemClickListener must therefore be called before the first rows are created, or
        // those rows' buttons do nothing.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_grammar_detail, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);

        if (mOnItemClickListener != null) {
            //sen_play 播放按钮
            viewHolder.sen_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the callback gets the row's current
                    // position rather than the one it had when bound.
                    int postion = viewHolder.getAdapterPosition();
                    mOnItemClickListener.onClick(v, postion);
                }
            });

            //录音或者准备录音的点击控制
            viewHolder.sen_i_read.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recording is gated twice. A logged-out user triggers a LoginEventbus post. A
                    // logged-in non-VIP user is refused once the stored evaluation count reaches
                    // 1, and that count grows after each successful evaluation.
                    if (AccountManager.newInstance().isLogin()) {
                        if (!AccountManager.newInstance().isVip() && getRecordSize() >= 1) {
                            ToastUtil.showToast(mContext, "非VIP用户，只能免费评测1句语法例句，请开通VIP继续使用评测功能！");
                        } else {
                            mOnItemClickListener.onClick(v, viewHolder.getAdapterPosition());
                        }
                    } else {
                        EventBus.getDefault().post(new LoginEventbus());
                    }

                }
            });

            viewHolder.sen_read_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, viewHolder.getAdapterPosition());
                }
            });
            viewHolder.sen_read_playing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onClick(v, viewHolder.getAdapterPosition());
                }
            });
        }


        return viewHolder;
    }


    /**
     * 录音权限已经允许了，知道是哪个position需要录音，并且将一些状态还原
     */
    public void onEvaluatePermissionGranted(int Postion, int sourceid, int grammarid, int id, String fileName) {
        // The directory is created before the path is built. For example, fileName "12_3" gives
        // recordDir + "12_3.mp4". Path and ids are stored on the row before the state checks, so
        // the upload can read them whichever branch runs.
        makeDir(recordDir);
        String mCurrentFilePathString = recordDir + fileName + suffix;
        mList.get(Postion).setBeRecordingFilePath(mCurrentFilePathString);
        mList.get(Postion).setSourceid(sourceid);
        mList.get(Postion).setGrammarid(grammarid);
        //准备录音 只能有一个，如果已经在准备录音了，或者在录音中，要点别的句子录音，还是请求权限，下一步处理
        if (mStatus == 0) {
            mStatus = 1;
            mList.get(Postion).setRecordding(true);
            mAudioManager.prepareAudio(mCurrentFilePathString);
            nowClickPostion = Postion;
            mHandlerAdapter.sendEmptyMessageDelayed(0, 200);
            notifyItemChanged(Postion, R.id.sen_i_read);
        } else if (mStatus == 1) {
            // A second tap on the row being recorded stops recording. The path is promoted to
            // RecordFilePath so the playback widget appears, the recorder is released, the file is
            // uploaded, and the polling loop is cancelled.
            if (nowClickPostion == Postion) {
                mStatus = 0;
                mList.get(Postion).setRecordding(false);
                mList.get(Postion).setRecordFilePath(mList.get(Postion).getBeRecordingFilePath());
                mAudioManager.release();
                evalutaRecord(mList.get(Postion).getBeRecordingFilePath(), nowClickPostion);
                nowClickPostion = -1;
                notifyItemChanged(Postion, R.id.bottom_view);
                mHandlerAdapter.removeMessages(0);
            } else {
                //在准备录音中，点了别的句子录音，原来录音还是需要上传
                releaseAllAudioresource();
                returnAItemData(nowClickPostion);

                mStatus = 1;
                mList.get(Postion).setRecordding(true);
                mAudioManager.prepareAudio(mCurrentFilePathString);
                nowClickPostion = Postion;
                mHandlerAdapter.sendEmptyMessageDelayed(0, 200);
                notifyItemChanged(Postion, R.id.sen_i_read);
            }
        } else {
            // States 2 to 5 (sentence or recording playback) are stopped and their row reset
            // before recording starts on this row.
            releaseAllAudioresource();
            returnAItemData(nowClickPostion);
            mStatus = 1;
            mList.get(Postion).setRecordding(true);
            mAudioManager.prepareAudio(mCurrentFilePathString);
            nowClickPostion = Postion;
            mHandlerAdapter.sendEmptyMessageDelayed(0, 200);
            notifyItemChanged(Postion, R.id.sen_i_read);
        }
    }

    //录音播放处理
    public void recordPlaying(int Postion) {
        // Playback uses the path stored when recording began, not RecordFilePath.
        String tmpPath = mList.get(Postion).getBeRecordingFilePath();
        switch (mStatus) {
            case 0:
            case 1:
            case 2:
            case 3:
                //原来的句子还是要停止，
                releaseAllAudioresource();
                returnAItemData(nowClickPostion);

                recordPlay(tmpPath, Postion);
                break;
            case 4:
                if (nowClickPostion == Postion) {
                    //暂停播放
                    recordPlayer.pause();
                    mStatus = 5;
                    mList.get(Postion).setRecordPause(true);
                } else {
                    //新句子播放
                    releaseAllAudioresource();
                    returnAItemData(nowClickPostion);

                    recordPlay(tmpPath, Postion);
                }
                break;
            case 5:
                if (nowClickPostion == Postion) {
                    //开始播放
                    recordPlayer.restart();
                    mStatus = 4;
                    mList.get(Postion).setRecordPause(false);
                } else {
                    //新句子播放
                    releaseAllAudioresource();
                    returnAItemData(nowClickPostion);

                    recordPlay(tmpPath, Postion);
                }
                break;
        }
    }

    private void recordPlay(String tmpPath, int Postion) {
        // Playback starts only on an idle player. In states 4 and 5, releaseAllAudioresource has
        // reset it just before this call. Otherwise only the row is refreshed.
        if (recordPlayer.isIdle()) {
            mStatus = 4;
            nowClickPostion = Postion;
            recordPlayer.initialize(mContext, Uri.parse(tmpPath));
            recordPlayer.prepareAndPlay();
            recordPlayer.start();
            // Message 1 starts the 200 ms loop that copies position and duration onto the row.
            mHandlerAdapter.sendEmptyMessageDelayed(1, 200);
            mList.get(Postion).setRecordPlaying(true);
            // Completion is routed through message 2 so the reset runs on the handler's thread, in
            // order with the polling messages.
            recordPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mHandlerAdapter.sendEmptyMessage(2);
                }
            });
        }
        notifyItemChanged(Postion, R.id.sen_read_layout);
    }


    private boolean showGrammar(int source){
        return source > 8 && source < 15;
    }

    private void makeDir(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static final String suffix = ".mp4";

    /**
     * Count of successful evaluations kept in shared storage. It is read for the non-VIP limit.
     */
    private int getRecordSize() {
        return SharedDaoHleper.getEvaCount();
    }

    /**
     * 进行评测
     */
    public void evalutaRecord(String path, int position) {

        // Uploads the recording as a multipart request. IdIndex concatenates rather than adds,
        // because it starts with "": for example, sourceid 3, grammarid 12 and idindex 5 give
        // "3125".
        File file = new File(path);
        Map<String, RequestBody> params = new HashMap<>();
        params.put("userId", toRequestBody("" + AccountManager.newInstance().getUserId()));
        params.put("IdIndex", toRequestBody("" + mList.get(position).getSourceid() + mList.get(position).getGrammarid() + mList.get(position).getIdindex()));
        params.put("paraId", toRequestBody("" + mList.get(position).getSourceid()));
        params.put("newsId", toRequestBody("" + mList.get(position).getGrammarid()));
        params.put("type", toRequestBody("gaozhong"));

        RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        params.put("file\";filename=" + "\"" + file.getName(), requestFile);

        //sentence
        String sentence = "";
        try {
            sentence = URLEncoder.encode(mList.get(position).getSentence(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        params.put("sentence", toRequestBody(sentence.replaceAll("\\+", "%20")));
        // The item is captured, not the position. When the response arrives, indexOf finds the
        // row's current index. If notifyData has replaced the list since, the result is -1 and no
        // row is refreshed.
        final ShiyiBean item = mList.get(position);
        HttpRetrofitManager.getInstance().getRetrofitService().uploadSingleFile(Constant.EVALUTE_RECORD, params)
                .enqueue(new Callback<EvaluteRecordResponse>() {
                    @Override
                    public void onResponse(Call<EvaluteRecordResponse> call, Response<EvaluteRecordResponse> response) {
                        if (response.body() != null && response.body().result == 1) {

                            EvaluteRecordResponse.EvaluteDetail data = response.body().data;
                            item.setEvaluteData(data);
                            int index = mList.indexOf(item);
                            if (index != -1) {
                                notifyItemChanged(index);
                            }
                            // Counted only after a successful result, so failed uploads do not use
                            // up the non-VIP allowance.
                            SharedDaoHleper.putEvaCountAdd();
                            ToastUtil.showToast(mContext, "评测成功");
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

    private RequestBody toRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }


    /****
     * 句子自动播放
     ****/
    public void notifySentencePlay(int position, int fileLength) {
        //需要先停止原来的，还是第一次播放
        switch (mStatus) {
            // Starting sentence playback stops recording or recording playback on the old row and
            // resets it first. States 2 and 3 only drop to idle, since the activity handles its
            // own player.
            case 1:
            case 4:
            case 5:
                //停止原来的播放
                releaseAllAudioresource();
                returnAItemData(nowClickPostion);
                mStatus = 0;
                break;
            case 2:
            case 3:
                mStatus = 0;
                break;
        }

        mEndtime = fileLength;
        // The previous sentence row's play flag and progress are cleared so two rows never both
        // show as playing.
        if (nowClickPostion != position && nowClickPostion != -1) {
            mList.get(nowClickPostion).setSentenceAudioPlaying(false);
            mList.get(nowClickPostion).setSentenceAudioPlayPosition(0);
            notifyItemChanged(nowClickPostion, R.id.sen_play);
        }
        nowClickPostion = position;
        mList.get(nowClickPostion).setSentenceAudioPlaying(true);
        mList.get(nowClickPostion).setSentenceAudioPlayPosition(0);
        notifyItemChanged(nowClickPostion, R.id.sen_play);
        // State 2 is set last, after the reset branches above, which depend on the old state.
        mStatus = 2;
    }

    /**
     * 更新状态，如果停止，需要取消这个item小状态的状态机
     *
     * @param position 当前进度
     * @param isplay   是播放还是停止播放
     */
    public void notifySentencePlaying(int position, boolean isplay) {
        // Progress callback from the host activity. It is ignored when no row owns playback.
        if (nowClickPostion == -1) {
            return;
        }
        // While paused (state 3), progress updates are dropped so the bar stays where it stopped.
        if (mStatus == 3) { //如果已经暂停了，不需要实时更新显示进度
            return;
        }
        mList.get(nowClickPostion).setSentenceAudioPlayPosition(position);
        mList.get(nowClickPostion).setSentenceAudioPlaying(isplay);
        notifyItemChanged(nowClickPostion, R.id.sen_play);
        //需要对小状态机停止，用户点击播放后才能重新置为正常播放状态，所以这边手动置为0
        if (!isplay) {
            nowClickPostion = -1;
            mStatus = 0;
        }
    }

    /**
     * 还原某个item的状态，需要停止handler的消息
     *
     */
    public void returnAItemData(int Postion) {
        // Clears the audio flags of the given row for the current state only. The caller must run
        // it before changing mStatus.
        if (Postion == -1) {
            return;
        }
        // Removes every pending message, which stops whichever polling loop is running and drops
        // any pending completion message.
        mHandlerAdapter.removeCallbacksAndMessages(null); //全部移除
        switch (mStatus) {
            case 1:
                mList.get(Postion).setRecordding(false);
                mList.get(Postion).setRecordProgress(0);
                break;
            case 2:
            case 3:
                //自动播放，还是停止播放
                mList.get(Postion).setSentenceAudioPlaying(false);
                mList.get(Postion).setSentenceAudioPlayPosition(0);
                break;
            case 4:
            case 5:
                mList.get(Postion).setRecordPause(false);
                mList.get(Postion).setRecordPlaying(false);
                mList.get(Postion).setRecordPlayPosition(0);
                mList.get(Postion).setRecordDruation(0);
                break;
        }
        notifyItemChanged(Postion, R.id.bottom_view);

    }

    /**
     * 释放多媒体资源，
     */
    public void releaseAllAudioresource() {
        // Stops the running audio activity but does not change mStatus or nowClickPostion. Callers
        // set those after resetting the row.
        switch (mStatus) {
            //句子自动播放，只能进行activity中去release
            case 2:
            case 3:
                mHandlerActivity.sendEmptyMessage(10);
                break;
            //进行now点击的句子销毁，因为只有准备录音可以引发
            case 1:
                // In state 1, stopping recording also uploads it, so a recording interrupted by
                // another action is still scored.
                if (nowClickPostion == -1) {
                    return;
                }
                //停止这个item的录音，并将当前录音路径赋给 录音播放状态
                mList.get(nowClickPostion).setRecordFilePath(mList.get(nowClickPostion).getBeRecordingFilePath());
                mAudioManager.release();
                evalutaRecord(mList.get(nowClickPostion).getBeRecordingFilePath(), nowClickPostion);
                break;
            //录音播放，重置播放器
            case 4:
            case 5:
                recordPlayer.reset();
                break;
        }
    }

    /**
     * 句子是否暂停
     *
     * @param ispause true 为播放，false 为暂停
     */
    public void pause(boolean ispause) {
        // ispause true means playback resumed (state 2). False means paused (state 3), which also
        // freezes progress updates in notifySentencePlaying.
        if (nowClickPostion == -1) {
            return;
        }
        if (ispause) {
            mStatus = 2; //暂停之后，自动播放
        } else {
            mStatus = 3;
        }

        mList.get(nowClickPostion).setSentenceAudioPlaying(ispause);
        notifyItemChanged(nowClickPostion, R.id.sen_play);
    }


    /**
     * Must be set before rows are created, since onCreateViewHolder attaches click listeners only
     * when this is non-null.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Stops all audio and resets the owning row before the list is swapped, so no handler later
     * writes into a position of the new data.
     */
    public void notifyData(List<ShiyiBean> data) {
        releaseAllAudioresource();
        returnAItemData(nowClickPostion);

        nowClickPostion = -1;
        mStatus = 0;
        mList.clear();
        mList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * One callback serves the sentence play, record, record-play and record-pause buttons.
     * Implementers tell them apart by the view passed in.
     */
    public interface OnItemClickListener {
        void onClick(View view, int position);
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout bottom_view;
        TextView txt_sentence;
        TextView txt_sentence_cn;
        TextView txt_grammar_cn;
        LabelTextView sentence_en;
        RoundProgressBar sen_play;

        RoundProgressBar sen_i_read;

        RelativeLayout sen_read_layout;
        ImageView sen_read_play;
        RoundProgressBar sen_read_playing;

        TextView sen_read_result;
        TextView evalute_sentence;
        RelativeLayout ceping_layout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            bottom_view = itemView.findViewById(R.id.bottom_view);
            sentence_en = itemView.findViewById(R.id.sentence_en);
            txt_grammar_cn = itemView.findViewById(R.id.txt_grammar_cn);
            txt_sentence = itemView.findViewById(R.id.txt_sentence);
            sen_play = itemView.findViewById(R.id.sen_play);

            sen_i_read = itemView.findViewById(R.id.sen_i_read);

            sen_read_layout = itemView.findViewById(R.id.sen_read_layout);
            sen_read_play = itemView.findViewById(R.id.sen_read_play);
            sen_read_playing = itemView.findViewById(R.id.sen_read_playing);

            sen_read_result = itemView.findViewById(R.id.sen_read_result);

            txt_sentence_cn=itemView.findViewById(R.id.txt_sentence_cn);
            evalute_sentence=itemView.findViewById(R.id.evalute_sentence);

            ceping_layout = itemView.findViewById(R.id.ceping_layout);

        }
    }


    /**
     * 录音音量、录音播放进度和录音播放完成由这个handler处理
     */
    private Handler mHandlerAdapter = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            // The Handler(Callback) constructor binds to the looper of the thread that constructs
            // the adapter, and every message below runs there. Each polling case reschedules
            // itself every 200 ms until returnAItemData or removeMessages clears the queue.
            switch (msg.what) {
                //录音音量更新
                case 0:
                    if (nowClickPostion == -1) {
                        return false;
                    }
                    // The recorder's voice level, requested with the argument 7, is stored as the
                    // record button's progress.
                    mList.get(nowClickPostion).setRecordProgress(mAudioManager.getVoiceLevel(7));
                    notifyItemChanged(nowClickPostion, R.id.sen_i_read);
                    mHandlerAdapter.sendEmptyMessageDelayed(0, 200);
                    return false;
                //录音播放进度更新
                case 1:
                    if (nowClickPostion == -1) {
                        return false;
                    }
                    mList.get(nowClickPostion).setRecordPlayPosition(recordPlayer.getCurrentPosition());
                    mList.get(nowClickPostion).setRecordDruation(recordPlayer.getDuration());
                    notifyItemChanged(nowClickPostion, R.id.sen_read_layout);
                    mHandlerAdapter.sendEmptyMessageDelayed(1, 200);
                    return false;
                //录音播放完成
                case 2:
                    // Playback of the recording finished. The player is reset and the row cleared
                    // while mStatus is still 4, then the machine returns to idle.
                    releaseAllAudioresource();
                    returnAItemData(nowClickPostion);

                    mStatus = 0;
                    nowClickPostion = -1;
                    return false;
            }
            return false;
        }
    });

}
