// Stand-in for the yd-saas SDK's ad source config (not served): one ad network slot as the adapters read it.
package com.yd.saas.base.adapter;

public class AdSource {
    public int adv_id, price;
    public String tagid, app_id, token, skip = "";
    public long responseTime, timeout;
    public boolean isC2SBidAd, isSDKBidAd;
    public Object baiduAdListener, baiduAdManager;
}
