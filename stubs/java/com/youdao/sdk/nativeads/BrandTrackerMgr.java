// Stand-in for the Youdao ad SDK's BrandTrackerMgr (not served): no brand ad is ever shown, so there is nothing cached to upload.
package com.youdao.sdk.nativeads;

public final class BrandTrackerMgr {
    private static final BrandTrackerMgr INSTANCE = new BrandTrackerMgr();

    public static BrandTrackerMgr getInstance() {
        return INSTANCE;
    }

    public void uploadCachedBrandAdInfo() {
    }
}
