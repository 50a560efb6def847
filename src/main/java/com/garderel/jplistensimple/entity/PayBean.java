/*
 * Holds a payment reply: result, message, signature and order info. These are public fields, also
 * exposed through read-only getters.
 */
package com.garderel.jplistensimple.entity;

public class PayBean {

    public String result;
    public String message;
    public String sign;
    public String orderInfo;


    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getSign() {
        return sign;
    }
}
