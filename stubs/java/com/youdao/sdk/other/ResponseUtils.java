// Stand-in for the Youdao ad SDK's ResponseUtils (not served): a download's body as UTF-8 text.
package com.youdao.sdk.other;

import java.nio.charset.StandardCharsets;

public final class ResponseUtils {
    public static String asString(DownloadResponse response) {
        return response.getBody() == null ? null : new String(response.getBody(), StandardCharsets.UTF_8);
    }
}
