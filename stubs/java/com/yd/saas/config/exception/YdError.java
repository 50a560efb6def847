// Stand-in for the yd-saas SDK's YdError (not served): an ad error code and message.
package com.yd.saas.config.exception;

public class YdError {
    private final int code;
    private final String msg;

    public YdError(String msg) {
        this(-1, msg);
    }

    public YdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "YdError(" + code + ", " + msg + ")";
    }
}
