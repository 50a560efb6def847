package com.example.commonlibrary.network;

import static org.junit.Assert.assertEquals;

import com.garderel.jplistensimple.network.ResponseFormat;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;

@RunWith(RobolectricTestRunner.class)
public class ResponseFormatConverterFactoryTest {

    public static class JsonResult {
        String result;
    }

    @Root(name = "data")
    public static class XmlResult {
        @Element(name = "result")
        public String result;
    }

    interface Service {
        @ResponseFormat("json")
        @GET("json")
        Call<JsonResult> json();

        @ResponseFormat("xml")
        @GET("xml")
        Call<XmlResult> xml();

        @GET("xml")
        Call<XmlResult> unmarked();
    }

    private HttpServer server;
    private Service service;

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/json", "{\"result\":\"200\"}");
        reply("/xml", "<data><result>201</result></data>");
        server.start();
        service = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(new ResponseFormatConverterFactory(
                        a -> a instanceof ResponseFormat ? ((ResponseFormat) a).value() : null))
                .build()
                .create(Service.class);
    }

    private void reply(String path, String body) {
        server.createContext(path, ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void eachMethodIsReadInItsDeclaredFormat() throws Exception {
        assertEquals("200", service.json().execute().body().result);
        assertEquals("201", service.xml().execute().body().result);
        // no @ResponseFormat: read as XML
        assertEquals("201", service.unmarked().execute().body().result);
    }
}
