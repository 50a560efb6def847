/*
 * Sets up process-wide state when the app starts and keeps it for the life of the process. It
 * restores the two server domains from the SERVER_ADDRESS preferences and pushes them into
 * CommonConstant and CommonVars. It then initialises networking, the privacy module, the headline
 * URLs and the oral module, and pre-initialises UMConfigure with the channel read from the
 * installed package. Full business setup through AppInit runs only once the stored
 * privacy-agreement flag is true. The instance sits in a static field for getInstance and holds
 * lesson-detail and package lists that callers store with the setters and read back later.
 */
package com.garderel.jplistensimple;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.startup.AppInitializer;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.iyuba.headlinelibrary.IHeadline;
import com.iyuba.module.commonvar.CommonVars;
import com.iyuba.module.privacy.IPrivacy;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.PackageInfoBean;
import com.garderel.jplistensimple.mvp.model.NetWorkManager;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.List;

import timber.log.Timber;

/**
 * Application类
 */
public class MyApplication extends Application {
    /**
     * Set in onCreate, so getInstance returns null if it is called before the application object
     * has been created.
     */
    private static MyApplication sMyApplication;

    /**
     * In-memory holders for the current lesson's answers, text, titles, explanation and package
     * info; they stay null until a setter stores a list, and each getter hands back the same
     * reference the setter received.
     */
    private List<DetailInfoBean.ItemListBean.AnswerBean> anwserList = null;
    private List<DetailInfoBean.ItemListBean.TextListBean> textList = null;
    private List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList = null;
    private DetailInfoBean.ItemListBean.ExplainBean explain = null;
    private List<PackageInfoBean.DataBean> packInfoList = null;
    private String channel = "xiaomi";

    @Override
    public void onCreate() {
        super.onCreate();
        this.sMyApplication = this;
        //Timber日志库
        Timber.plant(new Timber.DebugTree());

        //加载保存的服务器地址
        SharedPreferences spSettingPreferences = getSharedPreferences("SERVER_ADDRESS", MODE_PRIVATE);
        // The second arguments are the fallbacks used when no address has been saved yet.
        String common_constant_domain = spSettingPreferences.getString("ADDRESS", "domain.example");
        String common_constant_domainlong = spSettingPreferences.getString("ADDRESS_LONG", "domain-long.example");
        CommonConstant.DOMAIN = common_constant_domain;
        CommonConstant.DOMAINLONG = common_constant_domainlong;

        // Both updates run only after DOMAIN and DOMAINLONG hold the saved values.
        CommonConstant.updateAddress();
        Constant.updateAddress();

        // Copied after updateAddress, so CommonVars gets the domain values as they stand once both
        // updates have run.
        CommonVars.domain = CommonConstant.DOMAIN;
        CommonVars.domainLong = CommonConstant.DOMAINLONG;

        //网络请求库
        NetWorkManager.getInstance().init();
        IPrivacy.init(getApplicationContext(),
                CommonUtils.getUserAgreementUrl(this),
                CommonUtils.getPrivacyPolicyUrl(this));

        String useAgreement = CommonUtils.getUserAgreementUrl(this);
        String privacyPolicy = CommonUtils.getPrivacyPolicyUrl(this);
        // Arguments go in the order privacy policy then user agreement, the reverse of
        // IPrivacy.init above.
        IPrivacy.setPrivacyUsageUrl(privacyPolicy, useAgreement);

        IHeadline.resetMseUrl();
        IHeadline.setExtraMseUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/");
        IHeadline.setExtraMergeAudioUrl(CommonConstant.NEW_DUBBING_PREFIX + "/jtest/merge/");

        // 口语模块
        OralApplication.setAppid("274");
        OralApplication.setFlavor("xbiaori");
        OralApplication.setsContext(this);

        // The assignment inside the call stores the channel read from the package in the field,
        // replacing its initial value, and passes that same value to preInit.
        UMConfigure.preInit(this, "", channel = ChannelReaderUtil.getChannel(getApplicationContext()));
        // 如果同意了协议
        boolean isAgree = SPUtil.Instance().loadBoolean("Is_Agree_Privacy");
        // Without agreement, AppInit is not run here, so the business components start only on a
        // later launch once the flag has been saved.
        if (isAgree) {
            // 业务初始化
            AppInit.init(this);
            //initializeComponent就是来控制Initializer的 初始化顺序的
            AppInitializer
                    .getInstance(this)
                    .initializeComponent(AppInit.class);
        }
    }

    public static MyApplication getInstance() {
        return sMyApplication;
    }

    public List<DetailInfoBean.ItemListBean.AnswerBean> getAnwserList() {
        return anwserList;
    }

    public void setAnwserList(List<DetailInfoBean.ItemListBean.AnswerBean> anwserList) {
        this.anwserList = anwserList;
    }

    public List<DetailInfoBean.ItemListBean.TextListBean> getTextList() {
        return textList;
    }

    public void setTextList(List<DetailInfoBean.ItemListBean.TextListBean> textList) {
        this.textList = textList;
    }

    public List<DetailInfoBean.ItemListBean.TitleInfoBean> getTitleInfoList() {
        return titleInfoList;
    }

    public void setTitleInfoList(List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList) {
        this.titleInfoList = titleInfoList;
    }

    public List<PackageInfoBean.DataBean> getPackInfoList() {
        return packInfoList;
    }

    public void setPackInfoList(List<PackageInfoBean.DataBean> packInfoList) {
        this.packInfoList = packInfoList;
    }

    public DetailInfoBean.ItemListBean.ExplainBean getExplain() {
        return explain;
    }

    public void setExplain(DetailInfoBean.ItemListBean.ExplainBean explain) {
        this.explain = explain;
    }

}
