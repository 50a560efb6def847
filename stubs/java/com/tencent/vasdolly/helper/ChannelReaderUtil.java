// Stand-in for VasDolly's ChannelReaderUtil (not served): this build writes no channel into its apk, so there is none to read.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
