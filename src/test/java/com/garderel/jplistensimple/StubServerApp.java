package com.garderel.jplistensimple;

import java.io.IOException;
import java.io.UncheckedIOException;

import stubserver.StubServer;

/**
 * Test application: starts the stubs/ server and writes the address setting ("SERVER_ADDRESS":
 * ADDRESS / ADDRESS_LONG = domain:port) before the app reads it at start-up. Host names resolve
 * to 127.0.0.1 through stubs/server/hosts (-Djdk.net.hosts.file).
 */
public class StubServerApp extends MyApplication {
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
    }
}
