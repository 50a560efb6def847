// Stand-in for the yd-saas SDK's AdViewBannerAdapter (not served): base of a banner adapter.
package com.yd.saas.base.adapter;

public abstract class AdViewBannerAdapter extends AdViewAdapter {
}
