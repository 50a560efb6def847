package com.garderel.jplistensimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.garderel.jplistensimple.activity.IniActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.fragment.ImmocFragment;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.Web;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iyuba.imooclib.ui.mobclass.MobClassFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's start, run on the Robolectric host against the stubs/ server (StubServerApp starts it
 * and sets the address): IniActivity with the consent dialog and the splash, then MainActivity with
 * its five tabs. It prints what each screen shows. Run: mvn -B -q test -Dtest=StartAppTour
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTourTest {

    @Before
    public void firstRun() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", false);
    }

    // S1-S3: consent -> splash (the ad does not fill, the default picture shows) -> 5 s countdown -> MainActivity.
    @Test
    public void tour() {
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        show("启动页 IniActivity: consent dialog", windowTexts());
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SPUtil.Instance().loadBoolean("Is_Agree_Privacy"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView skip = ini.findViewById(R.id.btn_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10_000; next == null && System.currentTimeMillis() < end; ) {
            idle();
            String label = skip.getText().toString();
            if (!label.isEmpty() && !label.equals(lastSkip)) {
                show("启动页 IniActivity: splash", texts(ini.getWindow().getDecorView()));
                lastSkip = label;
            }
            next = shadowOf(ini).getNextStartedActivity();
        }
        assertNotNull("the countdown opens MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(ini.isFinishing());

        MainActivity main = startMain(next);
        show("MainActivity (on top: popups and dialogs)", windowTexts());
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Menu menu = nav.getMenu();
        assertEquals(5, menu.size());
        assertEquals(5, pager.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        show("MainActivity: tabs", titles);
        for (int i = 0; i < menu.size(); i++) {
            nav.findViewById(menu.getItem(i).getItemId()).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            show("tab " + (i + 1) + " " + menu.getItem(i).getTitle() + " (" + page.getClass().getSimpleName() + ")",
                    page.getView() == null ? List.of() : texts(page.getView()));
        }
    }

    // S1: the second refusal closes the app.
    @Test
    public void refusingConsentTwiceFinishes() {
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("再次点击不同意将会退出app"));
        assertTrue(!ini.isFinishing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ini.isFinishing());
        assertTrue(!SPUtil.Instance().loadBoolean("Is_Agree_Privacy"));
    }

    // S2/X2: the ad server has no web ad and the Youdao stand-in does not fill, so the default
    // picture stays and a tap on it opens the promotion page.
    @Test
    public void splashFallsBackToDefaultPicture() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        View ad = ini.findViewById(R.id.ad);
        Intent promo = null;
        for (long end = System.currentTimeMillis() + 5_000; promo == null && System.currentTimeMillis() < end; ) {
            idle();
            ad.performClick();
            promo = shadowOf(ini).getNextStartedActivity();
        }
        assertNotNull("finishGo points the default picture at the promotion page", promo);
        assertEquals(Web.class.getName(), promo.getComponent().getClassName());
        assertEquals("推广", promo.getStringExtra("title"));
        assertEquals(R.mipmap.init_pic, shadowOf(((android.widget.ImageView) ad).getDrawable()).getCreatedFromResId());
    }

    // X1: the micro-course tab hosts the course list fragment.
    @Test
    public void microCourseTabHostsItsFragment() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = startMain(new Intent());
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        nav.findViewById(R.id.navigation_imooc).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof ImmocFragment);
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobClassFragment);
    }

    private String lastSkip = "";

    private static MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String screen, List<String> texts) {
        System.out.println("== " + screen);
        for (String t : texts) System.out.println("   " + t.replace("\n", "\n   "));
    }

    /** Texts shown in every window (activities, dialogs, popups), topmost last. */
    private static List<String> windowTexts() {
        List<String> out = new ArrayList<>();
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            for (Object v : new ArrayList<>((List<?>) f.get(global))) {
                if (((View) v).isShown()) out.addAll(texts((View) v));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) out.add(t.toString().trim());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
