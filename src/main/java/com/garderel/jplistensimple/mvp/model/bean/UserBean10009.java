package com.garderel.jplistensimple.mvp.model.bean;

/**
 * Reply of protocols 10009 (is this phone registered: 101 yes with the user, 102 no) and 11002
 * (register by phone: 111 done, 115 number taken), carrying the user as login does.
 */
public class UserBean10009 {
    private String result;
    private String message;
    private int uid;
    private String username;
    private String mobile;
    private String imgSrc;
    private String vipStatus;
    private String expireTime;
    private String money;
    private String amount;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getUid() {
        return uid;
    }

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getMoney() {
        return money;
    }

    public String getAmount() {
        return amount;
    }
}
