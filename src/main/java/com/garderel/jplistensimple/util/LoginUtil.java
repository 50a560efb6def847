/*
 * Decides how login starts, based on whether the device's own phone number can be read.
 * startActivity checks the phone-number permission for the running Android version and, if it is
 * granted, reads the line-1 number once and caches it in the "PHONE" preferences with a
 * READ_PHONE_NUMBER marker. If the permission is missing and no read has happened yet, it sends
 * the user to LoginPermissionActivity instead. jumpLogin then uses the cached number for
 * number-based login, or falls back to SecVerifyUtil verification behind a loading popup.
 */
package com.garderel.jplistensimple.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.activity.login.LoginNumberEquipmentActivity;
import com.garderel.jplistensimple.activity.login.LoginPermissionActivity;
import com.garderel.jplistensimple.util.popup.LoadingPopup;

public class LoginUtil {




    public static void startActivity(Activity contextForStartActivity){
        SharedPreferences collectedPersonalInfo = MyApplication.getInstance().getSharedPreferences("COLLECTED_PERSONAL", Context.MODE_PRIVATE);
        SharedPreferences phone=MyApplication.getInstance().getSharedPreferences("PHONE",Context.MODE_PRIVATE);
        // 0 means the number has not been read yet; once it is 1, the branches below skip reading
        // and never route to the permission screen again, going straight to jumpLogin.
        int readPhoneNumber = phone.getInt("READ_PHONE_NUMBER", 0);
        // The permission checked depends on the release: READ_PHONE_NUMBERS from Android 8 (API
        // 26), READ_PHONE_STATE below it; both branches otherwise run the same steps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.READ_PHONE_NUMBERS)
                    == PackageManager.PERMISSION_GRANTED) {
                //获取手机号
                if (readPhoneNumber == 0) {
                    TelephonyManager phoneManager=(TelephonyManager)MyApplication.getInstance().getSystemService(
                            Context.TELEPHONY_SERVICE
                    );
                    String myTextNumber=phoneManager.getLine1Number();
                    // Whatever getLine1Number returns, even null or empty, is saved together with
                    // the read marker, so the number is read at most once; jumpLogin's checks then
                    // send an unusable value to verification.
                    phone.edit().
                            putString("TEL",myTextNumber).
                            putInt("READ_PHONE_NUMBER",1).
                            commit();
                    // SJH in COLLECTED_PERSONAL counts the number reads, e.g. 0 becomes 1 on the
                    // first read.
                    int SJH=collectedPersonalInfo.getInt("SJH",0);
                    collectedPersonalInfo.edit().putInt("SJH",SJH+1).apply();
                }
                //尝试登陆
                jumpLogin(contextForStartActivity);
            }else{ //需申请权限
                if (readPhoneNumber == 0) {
                    Intent pms=new Intent(contextForStartActivity, LoginPermissionActivity.class);
                    // The activity is started from the application context, which Android permits
                    // only with FLAG_ACTIVITY_NEW_TASK.
                    pms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(pms);
                }else{
                    jumpLogin(contextForStartActivity);
                }

            }
        } else { //Android 8 以下
            if (ContextCompat.checkSelfPermission(MyApplication.getInstance(), Manifest.permission.READ_PHONE_STATE)
                    == PackageManager.PERMISSION_GRANTED) { //直接读取
                //获取手机号
                if (readPhoneNumber == 0) {
                    TelephonyManager phoneManager=(TelephonyManager)MyApplication.getInstance().getSystemService(
                            Context.TELEPHONY_SERVICE
                    );
                    String myTextNumber=phoneManager.getLine1Number();
                    phone.edit().
                            putString("TEL",myTextNumber).
                            putInt("READ_PHONE_NUMBER",1).
                            commit();
                    int SJH=collectedPersonalInfo.getInt("SJH",0);
                    collectedPersonalInfo.edit().putInt("SJH",SJH+1).apply();
                }
                //尝试登陆
                jumpLogin(contextForStartActivity);
            }else{  //需申请权限
                if (readPhoneNumber == 0) {
                    Intent pms=new Intent(contextForStartActivity, LoginPermissionActivity.class);
                    pms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MyApplication.getInstance().startActivity(pms);
                }else{
                    jumpLogin(contextForStartActivity);
                }

            }

        }
    }
    /**
     * The cached number goes to LoginNumberEquipmentActivity only if it is non-null, non-empty and
     * at most 14 characters: a 13-character value passes, while a 15-character one falls through
     * to verification.
     */
    public static void jumpLogin(Activity contextForStartActivity){
        SharedPreferences phone=MyApplication.getInstance().getSharedPreferences("PHONE",Context.MODE_PRIVATE);
        String myTel=phone.getString("TEL",null);
        if (myTel!=null&&!myTel.isEmpty()&&myTel.length()<=14){
            LoginNumberEquipmentActivity.startActivity(contextForStartActivity,myTel);
            return ;
        }
        //号码不可用，走验证流程
        LoadingPopup loadingPopup = new LoadingPopup(contextForStartActivity);
        loadingPopup.setMessage("请稍后");
        loadingPopup.showPopupWindow();
        SecVerifyUtil secVerifyUtil = new SecVerifyUtil();
        // The popup stays up until the verification flow calls back, because its dismiss is the
        // callback handed to gotoVerify.
        secVerifyUtil.gotoVerify(loadingPopup::dismiss);
    }




}
