/*
 * Launches a WeChat mini program through the WeChat open SDK, which it reaches only by reflection.
 * Along the way it records the installed flag and the supported API level in PreferenceStore,
 * where isWxInstalled and getWxApiVersion later read them. launchWxMiniProgram returns false on
 * any unmet precondition or caught exception, and true only after sendReq has been invoked.
 */
package com.youdao.sdk.common;

import android.content.Context;
import android.text.TextUtils;

import com.youdao.sdk.common.logging.YouDaoLog;
import com.youdao.sdk.other.PreferenceStore;

import java.lang.reflect.Method;

public class WxHelper {

  /**
   * 唤起微信小程序，需要微信app支持小程序
   * @param info 小程序信息
   *
   * @return false表示有前置条件没有满足
   */
  public static boolean launchWxMiniProgram(Context context, String info) {
    YouDaoLog.d("try launchWxMiniProgram ");
    if (TextUtils.isEmpty(info) || context == null) {
      return false;
    }

    WxMiniProgram wxMiniProgram = new WxMiniProgram(info);
    // The info string is parsed by WxMiniProgram, whose app id, origin id and path feed the calls
    // below; an invalid parse ends the launch here.
    if(wxMiniProgram.isInvalidInfo()) {
      return false;
    }
    YouDaoLog.d("launchWxMiniProgram info " + wxMiniProgram.toString());

    try {
      Class<?> wxApiFactory = Class.forName("com.tencent.mm.opensdk.openapi.WXAPIFactory");
      Method createWxApiMethod = wxApiFactory.getMethod("createWXAPI", Context.class, String.class);

      Object api = createWxApiMethod.invoke(null, context, wxMiniProgram.getAppId());

      boolean wxInstalled = (boolean) api.getClass().getMethod("isWXAppInstalled").invoke(api);
      // Stored before the check, so a not-installed result is recorded too.
      PreferenceStore.setWxInstalled(wxInstalled);
      if (!wxInstalled) {
        YouDaoLog.d("launchWxMiniProgram wxNotInstalled ");
        return false;
      }

      int wxApiVersion = (int) api.getClass().getMethod("getWXAppSupportAPI").invoke(api);
      // Stored before the version check for the same reason, so unsupported versions are also
      // recorded.
      PreferenceStore.setWxApiVersion(wxApiVersion);
      if (!isSupportLaunchMiniProgram(wxApiVersion)) {
        YouDaoLog.d("launchWxMiniProgram not support");
        return false;
      }

      Class<?> reqClz = Class.forName("com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram$Req");
      Object req = reqClz.newInstance();
      reqClz.getField("userName").set(req, wxMiniProgram.getOriginId());
      reqClz.getField("path").set(req, wxMiniProgram.getPath());
      // getMethod needs the declared parameter type, which is the request's superclass, not the
      // concrete Req class.
      api.getClass().getMethod("sendReq", reqClz.getSuperclass()).invoke(api, req);
      YouDaoLog.d("launchWxMiniProgram complete");
      return true;
    } catch (Exception e) {
      YouDaoLog.w("launchWxMiniProgram exception = " + e.getMessage());
    }

    return false;
  }

  /**
   * 返回保存的微信安装状态
   */
  public static String isWxInstalled() {
    return PreferenceStore.getWxInstalled();
  }

  public static int getWxApiVersion() {
    return PreferenceStore.getWxApiVersion();
  }

  public static String getOpenSdkVersion() {
    // Stays "" when the Build class or its field cannot be read.
    String version = "";
    try {
      Class<?> buildClz = Class.forName("com.tencent.mm.opensdk.constants.Build");
      version = (String) buildClz.getField("SDK_INT").get(null);
    } catch (Exception e) {
      YouDaoLog.w("launchWxMiniProgram isSupportLaunchMiniProgram exception = " + e.getMessage());
    }
    return version;
  }

  public static boolean isSupportLaunchMiniProgram(int wxApiVersion) {
    // If the required constant cannot be read, require stays 0 and any non-negative version
    // passes. For example, require 5 with version 4 gives false, while a failed lookup with
    // version 4 gives true.
    int require = 0;
    try {
      Class<?> buildClz = Class.forName("com.tencent.mm.opensdk.constants.Build");
      require = (int) buildClz.getField("LAUNCH_MINIPROGRAM_SUPPORTED_SDK_INT").get(null);
    } catch (Exception e) {
      YouDaoLog.w("launchWxMiniProgram isSupportLaunchMiniProgram exception = " + e.getMessage());
    }
    return wxApiVersion >= require;
  }
}
