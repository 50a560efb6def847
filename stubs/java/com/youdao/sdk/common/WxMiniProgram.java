// Stand-in for the Youdao ad SDK's WxMiniProgram (not served): reads a mini-program's appId, originId and path from an ad's JSON info.
package com.youdao.sdk.common;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WxMiniProgram {
    private String appId = "", originId = "", path = "";

    public WxMiniProgram(String info) {
        try {
            JSONObject json = new JSONObject(info);
            appId = json.optString("appId");
            originId = json.optString("originId");
            path = json.optString("path");
        } catch (JSONException e) {
            // left empty: invalid
        }
    }

    public boolean isInvalidInfo() {
        return TextUtils.isEmpty(appId) || TextUtils.isEmpty(originId);
    }

    public String getAppId() {
        return appId;
    }

    public String getOriginId() {
        return originId;
    }

    public String getPath() {
        return path;
    }
}
