/*
 * Application subclass that keeps process-wide static state: a context, a user id, an app id and a
 * flavor, each read and written through static accessors. onCreate does not set the context, so it
 * stays null until setsContext is called. setFlavor folds three flavor names into one shared value
 * before storing it.
 */
package com.example.oralshow;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

public class OralApplication extends MultiDexApplication {

    private  static Context sContext;
    /**
     * Starts as "0", which OralCollectionActivity treats as not logged in.
     */
    private static String userid="0";
    private static String appid ;
    private static String flavor;

    @Override
    public void onCreate() {
        super.onCreate();

    }
    public static Context getsContext() {
        return sContext;
    }

    public static void setsContext(Context sContext) {
        OralApplication.sContext = sContext;
    }
    public static String getUserid() {
        return userid;
    }

    public static void setUserid(String userid) {
        OralApplication.userid = userid;
    }

    public static String getAppid() {
        return appid;
    }

    public static void setAppid(String appid) {
        OralApplication.appid = appid;
    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    public static Context getContext(){
        return sContext;
    }



    public static String getFlavor() {
        return flavor;
    }

    public static void setFlavor(String flavor) {
        String[] flavors = new String[]{"biaorihuawei","biaori","xbiaori"};
        String value = null;
        // For example, "xbiaori" matches the third entry and is stored as "biaori", while any name
        // outside the array is stored unchanged.
        for(int i=0;i<3;i++){
            if(flavor.equals(flavors[i])){
                value = "biaori";
                break;
            }
        }
        if(value == null){
            OralApplication.flavor = flavor;
        }else{
            OralApplication.flavor = value;
        }
    }
}
