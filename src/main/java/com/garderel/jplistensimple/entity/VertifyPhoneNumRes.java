package com.garderel.jplistensimple.entity;

/**
 * Reply of sendMessage3.jsp: result "1" when the number is free to register.
 */
public class VertifyPhoneNumRes {
    private String result;

    public String getResult() {
        return result;
    }
}
