/*
 * Holds the signed-in user as one LoginResponse in memory and mirrors it as JSON in shared
 * preferences under "userInfoJson", so login state survives restarts. The singleton's constructor
 * restores that JSON, login() and refreshUserData() fetch fresh data over Retrofit and overwrite
 * both copies, and logout() clears them. Whenever a user is loaded or updated, initModuleUser
 * copies it into the module user manager; login and refresh also post a LoginCompleteEvent on
 * EventBus. After a successful login it also decides whether to open CompelePerInfoActivity, using
 * flags shared through CommonConst.
 */
package com.garderel.jplistensimple.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.OralApplication;
import com.google.gson.Gson;
import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.IyuUserManager;
import com.iyuba.module.user.User;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.activity.CompelePerInfoActivity;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.UserInfoResponse;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

import personal.iyuba.personalhomelibrary.helper.PersonalSPHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 维护用户状态类
 */


public class AccountManager {
    /**
     * volatile so the unsynchronized read in newInstance cannot see a reference to a half-built
     * instance.
     */
    private static volatile AccountManager instance;
    private Context mContext;

    /**
     * The current user; null means logged out, and isLogin depends on nothing else.
     */
    private LoginResponse bean;
    /**
     * Reads the persisted JSON once, on first access; a null or empty value, such as the one
     * logout writes, leaves the manager logged out. Otherwise the JSON is parsed with Gson, and
     * the uid is handed to OralApplication as text before the module user is set up.
     */
    private AccountManager(){
        mContext = MyApplication.getInstance();
        Gson gson = new Gson();
        String string = SPUtil.Instance().loadString("userInfoJson");
        if(!TextUtils.isEmpty(string)){
            bean = gson.fromJson(string, LoginResponse.class);
            OralApplication.setUserid(bean.getUid()+"");
            initModuleUser(bean);
        }else{
            bean = null;
        }
    }


    //双重校验单例
    public static AccountManager newInstance(){
        // The first check skips the lock once the instance exists; the second, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if(instance==null){
            synchronized (AccountManager.class){
                if(instance==null){
                    instance = new AccountManager();
                }
            }
        }
        return instance;
    }

    public boolean isLogin(){
        return bean!=null;
    }
    /**
     * Returns 0 when logged out, the same value logout stores through PersonalSPHelper.
     */
    public int getUserId(){
        if(bean==null){
            return 0;
        }else{
            return bean.getUid();
        }
    }

    /**
     * Clears the in-memory user, the module user and the persisted JSON; the empty string makes
     * the next constructor start logged out. The stored username and password keys stay, so
     * login() can still read them.
     */
    public void logout(){
        bean = null;
        IyuUserManager.getInstance().logout();
        SPUtil.Instance().putString("userInfoJson","");
        PersonalSPHelper.getInstance().putUserId(0);
    }

    /**
     * Logs in with the username and password stored in preferences and updates state
     * asynchronously. The password is sent as its MD5 hash; the sign is the MD5 of the literal
     * 11001, the raw (not URL-encoded) username, that password hash and a key, joined in this
     * order. getBookCallback, if non-null, runs once whatever the outcome: network failure,
     * rejected login or success.
     */
    public void login(boolean fromMainActivity,GetBookCallback getBookCallback){
        final String username =SPUtil.Instance().loadString("username");
        // URLEncoder.encode declares UnsupportedEncodingException, but UTF-8 is always supported
        // by the Java platform, so this catch exists only because the checked exception must be
        // handled.
        try {
            //向服务器发起登录请求
            HttpRetrofitManager.getInstance().getRetrofitService().login(
                    Constant.lOGIN_URL,
                    "11001",
                    URLEncoder.encode(username, "UTF-8"),
                    MD5.getMD5ofStr(getUserPwd()),
                    MD5.getMD5ofStr("11001" + username
                            + MD5.getMD5ofStr(getUserPwd()) + "YOUR_SIGN_KEY"),
                    "json", "274","", "")
                    .enqueue(new Callback<LoginResponse>() {
                        @Override
                        public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                            // A missing body or a uid of 0 or less counts as a rejected login:
                            // state is left unchanged and only the callback runs.
                            if(response.body()==null || response.body().getUid()<=0){
                                if(getBookCallback!=null){
                                    getBookCallback.getBook();
                                }
                                return;
                            }
                            // Persisted before memory is updated so a restart restores this user;
                            // the stored text is whatever LoginResponse.toString produces.
                            SPUtil.Instance().putString("userInfoJson",response.body().toString());
                            bean = response.body();
                            initModuleUser(bean);
                            // Posted after bean and the module user are set, so subscribers that
                            // read AccountManager see the new user.
                            EventBus.getDefault().post(new LoginCompleteEvent());
                            // getUserName now returns the new username, or the stored login name
                            // if the response has none.
                            ToastUtil.showToast(mContext,"欢迎回来"+getUserName());
                            //登录后刷新用户权限
                            if(getBookCallback!=null){
                                getBookCallback.getBook();
                            }

                            //用户登录成功，审查当前是否做过完善信息
                            int uid = response.body().getUid(); // 当前用户
                            // A comma-separated list of uids that already completed their profile;
                            // it may be null.
                            String userIds = SharedDaoHleper.getPerSonalInfoUsers(); // 已经完善过信息的用户
                            // IS_REGIST marks a login that follows registration; it is reset here
                            // so only this one login opens the completion page, even for a user
                            // already in the list.
                            if(CommonConst.IS_REGIST){
                                CommonConst.IS_REGIST = false; // 该动作之后设置成false
                                // 如果是注册刚注册完，则即使已经完善过信息，也需要去弹出完善页面
                                Intent intent = new Intent(mContext, CompelePerInfoActivity.class);
                                // The extra is the old list with this uid appended, e.g. "12,345"
                                // and uid 7 give "12,345,7".
                                intent.putExtra("userids", userIds + "," + uid);
                                // Android requires FLAG_ACTIVITY_NEW_TASK to start an Activity
                                // from a Context that is not an Activity; mContext comes from
                                // MyApplication.getInstance().
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }else {
                                // 不是当前版本，且用户没完善过该版本的信息
                                if (SharedDaoHleper.getVersionCode() != 39 && userIds != null && !("," + userIds + ",").contains("," + uid + ",")) {
                                    // The enclosing test wraps both sides in commas so a uid only
                                    // matches a whole entry: with userIds "12,345" and uid 34,
                                    // ",12,345," does not contain ",34,", though "12,345" contains
                                    // "34". A null list skips this branch entirely.
                                    CommonConst.UPGRADE_IN_LOGIN = true; // 表示跟新动作，在登录页面完成
                                    // UPGRADE_IN_LOGIN was just set, so this choice depends only
                                    // on UPGRADE_IN_MAINACTIVITY; when that is false the page is
                                    // not opened and the combined list goes into
                                    // CommonConst.ALL_USERS instead.
                                    if (CommonConst.UPGRADE_IN_MAINACTIVITY && CommonConst.UPGRADE_IN_LOGIN){
                                        // 升级动作在主页完成
                                        Intent intent = new Intent(mContext, CompelePerInfoActivity.class);
                                        intent.putExtra("userids", userIds + "," + uid);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        mContext.startActivity(intent);
                                    }else {
                                        CommonConst.ALL_USERS = userIds + "," + uid;
                                    }
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<LoginResponse> call, Throwable t) {
                            // A network failure leaves state unchanged; the callback still runs.
                            if(getBookCallback!=null){
                                getBookCallback.getBook();
                            }
                        }
                    });
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes profile fields of the current user. The query is built by hand, with uid sent as
     * both id and myid and a sign equal to the MD5 of 20001, the uid and a key. Response fields
     * are merged into the existing bean, so values it does not carry, such as uid, email and
     * mobile, are kept.
     */
    public void refreshUserData(String uid){
        StringBuilder sb = new StringBuilder(Constant.USERINFO_URL);
        sb.append("platform=android&format=json");
        sb.append("&appid=274");
        sb.append("&protocol=" + "20001");
        String suId = uid;
        sb.append("&id="+suId);
        sb.append("&myid=" + uid);
        sb.append("&sign="+ MD5.getMD5ofStr("20001" + suId + "YOUR_SIGN_KEY"));
        HttpRetrofitManager.getInstance().getRetrofitService().getUserInfo(sb.toString()).enqueue(new Callback<UserInfoResponse>() {
            @Override
            public void onResponse(Call<UserInfoResponse> call, Response<UserInfoResponse> response) {
                // Applied only on result "201" and only while a user is still held, so a logout
                // that finished while the request was in flight is not undone.
                if(response.body()!=null && "201".equals(response.body().result) && AccountManager.this.bean!=null){
                    // This local shadows the field, which is why the field is reached as
                    // AccountManager.this.bean.
                    UserInfoResponse bean = response.body();
                    AccountManager.this.bean.setUsername(bean.username);
                    AccountManager.this.bean.setAmount(bean.money);
                    AccountManager.this.bean.setCredits(Integer.parseInt(bean.jifen));
                    // The avatar path from the response is joined to CommonConstant.STATIC1_URL
                    // under "/uc_server/".
                    AccountManager.this.bean.setImgSrc(CommonConstant.STATIC1_URL+"/uc_server/"+bean.middle_url);
                    AccountManager.this.bean.setExpireTime(bean.expireTime);
                    AccountManager.this.bean.setVipStatus(bean.vipStatus);
                    // Written with Gson, the same format the constructor parses.
                    SPUtil.Instance().putString("userInfoJson",new Gson().toJson(AccountManager.this.bean));
                    initModuleUser(AccountManager.this.bean);
                    EventBus.getDefault().post(new LoginCompleteEvent());
                }
            }

            // Errors are ignored; the cached user stays as it was.
            @Override
            public void onFailure(Call<UserInfoResponse> call, Throwable t) {

            }
        });
    }

    /**
     * Copies a LoginResponse into the module's User and makes it current. Any exception, e.g. from
     * Long.parseLong when the expire time is not numeric, is caught and logged before
     * setCurrentUser is reached, so the module keeps its previous user.
     */
    public void initModuleUser(LoginResponse loginResponse){
        try {
            User user = new User();
            user.vipStatus = loginResponse.getVipStatus();
            user.vipExpireTime = Long.parseLong(loginResponse.getExpireTime());
            user.uid = loginResponse.getUid();
            user.credit = loginResponse.getCredits();
            user.name = loginResponse.getUsername();
            user.imgUrl = loginResponse.getImgSrc();
            user.email = loginResponse.getEmail();
            user.mobile = loginResponse.getMobile();
            // The amount is parsed only when non-empty and not the literal text "null"; otherwise
            // that User field keeps its default.
            if(!TextUtils.isEmpty(loginResponse.getAmount())&&!"null".equals(loginResponse.getAmount())){
                user.iyubiAmount = Integer.parseInt(loginResponse.getAmount());
            }
            IyuUserManager.getInstance().setCurrentUser(user);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            },3000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Falls back to the login name stored in preferences when logged out or when the user has no
     * username.
     */
    public String getUserName(){
        if(bean!=null&&!TextUtils.isEmpty(bean.getUsername())){
            return bean.getUsername();
        }else{
            return SPUtil.Instance().loadString("username");
        }
    }
    public String getUserPwd(){
        return SPUtil.Instance().loadString("password");
    }
    /**
     * True only when logged in, the status is neither empty nor "0", and the expiry time has not
     * passed.
     */
    public boolean isVip(){
        if(!isLogin()){
            return false;
        }
        if(TextUtils.isEmpty(bean.getVipStatus()) || "0".equals(bean.getVipStatus())){
            return false;
        }
        String expireTime = bean.getExpireTime();
        // A 10-digit value is taken as seconds and turned into milliseconds by appending three
        // zeros, e.g. "1234567890" becomes "1234567890000", before the comparison with
        // System.currentTimeMillis.
        if(expireTime.length() == 10){
            expireTime += "000";
        }
        if(Long.parseLong(expireTime)<System.currentTimeMillis()){
            return false;
        }
        return true;
    }

    /**
     * Needs a logged-in user and a numeric status string, since bean is read without a check.
     */
    public int getVipStatus() {
        return Integer.parseInt(bean.getVipStatus());
    }
    /**
     * Grades above 1 count as gold: status "1" gives false, "2" gives true. Needs a logged-in user
     * like getVipStatus.
     */
    public boolean isGoldVip() {
        int vipGrade = Integer.parseInt(bean.getVipStatus());
        if(vipGrade>1){
            return true;
        }else {
            return false;
        }
    }
    /**
     * The getters and setters from here to getExpireTime, except getMoney, dereference bean
     * directly and so need a logged-in user.
     */
    public String getImgSrc(){
        return bean.getImgSrc();
    }
    public void setImgSrc(String imgSrc){
        bean.setImgSrc(imgSrc);
    }
    /**
     * The raw amount string, the same one initModuleUser parses; getMoney reads a separate field.
     */
    public String getAmount(){
        return bean.getAmount();
    }

    public int getJifen(){
        return bean.getJiFen();
    }
    public void setJifen(int jifen){
        bean.setJiFen(jifen);
    }
    /**
     * Returns 0 when logged out or when the money field is empty or the literal "null".
     */
    public int getMoney(){
        if(bean!=null&&!TextUtils.isEmpty(bean.getMoney())&&!"null".equals(bean.getMoney())){
            return Integer.parseInt(bean.getMoney());
        }
        return 0;
    }

    /**
     * Changes only the in-memory copy; nothing is persisted or pushed to the module user.
     */
    public void modifyUsername(String username) {
        bean.setUsername(username);
    }

    public String getExpireTime(){
        return bean.getExpireTime();
    }

    /**
     * Replaces the user in memory only, without persisting it, calling initModuleUser or posting
     * an event; passing null makes isLogin false.
     */
    public void setBean(LoginResponse bean) {
        this.bean = bean;
    }

    /**
     * login() calls this exactly once per attempt, after failure, rejection or success.
     */
    public interface GetBookCallback{
        void getBook();
    }
}
