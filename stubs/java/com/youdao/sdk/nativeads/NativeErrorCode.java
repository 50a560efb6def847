// Stand-in for the Youdao ad SDK's NativeErrorCode (not served): why an ad did not load.
package com.youdao.sdk.nativeads;

public enum NativeErrorCode {
    NETWORK_NO_FILL,
    SERVER_ERROR_RESPONSE_CODE,
    UNEXPECTED_RESPONSE_CODE
}
