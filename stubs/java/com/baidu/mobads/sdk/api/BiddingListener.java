// Stand-in for the Baidu Mobads SDK's BiddingListener (not served): the answer to a bidding result.
package com.baidu.mobads.sdk.api;

import java.util.HashMap;

public interface BiddingListener {
    void onBiddingResult(boolean success, String message, HashMap<String, Object> extra);
}
