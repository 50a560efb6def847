// Stand-in for the maker's toolbox EnDecodeUtils (not served by the registry): encodes a value for a request as UTF-8 URL encoding.
package com.iyuba.module.toolbox;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class EnDecodeUtils {
    public static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
