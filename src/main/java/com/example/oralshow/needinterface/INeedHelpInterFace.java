package com.example.oralshow.needinterface;

/**
 * What the oral-show module asks of the host app: the user, VIP state, the VIP screen and sharing.
 */
public interface INeedHelpInterFace {
    boolean isVip();

    void startGetVipActivity();

    String getUserid();

    String getUserName();

    /** The host app's type, sent with share links. */
    String getApptype();

    boolean isLogin();

    void shared(String url, String picUrl, String title, String content, String sound, String pointcategory);
}
