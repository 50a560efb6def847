// Stand-in for the Youdao ad SDK's DownloadResponse (not served): status and body of a download.
package com.youdao.sdk.other;

public class DownloadResponse {
    private final int statusCode;
    private final byte[] body;

    public DownloadResponse(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getBody() {
        return body;
    }
}
