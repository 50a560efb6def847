// Stand-in for SMSSDK (not served): sends no SMS; makes a 4-digit code per phone number, logs it, and checks the entered code against it, reporting both steps to the registered handlers.
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    private static final int RESULT_ERROR = 0;
    private static final List<EventHandler> handlers = new ArrayList<>();
    private static final Map<String, String> codes = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static synchronized void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        String code = String.format(java.util.Locale.US, "%04d", random.nextInt(10000));
        synchronized (SMSSDK.class) {
            codes.put(country + " " + phone, code);
        }
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        boolean ok;
        synchronized (SMSSDK.class) {
            ok = code != null && code.equals(codes.get(country + " " + phone));
            if (ok) codes.remove(country + " " + phone);
        }
        if (ok) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("wrong verification code"));
        }
    }

    private static void notify(int event, int result, Object data) {
        List<EventHandler> copy;
        synchronized (SMSSDK.class) {
            copy = new ArrayList<>(handlers);
        }
        // Handlers run on the calling thread before the call returns, unlike SMSSDK, which reports
        // events later from its own worker thread.
        for (EventHandler h : copy) h.afterEvent(event, result, data);
    }
}
