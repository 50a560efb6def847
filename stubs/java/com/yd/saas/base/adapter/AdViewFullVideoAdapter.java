// Stand-in for the yd-saas SDK's AdViewFullVideoAdapter (not served): base of a full-screen video adapter.
package com.yd.saas.base.adapter;

public abstract class AdViewFullVideoAdapter extends AdViewAdapter {
    public Listener listener;
    protected boolean isVideoReady;

    public abstract void showRewardVideo();

    public interface Listener {
        void onVideoPlayStart();

        void onPageDismiss();
    }
}
