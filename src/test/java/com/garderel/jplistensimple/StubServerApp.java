package com.garderel.jplistensimple;

import android.app.Application;
import android.content.SharedPreferences;

import com.example.commonlibrary.CommonConstant;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/**
 * Test application: starts the stubs/ server and writes the address setting ("SERVER_ADDRESS":
 * ADDRESS / ADDRESS_LONG = domain:port) before the app reads it at start-up. Host names resolve
 * to 127.0.0.1 through stubs/server/hosts (-Djdk.net.hosts.file).
 */
public class StubServerApp extends Application {
    @Override
    public void onCreate() {
        int port;
        try {
            port = StubServer.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        getSharedPreferences("SERVER_ADDRESS", MODE_PRIVATE).edit()
                .putString("ADDRESS", "domain.example:" + port)
                .putString("ADDRESS_LONG", "domain-long.example:" + port)
                .commit();
        super.onCreate();
        // What MyApplication.onCreate does with the setting; drop once this extends MyApplication.
        SharedPreferences sp = getSharedPreferences("SERVER_ADDRESS", MODE_PRIVATE);
        CommonConstant.DOMAIN = sp.getString("ADDRESS", "domain.example");
        CommonConstant.DOMAINLONG = sp.getString("ADDRESS_LONG", "domain-long.example");
        CommonConstant.updateAddress();
        Constant.updateAddress();
    }
}
