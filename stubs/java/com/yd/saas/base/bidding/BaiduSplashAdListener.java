// Stand-in for the yd-saas SDK's BaiduSplashAdListener (not served): holds the adapter that should get a bid splash ad's events.
package com.yd.saas.base.bidding;

import com.baidu.mobads.sdk.api.SplashInteractionListener;

public class BaiduSplashAdListener {
    private ProxyBaiduSplashListener proxy;

    public void setProxyListener(ProxyBaiduSplashListener proxy) {
        this.proxy = proxy;
    }

    public interface ProxyBaiduSplashListener extends SplashInteractionListener {
    }
}
