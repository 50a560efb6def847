// Stand-in for the Youdao ad SDK's YouDaoBrowserSniffer (not served): reports nothing; only logs how long a landing page was open.
package com.youdao.sdk.common;

import android.content.Context;

import com.youdao.sdk.common.logging.YouDaoLog;

public class YouDaoBrowserSniffer {
    private final String url;
    private long startOpenTime;

    public YouDaoBrowserSniffer(String url, String title, String creativeId, String adUnitId, String bid, Context context) {
        this.url = url;
    }

    public void setStartOpenTime(long time) {
        startOpenTime = time;
    }

    public void submitHoverTime() {
        YouDaoLog.d("landing page " + url + " open for " + (System.currentTimeMillis() - startOpenTime) + " ms");
    }
}
