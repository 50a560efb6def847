package com.garderel.jplistensimple;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;

import com.tencent.vasdolly.helper.ChannelReaderUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.Collections;
import java.util.List;

/**
 * 业务初始化: the start-up work that may run only once the user has agreed to the privacy terms
 * (MyApplication.onCreate). Umeng statistics start here after their pre-init.
 */
public class AppInit implements Initializer<AppInit> {

    public static void init(Application application) {
        UMConfigure.init(application, "", ChannelReaderUtil.getChannel(application), UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    @NonNull
    @Override
    public AppInit create(@NonNull Context context) {
        return this;
    }

    @NonNull
    @Override
    public List<Class<? extends Initializer<?>>> dependencies() {
        return Collections.emptyList();
    }
}
