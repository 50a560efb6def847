/*
 * Holds what a share action returns: user id, app id, share id, creation time and an integer scan
 * count.
 */
package com.garderel.jplistensimple.entity;

/**
 * 分享成功后的返回值
 */

public class ShareInfoRecord {
    public String uid;
    public String appid;
    public String shareId;
    public String createtime;
    public int scan;
}
