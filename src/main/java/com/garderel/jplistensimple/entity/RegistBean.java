package com.garderel.jplistensimple.entity;

import com.google.gson.Gson;

/**
 * Reply of register protocol 11002 (111 done, 112 name taken, 113 e-mail used, 115 phone used)
 * with the new user. The app stores toString() as "userInfoJson", which AccountManager reads back
 * as a LoginResponse, so toString() is this object's JSON with the same keys.
 */
public class RegistBean {
    private String result;
    private String message;
    private String uid;
    private String username;
    private String email;
    private String mobile;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
