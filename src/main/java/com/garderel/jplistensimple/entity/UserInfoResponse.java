package com.garderel.jplistensimple.entity;

/**
 * Reply of user-info protocol 20001: result "201" with the user's name, wallet (money), coins
 * (iyubi), points (jifen), avatar path under uc_server (middle_url) and VIP state.
 */
public class UserInfoResponse {
    public String result;
    public String username;
    public String mobile;
    public String money;
    public String iyubi;
    public String jifen;
    public String middle_url;
    public String expireTime;
    public String vipStatus;

    public String getUsername() {
        return username;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMoney() {
        return money;
    }

    public String getIyubi() {
        return iyubi;
    }

    public String getMiddle_url() {
        return middle_url;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getVipStatus() {
        return vipStatus;
    }
}
