package com.garderel.jplistensimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.RegistBean;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.network.retrofit.RetrofitHttpService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;

import stubserver.StubServer;

/** Registers a user, then logs in, through the app's own RetrofitHttpService against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class StubServerAccountTest {

    @After
    public void stopServer() {
        StubServer.stop();
        // Default hosts again for the tests that share this sandbox.
        CommonConstant.DOMAIN = "domain.example";
        CommonConstant.DOMAINLONG = "domain-long.example";
        CommonConstant.updateAddress();
        Constant.updateAddress();
    }

    @Test
    public void registerThenLogin() throws Exception {
        // The app's account host is a name (resolved by the hosts file), with the server's port.
        assertTrue(Constant.lOGIN_URL.startsWith("http://api.domain-long.example:" + StubServer.port() + "/"));
        RetrofitHttpService service = HttpRetrofitManager.getInstance().getRetrofitService();
        String pwd = md5("secret1");

        RegistBean reg = service.registByEmail(registerUrl("taro", "taro@mail.example", pwd)).execute().body();
        assertEquals("111", reg.getResult());
        assertEquals("112", service.registByEmail(registerUrl("taro", "other@mail.example", pwd)).execute().body().getResult());
        assertEquals("113", service.registByEmail(registerUrl("jiro", "taro@mail.example", pwd)).execute().body().getResult());

        LoginResponse user = login(service, "taro", pwd);
        assertEquals("101", user.getResult());
        assertEquals(reg.getUid(), String.valueOf(user.getUid()));
        assertEquals("taro", user.getUsername());
        assertEquals("103", login(service, "taro", md5("secret2")).getResult());
        assertEquals("102", login(service, "hanako", pwd).getResult());
    }

    /** The request RegistActivityByEmail builds. */
    private static String registerUrl(String name, String email, String pwd) {
        return Constant.REGIST_URL + "?protocol=11002&email=" + email.replace("@", "%40") + "&username=" + name
                + "&password=" + pwd + "&platform=android&app=lovejp&format=json&sign=" + md5(name + pwd + email);
    }

    /** The request LoginActivity sends. */
    private static LoginResponse login(RetrofitHttpService service, String name, String pwd) throws Exception {
        return service.login(Constant.lOGIN_URL, "11001", name, pwd, md5("11001" + name + pwd), "json", "274", "0", "0")
                .execute().body();
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
