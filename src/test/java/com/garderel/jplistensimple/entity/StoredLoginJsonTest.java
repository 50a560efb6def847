package com.garderel.jplistensimple.entity;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

/** The app stores toString() as "userInfoJson"; AccountManager reads it back as a LoginResponse. */
public class StoredLoginJsonTest {
    private final Gson gson = new Gson();

    @Test
    public void loginReplyReadsBackFromItsToString() {
        LoginResponse reply = gson.fromJson("{\"result\":\"101\",\"uid\":42,\"username\":\"tanaka\","
                + "\"vipStatus\":\"1\",\"expireTime\":\"1893456000\",\"amount\":\"30\",\"credits\":7}", LoginResponse.class);
        LoginResponse stored = gson.fromJson(reply.toString(), LoginResponse.class);
        assertEquals(42, stored.getUid());
        assertEquals("tanaka", stored.getUsername());
        assertEquals("1", stored.getVipStatus());
        assertEquals("1893456000", stored.getExpireTime());
        assertEquals("30", stored.getAmount());
        assertEquals(7, stored.getCredits());
    }

    @Test
    public void registerReplyReadsBackAsLogin() {
        RegistBean reply = gson.fromJson("{\"result\":\"111\",\"uid\":43,\"username\":\"wang\"}", RegistBean.class);
        assertEquals("43", reply.getUid());
        LoginResponse stored = gson.fromJson(reply.toString(), LoginResponse.class);
        assertEquals(43, stored.getUid());
        assertEquals("wang", stored.getUsername());
    }
}
