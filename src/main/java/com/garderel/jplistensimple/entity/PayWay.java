package com.garderel.jplistensimple.entity;

import com.garderel.jplistensimple.R;

/**
 * One row of the pay-method list: its name, icon and hint. The icon tells the method:
 * 0 WeChat, 1 Alipay (as PayMethodHelper numbers them).
 */
public class PayWay {
    private final String name;
    private final int img;
    private final String hint;

    public PayWay(String name, int img, String hint) {
        this.name = name;
        this.img = img;
        this.hint = hint;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getHint() {
        return hint;
    }

    public int getPayMethod() {
        return img == R.drawable.pay_wechat ? 0 : 1;
    }
}
