package com.garderel.jplistensimple.entity;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * Reply of updateScore.jsp after a share: result "200" with the points added and the new total.
 * The service method names no format; the annotations serve the XML reply (root data) and the
 * field names the JSON one.
 */
@Root(name = "data", strict = false)
public class CreditResult {
    @Element(required = false)
    private String result;
    @Element(required = false)
    private String addcredit;
    @Element(required = false)
    private String totalcredit;

    public String getResult() {
        return result;
    }

    public String getAddcredit() {
        return addcredit;
    }

    public String getTotalcredit() {
        return totalcredit;
    }
}
