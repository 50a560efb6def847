/*
 * Builds the account tab: it shows the signed-in user's name, avatar, points, wallet and VIP
 * badge, the chosen word level and words per round, and sends each menu row to another screen or
 * dialog. onCreateView inflates the layout and initView binds views and click listeners;
 * onViewCreated then sets mContext, the presenter and the DAOs, registers with EventBus, and calls
 * initData to fill the account and level text. EventBus events keep the level, word count and
 * login state in sync with other screens, and LoginEventbus is posted whenever a feature needs a
 * login. Lesson updates go from updateLesson to getUpdateLessonDetail to LessonSenDao, which is
 * handed the handler; the handler then shows progress and saves the new versions. Changing the
 * server address goes from clickForHost through the presenter to domainComplete, which restarts
 * the app.
 */
package com.garderel.jplistensimple.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.activity.OralCollectionActivity;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.network.UrlConstant;
import com.iyuba.headlinelibrary.IHeadline;
import com.iyuba.module.commonvar.CommonVars;
import com.iyuba.module.favor.ui.BasicFavorActivity;
import com.iyuba.module.privacy.IPrivacy;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.IyuUserManager;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MemoryConstant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.DropdownTitleActivity;
import com.garderel.jplistensimple.activity.EveryDaySentenceActivity;
import com.garderel.jplistensimple.activity.FavoriteTitleActivity;
import com.garderel.jplistensimple.activity.FeedbackActivity;
import com.garderel.jplistensimple.activity.GrammarCollectionActivity;
import com.garderel.jplistensimple.activity.IniActivity;
import com.garderel.jplistensimple.activity.LockActivity;
import com.garderel.jplistensimple.activity.LogoutUserActivity;
import com.garderel.jplistensimple.activity.RefactorUsernameActivity;
import com.garderel.jplistensimple.activity.SendBookActivity;
import com.garderel.jplistensimple.activity.SignActivity;
import com.garderel.jplistensimple.activity.VipCenterActivity;
import com.garderel.jplistensimple.activity.WordAllListActivity;
import com.garderel.jplistensimple.activity.me.TextCollectActivity;
import com.garderel.jplistensimple.entity.BiaoriDetail;
import com.garderel.jplistensimple.entity.BiaoriVersion;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.QQBean;
import com.garderel.jplistensimple.entity.StudyTimeBeanNew;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.LogoutUserEvent;
import com.garderel.jplistensimple.event.MediaPauseEventbus;
import com.garderel.jplistensimple.event.PassLevelChangeNlevelNotChange;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.manager.VersionManager;
import com.garderel.jplistensimple.mvp.model.bean.DomainBean;
import com.garderel.jplistensimple.mvp.presenter.MePresenter;
import com.garderel.jplistensimple.mvp.view.MeContract;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.RankActivity;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.statistics.StatisticsActivity;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.HttpStatusUtil;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ThesaurusCheckAndUpdateUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Util;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.view.BottomDialog;
import com.garderel.jplistensimple.view.CustomDialog;
import com.garderel.jplistensimple.view.WaittingDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.PersonalHome;
import personal.iyuba.personalhomelibrary.ui.groupChat.GroupChatManageActivity;
import personal.iyuba.personalhomelibrary.ui.home.PersonalHomeActivity;
import personal.iyuba.personalhomelibrary.ui.message.MessageActivity;
import personal.iyuba.personalhomelibrary.ui.my.MySpeechActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeFragmentForDaJiaVivo extends Fragment implements MeContract.MeView {

    /**
     * View fields bound by initView; they stay null until onCreateView has run, so nothing may
     * touch them before that.
     */
    TextView txtVersion;
    TextView tv_username;
    CircleImageView user_image;
    Button logout_button;
    TextView txt_unregist;
    TextView txt_level;
    TextView txt_num;
    TextView txt_jifen;
    TextView txt_word_level;
    TextView txt_wallet;
    ImageView img_modify;
    LinearLayout rl_collect_grammar;
    TextView tv_protocol;
    TextView tv_privacy_policy;
    RelativeLayout rl_updateLesson;
    Switch me_switch;
    TextView me_tv_address;
    LinearLayout me_ll_host;
    LinearLayout me_ll_lock;
    TextView mRefactUsername;
    ImageView img_vip_hint;
    LinearLayout ll_sign;
    LinearLayout rl_tongji;
    RelativeLayout rl_word_check_and_update;
    LinearLayout rl_collect_text;//我的课文
    private String modifyUsername;

    /**
     * Assigned only inside domainComplete, where it opens the SERVER_ADDRESS preferences to save
     * the new address pair.
     */
    private SharedPreferences sharedPreferences;

    /**
     * Group key passed to Util.startQQGroup by jumpQQ; getQQGroup replaces it when its response
     * carries a key, so a tap before that response arrives uses this starting value.
     */
    private String qqGroupKey = "uI9-CBBY-HKP2uUYiFKTwblp9zLbGTuI";
    /**
     * Created and attached in onViewCreated and detached in onDestroy; clickForHost uses it to
     * request the server address, and the result comes back through domainComplete.
     */
    private MePresenter mePresenter;
    /**
     * All DAOs are built from mContext in onViewCreated; logout uses several of them on a
     * background thread to clear the user's local study records.
     */
    private WordDao mWordDao;
    private LessonTitleDao mLessonDao;
    private TitleInfoDao mTitleInfoDao;
    private LessonSenDao mLessonSenDao;
    private TextDao textDao;
    private AnswerDao mAnswerDao;
    private CustomDialog waittingDialog;
    /**
     * Last username read from the user info response in getUserInfo.
     */
    private String username;

    /**
     * Index picked in the single choice dialog; the item listener writes it on each tap and the OK
     * button reads it, so both share this field rather than a local.
     */
    private int yourChoice;

    /**
     * Set from getContext() in onViewCreated, after initView has bound the listeners; the click
     * handlers and network callbacks read it later, when it is already set.
     */
    private Context mContext;




    /**
     * 版本更新
     */
    List<BiaoriVersion.DataBean> mUpdateList = new ArrayList<>();

    public static final int NONE = 0;
    public static final int PHOTOHRAPH = 1;// 拍照
    public static final int PHOTOZOOM = 2; // 缩放
    public static final int PHOTORESULT = 3;// 结果


    /**
     * Progress dialog for lesson updates, created in getUpdateLessonDetail and then shown,
     * retitled and dismissed by the handler.
     */
    private AlertDialog alertDialog;



    /**
     * Adapter handed to another module inside NewNeedHelpEvent when CanPostNewNeedHelpEvent
     * arrives; each method reads from AccountManager or starts a screen, so the module needs no
     * reference to this fragment's own classes.
     */
    private INeedHelpInterFace iNeedHelpInterFace = new INeedHelpInterFace() {
        @Override
        public boolean isVip() {
            return AccountManager.newInstance().isVip();
        }

        @Override
        public void startGetVipActivity() {
            startActivity(new Intent(mContext, VipCenterActivity.class));
        }

        @Override
        public String getUserid() {
            // Appending an empty string turns the user id into a String whatever its numeric type.
            return AccountManager.newInstance().getUserId() + "";
        }

        @Override
        public String getUserName() {
            return AccountManager.newInstance().getUserName();
        }

        @Override
        public String getApptype() {
            // Fixed app type string, returned the same way on every call.
            return "biaori";
        }

        @Override
        public boolean isLogin() {
            return AccountManager.newInstance().isLogin();
        }

        @Override
        public void shared(String s, String s1, String s2, String s3, String s4, String s5) {
            // Passes the six strings to ShareUtil.share in the same order, with null as the last
            // argument.
            ShareUtil.share(mContext, s, s1, s2, s3, s4, s5, null);
        }
    };
    /**
     * Makes setTextAboutNlevel post UpdateDataForNewNlevel at most once for each run of initData;
     * initData sets it back to false, so every login or first display posts exactly one more
     * event.
     */
    private boolean isPushed = false;
    /**
     * Current word level; it is read in onViewCreated, re-read by the delayed retry in
     * setTextAboutNlevel, and overwritten by the UpdateDataForNewNlevel subscriber.
     */
    private volatile int mNLevel;
    /**
     * Number of delayed re-reads done by setTextAboutNlevel; it is never set back, so over the
     * fragment's whole life there are at most four retries, even if initData runs again.
     */
    private int repeatCount = 0;
    private BottomDialog bottomDialog;

    /**
     * Bound to the looper of the thread that builds the fragment; it handles only what == 0
     * progress messages, whose Bundle holds "progress" and "total". For example progress 3 and
     * total 10 shows "3/10", and progress 10 of 10 saves the versions, closes the dialog and shows
     * a toast. It returns false, so the message is not marked as handled.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 0) {
                // The first progress message shows the dialog again if it was closed, with the
                // "updating" title put in place of the one set in getUpdateLessonDetail.
                if (!alertDialog.isShowing()) {
                    alertDialog.setTitle("课文正在更新");
                    alertDialog.show();
                }
                int i = message.getData().getInt("progress");
                int i1 = message.getData().getInt("total");
                alertDialog.setMessage("更新进度：" + i + "/" + i1);
                // Completion is found by equality alone, so the versions are written only when a
                // message reports progress exactly equal to total.
                if (i == i1) {
                    for (BiaoriVersion.DataBean dataBean : mUpdateList) {
                        // Writing the server version for each lesson in mUpdateList makes the next
                        // updateLesson comparison treat those lessons as current.
                        mLessonDao.updateLessonVersion(dataBean.getLessonid(), dataBean.getVersion());
                    }
                    alertDialog.dismiss();
                    ToastUtil.showToast(mContext, "更新完成，请继续学习吧！");
                }
            }

            return false;
        }
    });

    /**
     * Binds the view fields and sets every click listener; views needed only for their listener
     * stay as locals. A tap on a row then calls one of the methods below.
     */
    private void initView(View view) {
        me_switch = view.findViewById(R.id.me_switch);
        me_tv_address = view.findViewById(R.id.me_tv_address);
        me_ll_host = view.findViewById(R.id.me_ll_host);
        me_ll_lock = view.findViewById(R.id.me_ll_lock);
        rl_tongji = view.findViewById(R.id.rl_tongji);
        ll_sign = view.findViewById(R.id.ll_sign);
        LinearLayout rl_word = view.findViewById(R.id.rl_word);
        LinearLayout rl_msg = view.findViewById(R.id.rl_msg);
        LinearLayout rl_chat_group = view.findViewById(R.id.rl_chat_group);
        LinearLayout rl_speak_circle = view.findViewById(R.id.rl_speak_circle);
        RelativeLayout rl_shareApp = view.findViewById(R.id.rl_shareApp);
        RelativeLayout rl_moreApp = view.findViewById(R.id.rl_moreApp);
        RelativeLayout rl_collect_video_me = view.findViewById(R.id.rl_collect_video_me);
        LinearLayout ll_vip = view.findViewById(R.id.ll_vip);
        RelativeLayout rl_buylog = view.findViewById(R.id.rl_buylog);
        txtVersion = view.findViewById(R.id.txt_version);
        tv_username = view.findViewById(R.id.tv_username);
        user_image = view.findViewById(R.id.user_image);
        logout_button = view.findViewById(R.id.logout_button);
        txt_unregist = view.findViewById(R.id.txt_unregist);
        mRefactUsername = view.findViewById(R.id.refactUsername);
        txt_level = view.findViewById(R.id.txt_level);
        txt_num = view.findViewById(R.id.txt_num);
        txt_jifen = view.findViewById(R.id.txt_jifen);
        txt_word_level = view.findViewById(R.id.txt_word_level);
        img_vip_hint = view.findViewById(R.id.img_vip_hint);
        RelativeLayout rl_collect_title = view.findViewById(R.id.rl_collect_title);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        img_modify = view.findViewById(R.id.img_modify);
        tv_protocol = view.findViewById(R.id.tv_protocol);
        tv_privacy_policy = view.findViewById(R.id.tv_privacy_policy);
        rl_updateLesson = view.findViewById(R.id.rl_updateLesson);
        rl_collect_grammar = view.findViewById(R.id.rl_collect_grammar);

        rl_word_check_and_update=view.findViewById(R.id.rl_word_check_and_update);
        rl_collect_text = view.findViewById(R.id.rl_collect_text);

        rl_collect_text.setOnClickListener(view1 -> clickForText());
        me_ll_lock.setOnClickListener(view1 -> clickForLock());

        //设置新的点击事件
        LinearLayout second_collect_video = view.findViewById(R.id.rl_me_video);
        second_collect_video.setOnClickListener(view1 -> clickForVideo());

        LinearLayout rl_daySentence = view.findViewById(R.id.rl_daySentence);
        rl_daySentence.setOnClickListener(view1 -> gotoDaySentence());
        // A tap on the username asks for a login only when logged out; when logged in,
        // login_button does nothing.
        tv_username.setOnClickListener(view1 -> login_button());
        rl_tongji.setOnClickListener(view1 -> tongji());
        me_ll_host.setOnClickListener(view1 -> clickForHost());
        RelativeLayout rl_Message_me = view.findViewById(R.id.rl_Message_me);


        LinearLayout ll_jifen = view.findViewById(R.id.ll_jifen);
        LinearLayout rl_collect_all = view.findViewById(R.id.rl_collect_all);
        rl_collect_all.setOnClickListener(view1 -> collectionAllClick());
        rl_word_check_and_update.setOnClickListener(view1 -> WordCheckAndUpdate());

        LinearLayout rl_collect_oralshow = view.findViewById(R.id.rl_collect_oralshow);
        rl_collect_oralshow.setOnClickListener(view1 -> {
            oralCollection();
        });
        rl_Message_me.setOnClickListener(view1 -> {
            messageMe();
        });



        ll_jifen.setOnClickListener(view1 -> {
            jifen();
        });
        logout_button.setOnClickListener(view13 -> logout());
        ll_vip.setOnClickListener(view14 -> jumpVipCenter());
        rl_updateLesson.setOnClickListener(v -> {
            updateLesson();
        });
        rl_moreApp.setOnClickListener(v -> {
            moreApp();
        });
        rl_shareApp.setOnClickListener(v -> {
            shareApp();
        });
        rl_speak_circle.setOnClickListener(v -> {
            jumpSpeakCircle();
        });
        rl_chat_group.setOnClickListener(v -> {
            jumpChatGroup();
        });
        rl_msg.setOnClickListener(view15 -> jumpMsgCenter());
        rl_word.setOnClickListener(view16 -> jumpWordBook());
        mRefactUsername.setOnClickListener(view17 -> refactUsernameFunc());
        txt_unregist.setOnClickListener(view18 -> txt_unregist());
        LinearLayout second_collect_text = view.findViewById(R.id.rl_collect_word);
        RelativeLayout rl_collect_video = view.findViewById(R.id.rl_collect_video);
        RelativeLayout rl_judge = view.findViewById(R.id.rl_judge);
        second_collect_text.setOnClickListener(view19 -> jumpCollectWord());
        rl_judge.setOnClickListener(view110 -> jumpGoodJudge());
        rl_collect_grammar.setOnClickListener(view111 -> jumpCollectGrammar());


        RelativeLayout rl_level = view.findViewById(R.id.rl_level);
        RelativeLayout rl_num = view.findViewById(R.id.rl_num);
        ImageView img_vip_hint = view.findViewById(R.id.img_vip_hint);
        LinearLayout rl_rank = view.findViewById(R.id.rl_rank);
        RelativeLayout rl_qq = view.findViewById(R.id.rl_qqGroup);
        rl_level.setOnClickListener(v -> setLevel());
        rl_num.setOnClickListener(v -> setNum());
        img_vip_hint.setOnClickListener(v -> jumpVip());
        rl_rank.setOnClickListener(v -> jumpRank());
        rl_qq.setOnClickListener(v -> jumpQQ());
        ll_sign.setOnClickListener(v -> sign());


        RelativeLayout rl_feedback = view.findViewById(R.id.rl_feedback);
        rl_feedback.setOnClickListener(v -> feedback());
        user_image.setOnClickListener(v -> uploadImage());
        LinearLayout ll_wallet = view.findViewById(R.id.ll_wallet);
        ll_wallet.setOnClickListener(v -> wallet());
        img_modify.setOnClickListener(v -> modifyUsername());

    }

    void modifyUsername() {
        startActivity(new Intent(mContext, RefactorUsernameActivity.class));
    }

    /**
     * Factory with no arguments; the fragment reads no Bundle arguments, so all of its state comes
     * from singletons and preferences.
     */
    public static MeFragmentForDaJiaVivo newInstance() {
        return new MeFragmentForDaJiaVivo();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_me_dajia_vivo, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if ("xbiaori".equals("n1") || "xbiaori".equals("n2") || "xbiaori".equals("n3")) {
            view.findViewById(R.id.rl_collect_grammar).setVisibility(View.GONE);
        }
        // The push switch is set up from the view alone, before mContext is assigned, which is why
        // initOperation calls getContext() directly.
        initOperation(view);
        LinearLayout linearLayout = view.findViewById(R.id.rl_collect_text);
        if ("xbiaori".equals("n1") || "xbiaori".equals("n2") || "xbiaori".equals("n3")) {
            linearLayout.setVisibility(View.GONE);

        }
        mePresenter = new MePresenter();
        mePresenter.attchView(this);
        // mContext has to be set before the DAOs and dialogs below are built, because each of them
        // takes it.
        mContext = getContext();
        mWordDao = new WordDao(mContext);
        mLessonDao = new LessonTitleDao(mContext);
        mLessonSenDao = new LessonSenDao(mContext);
        textDao = new TextDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mTitleInfoDao = new TitleInfoDao(mContext);
        waittingDialog = WaittingDialog.showDialog(mContext);
        // Shows the version name from VersionManager, prefixed with the label and "V".
        txtVersion.setText("当前版本：V" + VersionManager.getVersionName(mContext));
        // Initial word level read with default 0; if it is below OwnConstant.getMiniNlevel(),
        // setTextAboutNlevel retries after a delay.
        mNLevel = SharedDaoHleper.getNlevel(0);
        // EventBus throws if a subscriber registers twice, so the check makes this safe to reach
        // again when the view is recreated; it has to happen before initData, which may post
        // UpdateDataForNewNlevel to this same fragment.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        getQQGroup();
        saveLauncherToSD();
        setAgreementAndPrivacyPolicy();
    }

    /**
     * Sets the push switch from the "PUSH" preferences, key PUSH_STATE, which defaults to true
     * when nothing is stored yet. Every later toggle writes the new state back with apply, which
     * saves asynchronously.
     */
    private void initOperation(@NonNull View view) {
        SwitchCompat switch_push = view.findViewById(R.id.me_switch_push);
        SharedPreferences mySharePreferences = getContext().getSharedPreferences("PUSH", Context.MODE_PRIVATE);
        boolean push_state = mySharePreferences.getBoolean("PUSH_STATE", true);
        if (push_state) {
            switch_push.setChecked(true);
        } else {
            switch_push.setChecked(false);
        }
        switch_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences.Editor editor = mySharePreferences.edit();
                if (isChecked) {
                    editor.putBoolean("PUSH_STATE", true);
                    editor.apply();
                } else {
                    editor.putBoolean("PUSH_STATE", false);
                    editor.apply();
                }
            }
        });
    }

    /**
     * Makes the agreement and privacy texts tappable links to web pages. Each span covers the
     * whole formatted string, and LinkMovementMethod is required, since without it a ClickableSpan
     * gets no taps.
     */
    private void setAgreementAndPrivacyPolicy() {
        String strAgreement = String.format(getResources().getString(R.string.regist_userAgreement), getString(R.string.my_app_name));
        String url_Agreement = CommonUtils.getUserAgreementUrl(mContext);
        ClickableSpan clickableSpan_Agreement = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Draws the link in the primary color and underlined instead of the TextView's
                // default text look.
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(mContext, url_Agreement, "用户协议"));
            }
        };
        SpannableString spannableString_Agreement = new SpannableString(strAgreement);
        spannableString_Agreement.setSpan(clickableSpan_Agreement, 0, strAgreement.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_protocol.setText(spannableString_Agreement);
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());


        // Same setup as the agreement link above, but with the privacy policy string, its URL and
        // its title.
        String strPrivacyPolicy = String.format(getResources().getString(R.string.regist_Privacy_Policy), getString(R.string.my_app_name));
        String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(mContext);
        ClickableSpan clickableSpan_PrivacyPolicy = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(mContext, url_PrivacyPolicy, "隐私政策"));
            }
        };
        SpannableString spannableString_PrivacyPolicy = new SpannableString(strPrivacyPolicy);
        spannableString_PrivacyPolicy.setSpan(clickableSpan_PrivacyPolicy, 0, strPrivacyPolicy.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_privacy_policy.setText(spannableString_PrivacyPolicy);
        tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Fills the header according to login state and then refreshes the level and word count text.
     * When logged in it shows the cached AccountManager values at once, and getUserInfo replaces
     * them when its response arrives.
     */
    private void initData() {
        isPushed = false;
        if (AccountManager.newInstance().isLogin()) {
            img_modify.setVisibility(View.VISIBLE);
            logout_button.setVisibility(View.VISIBLE);
            txt_unregist.setVisibility(View.VISIBLE);
            mRefactUsername.setVisibility(View.GONE);
            tv_username.setText(AccountManager.newInstance().getUserName());
            // Money is stored in the smallest unit, so it is scaled by 0.01; for example 1234
            // becomes 12.34 before CommonUtils.getFormatDouble formats it.
            txt_wallet.setText(CommonUtils.getFormatDouble(AccountManager.newInstance().getMoney() * 0.01) + "元");
            txt_jifen.setText(AccountManager.newInstance().getJifen() + "积分");
            getUserInfo();
            Glide.with(mContext)
                    .load(AccountManager.newInstance().getImgSrc())
                    .placeholder(R.mipmap.ic_elvator)
                    .error(R.mipmap.ic_elvator)
                    .into(user_image);
            if (AccountManager.newInstance().isVip()) {
                img_vip_hint.setImageResource(R.mipmap.ic_vip_hint1);
            } else {
                img_vip_hint.setImageResource(R.mipmap.ic_unvip_hint);
            }
        } else {
            img_modify.setVisibility(View.GONE);
            tv_username.setText("请登录");
            logout_button.setVisibility(View.GONE);
            txt_unregist.setVisibility(View.GONE);
            mRefactUsername.setVisibility(View.GONE);
            img_vip_hint.setImageResource(R.mipmap.ic_unvip_hint);
        }
        // The level text comes first and may be put off by retries; the word count below is set at
        // once either way.
        setTextAboutNlevel();//设置等级，单词数
        txt_num.setText(LevelHelper.getLevelWordNum() + "");


    }

    /**
     * While the level is below the minimum, each pass schedules one re-read 500 ms later. For
     * example, if the stored level is 0 on the first pass and a valid level is found on the second
     * retry, the text shows about one second later; after the fourth retry the else branch runs
     * with whatever level was last read.
     */
    private void setTextAboutNlevel() {
        // 等级尚未就绪时每 500ms 重新读取一次，最多重试 4 次
        if ((mNLevel < OwnConstant.getMiniNlevel()) && (repeatCount < 4)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatCount++;
                    mNLevel = SharedDaoHleper.getNlevel(0);

                    setTextAboutNlevel();

                }
            }, 500);
        } else {
            // The level label is looked up by mNLevel in the map from
            // OwnConstant.getWordLevelIntegerType().
            txt_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel));
            txt_word_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "列表");
            if (!isPushed) {

                isPushed = true;
                // Tells every subscriber, this fragment included, which level to load data for;
                // isPushed limits this to one post for each initData run.
                EventBus.getDefault().post(new UpdateDataForNewNlevel(mNLevel));
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * qq群
     */
    private void getQQGroup() {
        // Asynchronous Retrofit request for the group key. A successful response replaces
        // qqGroupKey; a missing body throws inside the try and is ignored, so the current key
        // stays in use, and a network failure also leaves it unchanged.
        HttpRetrofitManager.getInstance().getRetrofitService().getQQGroup(Constant.QQ_GROUP_URL)
                .enqueue(new Callback<QQBean>() {
                    @Override
                    public void onResponse(Call<QQBean> call, Response<QQBean> response) {
                        try {
                            qqGroupKey = response.body().key;
                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onFailure(Call<QQBean> call, Throwable t) {

                    }
                });
    }

    /**
     * Features that need an account post LoginEventbus when logged out, so whichever subscriber
     * handles it can open the login flow instead of this screen.
     */
    public void clickForText() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(getActivity(), TextCollectActivity.class));
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    public void clickForLock() {
        startActivity(new Intent(getActivity(), LockActivity.class));
    }

    public void clickForVideo() {
        // Media playback is paused through the event before the title screen opens.
        EventBus.getDefault().post(new MediaPauseEventbus());
        startActivity(new Intent(getActivity(), DropdownTitleActivity.class));
    }

    void gotoDaySentence() {
        startActivity(new Intent(mContext, EveryDaySentenceActivity.class));
    }

    void login_button() {
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
    }

    void tongji() {
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            startActivity(new Intent(mContext, StatisticsActivity.class));
        }
    }

    public void clickForHost() {
        // Asks the presenter for the server address pair, sending the app id and the current short
        // and long domains; the answer is handled in domainComplete.
        mePresenter.getDomain(Integer.parseInt("274"), com.example.commonlibrary.CommonConstant.DOMAIN, com.example.commonlibrary.CommonConstant.DOMAINLONG);

    }

    public void collectionAllClick() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(BasicFavorActivity.buildIntent(getContext()));
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    void WordCheckAndUpdate() {
    // Runs the word list check and update for the level map and level list from OwnConstant.
    new ThesaurusCheckAndUpdateUtil(OwnConstant.getWordLevelIntegerType(),mContext,OwnConstant.getWordLevelInteger()).startUpdate();

    }

    void oralCollection() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(mContext, OralCollectionActivity.class));
        } else {
            EventBus.getDefault().post(new LoginEventbus());

        }
    }

    /**
     * Confirms before dialing. ACTION_DIAL only opens the dialer with the number filled in, so no
     * call-phone permission is needed and the user still has to place the call.
     */
    void messageMe() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("拨打电话");
        builder.setMessage("确定要拨打客服电话:4001234567吗？");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + "4001234567");
                intent.setData(data);
                startActivity(intent);
            }
        });

        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Returning does nothing more; the AlertDialog closes itself after any of its
                // buttons is pressed.
                return;
            }
        });

        builder.create().show();
    }

    /**
     * Builds the points mall URL from the user id, an MD5 sign of the user id placed between fixed
     * prefix and suffix strings, the username as it is, and the platform and app id, then opens it
     * in the library web screen.
     */
    void jifen() {
        String url = CommonConstant.M_URL
                + "/mall/index.jsp?&uid="
                + AccountManager.newInstance().getUserId()
                + "&sign=" + MD5.getMD5ofStr("<MALL_SIGN_PREFIX>" + AccountManager.newInstance().getUserId() + "<MALL_SIGN_SUFFIX>")
                + "&username=" + AccountManager.newInstance().getUserName()
                +"&platform=android&appid=274";
        startActivity(com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "积分商城"));
    }

    /**
     * Signs out of both account managers and resets the header to the logged-out state, the same
     * way logoutUser does. It also resets the current level and clears local study records.
     */
    void logout() {
        AccountManager.newInstance().logout();
        IyuUserManager.getInstance().logout();
        SPUtil.Instance().resetAlreadyGetHistory();
        tv_username.setText("请登录");
        txt_jifen.setText("积分");
        txt_wallet.setText("钱包");
        logout_button.setVisibility(View.GONE);
        img_modify.setVisibility(View.GONE);
        txt_unregist.setVisibility(View.GONE);
        mRefactUsername.setVisibility(View.GONE);
        img_vip_hint.setImageResource(R.mipmap.ic_unvip_hint);
        Glide.with(mContext)
                .load(R.mipmap.ic_elvator)
                .placeholder(R.mipmap.ic_elvator)
                .error(R.mipmap.ic_elvator)
                .into(user_image);
        LevelHelper.resetCurrentLevel();
        // Record deletion runs on a new background thread so the database work does not block the
        // UI; the DAOs were built in onViewCreated.
        new Thread(new Runnable() {
            @Override
            public void run() {
                mWordDao.deleteUserRecord();
                if ("271".equals("274")) {
                    mLessonDao.deleteListenProgress();
                    mLessonSenDao.deleteRecord();
                } else {
                    mTitleInfoDao.deleteListenProgress();
                    textDao.deleteRecord();
                    mAnswerDao.deleteAnswer();
                }
            }
        }).start();
    }

    /**
     * User info is fetched again on each resume while logged in; on the first display initData has
     * already sent one request, so two are sent.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AccountManager.newInstance().isLogin()) {
            getUserInfo();
        }
    }

    void txt_unregist() {
        startActivity(new Intent(mContext, LogoutUserActivity.class));
    }

    void refactUsernameFunc() {
        startActivity(new Intent(mContext, RefactorUsernameActivity.class));
    }

    void jumpWordBook() {
        Intent intent = new Intent(mContext, WordAllListActivity.class);
        // Type 0 opens the full word list; jumpCollectWord uses type 1 for the same screen.
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    void jumpMsgCenter() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(getContext(), MessageActivity.class));
        } else {
            // Unlike the other login-gated rows, this one only shows a toast and does not post
            // LoginEventbus.
            ToastUtil.showToast(mContext, "请登录");
        }
    }

    void jumpChatGroup() {
        // Opens group chat management for a fixed group id and title; the last argument is passed
        // as true.
        GroupChatManageActivity.start(mContext, 10104, "日语官方群", true);
    }

    void jumpSpeakCircle() {

        // Pauses media before leaving, as clickForVideo does.
        EventBus.getDefault().post(new MediaPauseEventbus());
        if (!"xbiaori".equals("n1") && !"xbiaori".equals("n2") && !"xbiaori".equals("n2")) {
            // Passes the personal home module the lesson source category worked out from the int
            // stored under key "1".
            PersonalHome.setCategoryType(CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")));
        }
        startActivity(MySpeechActivity.buildIntent(getContext()));
    }

    void shareApp() {
        ShareUtil.shareApp(mContext);
    }

    void moreApp() {
        shareMoreApp();
    }

    /**
     * Compares the server lesson versions for the current source with the local lesson map, keyed
     * by lesson id. For example, server {101: v3, 102: v1} against local {101: v2, 102: v1} adds
     * only 101 to mUpdateList and to the id list. Server lessons with no local row are skipped,
     * and when none are newer no request or toast follows.
     */
    void updateLesson() {
        Map<String, LessonBean> lessonListMap = mLessonDao.getLessonListMap("" + SPUtil.Instance().loadInt1("1"));
        String s = Constant.LESSON_VERSION + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        HttpRetrofitManager.getInstance().getRetrofitService().getLessonVersion(s)
                .enqueue(new Callback<BiaoriVersion>() {
                    @Override
                    public void onResponse(Call<BiaoriVersion> call, Response<BiaoriVersion> response) {
                        if (response.isSuccessful()) {
                            if (response.body().getData().size() > 0) {
                                List<BiaoriVersion.DataBean> data = response.body().getData();
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < data.size(); i++) {
                                    LessonBean localLesson = lessonListMap.get(data.get(i).getLessonid());
                                    // Only lessons already stored locally and strictly older than
                                    // the server copy count; an equal version is left alone.
                                    if (localLesson != null && data.get(i).getVersion() > localLesson.getVersion()) {
                                        mUpdateList.add(data.get(i));
                                        // A comma goes before each id except the first, so three
                                        // lessons give "a,b,c" with no trailing comma.
                                        if (builder.length() > 0) {
                                            builder.append(",");
                                        }
                                        builder.append(data.get(i).getLessonid());
                                    }

                                }
                                if (builder.toString().length() > 0) {
                                    getUpdateLessonDetail(builder.toString());
                                }
                            } else {
                                ToastUtil.showToast(mContext, "暂无内容更新，请继续学习吧！");
                            }
                        } else {
                            ToastUtil.showToast(mContext, "暂无内容更新，请继续学习吧！");
                        }
                    }

                    @Override
                    public void onFailure(Call<BiaoriVersion> call, Throwable t) {
                        ToastUtil.showToast(mContext, "服务器异常，请稍后再试！");
                    }
                });
    }

    /**
     * Shows a progress dialog that cannot be cancelled, then asks for the sentence details of the
     * comma-separated lesson ids. LessonSenDao.updateSen is given the handler so progress messages
     * can reach it; an empty or failed response just closes the dialog.
     */
    private void getUpdateLessonDetail(String s) {
        alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("正在更新")
                .setMessage("更新进度")
                .setCancelable(false)
                .create();
        alertDialog.show();
        String url = Constant.LESSON_DETAIL + "source=" + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")) + "&sourceid=" + s;
        HttpRetrofitManager.getInstance().getRetrofitService().getLessonDetail(url)
                .enqueue(new Callback<BiaoriDetail>() {
                    @Override
                    public void onResponse(Call<BiaoriDetail> call, Response<BiaoriDetail> response) {
                        if (response.isSuccessful() && response.body().getData().size() > 0) {
                            mLessonSenDao.updateSen(handler, response.body().getData());
                        } else {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<BiaoriDetail> call, Throwable t) {
                        alertDialog.dismiss();
                    }
                });

    }

    /**
     * Shows the more-apps dialog. The window background is made transparent so that only the
     * custom layout's own drawing shows; each option closes the dialog first and then opens that
     * app's download page in the library web screen.
     */
    private void shareMoreApp() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_app,
                null, false);
        AlertDialog dialogMoreapp = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        Window window = dialogMoreapp.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvBiaori = view.findViewById(R.id.tv_biaori);
        TextView tvN1 = view.findViewById(R.id.tv_n1);
        TextView tvN2 = view.findViewById(R.id.tv_n2);
        TextView tvN3 = view.findViewById(R.id.tv_n3);
        if ("271".equals("274")) {
            tvBiaori.setVisibility(View.GONE);
        } else if ("205".equals("274")) {
            tvN1.setVisibility(View.GONE);
        } else if ("206".equals("274")) {
            tvN2.setVisibility(View.GONE);
        } else if ("203".equals("274")) {
            tvN3.setVisibility(View.GONE);
        }

        ImageView image_close = view.findViewById(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMoreapp.dismiss();
            }
        });
        tvBiaori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMoreapp.dismiss();
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, "https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.biaori", "更多app");
                startActivity(intent);
            }
        });
        tvN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMoreapp.dismiss();
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT1Listening", "更多app");
                startActivity(intent);
            }
        });
        tvN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMoreapp.dismiss();
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT2Listening", "更多app");
                startActivity(intent);
            }
        });
        tvN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogMoreapp.dismiss();
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT3Listening", "更多app");
                startActivity(intent);
            }
        });

        dialogMoreapp.show();
        // Set after show, which still works: tapping outside the dialog closes it from then on.
        dialogMoreapp.setCanceledOnTouchOutside(true);
    }

    /**
     * Writes the launcher icon as a PNG under the app's external files folder once; the exists
     * check skips the work on later runs, and mkdirs creates any missing parent folders. PNG is
     * lossless, so the quality value 100 has no effect. Any exception is only printed.
     */
    void saveLauncherToSD(){
        String str = mContext.getExternalFilesDir(null)+"/AIEnglish/biaori";

        try {
            String dir= str + "/ic_launcher.png";
            File dirfile = new File(str);
            if(!dirfile.exists()){
                dirfile.mkdirs();
            }

            File file = new File(dir);
            if(!file.exists()){
                Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                FileOutputStream out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.flush();
                out.close();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void jumpVipCenter() {
        startActivity(new Intent(mContext, VipCenterActivity.class));
    }

    void jumpGoodJudge() {
        startActivity(new Intent(mContext, SendBookActivity.class));
    }

    void jumpCollectWord() {
        Intent intent = new Intent(mContext, WordAllListActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    void jumpCollectGrammar() {
        startActivity(new Intent(mContext, GrammarCollectionActivity.class));
    }

    void setLevel() {
        // Level and words-per-round share one dialog; the flag chooses which list it shows and
        // what it saves.
        showSingleChoiceDialog(true);
    }

    void setNum() {
        showSingleChoiceDialog(false);
    }

    void jumpTitle() {
        startActivity(new Intent(mContext, FavoriteTitleActivity.class));
    }

    void jumpVip() {
        startActivity(new Intent(mContext, VipCenterActivity.class));
    }

    void jumpRank() {
        startActivity(new Intent(mContext, RankActivity.class));
    }

    void jumpQQ() {
        // Uses whatever key qqGroupKey holds at the moment of the tap.
        Util.startQQGroup(getContext(), qqGroupKey);
    }

    /**
     * Check-in needs a login and a network connection; each failing check shows a toast and
     * returns before any request is made.
     */
    void sign() {
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            ToastUtil.showToast(mContext, "请登录后再打卡");
            return;
        }
        if (!HttpStatusUtil.checkNetWorkConnect(mContext)) {
            ToastUtil.showToast(mContext, "请检查网络");
            return;
        }

        // Locale.CHINA fixes how the placeholders are formatted; the query carries the user id and
        // the day value from CommonUtils.getDays.
        String url = String.format(Locale.CHINA,
                CommonConstant.DAXUE_URL + "/ecollege/getMyTime.jsp?uid=%s&day=%s&flg=1",
                AccountManager.newInstance().getUserId() + "", CommonUtils.getDays());
        HttpRetrofitManager.getInstance().getRetrofitService().signEveryDay(url)
                .enqueue(new Callback<StudyTimeBeanNew>() {
                    @Override
                    public void onResponse(Call<StudyTimeBeanNew> call, Response<StudyTimeBeanNew> response) {
                        StudyTimeBeanNew stbn = response.body();
                        if (stbn != null) {
                            // Only result "1" is acted on; any other result, or a missing body, is
                            // ignored without a message.
                            if ("1".equals(stbn.getResult())) {
                                // totalTime is the number of seconds studied; for example 95 is
                                // under 120, so the toast says 95 seconds were studied and that 2
                                // minutes are needed, while 120 or more opens SignActivity with
                                // the share id.
                                int currentLearnedTime = Integer.parseInt(stbn.getTotalTime());
                                if (currentLearnedTime < 120) {
                                    ToastUtil.showToast(mContext, String.format(Locale.CHINA,
                                            "打卡失败，当前已学习%d秒，\n满%d分钟可打卡", currentLearnedTime, 2));
                                } else {
                                    startActivity(SignActivity.buildIntent(mContext, stbn.getShareId()));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<StudyTimeBeanNew> call, Throwable t) {
                        ToastUtil.showToast(mContext, "服务异常，请稍后再试");
                    }
                });
    }

    void feedback() {
        startActivity(new Intent(mContext, FeedbackActivity.class));
    }

    /**
     * Despite its name, this opens the signed-in user's personal home page with the id, the name
     * and 0, or asks for a login.
     */
    void uploadImage() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(PersonalHomeActivity.buildIntent(getContext(),
                    AccountManager.newInstance().getUserId(),
                    AccountManager.newInstance().getUserName(),
                    0));
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }


    void wallet() {
        showAlertDialog();
    }

    /**
     * Explains the wallet; when logged in it shows the balance scaled from the smallest unit by
     * 0.01, the same way initData does.
     */
    private void showAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("提示");
        if (AccountManager.newInstance().isLogin()) {
            builder.setMessage("当前钱包金额：" + CommonUtils.getFormatDouble(AccountManager.newInstance().getMoney() * 0.01)
                    + "，满10元可在「学海书屋」微信公众号提现（关注绑定本应用账号），每天坚持打卡分享或单词闯关分享，" +
                    "获取更多红包吧！");
        } else {
            builder.setMessage("每天坚持打卡分享或单词闯关分享，可获取红包，满10元可在「学海书屋」微信公众号提现（关注绑定本应用账号）！");
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * The MeView loading callbacks are left empty, so the presenter's loading state changes
     * nothing on this screen.
     */
    @Override
    public void showLoading(String ifSuccess) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * In level mode the choices are OwnConstant.getWordLevel() and the checked row is the stored
     * level's index in getWordLevelInteger(); for example, a stored level equal to that list's
     * second value checks row 1, and a level not in the list gives -1, so no row is checked. In
     * count mode the checked row is the index saved under "level_word".
     */
    private void showSingleChoiceDialog(boolean existWordLevel) {

        String[] items;
        String argument;
        if (existWordLevel) {
            items = OwnConstant.getWordLevel();//the string array for Display 待展示的数据
            yourChoice = OwnConstant.getWordLevelInteger().indexOf(SharedDaoHleper.getNlevel());
            argument = "请选择单词等级";
        } else {
            items = LevelHelper.LEVEL_NUM;//the string for Display 待展示的数据
            yourChoice = SPUtil.Instance().loadInt1("level_word");
            argument = "请选择每关单词个数";
        }


        AlertDialog.Builder singleChoiceDialog =
                new AlertDialog.Builder(mContext);
        singleChoiceDialog.setTitle(argument);
        // 第二个参数是默认选项
        singleChoiceDialog.setSingleChoiceItems(items, yourChoice,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A tap only records the choice; nothing is saved until the OK button is
                        // pressed.
                        yourChoice = which;
                    }
                });
        singleChoiceDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // -1 means no row is checked, which happens when the stored level was not found
                // and the user did not tap one, so OK then changes nothing.
                if (yourChoice != -1) {
                    if (existWordLevel) {
                        txt_level.setText(items[yourChoice]);
                        txt_word_level.setText(items[yourChoice] + "列表");
                        // The chosen row maps back to its level value through
                        // getWordLevelInteger(), the same list used to preselect it.
                        int level = OwnConstant.getWordLevelInteger().get(yourChoice);
                        SharedDaoHleper.putNlevel(level);
                        // Sets the shared update flags: update pending, progress 0, frequency
                        // 1000, and the progress display switched on, for the code that reads
                        // these global fields.
                        MemoryConstant.isUpdate = true;
                        MemoryConstant.updateProgress = 0;
                        MemoryConstant.updateFrequency = 1000;
                        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                        // Other screens reload their data for the new level, and this fragment's
                        // own subscriber refreshes mNLevel and the word count.
                        EventBus.getDefault().post(new UpdateDataForNewNlevel(level));
                    } else {
                        // Count mode takes the displayed item as the number of words and saves the
                        // row index, not the number, under "level_word", which is what the next
                        // dialog opening preselects.
                        LevelHelper.setCurrentLevel(Integer.parseInt(items[yourChoice]));
                        txt_num.setText(items[yourChoice]);
                        SPUtil.Instance().putInt("level_word", yourChoice);
                        EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                    }
                }
            }
        });
        singleChoiceDialog.show();
    }

    @Override
    public void toast(String content) {
        // Uses the application context, so the toast still works after the fragment is detached.
        Toast.makeText(MyApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void domainComplete(DomainBean bean) {
        // If the server returns the address pair already in use, this only confirms and leaves all
        // global state alone.
        if (bean.getShort1().equals(CommonConstant.DOMAIN) && bean.getShort2().equals(CommonConstant.DOMAINLONG)) {
            toast("更新成功");
            return;
        }

        // The new pair goes into the shared constants before the updateAddress and updateManager
        // calls that follow, and into CommonVars as well.
        CommonConstant.DOMAIN = bean.getShort1();
        CommonConstant.DOMAINLONG = bean.getShort2();
        CommonConstant.updateAddress();
        Constant.updateAddress();
        UrlConstant.updateAddress();
        DataManager.updateManager();
        HttpRetrofitManager.updateManager();

        com.example.oralshow.network.retrofit.HttpRetrofitManager.updateAddress();

        CommonVars.domain = bean.getShort1();
        CommonVars.domainLong = bean.getShort2();
        // The agreement and privacy URLs are worked out again after the domain change and handed
        // to IPrivacy.
        String url_agreement = CommonUtils.getUserAgreementUrl(MyApplication.getInstance());
        String url_privacy = CommonUtils.getPrivacyPolicyUrl(MyApplication.getInstance());
        IPrivacy.setPrivacyUsageUrl(url_privacy, url_agreement);
        IHeadline.resetMseUrl();
        IHeadline.setExtraMseUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/");
        IHeadline.setExtraMergeAudioUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/merge/");


        // Saving the pair under ADDRESS and ADDRESS_LONG keeps the choice after the restart below.
        sharedPreferences = getActivity().getSharedPreferences("SERVER_ADDRESS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ADDRESS", bean.getShort1());
        editor.putString("ADDRESS_LONG", bean.getShort2());
        editor.apply();

        Intent intent = new Intent(getActivity(), IniActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so the app starts
        // again from IniActivity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        toast("更新成功，正在重启app");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCompleteEvent event) {
        // After a login completes the whole header is rebuilt; initData also sets isPushed back,
        // so one more level event is posted.
        initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange event) {
        // Only the word count changes here; the level is the same.
        txt_num.setText(LevelHelper.getLevelWordNum() + "");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel event) {
        // The event can come from this fragment or from another screen; the level is stored first
        // so that both labels use the new value.
        mNLevel = event.getnLevel();
        txt_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel));
        txt_word_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "列表");
        txt_num.setText(LevelHelper.getLevelWordNum() + "");

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(CanPostNewNeedHelpEvent canPostNewNeedHelpEvent) {
        // Replies to the other module's request by sending it the adapter defined above.
        EventBus.getDefault().post(new NewNeedHelpEvent(iNeedHelpInterFace));
    }



    /**
     * Runs after the account is deleted elsewhere. It clears login state and resets the header
     * like logout, but leaves the current level and the local records alone, and ends with a
     * toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutUser(LogoutUserEvent logoutUserEvent) {

        // clear user detailed info
        AccountManager.newInstance().logout();
        IyuUserManager.getInstance().logout();
        SPUtil.Instance().resetAlreadyGetHistory();
        tv_username.setText("请登录");
        txt_jifen.setText("积分");
        txt_wallet.setText("钱包");
        logout_button.setVisibility(View.GONE);
        img_modify.setVisibility(View.GONE);
        txt_unregist.setVisibility(View.GONE);
        mRefactUsername.setVisibility(View.GONE);
        img_vip_hint.setImageResource(R.mipmap.ic_unvip_hint);
        Glide.with(mContext)
                .load(R.mipmap.ic_elvator)
                .placeholder(R.mipmap.ic_elvator)
                .error(R.mipmap.ic_elvator)
                .into(user_image);

        ToastUtil.showToast(mContext, "账号已经注销");

    }


    /**
     * Requests the user's profile with an MD5 sign of "20001", the user id and a fixed key. A
     * result of "201" updates the cached points and the shown points, name, wallet and avatar; any
     * other result, and any failure, changes nothing.
     */
    private void getUserInfo() {
        StringBuilder builder = new StringBuilder(Constant.USERINFO_URL);
        builder.append("platform=android&format=json&appid=274")
                .append("&protocol=20001&id=")
                .append(AccountManager.newInstance().getUserId())
                .append("&myid=")
                .append(AccountManager.newInstance().getUserId())
                .append("&sign=")
                .append(MD5.getMD5ofStr("20001" + AccountManager.newInstance().getUserId() + "<USER_INFO_SIGN_KEY>"));
        HttpRetrofitManager.getInstance().getRetrofitService().getUserInfo(builder.toString())
                .enqueue(new Callback<UserInfoResponse>() {
                    @Override
                    public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                        if (response.body() != null && ("201").equals(response.body().result)) {
                            AccountManager.newInstance().setJifen(Integer.parseInt(response.body().jifen));
                            txt_jifen.setText(response.body().jifen + "积分");
                            username = response.body().username;
                            tv_username.setText(username);
                            // Money arrives as an integer string in the smallest unit; "1234"
                            // becomes 12.34 and shows as "12.34元".
                            double cash = Integer.parseInt(response.body().money) / 100.0;
                            txt_wallet.setText(cash + "元");
                            // An avatar value that starts with "http" is loaded as it is; any
                            // other value is treated as a path under the avatar server's base
                            // address.
                            if (response.body().middle_url.startsWith("http")) {
                                // Glide is bound to the application context, so the load does not
                                // follow the fragment's lifecycle.
                                Glide.with(MyApplication.getInstance())
                                        .load(response.body().middle_url)
                                        .into(user_image);
                            } else {
                                Glide.with(MyApplication.getInstance())
                                        .load("http://static1.avatar-host.example/uc_server/" + response.body().middle_url)
                                        .into(user_image);
                            }

                        }
                    }

                    @Override
                    public void onFailure(Call<UserInfoResponse> call, Throwable t) {

                    }
                });
    }

    /**
     * Deletes the file only if it exists, and does not check whether the delete succeeded.
     */
    private void deleteFiles(String filepath) {
        File file = new File(filepath);
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the presenter and unregistering from EventBus here stop callbacks and events
        // from reaching a destroyed fragment; the isRegistered check avoids an error if it was
        // never registered.
        mePresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
