/*
 * Builds the "me" tab, which shows the signed-in account and the user's word-level settings and
 * routes each row to another screen. `onViewCreated` binds views, creates the DAOs and registers
 * on EventBus before `initData`, which paints the tab from `AccountManager` and the stored level.
 * `onResume` refreshes the profile from the server, saves it and then calls `initData` again.
 * Level and word-count changes go through one single-choice dialog that writes preferences and
 * posts EventBus events; events from other screens update the same labels. A lesson update chains
 * a version request, a detail request and a `Handler` that shows progress reported by
 * `LessonSenDao`.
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
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.example.oralshow.activity.OralCollectionActivity;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
import com.iyuba.imooclib.ui.record.PurchaseRecordActivity;
import com.iyuba.module.favor.ui.BasicFavorActivity;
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
import com.garderel.jplistensimple.activity.LogoutUserActivity;
import com.garderel.jplistensimple.activity.RefactorUsernameActivity;
import com.garderel.jplistensimple.activity.SignActivity;
import com.garderel.jplistensimple.activity.VipCenterActivity;
import com.garderel.jplistensimple.activity.WordAllListActivity;
import com.garderel.jplistensimple.activity.me.MyWalletActivity;
import com.garderel.jplistensimple.activity.me.SettingActivity;
import com.garderel.jplistensimple.activity.me.TextCollectActivity;
import com.garderel.jplistensimple.activity.me.WeChatGroupActivity;
import com.garderel.jplistensimple.entity.BiaoriDetail;
import com.garderel.jplistensimple.entity.BiaoriVersion;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LoginResponse;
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

/**
 * Implements `MeContract.MeView` so `MePresenter` can attach to it, but of the view callbacks only
 * `toast` does anything.
 */
public class MeFragment extends Fragment implements MeContract.MeView {

    /**
     * Assigned from `getContext()` in `onViewCreated`, after `initView` has set the listeners but
     * before any click can be delivered, so every handler that reads it sees a non-null value.
     */
    private Context mContext;
    CircleImageView user_image;
    RelativeLayout rl_setting, rl_daySentence, rl_tongji, rl_collect_all, rl_collect_oralshow, rl_collect_text,
            rlOfficial, rl_updateLesson, rl_collect_grammar, rl_word_check_and_update, rl_me_video, rl_collect_title;
    TextView txt_unregist, mRefactUsername, txtVersion, tv_username;
    TextView me_tv_address, tv_protocol, tv_privacy_policy;
    LinearLayout ll_sign;
    ImageView img_vip_hint, grammar_line;
    Button logout_button;
    /**
     * Holds the current word level, used as a key into `OwnConstant.getWordLevelIntegerType()`. It
     * is written by the delayed retry in `setTextAboutNlevel` and by the `UpdateDataForNewNlevel`
     * handler.
     */
    private volatile int mNLevel;
    private WordDao mWordDao;
    private LessonTitleDao mLessonDao;
    private LessonSenDao mLessonSenDao;
    private TextDao textDao;
    private AnswerDao mAnswerDao;
    private TitleInfoDao mTitleInfoDao;
    private MePresenter mePresenter;
    private String modifyUsername;
    /**
     * Progress dialog for the lesson update. It is created in `getUpdateLessonDetail`, then shown,
     * retitled and dismissed by `handler` as progress messages arrive.
     */
    private AlertDialog alertDialog;
    private SharedPreferences sharedPreferences;
    /**
     * Counts the delayed retries in `setTextAboutNlevel`. It is never reset, so one fragment
     * instance waits for a valid level at most four times in total, no matter how often `initData`
     * runs.
     */
    private int repeatCount = 0;
    /**
     * Ensures each `initData` call posts `UpdateDataForNewNlevel` at most once, even when
     * `setTextAboutNlevel` re-enters itself through retries; `initData` clears it first.
     */
    private boolean isPushed = false;

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    TextView txt_level, txt_num, txt_jifen, txt_word_level, txt_wallet;
    ImageView img_modify;
    LinearLayout ll_jifen;
    Switch me_switch;
    /**
     * Index picked in the single-choice dialog. It is shared between the list listener, which only
     * records the pick, and the confirm button, which applies it; -1 means nothing is selected.
     */
    private int yourChoice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Looks up the views into fields and attaches one click listener per row, each delegating to a
     * small method below. Several rows are looked up again into locals with the same ids, so the
     * locals and fields refer to the same view objects.
     */
    private void initView(View view) {
        rl_setting = view.findViewById(R.id.rl_setting);
        txt_unregist = view.findViewById(R.id.txt_unregist);
        RelativeLayout rl_tab_word = view.findViewById(R.id.rl_word);
        RelativeLayout rl_tab_msg = view.findViewById(R.id.rl_msg);
        RelativeLayout rl_tab_chat_group = view.findViewById(R.id.rl_chat_group);
        RelativeLayout rl_tab_socket = view.findViewById(R.id.rl_speak_circle);
        RelativeLayout rl_shareApp = view.findViewById(R.id.rl_shareApp);
        RelativeLayout rl_moreApp = view.findViewById(R.id.rl_moreApp);
        RelativeLayout rl_collect_video_me = view.findViewById(R.id.rl_collect_video_me);
        LinearLayout ll_vip = view.findViewById(R.id.ll_vip);
        RelativeLayout rl_buySraor = view.findViewById(R.id.rl_buylog);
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
        rl_collect_title = view.findViewById(R.id.rl_collect_title);
        txt_wallet = view.findViewById(R.id.txt_wallet);
        img_modify = view.findViewById(R.id.img_modify);
        tv_protocol = view.findViewById(R.id.tv_protocol);
        tv_privacy_policy = view.findViewById(R.id.tv_privacy_policy);
        rl_updateLesson = view.findViewById(R.id.rl_updateLesson);
        rl_tongji = view.findViewById(R.id.rl_tongji);
        ll_sign = view.findViewById(R.id.ll_sign);
        grammar_line = view.findViewById(R.id.grammar_line);
        rl_collect_grammar = view.findViewById(R.id.rl_collect_grammar);
        rl_word_check_and_update = view.findViewById(R.id.rl_word_check_and_update);
        me_switch = view.findViewById(R.id.me_switch);
        me_tv_address = view.findViewById(R.id.me_tv_address);
        rl_collect_text = view.findViewById(R.id.rl_collect_text);
        rl_daySentence = view.findViewById(R.id.rl_daySentence);
        ll_jifen = view.findViewById(R.id.ll_jifen);
        rl_me_video = view.findViewById(R.id.rl_me_video);
        rlOfficial = view.findViewById(R.id.me_group_wechat);
        rl_collect_all = view.findViewById(R.id.rl_collect_all);
        rl_collect_oralshow = view.findViewById(R.id.rl_collect_oralshow);

        rl_collect_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickForText();
            }
        });
        rl_me_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                clickForVideo();
            }
        });
        rlOfficial.setOnClickListener(v -> WeChatGroupActivity.start(getContext()));
        rl_daySentence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoDaySentence();
            }
        });
        tv_username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login_button();
            }
        });
        rl_tongji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tongji();
            }
        });
        rl_collect_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collectionAllClick();
            }
        });
        rl_word_check_and_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WordCheckAndUpdate();
            }
        });
        rl_collect_oralshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oralCollection();
            }
        });
        ll_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jifen();
            }
        });
        logout_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
            }
        });
        ll_vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpVipCenter();
            }
        });
        rl_updateLesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateLesson();
            }
        });
        rl_collect_video_me.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoCollection();
            }
        });
        rl_moreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreApp();
            }
        });
        rl_shareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareApp();
            }
        });

        rl_tab_socket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpSpeakCircle();
            }
        });
        rl_tab_chat_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpChatGroup();
            }
        });
        rl_tab_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpMsgCenter();
            }
        });
        rl_tab_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWordBook();
            }
        });
        mRefactUsername.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refactUsernameFunc();
            }
        });
        txt_unregist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txt_unregist();
            }
        });
        RelativeLayout rl_collect_video = view.findViewById(R.id.rl_collect_video);
        RelativeLayout rl_collect_word = view.findViewById(R.id.rl_collect_word);
        rl_collect_word.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCollectWord();
            }
        });
        rl_collect_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCollectVideo();
            }
        });
        rl_collect_grammar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpCollectGrammar();
            }
        });

        RelativeLayout rl_level = view.findViewById(R.id.rl_level);
        rl_level.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLevel();
            }
        });

        RelativeLayout rl_num = view.findViewById(R.id.rl_num);
        rl_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setNum();
            }
        });
        RelativeLayout rl_collect_title = view.findViewById(R.id.rl_collect_title);
        rl_collect_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpTitle();
            }
        });
        ImageView img_vip_hint = view.findViewById(R.id.img_vip_hint);
        img_vip_hint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpVip();
            }
        });
        RelativeLayout rlRank = view.findViewById(R.id.rl_rank);
        rlRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpRank();
            }
        });
        RelativeLayout rl_qq = view.findViewById(R.id.rl_qqGroup);
        rl_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads `qqGroupKey` at click time, so a key that `getQQGroup` fetched after the
                // view was built is the one used.
                Util.startQQGroup(getContext(), qqGroupKey);
            }
        });

        LinearLayout ll_sign = view.findViewById(R.id.ll_sign);
        ll_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sign();
            }
        });

        CircleImageView imgUser = view.findViewById(R.id.user_image);
        imgUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadImage();
            }
        });

        LinearLayout ll_wallet = view.findViewById(R.id.ll_wallet);
        ll_wallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wallet();
            }
        });
        ImageView img_modify = view.findViewById(R.id.img_modify);
        img_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyUsername();
            }
        });

        // Purchase records need a signed-in user; otherwise the tab shows a toast and posts
        // `LoginEventbus` to request the login flow instead of opening the screen.
        rl_buySraor.setOnClickListener(v -> {
            if (AccountManager.newInstance().isLogin()) {
                startActivity(PurchaseRecordActivity.buildIntent(requireActivity()));
            } else {
                ToastUtil.showToast(mContext, "请先登录");
                EventBus.getDefault().post(new LoginEventbus());
            }
        });
        rl_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(requireActivity(), SettingActivity.class));
            }
        });

    }

    /**
     * Server lesson entries whose version is newer than the local copy. `updateLesson` appends to
     * it, and `handler` writes their versions to the database once all sentences are stored.
     */
    List<BiaoriVersion.DataBean> mUpdateList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passes `attachToRoot` as false because the fragment manager adds the returned view to
        // the container itself.
        return inflater.inflate(R.layout.fragment_me, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because every later step here and in `initData` writes to the view
        // fields it fills.
        initView(view);
        if ("xbiaori".equals("n1") ||
                "xbiaori".equals("n2") ||
                "xbiaori".equals("n3")) {

            rl_collect_grammar.setVisibility(View.GONE);
        }
        initOperation(view);

        RelativeLayout rl_collect_text = view.findViewById(R.id.rl_collect_text);
        if ("xbiaori".equals("n1") ||
                "xbiaori".equals("n2") ||
                "xbiaori".equals("n3")) {

            rl_collect_text.setVisibility(View.GONE);
        }

        // The presenter is attached for the fragment's lifetime and detached in `onDestroy`.
        mePresenter = new MePresenter();
        mePresenter.attchView(this);
        // `mContext` is set before the DAOs because each DAO is built from it.
        mContext = getContext();
        mWordDao = new WordDao(mContext);
        mLessonDao = new LessonTitleDao(mContext);
        mLessonSenDao = new LessonSenDao(mContext);
        textDao = new TextDao(mContext);
        mAnswerDao = new AnswerDao(mContext);
        mTitleInfoDao = new TitleInfoDao(mContext);
        txtVersion.setText("当前版本：V" + VersionManager.getVersionName(mContext));
        // Reads the stored level through `SharedDaoHleper`. If the value is still below
        // `OwnConstant.getMiniNlevel()`, `setTextAboutNlevel` keeps retrying this read.
        mNLevel = SharedDaoHleper.getNlevel(0);
        //注册event
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initData();
        getQQGroup();
        // Runs on the main thread and writes the icon file only when it is missing, so later view
        // creations cost only two existence checks.
        saveLauncherToSD();
        setAgreementAndPrivacyPolicy();
    }

    /**
     * Turns two string resources, each formatted with the app name, into fully clickable labels
     * that open the agreement and privacy pages in the in-app web screen. `LinkMovementMethod` is
     * what makes a `TextView` pass touches to its `ClickableSpan`; without it the underlined text
     * would not react.
     */
    private void setAgreementAndPrivacyPolicy(){
        String string = String.format(getResources().getString(R.string.regist_userAgreement), getString(R.string.my_app_name));
        final String url_Agreement = CommonUtils.getUserAgreementUrl(mContext);
        ClickableSpan clickableSpanXieyi = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorPrimary));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(@NonNull View widget) {
                startActivity(Web.buildIntent(mContext, url_Agreement, "用户协议"));
            }
        };
        SpannableString spannableStringXieyi = new SpannableString(string);
        // The span covers offsets 0 to the full length, so the whole label acts as one link rather
        // than only part of it.
        spannableStringXieyi.setSpan(clickableSpanXieyi, 0, string.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_protocol.setText(spannableStringXieyi);
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());

        String s = String.format(getResources().getString(R.string.regist_Privacy_Policy), getString(R.string.my_app_name));
        final String url_PrivacyPolicy = CommonUtils.getPrivacyPolicyUrl(mContext);
        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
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
        SpannableString spannableStringPolicy = new SpannableString(s);
        spannableStringPolicy.setSpan(clickableSpanPolicy, 0, s.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tv_privacy_policy.setText(spannableStringPolicy);
        tv_privacy_policy.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Paints the account area from locally cached state, choosing between the signed-in and
     * signed-out layouts, then refreshes the level and word-count labels. It is called at view
     * creation, on login completion and after each server profile refresh.
     */
    private void initData() {
        isPushed = false;
        if (AccountManager.newInstance().isLogin()) {
            img_modify.setVisibility(View.GONE);
            logout_button.setVisibility(View.VISIBLE);
            txt_unregist.setVisibility(View.VISIBLE);
            mRefactUsername.setVisibility(View.GONE);
            //通过登陆账户获得现用的username
            tv_username.setText(AccountManager.newInstance().getUserName());
            // The stored money is multiplied by 0.01 before formatting; for example, 1234 becomes
            // 12.34 and is shown with the currency suffix.
            txt_wallet.setText(CommonUtils.getFormatDouble(AccountManager.newInstance().getMoney() * 0.01) + "元");
            //积分信息的更新
            int jifen = AccountManager.newInstance().getJifen();
            txt_jifen.setText(jifen+"积分");

            //头像的显示
            String imgSrc = CommonConstant.API_COM_CN_URL + "/v2/api.portal?protocol=10005&size=big&uid=" + AccountManager.newInstance().getUserId();
            // The avatar URL is built from the user id alone. Both caches are skipped so a newly
            // uploaded picture shows on the next refresh instead of a cached one; the placeholder
            // shows while loading.
            Glide.with(MyApplication.getInstance())
                    .load(imgSrc)
                    .placeholder(R.mipmap.ic_elvator)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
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

        // Runs in both the signed-in and signed-out branches, because the level labels do not
        // depend on login.
        setTextAboutNlevel();
        //获得单词本关 数 num
        txt_num.setText(LevelHelper.getLevelWordNum() + "");

        // The favorite-title row is hidden on every `initData` call, whatever the login state.
        rl_collect_title.setVisibility(View.GONE);

    }

    /**
     * Shows the level name and list label for `mNLevel`. If the level is still below the minimum,
     * the update is deferred. For example, a first read of 0 when the minimum is higher triggers
     * up to four re-reads 500 ms apart. After the fourth retry (about 2 s) the labels are set with
     * whatever value was last read.
     */
    private void setTextAboutNlevel() {
        // 等级尚未就绪时每隔500ms重试，最多4次
        if (mNLevel < OwnConstant.getMiniNlevel() && repeatCount < 4) {
            // `handler` was built on the thread that constructed the fragment, so this runnable
            // runs on the main thread. Its callback only handles messages, so posted runnables are
            // unaffected by it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    repeatCount++;
                    mNLevel = SharedDaoHleper.getNlevel(0);
                    setTextAboutNlevel();
                }
            }, 500);
            return;
        }
        txt_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel));
        txt_word_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "列表");
        if (!isPushed){
            isPushed = true;
            // Other screens react to this event to load data for the level, and this fragment also
            // receives it because it registered before `initData`.
            EventBus.getDefault().post(new UpdateDataForNewNlevel(mNLevel));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Default key for the QQ group link, kept until `getQQGroup` gets a replacement from the
     * server.
     */
    private String qqGroupKey = "uI9-CBBY-HKP2uUYiFKTwblp9zLbGTuI";

    /**
     * Fetches the QQ group key asynchronously. A failure, an empty body or a missing field leaves
     * the current key unchanged, because the catch block and the empty `onFailure` swallow every
     * error.
     */
    private void getQQGroup() {
        Call<QQBean> call = HttpRetrofitManager.getInstance().getRetrofitService().getQQGroup(Constant.QQ_GROUP_URL);
        call.enqueue(new Callback<QQBean>() {
            @Override
            public void onResponse(Call<QQBean> call, Response<QQBean> response) {
                try {
                    qqGroupKey = response.body().key;
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailure(Call<QQBean> call, Throwable throwable) {

            }
        });
    }

    /**
     * 课文收藏列表
     * 进行判断是否登录，进行相应操作
     */
    public void clickForText() {
        if (AccountManager.newInstance().isLogin()) {
            Intent intent = new Intent(getActivity(), TextCollectActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Posts `MediaPauseEventbus` before opening the video list so any playing audio is paused
     * first.
     */
    public void clickForVideo() {
        EventBus.getDefault().post(new MediaPauseEventbus());
        startActivity(new Intent(getActivity(), DropdownTitleActivity.class));
    }

    void gotoDaySentence() {
        Intent it = new Intent(mContext, EveryDaySentenceActivity.class);
        startActivity(it);
    }

    /**
     * Acts only when signed out, by requesting login; a signed-in tap on the name does nothing.
     */
    void login_button() {
        if (AccountManager.newInstance().isLogin()) {
            //已登录
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    void tongji() {
        if (AccountManager.newInstance().isLogin()) {
            Intent intent = new Intent(mContext, StatisticsActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    public void collectionAllClick() {
        if (AccountManager.newInstance().isLogin()) {
            //进入全部收藏界面
            startActivity(BasicFavorActivity.buildIntent(getContext()));
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Hands both level tables (names and integer levels) to `ThesaurusCheckAndUpdateUtil`, which
     * checks and updates the word list.
     */
    void WordCheckAndUpdate() {
        new ThesaurusCheckAndUpdateUtil(OwnConstant.getWordLevelIntegerType(), mContext,
                OwnConstant.getWordLevelInteger()).startUpdate();
    }

    void oralCollection() {
        if (AccountManager.newInstance().isLogin()) {
            //进入口语秀收藏界面
            Intent intent = new Intent(mContext, OralCollectionActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    /**
     * Opens the points mall in the web screen. The URL carries the user id, the user name, a fixed
     * app id and a sign made by MD5-hashing the user id between two fixed strings.
     */
    void jifen() {
        String url = CommonConstant.M_URL + "/mall/index.jsp?&uid=" + AccountManager.newInstance().getUserId() + "&sign=" +
                MD5.getMD5ofStr("YOUR_SIGN_PREFIX" + AccountManager.newInstance().getUserId() + "YOUR_SIGN_SALT") + "&username="
                + AccountManager.newInstance().getUserName() + "&platform=android&appid=274";
        startActivity(com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "积分商城"));
    }

    /**
     * Signs the user out locally. Both account managers are cleared first, so later `isLogin()`
     * checks in this tab return false. The labels are then reset to their signed-out text,
     * playback speed is set back to 1.0, the avatar is reset, the level is reset and the
     * collection flags are cleared.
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

        SPUtil.Instance().putFloat("audio_speed", 1.0f);
        Glide.with(mContext)
                .load(R.mipmap.ic_elvator)
                .placeholder(R.mipmap.ic_elvator)
                .error(R.mipmap.ic_elvator)
                .into(user_image);
        LevelHelper.resetCurrentLevel();
        OralApplication.setUserid("0");
        TalkLessonDao talkLessonDao=new TalkLessonDao(MyApplication.getInstance());
        talkLessonDao.resetCollect();

        // Study-record deletes run on a new worker thread so the database work does not block the
        // UI thread that just redrew the signed-out state. The thread is not awaited, so the
        // records may still exist briefly after this method returns.
        new Thread(() -> {
            //将用户学习记录清空
            mWordDao.deleteUserRecord();
            if ("271".equals("274")) {
                mLessonDao.deleteListenProgress();
                mLessonSenDao.deleteRecord();
            } else {
                mTitleInfoDao.deleteListenProgress();
                textDao.deleteRecord();
                mAnswerDao.deleteAnswer();
                textDao.reset();
            }
        }).start();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a signed-in user triggers the server refresh; a signed-out tab keeps whatever
        // `initData` last painted.
        if (AccountManager.newInstance().isLogin()) {
            getUserInfo();
        }

    }

    void txt_unregist() {
        Intent intent = new Intent(mContext, LogoutUserActivity.class);
        startActivity(intent);
    }

    //修改用户名
    void refactUsernameFunc() {
        Intent intent = new Intent(mContext, RefactorUsernameActivity.class);
        startActivity(intent);

    }

    //跳转到我的单词列表
    void jumpWordBook() {
        Intent intent = new Intent(mContext, WordAllListActivity.class);
        intent.putExtra("type", 0);
        startActivity(intent);
    }

    //进入消息中心
    void jumpMsgCenter() {
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(getContext(), MessageActivity.class));
        } else {
            ToastUtil.showToast(mContext, "请登录");
        }
    }

    //进入聊天群界面
    void jumpChatGroup() {
        // 公共群
        GroupChatManageActivity.start(mContext, 10104, "日语官方群", true);
    }

    //进入说说界面
    void jumpSpeakCircle() {
        // Pauses playback through `MediaPauseEventbus`. It then sets the social module's category
        // from the lesson source derived from `SPUtil.Instance().loadInt1("1")`, and opens the
        // speech list.
        if (AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new MediaPauseEventbus());
            //为社交中心改造的根据不同app进行区分的标识
            if ("xbiaori".equals("n1") ||
                    "xbiaori".equals("n2") ||
                    "xbiaori".equals("n2")) {
            } else {
                PersonalHome.setCategoryType(CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")));
            }


            startActivity(MySpeechActivity.buildIntent(getContext()));


        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }

    }

    //应用推荐
    void shareApp() {
        ShareUtil.shareApp(mContext);

    }

    //更多app
    void moreApp() {
        shareMoreApp();
    }

    //口语佳文集
    void videoCollection() {
        //进入佳文集
        startActivity(BasicFavorActivity.buildIntent(mContext));

    }

    /**
     * Compares server lesson versions against local ones and updates only lessons that exist
     * locally and are older. For example, with local lessons 5 (v1) and 6 (v2) and server entries
     * 5 (v2), 6 (v2) and 7 (v1), only "5" is collected; 7 is skipped because it has no local row.
     * When nothing is newer, no detail request is made and no message is shown. The "no update"
     * toast appears only for an unsuccessful or empty response.
     */
    void updateLesson() {
        Map<String, LessonBean> lessonListMap = mLessonDao.getLessonListMap(SPUtil.Instance().loadInt1("1") + "");
        String url = Constant.LESSON_VERSION + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        Call<BiaoriVersion> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonVersion(url);
        call.enqueue(new Callback<BiaoriVersion>() {
            @Override
            public void onResponse(Call<BiaoriVersion> call, Response<BiaoriVersion> response) {
                if (response.isSuccessful() && response.body().getData().size() > 0) {
                    List<BiaoriVersion.DataBean> infos = response.body().getData();
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < infos.size(); i++) {
                        LessonBean localLesson = lessonListMap.get(infos.get(i).getLessonid());
                        if (localLesson != null && infos.get(i).getVersion() > localLesson.getVersion()) {
                            mUpdateList.add(infos.get(i));
                            // Joins the ids with commas and no trailing separator, e.g. "5,9",
                            // which is the form sent as `sourceid` in `getUpdateLessonDetail`.
                            if (builder.length() > 0) {
                                builder.append(",");
                            }
                            builder.append(infos.get(i).getLessonid());
                        }
                    }
                    if (builder.toString().length() > 0) {
                        getUpdateLessonDetail(builder.toString());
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
     * Shows a non-cancelable dialog before requesting sentence details for the comma-separated
     * ids. It then hands the sentences and `handler` to `LessonSenDao.updateSen`, which reports
     * progress back. On failure or an empty result the dialog is dismissed and nothing is written.
     */
    private void getUpdateLessonDetail(String updateSource) {
        alertDialog = new AlertDialog.Builder(getContext())
                .setTitle("正在更新")
                .setMessage("更新进度")
                .setCancelable(false)
                .create();
        alertDialog.show();
        String url = Constant.LESSON_DETAIL + "source=" + CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1")) + "&sourceid=" + updateSource;
        Call<BiaoriDetail> call = HttpRetrofitManager.getInstance().getRetrofitService().getLessonDetail(url);
        call.enqueue(new Callback<BiaoriDetail>() {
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
     * Receives update progress as `what == 0` messages carrying `progress` and `total` in their
     * data bundle. For example, 3 and 10 show "更新进度：3/10". Lesson versions are written only when
     * `progress` equals `total`, so an interrupted update leaves the old versions and the lessons
     * are offered again next time. Returning false lets `Handler.handleMessage` also run, and its
     * default does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            if (message.what == 0) {
                // Re-shows the dialog if it was hidden, so progress stays visible for the whole
                // update.
                if (!alertDialog.isShowing()) {
                    alertDialog.setTitle("课文正在更新");
                    alertDialog.show();
                }
                int progress = message.getData().getInt("progress");
                int total = message.getData().getInt("total");
                alertDialog.setMessage("更新进度：" + progress + "/" + total);
                if (progress == total) {
                    for (BiaoriVersion.DataBean bean : mUpdateList) {
                        mLessonDao.updateLessonVersion(bean.getLessonid(), bean.getVersion());
                    }
                    alertDialog.dismiss();
                    ToastUtil.showToast(mContext, "更新完成，请继续学习吧！");
                }
            }
            return false;
        }
    });

    /**
     * Shows a dialog with four sibling-app entries. Each entry dismisses the dialog before opening
     * its store page in the web screen, so the dialog is gone when the user returns.
     */
    private void shareMoreApp() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_share_app, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setView(view)
                .create();
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView tvBiaori = view.findViewById(R.id.tv_biaori);
        TextView tvN1 = view.findViewById(R.id.tv_n1);
        TextView tvN2 = view.findViewById(R.id.tv_n2);
        TextView tvN3 = view.findViewById(R.id.tv_n3);
        //隐藏当前应用自身的入口
        if ("271".equals("274")) {
            tvBiaori.setVisibility(View.GONE);
        }
        else if ("205".equals("274")) {
            tvN1.setVisibility(View.GONE);
        }
        else if ("206".equals("274")) {
            tvN2.setVisibility(View.GONE);
        }
        else if ("203".equals("274")) {
            tvN3.setVisibility(View.GONE);
        }
        ImageView imageView = view.findViewById(R.id.image_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvBiaori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.biaori";
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "更多app");
                startActivity(intent);
            }
        });
        tvN1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT1Listening";
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "更多app");
                startActivity(intent);
            }
        });
        tvN2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT2Listening";
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "更多app");
                startActivity(intent);
            }
        });
        tvN3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                String url = "https://a.app.qq.com/o/simple.jsp?pkgname=com.iyuba.JLPT3Listening";
                Intent intent = com.iyuba.imooclib.ui.web.Web.buildIntent(mContext, url, "更多app");
                startActivity(intent);
            }
        });
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);

    }

    /**
     * Saves the launcher icon once as a PNG under the app-specific external files directory,
     * creating folders as needed. If compression fails, the partial file is deleted so the next
     * call tries again. Any error is only printed.
     */
    void saveLauncherToSD() {
        String dirPath = mContext.getExternalFilesDir(null) + "/AIEnglish/" + "biaori";
        try {
            String fileName = "ic_launcher.png";
            String filePath = dirPath + "/" + fileName;
            //创建文件夹
            File dirFile = new File(dirPath);
            if (!dirFile.exists()) {
                dirFile.mkdirs();
            }

            //保存文件到指定路径
            File file = new File(filePath);
            if (!file.exists()) {
                Bitmap bm = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.ic_launcher);
                if (bm != null) {
                    FileOutputStream out = new FileOutputStream(file);
                    boolean saved = false;
                    try {
                        // PNG is lossless, so the quality argument of 100 has no effect on the
                        // output.
                        saved = bm.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                    } finally {
                        out.close();
                        if (!saved) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳转至VIP充值中心
    void jumpVipCenter() {
        startActivity(new Intent(mContext, VipCenterActivity.class));
    }

    //收藏视频
    void jumpCollectVideo() {

        if (AccountManager.newInstance().isLogin()) {
            startActivity(BasicFavorActivity.buildIntent(mContext));
        } else {
            ToastUtil.showToast(mContext, "请先登录");
            EventBus.getDefault().post(new LoginEventbus());
        }


    }

    //收藏单词
    void jumpCollectWord() {
        if (AccountManager.newInstance().isLogin()) {
            Intent intent = new Intent(mContext, WordAllListActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }


    //收藏语法
    void jumpCollectGrammar() {
        if (AccountManager.newInstance().isLogin()) {
            Intent intent = new Intent(mContext, GrammarCollectionActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    void setLevel() {
        showSingleChoiceDialog(true);
    }

    void setNum() {
        showSingleChoiceDialog(false);
    }

    //跳转到title
    void jumpTitle() {
        startActivity(new Intent(mContext, FavoriteTitleActivity.class));
    }

    //跳转到VIP
    void jumpVip() {

        startActivity(new Intent(mContext, VipCenterActivity.class));
    }

    //跳转到排行榜
    void jumpRank() {
        startActivity(new Intent(mContext, RankActivity.class));
    }

    //跳转到QQ
    void jumpQQ() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + qqGroupKey));
        try {
            startActivity(intent);
        } catch (Exception e) {
            ToastUtil.showToast(mContext, "您的设备尚未安装QQ客户端");
            e.printStackTrace();
        }
    }

    //签到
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
        String url = String.format(Locale.CHINA,
                CommonConstant.DAXUE_URL + "/ecollege/getMyTime.jsp?uid=%s&day=%s&flg=1",
                "" + AccountManager.newInstance().getUserId(), CommonUtils.getDays());
        Call<StudyTimeBeanNew> call = HttpRetrofitManager.getInstance().getRetrofitService().signEveryDay(url);
        call.enqueue(new Callback<StudyTimeBeanNew>() {
            @Override
            public void onResponse(Call<StudyTimeBeanNew> call, Response<StudyTimeBeanNew> response) {
                StudyTimeBeanNew stbn = response.body();
                if (stbn != null) {
                    if ("1".equals(stbn.getResult())) {
                        // `parseInt` throws if the server sends a non-numeric total; the exception
                        // is not caught here.
                        int studyTime = Integer.parseInt(stbn.getTotalTime());
                        if (studyTime >= 120) {
                            startActivity(SignActivity.buildIntent(mContext, stbn.getShareId()));
                            //打卡
                        } else {
                            ToastUtil.showToast(mContext, String.format(Locale.CHINA, "打卡失败，当前已学习%d秒，\n满%d分钟可打卡", studyTime, 2));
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

    //意见反馈
    void feedback() {
        Intent intent = new Intent(mContext, FeedbackActivity.class);
        startActivity(intent);
    }

    /**
     * One dialog serves both settings, chosen by `isLevel`. In level mode the items are the level
     * names, and the preselection is the index of the stored level in
     * `OwnConstant.getWordLevelInteger()` (-1 if absent, so nothing is checked). In count mode the
     * items are `LevelHelper.LEVEL_NUM`, and the preselection is the stored index under
     * `"level_word"`.
     */
    private void showSingleChoiceDialog(boolean isLevel) {

        String[] items;
        String title;
        if (isLevel) {
            items = OwnConstant.getWordLevel();
            yourChoice = OwnConstant.getWordLevelInteger().indexOf(SharedDaoHleper.getNlevel());
            title = "请选择单词等级";
        } else {
            items = LevelHelper.LEVEL_NUM;
            yourChoice = SPUtil.Instance().loadInt1("level_word");
            title = "请选择每关单词个数";

        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(title);
        // 第二个参数是默认选项 0表示默认选择第一项
        builder.setSingleChoiceItems(items, yourChoice,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only records the pick. Nothing is applied until the confirm button, so
                        // closing the dialog another way leaves the labels and preferences
                        // unchanged.
                        yourChoice = which;

                    }
                });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A value of -1 means no item was ever selected, so confirming does nothing.
                if (yourChoice != -1) {
                    if (isLevel) {
                        txt_level.setText(items[yourChoice]);
                        txt_word_level.setText(items[yourChoice] + "列表");
                        // The list index maps to the stored level through the same integer list
                        // used for preselection, keeping the dialog and storage in step. The
                        // `MemoryConstant` flags and the progress switch are set before the event
                        // is posted so listeners see an update already flagged as starting from 0.
                        int currentNlevel = OwnConstant.getWordLevelInteger().get(yourChoice);
                        SharedDaoHleper.putNlevel(currentNlevel);
                        MemoryConstant.isUpdate = true;
                        MemoryConstant.updateProgress = 0;
                        MemoryConstant.updateFrequency = 1000;
                        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                        EventBus.getDefault().post(new UpdateDataForNewNlevel(currentNlevel));

                    } else {
                        // The item text is parsed as the word count for `LevelHelper`, but the
                        // preference stores the index. For example, with items "10" and "20",
                        // picking the second stores 1 and sets 20 words per level. The stored
                        // index is what the next dialog preselects.
                        LevelHelper.setCurrentLevel(Integer.parseInt(items[yourChoice]));
                        txt_num.setText(items[yourChoice]);
                        SPUtil.Instance().putInt("level_word", yourChoice);
                        EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                    }

                }


            }
        });

        builder.show();
    }

    //上传头像
    void uploadImage() {

        if (AccountManager.newInstance().isLogin()) {
            startActivity(PersonalHomeActivity.buildIntent(getContext(),
                    AccountManager.newInstance().getUserId(),
                    AccountManager.newInstance().getUserName(), 0));

        } else {
            //跳转至登录
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    void wallet() {
        if (AccountManager.newInstance().isLogin()) {
            Intent intent = new Intent(mContext, MyWalletActivity.class);
            startActivity(intent);
        } else {
            EventBus.getDefault().post(new LoginEventbus());
        }
    }

    //修改用户名
    void modifyUsername() {
        Intent intent = new Intent(mContext, RefactorUsernameActivity.class);
        startActivity(intent);

    }

    /**
     * Repaints the account area from `AccountManager` once another screen reports that login
     * finished.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginCompleteEvent event) {
        initData();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange event) {
        txt_num.setText(LevelHelper.getLevelWordNum() + "");


    }

    /**
     * Receives the fragment's own level posts as well as posts from other screens. It overwrites
     * `mNLevel` and refreshes the level and word-count labels without posting again, so it cannot
     * loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel event) {
        mNLevel = event.getnLevel();
        txt_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel));
        txt_word_level.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "列表");
        txt_num.setText(LevelHelper.getLevelWordNum() + "");


    }

    /**
     * Adapter handed to another module through `NewNeedHelpEvent`. It answers that module's
     * questions about VIP status, login and the user from `AccountManager`, and routes sharing and
     * the VIP screen through this fragment.
     */
    private INeedHelpInterFace iNeedHelpInterFace = new INeedHelpInterFace() {
        @Override
        public boolean isVip() {
            //这里可以根据接口灵活调用
            return AccountManager.newInstance().isVip();
        }

        @Override
        public void startGetVipActivity() {
            Intent intent = new Intent(mContext, VipCenterActivity.class);
            startActivity(intent);
        }

        @Override
        public String getUserid() {
            return AccountManager.newInstance().getUserId() + "";
        }

        @Override
        public String getUserName() {
            return AccountManager.newInstance().getUserName();
        }

        @Override
        public String getApptype() {
            return "biaori";
        }

        @Override
        public boolean isLogin() {
            return AccountManager.newInstance().isLogin();
        }

        @Override
        public void shared(String s, String s1, String s2, String s3, String s4, String s5) {
            ShareUtil.share(MeFragment.this.mContext, s, s1, s2, s3, s4, s5, null);
        }
    };

    //////////////////发送NewNeedHelpEvent//////////////////////

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void post(CanPostNewNeedHelpEvent event) {
        EventBus.getDefault().post(new NewNeedHelpEvent(iNeedHelpInterFace));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void logoutUser(LogoutUserEvent event) {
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
     * Refreshes the profile from the server. The request carries a fixed app id, protocol 20001,
     * the user id as both `id` and `myid`, and an MD5 sign over the protocol, user id and a fixed
     * key. Only a result of "201" is used; anything else, including a failure, leaves the cached
     * account as it was.
     */
    private void getUserInfo() {
        StringBuilder url = new StringBuilder(Constant.USERINFO_URL);
        url.append("platform=android&format=json&appid=")
                .append("274")
                .append("&protocol=").append(20001).append("&id=").append(AccountManager.newInstance().getUserId())
                .append("&myid=").append(AccountManager.newInstance().getUserId()).append("&sign=")
                .append(MD5.getMD5ofStr("20001" + AccountManager.newInstance().getUserId() + "YOUR_SIGN_KEY"));
        Call<UserInfoResponse> call = HttpRetrofitManager.getInstance().getRetrofitService().getUserInfo(url.toString());
        call.enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                if (response.body() == null || !"201".equals(response.body().result)) {
                    return;
                } else {
                    SharedPreferences preferences = MyApplication.getInstance().getSharedPreferences("COLLECTED_PERSONAL", 0);
                    // Each successful fetch increments both counters in the "COLLECTED_PERSONAL"
                    // preferences by one.
                    int txCount = preferences.getInt("TX", 0);
                    int usernameCount = preferences.getInt("USERNAME", 0);

                    preferences.edit().
                            putInt("TX", ++txCount)
                            .putInt("USERNAME", ++usernameCount)
                            .apply();


                    UserInfoResponse userInfo = response.body();
                    AccountManager.newInstance().setJifen(Integer.parseInt(userInfo.jifen));
                    AccountManager.newInstance().setImgSrc(CommonConstant.STATIC1_URL + "/uc_server/" + userInfo.middle_url);
                    txt_jifen.setText(userInfo.jifen + "积分");
                    username = userInfo.username;
                    tv_username.setText(username);
                    // Money arrives in hundredths. For example, "1234" divided by 100.0 shows as
                    // "12.34元".
                    String money = String.valueOf(Integer.parseInt(userInfo.money) / 100.0);
                    txt_wallet.setText(money + "元");
                    // Rebuilds a `LoginResponse` from the profile so `AccountManager` and the
                    // other modules hold the same data a fresh login would give them. Its
                    // `toString()` is also stored under `"userInfoJson"`.
                    LoginResponse loginResponse = new LoginResponse();
                    loginResponse.setUid(AccountManager.newInstance().getUserId());
                    loginResponse.setExpireTime("" + userInfo.getExpireTime());

                    loginResponse.setMoney(userInfo.getMoney());
                    loginResponse.setAmount(userInfo.getIyubi());
                    loginResponse.setMobile(userInfo.getMobile());
                    loginResponse.setVipStatus(userInfo.getVipStatus());
                    loginResponse.setImgSrc(CommonConstant.STATIC1_URL + "/uc_server/" + userInfo.getMiddle_url());
                    loginResponse.setUsername(userInfo.getUsername());
                    loginResponse.setJiFen(Integer.parseInt(userInfo.jifen));
                    SPUtil.Instance().putString("userInfoJson", loginResponse.toString());//用户信息

                    //默认用户名每次只存储一个
                    SPUtil.Instance().putString("username", loginResponse.getUsername());
                    AccountManager.newInstance().setBean(loginResponse);
                    AccountManager.newInstance().initModuleUser(loginResponse);
                    // Defers `initData` to a later main-thread turn. By then `AccountManager`
                    // holds the new bean, so the repaint, which also re-derives wallet and VIP
                    // state, shows the fetched values.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            initData();
                        }
                    });
                }


            }

            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Last user name received from the server profile.
     */
    private String username;


    /**
     * Registration is tied to the fragment's lifetime, not the view's, which matches the guarded
     * register in `onViewCreated`.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mePresenter.detachView();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void domainComplete(DomainBean domainBean) {

    }

    @Override
    public void showLoading(String tip) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    private void initOperation(View view) {


    }
}
