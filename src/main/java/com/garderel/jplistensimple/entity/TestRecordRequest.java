/*
 * Request body for uploading test results: a list of TestRequest entries with the user, device,
 * mode, app name, format and signature.
 */
package com.garderel.jplistensimple.entity;

import java.util.List;

public class TestRecordRequest {
    public String format;
    public String appId;
    public List<TestRequest> datalist;
    public String uid;
    public String DeviceId;
    public String TestMode;
    public String appName;
    public String sign;
}
