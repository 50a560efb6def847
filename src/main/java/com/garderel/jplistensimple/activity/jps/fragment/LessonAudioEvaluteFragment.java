/*
 * Shows one lesson's sentences for recording and scoring, then merges the recordings, publishes
 * the result and shares it. onCreate loads the sentence list from the local database using the
 * bundle arguments, and the adapter renders it; each record tap first passes the login and
 * permission check in showPermissionDialog. realMerge averages the recorded scores, sends the
 * sentences' remote record paths to the merge service and hands the returned URL to the merger
 * view. onPublish reuses that stored URL (mergeUrlRemote), so publishing is meaningful only after
 * a successful merge. A successful publish enables sharing, and shareMerge reports share credit
 * through the presenter.
 */
package com.garderel.jplistensimple.activity.jps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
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
import com.example.commonlibrary.util.LibPermissionDialogUtil;
import com.hjq.permissions.permission.PermissionLists;
import com.iyuba.module.toolbox.EnDecodeUtils;
import com.iyuba.module.toolbox.GsonUtils;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.adapter.LessonEvaluteAdapter;
import com.garderel.jplistensimple.entity.LessonDetailBean;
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
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.FileUploader;
import com.garderel.jplistensimple.util.LogUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.view.AudioMergerView;
import com.garderel.jplistensimple.view.LoadingView;
import com.garderel.jplistensimple.view.ShareDialog;
import com.garderel.jplistensimple.view.dialog.EvaluatingStudyReportDialog;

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

/**
 * Implements the merger view's action callbacks (onMerge, onPublish, onShare) and the presenter's
 * view interface; the presenter is attached in onViewCreated and reports credit through
 * onShareCreditAdded.
 */
public class LessonAudioEvaluteFragment extends Fragment implements AudioMergerView.ActionListener, SpeakWorkMvpView {

    private SpeakWorkPresenter mPresenter;
    private LoadingView mMergeDialog;
    private LoadingView mPublishDialog;
    /**
     * Relative merged-audio path returned by the merge service; set only when a merge succeeds,
     * and used both in the publish request's content parameter and as the share path.
     */
    private String mergeUrlRemote;

    private Context mContext;
    RecyclerView recyclerView;
    /**
     * Sentence rows of the current lesson, filled from the database in onCreate and switchData;
     * the first row's source id stands for the whole lesson.
     */
    private List<LessonDetailBean> mSenList;
    private String mTitle;

    AudioMergerView mAudioMergerView;
    private Handler mDelivery;
    public LessonEvaluteAdapter mAdapter;
    private LessonSenDao lessonSenDao;

    private AlertDialog permissionDialog;

    /**
     * Resets the merger view whenever the adapter reports a new evaluation, so an earlier merge is
     * not kept after a sentence changes.
     */
    private LessonEvaluteAdapter.OnEvaluatedListener mEvaluatedListener = new LessonEvaluteAdapter.OnEvaluatedListener() {
        @Override
        public void onEvaluated() {
            if (null == mAudioMergerView) {
                return;
            }
            mAudioMergerView.reset();
        }
    };

    /**
     * Routes share-credit reports to the presenter; used both by the adapter and by shareMerge.
     */
    private LessonEvaluteAdapter.ShareReporter mReporter = new LessonEvaluteAdapter.ShareReporter() {
        @Override
        public void report(int uid, int voaId, int shareType) {
            mPresenter.addCredit(uid, voaId, shareType);
        }
    };
    
    public LessonAudioEvaluteFragment() {
    }
    /**
     * Packs the book number, title and source id into the arguments that onCreate and switchData
     * read back under the same keys.
     */
    public static LessonAudioEvaluteFragment newInstance(String title, String bookNo, int sourceId) {
        LessonAudioEvaluteFragment fragment = new LessonAudioEvaluteFragment();
        Bundle bundle = new Bundle();
        bundle.putString("KEY_LESSON_ID", bookNo);
        bundle.putString("title", title);
        bundle.putInt("KEY_SOURCE", sourceId);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new SpeakWorkPresenter(getContext());
        if (getArguments() != null) {
            lessonSenDao=new LessonSenDao(MyApplication.getInstance());
            String bookNo=getArguments().getString("KEY_LESSON_ID");
            int sourceId=getArguments().getInt("KEY_SOURCE");
            // Looks up the book name by source id, which the DAO needs together with the book
            // number to select the lesson's sentences.
            String bookName= BookDao.getInstance().getBookName(String.valueOf(sourceId));
            mSenList=lessonSenDao.getSenList(bookNo,bookName);
            mTitle = getArguments().getString("title");
        }
    }
    private void initView(View root) {
        recyclerView = root.findViewById(R.id.recyclerView);
        mAudioMergerView = root.findViewById(R.id.audio_merger);
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_audio_evalute, container, false);
    }
    /**
     * Wires the adapter, callbacks and dialogs once the view exists; initView must run first so
     * recyclerView and mAudioMergerView are non-null.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        mContext = getContext();
        mAdapter = new LessonEvaluteAdapter(requireActivity(), mSenList);
        mPresenter.attachView(this);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setCallback(new LessonEvaluteAdapter.EvalCallback() {
            @Override
            public void recordAudio(LessonEvaluteAdapter.SentenceViewHolder viewHolder) {
                showPermissionDialog(viewHolder);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Disabling the item animator prevents the change animation from running on rows refreshed
        // during recording and scoring.
        recyclerView.setItemAnimator(null);
        mAdapter.setShareReporter(mReporter);
        mAdapter.setEvaluatedListener(mEvaluatedListener);

        mDelivery = new Handler(Looper.getMainLooper());
        mAudioMergerView.setActionListener(this);
        mMergeDialog = new LoadingView(mContext);
        mPublishDialog = new LoadingView(mContext);
    }
    /**
     * Logged-out users get a login event instead of the dialog; logged-in users see a rationale
     * for the microphone and storage permissions, and recording starts only if both are granted.
     */
    private void showPermissionDialog(LessonEvaluteAdapter.SentenceViewHolder viewHolder) {
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            List permissionGroupList = new ArrayList<>();
            // Each entry pairs a permission with a title and a description that the dialog shows
            // to explain why it is requested.
            permissionGroupList.add(new Pair(PermissionLists.getRecordAudioPermission(), new Pair<>("麦克风权限", "录制配音时朗读的音频，用于评测打分使用")));
            permissionGroupList.add(new Pair(PermissionLists.getWriteExternalStoragePermission(), new Pair<>("存储权限", "保存配音的音频文件，用于评测打分使用")));
            LibPermissionDialogUtil.getInstance().showMsgDialog(mContext, permissionGroupList, new LibPermissionDialogUtil.OnPermissionResultListener() {
                @Override
                public void onGranted(boolean granted) {
                    if (granted) {
                        viewHolder.record();
                    }
                }
            });
        }
    }
    
    public void cancelAlert() {
        if (null != permissionDialog) {
            permissionDialog.dismiss();
        }
    }
    /**
     * Reloads the sentence list from the current arguments and pushes it into the adapter. The
     * adapter refresh is skipped before onViewCreated (adapter still null) or when the query
     * returns null.
     */
    public void switchData() {
        if (getArguments() != null) {
            String bookNo=getArguments().getString("KEY_LESSON_ID");
            int sourceId=getArguments().getInt("KEY_SOURCE");
            String bookName= BookDao.getInstance().getBookName(String.valueOf(sourceId));
            mSenList=lessonSenDao.getSenList(bookNo,bookName);
            mTitle = getArguments().getString("title");
        }
        if (mAdapter != null && mSenList!=null) {
            mAdapter.setSearchBeanList(mSenList);
            mAdapter.notifyDataSetChanged();
        }
    }
    void showInfo() {
        ToastUtil.showToast(getContext(), "请到设置中打开录音和存储权限才能正常使用程序功能!");
    }

    @Override
    public void onMerge() {
        realMerge();
    }
    /**
     * Needs at least two usable recordings. A sentence counts only if its local file exists and it
     * is marked as recorded.
     */
    private void realMerge() {
        if (mSenList != null && !mSenList.isEmpty()) {
            final List<String> recordFiles = new ArrayList<>(mSenList.size());
            MergeAudioMeta mergeMeta = new MergeAudioMeta();
            // The voa id is parsed from the first sentence's source id, so a non-numeric source id
            // throws here.
            mergeMeta.voaId = Integer.parseInt(mSenList.get(0).getSourceid());
            mergeMeta.title = mTitle;
            double score = 0;
            for (LessonDetailBean senBean : mSenList) {
                // Local recordings are stored as <record dir>/<source id>/<sentence index>.mp4
                // under the lesson's first source id.
                String path = Constant.LESSON_RECORD_PATH+mSenList.get(0).getSourceid()+ "/" + senBean.getIdindex() + ".mp4";
                
                boolean exists = new File(path).exists();
                if (exists&&senBean.getIsRecord()==1) {
                    recordFiles.add(path);
                    // Each sentence score is scaled by 20 before averaging, e.g. scores 4.0 and
                    // 3.5 add up to 80 + 70 = 150.
                    score+=senBean.getScore()*20;
                }
            }
            // isAllDone is true only when every sentence in the lesson contributed a local
            // recording.
            mergeMeta.isAllDone = mSenList.size() == recordFiles.size();
            if (recordFiles.size()<2){
                ToastUtil.showToast(getContext(),"至少读两句方可进行合成!");
                return;
            }
            // The sum is cast to int before the division, so the average is an integer division:
            // 150 / 2 = 75, and 151 / 2 also gives 75.
            score=(int) score/recordFiles.size();
            mergeMeta.score = (int) score;
            mMergeDialog.show();

            // The request sends the remote paths of recorded sentences as one comma-joined string
            // with a trailing comma. This filter checks the remote path, not the local file, so it
            // can select different sentences from recordFiles.
            StringBuilder stringBuilder=new StringBuilder();
            for (int i=0;i<mSenList.size();i++){
                if (mSenList.get(i).getIsRecord()==1&&!TextUtils.isEmpty(mSenList.get(i).getRecordPathRemote()))
                    stringBuilder.append(mSenList.get(i).getRecordPathRemote()+",");
            }
            // The merge request's topic comes from the lesson source stored in preferences; the
            // loading dialog shown above is dismissed on both success and failure.
            HttpRetrofitManager.getInstance().getRetrofitService().
                    mergeAudios(com.garderel.jplistensimple.Constant.MERGE_AUDIOS_URL, CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")), stringBuilder.toString()).enqueue(new Callback<MergeAudiosResponse>() {
                @Override
                public void onResponse(Call<MergeAudiosResponse> call, Response<MergeAudiosResponse> response) {
                    LogUtil.d(call.request().url().toString());
                    mMergeDialog.dismiss();
                    // Success requires a body with result == 1; any other body or a null body
                    // shows the failure toast and leaves mergeUrlRemote unchanged.
                    if (response.body()!=null&&response.body().result==1){
                        mergeUrlRemote=response.body().URL;
                        ToastUtil.showToast(mContext, "合成成功");
                        // The playable address joins the dubbing prefix, "/voa/" and the returned
                        // relative URL, while the stored mergeUrlRemote keeps only the relative
                        // part.
                        mAudioMergerView.setAudioFile(CommonConstant.NEW_DUBBING_PREFIX + "/voa/" + mergeUrlRemote, mergeMeta);
                        // The study report receives the full sentence list, the averaged score and
                        // the number of merged recordings.
                        EvaluatingStudyReportDialog.getInstance().init(mContext).setData(mSenList,mergeMeta.score,recordFiles.size()).prepare().show();
                    }else {
                        ToastUtil.showToast(mContext,"合成失败，请稍后再试");
                    }
                }

                @Override
                public void onFailure(Call<MergeAudiosResponse> call, Throwable t) {
                    mMergeDialog.dismiss();
                    ToastUtil.showToast(mContext,"合成失败，请稍后再试");
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mAdapter.stopAudio();
        mAudioMergerView.destroy();
    }

    /**
     * Publishing needs login; otherwise a toast and a login event are posted. The publish button
     * is disabled while the request runs and re-enabled on any failure, so it cannot be sent twice
     * at once.
     */
    @Override
    public void onPublish(File file, MergeAudioMeta mergeMeta) {
        if (AccountManager.newInstance().isLogin()) {
            mPublishDialog.show();
            mAudioMergerView.setPublish(false);
            // The query carries the lesson source as topic, the user id, the first sentence's
            // source id, the averaged score and the remote merge path as content.
            String publishUrl = Constant.PUBLISH_RECORD_URL + "&topic="+CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"))+"&userid=" + AccountManager.newInstance().getUserId() + "&voaid=" + mSenList.get(0).getSourceid()
                    + "&score=" + mergeMeta.score + "&shuoshuotype=4&content=" + mergeUrlRemote +"&rewardVersion=1&appid=YOUR_APP_ID";
            LogUtil.e(publishUrl);
            HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(publishUrl).enqueue(new Callback<PublishRecordResponse>() {
                @Override
                public void onResponse(Call<PublishRecordResponse> call, Response<PublishRecordResponse> response) {
                    mPublishDialog.dismiss();
                    // A Message of "Ok" or a ResultCode of "501" both count as a successful
                    // publish.
                    if (response.body() != null && ("Ok".equals(response.body().Message) || "501".equals(response.body().ResultCode))) {
                        // AddScore, and ShuoshuoId below, are parsed as integers, so a missing or
                        // non-numeric value throws inside this callback.
                        if (Integer.parseInt(response.body().AddScore) > 0) {
                            ToastUtil.showToast(mContext, "发布排行榜成功！获取" + response.body().AddScore + "积分");
                        } else {
                            ToastUtil.showToast(mContext, "发布排行榜成功!");
                        }
                        showReward(response.body());
                        // Sharing is enabled only after a successful publish, and the share
                        // payload is assembled from the merge path, the merge meta, the returned
                        // credit and post id, and the current user name.
                        mAudioMergerView.setEnableShare(true);
                        MergeAudioResponse shareResponse = new MergeAudioResponse();
                        shareResponse.path = mergeUrlRemote;
                        shareResponse.voaId = mergeMeta.voaId;
                        shareResponse.credit =Integer.parseInt(response.body().AddScore);
                        shareResponse.id = Integer.parseInt(response.body().ShuoshuoId);
                        shareResponse.imgUrl = com.garderel.jplistensimple.Constant.SHARE_ICON_URL+"biaori.png";
                        shareResponse.username = AccountManager.newInstance().getUserName();
                        shareResponse.title = mergeMeta.title;
                        mAudioMergerView.setResponse(shareResponse);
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

    /**
     * Shows a dialog only when the reward is not the string "0". The value is divided by 100 and
     * formatted with up to two decimals, e.g. "150" gives 1.5 and "100" gives 1.
     */
    private void showReward(PublishRecordResponse balanceResponse) {
        if (!balanceResponse.getReward().equals("0")) {
            float reward = Integer.parseInt(balanceResponse.getReward()) / 100f;
            DecimalFormat df1 = new DecimalFormat("#.##");
            new AlertDialog.Builder(requireContext()).setTitle("恭喜您！").setMessage("本次学习获得" + df1.format(reward) + "元红包奖励,已自动存入您的钱包账户。\n" +
                    "红包可在【示例学堂】微信公众号提现，继续学习领取更多红包奖励吧！").setPositiveButton("好的", (dialog, which) -> {
                dialog.dismiss();
            }).show();
        }
    }

    @Override
    public void onShare(final MergeAudioResponse response) {
       shareMerge(response);
    }

    /**
     * Opens the share dialog for the published work. A completed share awards credit only to
     * logged-in users, and logged-out users get a login event instead.
     */
    public void shareMerge(final MergeAudioResponse response) {
        final ShareDialog shareDialog = new ShareDialog(getContext());
        shareDialog.setShareTitle("分享").setShareStuff(response).setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                String name = platform.getName();
                int type;
                // QQ and WeChat shares report type 45, and every other platform reports type 46.
                if (name.equals(QQ.NAME) || name.equals(Wechat.NAME)) {
                    type = 45;
                } else {
                    type = 46;
                }
                if (AccountManager.newInstance().isLogin()) {
                    int userId = AccountManager
                            .newInstance().getUserId();
                    mReporter.report(userId, response.voaId, type);

                } else {
                    ToastUtil.showToast(getContext(), "登陆后分享可获取积分!");
                    EventBus.getDefault().post(new LoginEventbus());
                }
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showToast(getContext(), "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtil.showToast(getContext(), "分享已取消");
            }
        }).show();
    }

    /**
     * Called by the presenter after a credit report. The counts appear in the message only when
     * both the added credit and the total are positive; otherwise a plain success toast is shown.
     */
    @Override
    public void onShareCreditAdded(int i, int i1) {
        if (i > 0 && i1 > 0) {
            String msg = "分享成功，增加了" + i + "积分，共有" + i1 + "积分";
            ToastUtil.showToast(getContext(), msg);
        } else {
            ToastUtil.showToast(getContext(), "分享成功");
        }
    }


    /**
     * The non-null getView() check keeps this from touching mAudioMergerView before onViewCreated
     * has assigned it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint() && null!=getView()){
            // pause playback once the page is hidden
            mAudioMergerView.clickPause();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void setSwipeContainer(boolean b) {

    }

    @Override
    public void onUserWorksLoaded(List<SpeakRankWork> works) {

    }



    /**
     * Wraps a merged audio file with its meta so the uploader can read the file and the upload
     * request can read the meta's score, voa id and display fields.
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


    /**
     * Describes the multipart upload of a merged file: form parameters, target URL and response
     * parsing, with the user id and name supplied at construction.
     */
    private static class MergeAudioUploadRequest extends FileUploader.UploadRequest<MergeAudioStuff, MergeAudioResponse> {

        public int userId;
        public String username;

        MergeAudioUploadRequest(MergeAudioStuff mergeAudioStuff, int userId, String username) {
            super(mergeAudioStuff);
            this.userId = userId;
            this.username = username;
        }

        /**
         * Score and voa id come from the wrapped meta, the post type is fixed at 4 like the
         * publish URL's shuoshuotype, and the user name is encoded before sending.
         */
        @Override
        protected Map<String, String> getParams() {
            Map<String, String> map = new HashMap<>();
            map.put("protocol", "60002");
            map.put("platform", "android");
            map.put("format", "json");
            map.put("score", String.valueOf(mUploadable.meta.score));
            map.put("shuoshuotype", String.valueOf(4));
            map.put("topic", "biaori");
            map.put("userid", String.valueOf(userId));
            map.put("username", EnDecodeUtils.encode(username));
            map.put("voaid", String.valueOf(mUploadable.meta.voaId));
            return map;
        }

        @Override
        protected String buildUploadUrl() {
            return CommonConstant.VOA_URL + "/voa/UnicomApi";
        }

        /**
         * Copies the meta's voa id, image, titles and description and the username onto the parsed
         * response, so it carries the same kind of fields that onPublish sets by hand before
         * sharing.
         */
        @Override
        protected MergeAudioResponse parseResponse(String json) {
            MergeAudioResponse response = GsonUtils.toObject(json, MergeAudioResponse.class);
            response.voaId = mUploadable.meta.voaId;
            response.imgUrl = mUploadable.meta.imgUrl;
            response.title = mUploadable.meta.title;
            response.titleCn = mUploadable.meta.titleCn;
            response.description = mUploadable.meta.description;
            response.username = username;
            return response;
        }


    }

}
