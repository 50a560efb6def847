package com.garderel.jplistensimple;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.iyuba.module.toolbox.MD5;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;

/** Helpers shared by the job tests: waiting for the server's answers, logging a user in, reading a screen's texts. */
public final class JobTestSupport {
    private JobTestSupport() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (network answers arrive there), up to 20 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** A new user logged in as LoginActivity does: the server's login reply stored as userInfoJson. */
    public static Accounts.User login(String prefix) throws Exception {
        String name = prefix + System.nanoTime() % 100000000;
        Accounts.User u = Accounts.add(name, MD5.getMD5ofStr("secret1"));
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", name,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        resetAccount();
        return u;
    }

    /** AccountManager reads the stored login again on its next use. */
    public static void resetAccount() throws Exception {
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    public static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The texts of a view tree in order, '|' after each. */
    public static String textsOf(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(textsOf(g.getChildAt(i)));
        }
        return sb.toString();
    }
}
