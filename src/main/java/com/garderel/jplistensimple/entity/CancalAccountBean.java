package com.garderel.jplistensimple.entity;

/**
 * Reply of account deletion protocol 11005: result "101" when the account is gone.
 */
public class CancalAccountBean {
    private String result;

    public String getResult() {
        return result;
    }
}
