package com.garderel.jplistensimple.entity;

/**
 * Reply of rename protocol 10012: result "121" when renamed, else message says why not.
 */
public class ModifyUsernameRes {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
