package com.garderel.jplistensimple.entity;

/**
 * Reply of doCheckIP.jsp (province and city of the caller; infocode "10044" when unknown) and of
 * the profile submission (result "200", else message).
 */
public class LocationEntity {
    private String result;
    private String message;
    private String infocode;
    private String province;
    private String city;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getInfocode() {
        return infocode;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
