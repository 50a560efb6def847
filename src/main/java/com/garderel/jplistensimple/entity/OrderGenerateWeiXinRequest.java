/*
 * Holds the order data for an app payment: nonce, merchant id, prepay id, timestamp, signature and
 * key, plus a return code and message.
 */
package com.garderel.jplistensimple.entity;

import com.google.gson.annotations.SerializedName;

public class OrderGenerateWeiXinRequest {

        @SerializedName("noncestr") public String nonceStr;
        @SerializedName("mch_id") public String partnerId;
        @SerializedName("prepayid") public String prepayId;
        @SerializedName("timestamp") public String timeStamp;
        public String sign;
        public String retmsg = "";
        /**
         * When Gson parses a reply with no retcode, this -233 initializer stays, and a missing
         * retmsg stays "" rather than null.
         */
        public int retcode = -233;
        @SerializedName("mch_key") public String mchkey;

}
