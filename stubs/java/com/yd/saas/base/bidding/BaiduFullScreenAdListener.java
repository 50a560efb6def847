// Stand-in for the yd-saas SDK's BaiduFullScreenAdListener (not served): holds the adapter that should get a bid video ad's events.
package com.yd.saas.base.bidding;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

public class BaiduFullScreenAdListener {
    private ProxyBaiduFullScreenListener proxy;

    public void setProxyListener(ProxyBaiduFullScreenListener proxy) {
        this.proxy = proxy;
    }

    public interface ProxyBaiduFullScreenListener extends FullScreenVideoAd.FullScreenVideoAdListener {
    }
}
