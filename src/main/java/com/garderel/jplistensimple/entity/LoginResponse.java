/*
 * Gson fills the private fields from the login reply, matching JSON keys to field names. The
 * setters let the app update the kept user afterwards, for example a new avatar, VIP state or
 * wallet figures. toString() serializes whatever the fields hold at that moment, so any change
 * made through a setter shows up in the JSON the app stores next.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.Gson;

/**
 * Reply of login protocol 11001 (101 ok, 102 no such user, 103 wrong password) and the signed-in
 * user the app keeps. The app stores toString() as "userInfoJson" and AccountManager reads it back
 * with Gson, so toString() is this object's JSON.
 */
public class LoginResponse {
    /**
     * Result code as text; it has no setter, so only deserialization sets it.
     */
    private String result;
    /**
     * The uid is a JSON number here, while RegistBean carries it as text under the same key.
     */
    private int uid;
    private String username;
    private String email;
    private String mobile;
    private String imgSrc;
    private String vipStatus;
    private String expireTime;
    private String money;
    private String amount;
    private int credits;
    /**
     * Points are kept apart from credits; each has its own setter.
     */
    private int jiFen;

    public String getResult() {
        return result;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public String getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(String vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getJiFen() {
        return jiFen;
    }

    public void setJiFen(int jiFen) {
        this.jiFen = jiFen;
    }

    @Override
    public String toString() {
        // A new Gson is built on each call, and the keys are the field names because no field is
        // annotated. With Gson's default settings, null string fields are left out, while int
        // fields are always written, as 0 when never set.
        return new Gson().toJson(this);
    }
}
