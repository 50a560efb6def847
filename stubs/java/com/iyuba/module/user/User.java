// Stand-in for the maker's user module User (not served by the registry): the signed-in user's data as the app sets it; a new User is nobody (uid 0, no VIP).
package com.iyuba.module.user;

public class User {
    public int uid;
    public String name;
    public String imgUrl;
    public String email;
    public String mobile;
    public String vipStatus;
    public long vipExpireTime;
    public int credit;
    public int iyubiAmount;
}
