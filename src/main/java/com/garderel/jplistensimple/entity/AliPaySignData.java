package com.garderel.jplistensimple.entity;

/**
 * Reply of alipay.jsp (message "Success" with the signed order string alipayTradeStr) and of the
 * pay notification (msg "Success" once the server has booked the payment).
 */
public class AliPaySignData {
    private String message;
    private String msg;
    private String alipayTradeStr;

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public String getAlipayTradeStr() {
        return alipayTradeStr;
    }
}
