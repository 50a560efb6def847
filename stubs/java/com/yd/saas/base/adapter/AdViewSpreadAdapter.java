// Stand-in for the yd-saas SDK's AdViewSpreadAdapter (not served): base of a splash adapter; a ready ad is shown in the adapter's container.
package com.yd.saas.base.adapter;

import android.view.View;
import android.view.ViewGroup;

public abstract class AdViewSpreadAdapter extends AdViewAdapter {
    public ViewGroup viewGroup;
    public Listener listener;

    protected void setAdView(View adView, Shower shower) {
        if (viewGroup == null) return;
        if (adView != null) viewGroup.addView(adView);
        else shower.show(viewGroup);
    }

    public interface Shower {
        void show(ViewGroup container);
    }

    public interface Listener {
        void onAdDisplay(AdSource source);

        void onAdClose();
    }
}
