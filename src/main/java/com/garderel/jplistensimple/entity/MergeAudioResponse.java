package com.garderel.jplistensimple.entity;

import android.text.TextUtils;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Interface.Shareable;
import com.google.gson.annotations.SerializedName;

/**
 * A published merged recording as it is shared: the reply of UnicomApi 60002 (work id, points
 * added, file path) completed by the app with the lesson and user fields.
 */
public class MergeAudioResponse implements Shareable {
    @SerializedName(value = "FilePath", alternate = "filePath")
    public String path;
    @SerializedName("AddScore")
    public int credit;
    @SerializedName("ShuoshuoId")
    public int id;
    public int voaId;
    public String imgUrl;
    public String username;
    public String title;
    public String titleCn;
    public String description;

    @Override
    public String getShareUrl() {
        return CommonConstant.VOA_URL + "/voa/play.jsp?id=" + id + "&appid=274&apptype=biaori";
    }

    @Override
    public String getShareTitle() {
        return (TextUtils.isEmpty(username) ? "" : "[" + username + "]") + title;
    }

    @Override
    public String getShareImageUrl() {
        return imgUrl;
    }

    @Override
    public String getShareShortText() {
        return titleCn;
    }

    @Override
    public String getShareLongText() {
        return description;
    }

    @Override
    public String getShareAudioUrl() {
        // The merged file is served under the dubbing host, as the merge view plays it.
        return CommonConstant.NEW_DUBBING_PREFIX + "/voa/" + path;
    }
}
