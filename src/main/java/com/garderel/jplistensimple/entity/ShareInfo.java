/*
 * Supplies the Shareable content for a published speech-evaluation recording: link, image, audio
 * and a title built from the score. Links are built from CommonConstant.VOA_URL plus the stored
 * record id or audio path. The title reads login state from AccountManager each time it is built.
 */
package com.garderel.jplistensimple.entity;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Interface.Shareable;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.PackageUtil;

public class ShareInfo implements Shareable {

    private String publishRecordId;
    /**
     * Starts as "", so getShareImageUrl returns an empty string, not null, until setPicUrl is
     * called.
     */
    private String mPicUrl = "";
    private String score;
    private String url;
    private int shuoshuoType;

    public ShareInfo(String publishRecordId, String url, String score) {
        this.publishRecordId = publishRecordId;
        this.score = score;
        this.url = url;
        shuoshuoType = 2;
    }

    public void setPicUrl(String url) {
        mPicUrl = url;
    }

    @Override
    public String getShareUrl() {
        // Both sides are differing literals, so appType is "biaori". For id 42 the link is VOA_URL
        // + "/voa/play.jsp?id=42&appid=274&apptype=biaori".
        String appType = "dajia".equals("xbiaori") ? "dajia" : "biaori";
        return CommonConstant.VOA_URL + "/voa/play.jsp?id=" + publishRecordId + "&appid=274&apptype=" + appType;
    }

    @Override
    public String getShareImageUrl() {
        return mPicUrl;
    }

    @Override
    public String getShareAudioUrl() {
        // url is treated as a path under VOA_URL/voa/; for example, "a.mp3" gives VOA_URL +
        // "/voa/a.mp3".
        return CommonConstant.VOA_URL + "/voa/" + url;
    }

    @Override
    public String getShareTitle() {
        // A logged-in user gets a "[name]" prefix; with no login the title starts at 在. The score
        // is inserted as given, so null would show as "null".
        return (AccountManager.newInstance().isLogin() ? "[" + AccountManager.newInstance().getUserName() + "]" : "") +
                "在" + PackageUtil.getAppName(MyApplication.getInstance()) + "语音评测中获得了" + score + "分";
    }

    @Override
    public String getShareLongText() {
        return "";
    }

    @Override
    public String getShareShortText() {
        return "";
    }
}
