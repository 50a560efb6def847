// Stand-in for the Youdao ad SDK's SplashErrorCode (not served): text for a splash failure code.
package com.youdao.sdk.nativeads;

public final class SplashErrorCode {
    public static String getErrorMessage(int code) {
        switch (code) {
            case 1002: return "SDK has no context";
            case 1008: return "loader destroyed";
            default: return "no splash ad (load path " + code + ")";
        }
    }
}
