/*
 * Adapter for Baidu banners, registered under the key "百度_1" only when the Baidu AdView class can
 * be loaded. Its handle reports the request, stamps the boot time and initializes the SDK with the
 * source's app id. Bidding results are only logged.
 */
package com.yd.saas.bd;

import com.yd.saas.base.adapter.AdViewAdRegistry;
import com.yd.saas.base.adapter.AdViewBannerAdapter;
import com.yd.saas.base.rest.ReportHelper;
import com.yd.saas.base.widget.ErrorInfo;
import com.yd.saas.config.exception.YdError;
import com.yd.saas.config.utils.DeviceUtil;

import timber.log.Timber;

/**
 * 百度横幅相应封装
 */
public class BdBannerAdapter extends AdViewBannerAdapter {

    private long reqTime;

    /**
     * Copies the source's adv_id and tagid, plus the error code and message, into an ErrorInfo for
     * onFailed. adSource must be non-null here.
     */
    @Override
    protected void disposeError(YdError error) {
        Timber.d("disposeError: %s", error.toString());
        ErrorInfo errorInfo = new ErrorInfo();
        errorInfo.adv_id = String.valueOf(adSource.adv_id);
        errorInfo.tagid = adSource.tagid;
        errorInfo.code = String.valueOf(error.getCode());
        errorInfo.msg = error.getMsg();
        onFailed(errorInfo);
    }

    public static void load(AdViewAdRegistry registry) {
        try {
            // The reflection probe keeps the adapter out of the registry when the Baidu SDK is
            // absent. The resulting ClassNotFoundException is only logged.
            Class.forName("com.baidu.mobads.sdk.api.AdView");
            registry.registerClass("百度_1", BdBannerAdapter.class);
        } catch (ClassNotFoundException e) {
            Timber.e(e);
        }
    }

    @Override
    public void handle() {
        Timber.d("handle");
        if (isConfigDataReady()) {
            ReportHelper.getInstance().reportRequest(key, uuid, adSource, 1);
            reqTime = DeviceUtil.getBootTime();
            BdAdManagerHolder.init(getContext(), adSource.app_id);
        }
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void resume() {

    }

    @Override
    public void biddingResult(boolean isWinner, int price, int secondPrice, int advId) {
        Timber.d("biddingResult, isWinner: %s, price: %s, secondPrice: %s, advId: %s", isWinner, price, secondPrice, advId);
    }

}
