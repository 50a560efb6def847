/*
 * Wraps a login check reply: a Resource with phone and validity values, the user info, and an
 * isLogin flag held as a String.
 */
package com.garderel.jplistensimple.entity;

public class SecVerifyLoginResponse {
    public Resource res;
    public LoginResponse userinfo;
    public String isLogin;

    public static class Resource {
        public String phone;
        public String isValid;
        public String valid;
    }
}
