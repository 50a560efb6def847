package com.example.commonlibrary;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonConstantTest {

    @After
    public void restore() {
        CommonConstant.DOMAIN = "domain.example";
        CommonConstant.DOMAINLONG = "domain-long.example";
        CommonConstant.updateAddress();
    }

    @Test
    public void updateAddressRebuildsHostsFromBothDomains() {
        CommonConstant.DOMAIN = "other.test:8080";
        CommonConstant.DOMAINLONG = "other-long.test:8080";
        CommonConstant.updateAddress();

        assertEquals("http://api.other.test:8080", CommonConstant.API_CN_URL);
        assertEquals("http://api.other-long.test:8080", CommonConstant.API_COM_CN_URL);
        assertEquals("http://apps.other.test:8080", CommonConstant.APPS_URL);
        assertEquals("http://static1.other.test:8080", CommonConstant.STATIC1_URL);
        assertEquals("http://staticvip.other.test:8080/sounds/voa", CommonConstant.VOA_SOUNDS_VIP_URL);
        assertEquals("http://dubbing.other.test:8080", CommonConstant.NEW_DUBBING_PREFIX);
    }
}
