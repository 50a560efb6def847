/*
 * Shows the current lesson's sentences for recording and scoring, merges the recorded sentences
 * into one audio file on a server, publishes it to a ranking and shares it. In onViewCreated the
 * shared sentence list from MyApplication is copied into textList and bound to a
 * SearchWordAdapter, and this fragment registers as the AudioMergerView's action listener and the
 * presenter's view. The merger view drives the flow through onMerge, then onPublish, then onShare.
 * onMerge stores the merged file's server URL in mergeUrlRemote, and onPublish sends that URL, so
 * a merge must succeed before a publish. Share credits flow through mReporter to the presenter,
 * which reports back through onShareCreditAdded.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.example.commonlibrary.CommonConstant;
import com.iyuba.module.toolbox.EnDecodeUtils;
import com.iyuba.module.toolbox.GsonUtils;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.SearchWordAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.MergeAudioMeta;
import com.garderel.jplistensimple.entity.MergeAudioResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.SpeakWorkMvpView;
import com.garderel.jplistensimple.rank.SpeakWorkPresenter;
import com.garderel.jplistensimple.rank.bean.SpeakRankWork;
import com.garderel.jplistensimple.util.FileUploader;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.AudioMergerView;
import com.garderel.jplistensimple.view.LoadingView;
import com.garderel.jplistensimple.view.ShareDialog;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioEvaluteFragment extends Fragment implements AudioMergerView.ActionListener , SpeakWorkMvpView {
    RecyclerView recyclerView;
    AudioMergerView mAudioMergerView;
    private Context mContext;
    /**
     * Copy of MyApplication's sentence list that backs the adapter; it is refilled in place rather
     * than replaced so the adapter keeps pointing at the same list object.
     */
    private List<DetailInfoBean.ItemListBean.TextListBean> textList = new ArrayList<>();
    public SearchWordAdapter mAdapter;
    /**
     * Any new evaluation of a sentence resets the merger view, so a merged result built from older
     * recordings is cleared.
     */
    private SearchWordAdapter.OnEvaluatedListener mEvaluatedListener = new SearchWordAdapter.OnEvaluatedListener() {
        @Override
        public void onEvaluated() {
            mAudioMergerView.reset();
        }
    };

    public static AudioEvaluteFragment newInstance() {
        return new AudioEvaluteFragment();
    }

    /**
     * Server-side URL of the last successful merge; onPublish sends it as the content and puts it
     * in the share data.
     */
    private String mergeUrlRemote;
    private LoadingView mMergeDialog;
    private LoadingView mPublishDialog;
    private SpeakWorkPresenter mPresenter;
    /**
     * Adapter and share-dialog share events both end up here, so every share credit goes through
     * the presenter's addCredit.
     */
    private SearchWordAdapter.ShareReporter mReporter = new SearchWordAdapter.ShareReporter(){
        @Override
        public void report( int userId, int voaId, int type) {
            mPresenter.addCredit(userId, voaId, type);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated assigns mContext, so the presenter receives whatever mContext
        // holds at this point.
        mPresenter = new SpeakWorkPresenter(mContext);
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.recyclerView);
        mAudioMergerView = view.findViewById(R.id.audio_merger);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_evalute, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Assigned before the adapter and the loading dialogs are built, since all of them use it.
        mContext = getContext();
        textList.clear();
        // Filled from the application-wide list, so this fragment shows whatever lesson
        // MyApplication currently holds.
        textList.addAll(MyApplication.getInstance().getTextList());
        mAdapter = new SearchWordAdapter(getContext(), textList, 0);
        mPresenter.attachView(this);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // With no item animator, partial refreshes after a recording or score change do not flash
        // the rows.
        recyclerView.setItemAnimator(null);
        mAdapter.setShareReporter(mReporter);
        mAdapter.setEvaluatedListener(mEvaluatedListener);
        mAudioMergerView.setActionListener(this);
        mMergeDialog = new LoadingView(mContext);
        mPublishDialog = new LoadingView(mContext);
    }

    /**
     * Call after MyApplication's text list changes; it refreshes the same list instance the
     * adapter holds, then tells the adapter to redraw.
     */
    public void notifyAdapter() {
        textList.clear();
        textList.addAll(MyApplication.getInstance().getTextList());
        mAdapter.notifyDataset();
    }

    @Override
    public void onMerge() {
        // Reads the application-wide list, not textList; get(0) below assumes it has at least one
        // sentence.
        List<DetailInfoBean.ItemListBean.TextListBean> textListBeans = MyApplication.getInstance().getTextList();
        //总分
        double score = 0.0;
        List<String> paths = new ArrayList<>(textListBeans.size());
        MergeAudioMeta meta = new MergeAudioMeta();
        meta.voaId = MyApplication.getInstance().getTextList().get(0).getTitleNum();
        meta.title = MyApplication.getInstance().getTextList().get(0).getTitleName();
        for (DetailInfoBean.ItemListBean.TextListBean bean : textListBeans) {
            // Local recordings live under RECORD_PATH in a folder named by the first sentence's
            // title number, one file per sentence.
            String path = Constant.RECORD_PATH + MyApplication.getInstance().getTextList().get(0).getTitleNum() + "/" + bean.getRecordPathLocal();
            // A sentence counts only if it is flagged as recorded and its file still exists; each
            // one adds its score times 20 to the total.
            if ((new File(path)).exists() && bean.getIsRecord() == 1) {
                paths.add(path);
                score += bean.getScore() * 20.0;
            }
        }
        // True only when every sentence contributed a recording.
        meta.isAllDone = textListBeans.size() == paths.size();
        // Fewer than two usable recordings stop the merge here and reset the merger view, so no
        // request is sent.
        if (paths.size() < 2) {
            ToastUtil.showToast(getContext(), "至少读两句方可进行合成!");
            mAudioMergerView.reset();
            return;
        } else {
            // The cast applies to the total before the division, giving integer division: scores
            // 3.6 and 4.1 give 72 + 82 = 154, then 154 / 2 = 77.
            meta.score = (int) score / paths.size();
        }
        mMergeDialog.show();
        StringBuilder stringBuilder = new StringBuilder();
        // The server merge list is built from the remote paths, chosen by the recorded flag and a
        // non-empty remote path only, not by the local file check above.
        for (int i = 0; i < textListBeans.size(); i++) {
            if (textListBeans.get(i).getIsRecord() == 1 && !TextUtils.isEmpty(textListBeans.get(i).getRecordPathRemote())) {
                stringBuilder.append(textListBeans.get(i).getRecordPathRemote() + ",");
            }
        }
         // The joined list keeps a trailing comma, for example "a.mp3,b.mp3,"; the dialog shown
         // above is dismissed on both response and failure.
         HttpRetrofitManager.getInstance().getRetrofitService().mergeAudios(Constant.MERGE_AUDIOS_URL, "biaori", stringBuilder.toString()).enqueue(new Callback<MergeAudiosResponse>() {
                    @Override
                    public void onResponse(Call<MergeAudiosResponse> call, Response<MergeAudiosResponse> response) {
                        mMergeDialog.dismiss();
                    // The merge counts as done only when a body exists and its result equals 1;
                    // any other response resets the merger view.
                    if (response.body() != null && response.body().result == 1) {
                        mergeUrlRemote = response.body().URL;
                        ToastUtil.showToast(mContext, "合成成功");
                        // The merger view gets the full playable URL built from the dubbing
                        // prefix, and the meta that onPublish later receives back.
                        mAudioMergerView.setAudioFile(CommonConstant.NEW_DUBBING_PREFIX + "/voa/" + mergeUrlRemote, meta);
                    } else {
                        mAudioMergerView.reset();
                        ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Call<MergeAudiosResponse> call, Throwable t) {
                    mMergeDialog.dismiss();
                    mAudioMergerView.reset();
                    ToastUtil.showToast(mContext, "合成失败，请稍后再试");
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.stopAudio();
    }


    @Override
    public void onPublish(File file, MergeAudioMeta meta) {
        // Without a login, no request is made and a LoginEventbus event asks elsewhere in the app
        // for a login.
        if (AccountManager.newInstance().isLogin()) {
            mPublishDialog.show();
            // Publishing is switched off while the request runs; each failure path switches it
            // back on so the user can retry.
            mAudioMergerView.setPublish(false);
            // All parameters are concatenated into the query string without encoding, and the
            // content is the URL from the last merge.
            String url = Constant.PUBLISH_RECORD_URL + "&topic=biaori&userid=" +
                    AccountManager.newInstance().getUserId() + "&voaid=" + meta.voaId + "&score=" + meta.score +
                    "&shuoshuotype=4&content=" + mergeUrlRemote + "&rewardVersion=1&appid=YOUR_APP_ID";
            Log.e("AudioEvalute", url);
           HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(url)
                    .enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    mPublishDialog.dismiss();
                    // An empty body re-enables publishing without any toast.
                    if (response.body() == null) {
                        mAudioMergerView.setPublish(true);
                        return;
                    }
                    // A Message of "Ok" or a ResultCode of "501" is treated as published; AddScore
                    // is then parsed as an integer, and a non-numeric value would throw here.
                    if ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode)) {
                        int credit = Integer.parseInt(response.body().AddScore);
                        if (credit > 0) {
                            ToastUtil.showToast(mContext, "发布排行榜成功！获取" + response.body().AddScore + "积分");
                        } else {
                            ToastUtil.showToast(mContext, "发布排行榜成功!");
                        }

                        // Both getReward() and the reward field are read; "0" means no reward, and
                        // any other value is shown through showReward.
                        if (!response.body().getReward().equals("0")) {
                            showReward(response.body().reward);
                        }

                        // Sharing is enabled only after a publish, and the response built below
                        // carries the ranking entry id parsed from ShuoshuoId.
                        mAudioMergerView.setEnableShare(true);
                        // Assembles the share data locally from the publish reply and the meta,
                        // instead of using an upload response.
                        MergeAudioResponse response1 = new MergeAudioResponse();
                        response1.path = mergeUrlRemote;
                        response1.credit = Integer.parseInt(response.body().AddScore);
                        response1.id = Integer.parseInt(response.body().ShuoshuoId);
                        response1.imgUrl = Constant.SHARE_ICON_URL + "biaori.png";
                        response1.username = AccountManager.newInstance().getUserName();
                        response1.title = meta.title;
                        response1.voaId = meta.voaId;
                        mAudioMergerView.setResponse(response1);
                    } else {
                        mAudioMergerView.setPublish(true);
                    }
                }

                @Override
                public void onFailure(Call<PublishRecordResponse> call, Throwable t) {
                    mPublishDialog.dismiss();
                    mAudioMergerView.setPublish(true);
                    ToastUtil.showToast(getContext(), "上传时出错，请稍后再试!");
                }
            });
        } else {
            ToastUtil.showToast(getContext(), "请先登录!");
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    public void showReward(String reward) {
        // A no-argument Handler binds to the calling thread's Looper; the Retrofit callback that
        // calls this runs on the main thread on Android, so the dialog is built there.
        Handler  handler=new Handler();
        Runnable sRunnable = new Runnable() {
            @Override
            public void run() {
                double rewardD;
                if (!reward.equals("0")) {
                    // The reward is in fen, so "150" becomes 1.5 and the "#.##" format shows
                    // "1.5".
                    rewardD = Integer.parseInt(reward) / 100f;//单位为分
                    DecimalFormat decimalFormat = new DecimalFormat("#.##");
                    new AlertDialog.Builder(requireActivity())
                            .setTitle("恭喜您！")
                            .setMessage("本次学习获得" + decimalFormat.format(rewardD) + "元红包奖励,已自动存入您的钱包账户。\n" +
                                    "红包可在【示例学堂】微信公众号提现，继续学习领取更多红包奖励吧！")
                            .setPositiveButton("好的", (di, i) -> {
                                di.dismiss();
                            })
                            .show();
                }
            }
        };
        handler.post(sRunnable);
    }

    @Override
    public void onShare(MergeAudioResponse response) {
        shareMerge(response);
    }

    public void shareMerge(MergeAudioResponse response) {
        new ShareDialog(getContext())
                .setShareTitle("分享")
                .setShareStuff(response)
                .setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                        String name = platform.getName();
                        // QQ and WeChat chats report 45, every other platform reports 46
                        int type;
                        if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                            type = 45;
                        } else {
                            type = 46;
                        }

                        // Credits are reported only for a logged-in user; otherwise the share
                        // still succeeded but a login is requested.
                        if (AccountManager.newInstance().isLogin()) {
                            int userId = AccountManager.newInstance().getUserId();
                            mReporter.report( userId, response.voaId, type);
                        } else {
                            ToastUtil.showToast(getContext(), "登陆后分享可获取积分!");
                            EventBus.getDefault().post(new LoginEventbus());
                        }
                    }

                    @Override
                    public void onError(Platform platform, int action, Throwable throwable) {
                        ToastUtil.showToast(getContext(), "分享失败");
                    }

                    @Override
                    public void onCancel(Platform platform, int action) {
                        ToastUtil.showToast(getContext(), "分享已取消");
                    }
                })
                .show();
    }

    /**
     * This screen does not show ranking works or a swipe container, so these view callbacks do
     * nothing.
     */
    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> mSpeakWorks) {

    }

    @Override
    public void setSwipeContainer(boolean refresh) {

    }

    @Override
    public void onShareCreditAdded(int voaId, int credit) {
        // Both values must be positive for the detailed toast; otherwise a plain success message
        // is shown.
        if (voaId > 0 && credit > 0) {
            ToastUtil.showToast(getContext(), "分享成功，增加了" + voaId + "积分，共有" + credit + "积分");
        } else {
            ToastUtil.showToast(getContext(), "分享成功");
        }
    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Multipart upload request for a merged audio file: the URL, form fields and response parsing
     * come from the overrides, and the file comes from the wrapped MergeAudioStuff.
     */
    private static class MergeAudioUploadRequest extends FileUploader.UploadRequest<MergeAudioStuff, MergeAudioResponse> {
        public int userId;
        public String username;

        MergeAudioUploadRequest(MergeAudioStuff uploadable, int userId, String username) {
            super(uploadable);
            this.userId = userId;
            this.username = username;
        }

        @Override
        protected String buildUploadUrl() {
            return CommonConstant.VOA_URL + "/voa/UnicomApi";
        }

        @Override
        protected Map<String, String> getParams() {
            // Score, voa id and user id go as strings, the post type is fixed at 4 and the topic
            // at "biaori", matching the values onPublish puts in its URL.
            Map<String, String> map = new HashMap<>();
            map.put("protocol", "60002");
            map.put("platform", "android");
            map.put("format", "json");
            map.put("score", String.valueOf(mUploadable.meta.score));
            map.put("shuoshuotype", String.valueOf(4));
            map.put("topic", "biaori");
            map.put("userid", String.valueOf(userId));
            // The username is encoded with EnDecodeUtils before it goes into the form.
            map.put("username", EnDecodeUtils.encode(username));
            map.put("voaid", String.valueOf(mUploadable.meta.voaId));
            return map;
        }

        @Override
        protected MergeAudioResponse parseResponse(String body) {
            // The parsed reply has no lesson details, so voa id, image, titles and description are
            // copied from the uploaded meta, and the username from this request.
            MergeAudioResponse response = GsonUtils.toObject(body, MergeAudioResponse.class);
            response.voaId = mUploadable.meta.voaId;
            response.imgUrl = mUploadable.meta.imgUrl;
            response.title = mUploadable.meta.title;
            response.titleCn = mUploadable.meta.titleCn;
            response.description = mUploadable.meta.description;
            response.username = username;
            return response;
        }
    }

    /**
     * Pairs the merged file with its meta so the upload request can read the file through
     * getUploadedFile and the score, voa id and titles through meta.
     */
    private static class MergeAudioStuff implements FileUploader.Uploadable {
        public File file;
        public MergeAudioMeta meta;

        MergeAudioStuff(File file, MergeAudioMeta meta) {
            this.file = file;
            this.meta = meta;
        }

        @Override
        public File getUploadedFile() {
            return file;
        }
    }
}
