/*
 * Robolectric tests that walk the app's start: the IniActivity consent dialog and splash, then
 * MainActivity's tabs, home grids, launch prompts and update check. Each screen's shown text is
 * printed along the way. Shared helpers build the views to check: roots() reads every window's
 * root view by reflection, texts() and collect() gather the visible TextView strings under a view,
 * and show() prints them. idle() drains the main looper around a short real-time sleep so replies
 * from background threads get posted and run. Slow steps poll in wall-clock time with a 20 s cap
 * instead of waiting a fixed time.
 */
package com.garderel.jplistensimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.fragment.OralPageFragment;
import com.garderel.jplistensimple.activity.DropdownTitleActivity;
import com.garderel.jplistensimple.activity.IniActivity;
import com.garderel.jplistensimple.activity.LockActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.NewsWrapperActivity;
import com.garderel.jplistensimple.activity.jps.fragment.HomeLessonFragment;
import com.garderel.jplistensimple.activity.lesson.HomeLessonActivity;
import com.garderel.jplistensimple.activity.oral.OralActivity;
import com.garderel.jplistensimple.adapter.PortalPageAdapter;
import com.garderel.jplistensimple.fragment.ImmocFragment;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.Web;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.iyuba.headlinelibrary.ui.title.DropdownTitleFragmentNew;
import com.iyuba.imooclib.ui.mobclass.MobClassFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import razerdp.basepopup.BasePopupWindow;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The app's start, run on the Robolectric host against the stubs/ server (StubServerApp starts it
 * and sets the address): IniActivity with the consent dialog and the splash, then MainActivity with
 * its five tabs. It prints what each screen shows. Run: mvn -B -q test -Dtest=StartAppTourTest#tour
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTourTest {

    /**
     * Runs before each test. Clearing the consent flag makes IniActivity show the consent dialog,
     * so tests that want to skip that dialog set the flag back to true themselves.
     */
    @Before
    public void firstRun() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", false);
    }

    // Consent -> splash (the ad does not fill, the default picture shows) -> 5 s countdown -> MainActivity.
    @Test
    public void tour() {
        // setup() drives create, start and resume. With the flag cleared, the consent dialog is
        // the newest AlertDialog once it returns.
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        AlertDialog consent = ShadowAlertDialog.getLatestAlertDialog();
        show("启动页 IniActivity: consent dialog", windowTexts());
        // The dialog's custom view is the TextView holding the policy text. Its text is read as
        // Spanned so the clickable links inside it can be found.
        TextView policy = (TextView) shadowOf(consent).getView();
        android.text.Spanned text = (android.text.Spanned) policy.getText();
        String[] pages = {"用户协议", "隐私政策"};
        // The spans are looked up over the whole text, and the loop relies on links[0] and
        // links[1] lining up with pages[0] and pages[1] in that order.
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        for (int i = 0; i < pages.length; i++) {
            links[i].onClick(policy);
            // getNextStartedActivity removes the intent it returns. Each link is therefore checked
            // against its own intent, and the queue is empty again before consent is given.
            assertEquals(pages[i], shadowOf(ini).getNextStartedActivity().getStringExtra("title"));
        }
        // The positive button accepts consent. idle() lets the click's work finish before the
        // stored flag is read back.
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(SPUtil.Instance().loadBoolean("Is_Agree_Privacy"));

        // Moves the paused main looper's clock forward two seconds, so the splash's skip button
        // can become visible before the countdown is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView skip = ini.findViewById(R.id.btn_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        Intent next = null;
        // Polls for up to 20 s of real time. Each pass drains the looper with a 50 ms sleep in
        // between, and the loop ends as soon as IniActivity has started another activity.
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; ) {
            idle();
            String label = skip.getText().toString();
            // Prints the splash only when the skip label changes. Each countdown step then appears
            // once, not once per 50 ms pass; lastSkip keeps the label between passes.
            if (!label.isEmpty() && !label.equals(lastSkip)) {
                show("启动页 IniActivity: splash", texts(ini.getWindow().getDecorView()));
                lastSkip = label;
            }
            next = shadowOf(ini).getNextStartedActivity();
        }
        assertNotNull("the countdown opens MainActivity", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // After starting MainActivity, IniActivity must also finish itself.
        assertTrue(ini.isFinishing());

        // The new MainActivity is built from the exact intent IniActivity started, so any extras
        // it carries reach the screen.
        MainActivity main = startMain(next);
        show("MainActivity (on top: popups and dialogs)", windowTexts());
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        ViewPager pager = main.findViewById(R.id.viewpager);
        Menu menu = nav.getMenu();
        // The bottom menu and the pager's adapter must both have five entries, because the loop
        // below pairs menu item i with pager page i.
        assertEquals(5, menu.size());
        assertEquals(5, pager.getAdapter().getCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) titles.add(menu.getItem(i).getTitle().toString());
        show("MainActivity: tabs", titles);
        for (int i = 0; i < menu.size(); i++) {
            // Clicks the view bearing the menu item's id. After idle() the pager must sit on that
            // same index, e.g. the third item moves it to page 2.
            nav.findViewById(menu.getItem(i).getItemId()).performClick();
            idle();
            assertEquals(i, pager.getCurrentItem());
            // The page is taken from the adapter's getItem(i). If that fragment has no view, an
            // empty list is printed rather than failing the tour.
            Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(i);
            show("tab " + (i + 1) + " " + menu.getItem(i).getTitle() + " (" + page.getClass().getSimpleName() + ")",
                    page.getView() == null ? List.of() : texts(page.getView()));
        }
    }

    // The second refusal closes the app.
    @Test
    public void refusingConsentTwiceFinishes() {
        // No consent is stored here because firstRun cleared it, so the dialog is showing when
        // setup() returns.
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        // The first refusal must only warn through a toast, leaving the activity running.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ShadowToast.getTextOfLatestToast().contains("再次点击不同意将会退出app"));
        assertTrue(!ini.isFinishing());
        // The newest dialog is fetched again instead of reusing the first one, so the second
        // refusal is pressed on whatever dialog shows after the first.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(ini.isFinishing());
        // Both refusals leave the consent flag false.
        assertTrue(!SPUtil.Instance().loadBoolean("Is_Agree_Privacy"));
    }

    // The ad server has no web ad and the Youdao stand-in does not fill, so the default
    // picture stays and a tap on it opens the promotion page.
    @Test
    public void splashFallsBackToDefaultPicture() {
        // Consent is stored up front, so IniActivity goes straight to the splash without the
        // dialog.
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        IniActivity ini = Robolectric.buildActivity(IniActivity.class).setup().get();
        View ad = ini.findViewById(R.id.ad);
        Intent promo = null;
        // Taps the ad view on every pass until a tap starts an activity. Taps made before the
        // picture's click target is set start nothing, and the loop simply goes round again.
        for (long end = System.currentTimeMillis() + 20_000; promo == null && System.currentTimeMillis() < end; ) {
            idle();
            ad.performClick();
            promo = shadowOf(ini).getNextStartedActivity();
        }
        assertNotNull("finishGo points the default picture at the promotion page", promo);
        assertEquals(Web.class.getName(), promo.getComponent().getClassName());
        assertEquals("推广", promo.getStringExtra("title"));
        // getCreatedFromResId proves the ImageView's drawable came from init_pic, the default
        // splash picture.
        assertEquals(R.mipmap.init_pic, shadowOf(((android.widget.ImageView) ad).getDrawable()).getCreatedFromResId());
    }

    // Back from the ad page, MainActivity opens once; leaving during the splash opens nothing.
    @Test
    public void splashOpensMainOnce() throws Exception {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        ActivityController<IniActivity> c = Robolectric.buildActivity(IniActivity.class).setup();
        IniActivity ini = c.get();
        Intent promo = null;
        for (long end = System.currentTimeMillis() + 20_000; promo == null && System.currentTimeMillis() < end; ) {
            idle();
            ini.findViewById(R.id.ad).performClick();
            promo = shadowOf(ini).getNextStartedActivity();
        }
        // Pauses and stops IniActivity as if the promotion page covered it, then hands it a
        // cancelled result for that intent, then restarts and resumes it as on returning.
        c.pause().stop();
        shadowOf(ini).receiveResult(promo, android.app.Activity.RESULT_CANCELED, null);
        c.restart().resume();
        idle();
        // The first poll must return MainActivity and the second must find nothing, so returning
        // from the page starts MainActivity exactly once.
        assertEquals(MainActivity.class.getName(), shadowOf(ini).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(ini).getNextStartedActivity());

        // A second, fresh IniActivity is left one second into its splash through the back button
        // and then destroyed.
        ActivityController<IniActivity> left = Robolectric.buildActivity(IniActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // For 7 s of real time, each pass moves the looper clock forward 1 s and drains it.
        // Simulated time therefore runs well past the countdown, and no pass may see a started
        // activity.
        for (long end = System.currentTimeMillis() + 7_000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            idle();
            assertNull(shadowOf(left.get()).getNextStartedActivity());
        }
        // After leaving, the skip button must be GONE, so no countdown was left running.
        assertEquals("no countdown after leaving", View.GONE, left.get().findViewById(R.id.btn_skip).getVisibility());
    }

    // The micro-course tab hosts the course list fragment.
    @Test
    public void microCourseTabHostsItsFragment() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        // An empty intent is enough here, since consent is already stored.
        MainActivity main = startMain(new Intent());
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Clicks the micro-course menu item directly, without first checking which page is
        // showing.
        nav.findViewById(R.id.navigation_imooc).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The pager's current item, not a fixed index, picks which page is checked after the
        // click.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        assertTrue(page instanceof ImmocFragment);
        // ImmocFragment must have placed a MobClassFragment in its own fragment_container through
        // its child fragment manager.
        assertTrue(page.getChildFragmentManager().findFragmentById(R.id.fragment_container) instanceof MobClassFragment);
    }

    // The teenager tip shows on the first launch only; its teenager button opens the lock screen.
    @Test
    public void teenagerTipShowsOnce() throws Exception {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = startMain(new Intent());
        // lockTipsPopup is private, so it is read by reflection. It holds the tip popup when one
        // was shown and is null otherwise, as the final check relies on.
        Field f = MainActivity.class.getDeclaredField("lockTipsPopup");
        f.setAccessible(true);
        BasePopupWindow tip = (BasePopupWindow) f.get(main);
        assertTrue("the tip shows on the first launch", tip.isShowing());
        // Tapping the tip's teenager entry must start LockActivity.
        tip.findViewById(R.id.lt_tv_teenagers).performClick();
        idle();
        assertEquals(LockActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // getInt is given a default of 1, so reading 0 proves the tap wrote SHOW=0 into the
        // TEENAGERS preferences.
        assertEquals(0, main.getSharedPreferences("TEENAGERS", 0).getInt("SHOW", 1));
        // A second MainActivity launch, with SHOW already 0, leaves the tip field null.
        assertNull("dismissed once, the tip stays away", f.get(startMain(new Intent())));
    }

    // The 22nd launch asks for a store rating and restarts the count; rating stops the prompt.
    @Test
    public void ratingPromptOnThe22ndLaunch() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        // The launch counter is seeded at 20. The first launch raises it to 21 with no prompt; the
        // second reaches the prompt's launch and resets the counter to 0.
        SPUtil.Instance().putInt("OPEN_APP_COUINT", 20);
        startMain(new Intent());
        // inWindows searches every window root, so the prompt's yes button is found whether it
        // sits in a dialog or a popup.
        assertNull(inWindows(R.id.btn_dialog_yes));
        assertEquals(21, SPUtil.Instance().loadInt("OPEN_APP_COUINT"));
        MainActivity main = startMain(new Intent());
        View rate = inWindows(R.id.btn_dialog_yes);
        assertNotNull("22nd launch shows the prompt", rate);
        assertEquals(0, SPUtil.Instance().loadInt("OPEN_APP_COUINT"));
        rate.performClick();
        assertTrue(SPUtil.Instance().loadBoolean("IS_MARKET"));
        assertTrue(shadowOf(main).getNextStartedActivity().getData().toString().startsWith("market://details"));
    }

    // The start's update check finds this build current; an older build is offered the server's apk.
    @Test
    public void updateCheck() throws Exception {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = startMain(new Intent());
        // Polls for up to 20 s until the newest toast reports the build as current, since the
        // start-up check's reply comes back over the network.
        for (long end = System.currentTimeMillis() + 20_000; !"已经是最新版了!".equals(ShadowToast.getTextOfLatestToast())
                && System.currentTimeMillis() < end; ) idle();
        assertEquals("已经是最新版了!", ShadowToast.getTextOfLatestToast());
        // Calls the same endpoint directly through OkHttp with currver=38 and hands the body to
        // updateApp. This skips the start-up check and makes MainActivity handle a reply meant for
        // an older build.
        okhttp3.Response older = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(Constant.IS_LATEST + "?currver=38").build()).execute();
        main.updateApp(older.body());
        // The offer is an appcompat AlertDialog, so it is fetched through
        // ShadowDialog.getLatestDialog rather than ShadowAlertDialog.
        androidx.appcompat.app.AlertDialog offer = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button must enqueue a download. The first request held by the shadow
        // DownloadManager has to end with the server's apk path.
        android.app.DownloadManager dm = (android.app.DownloadManager) MyApplication.getInstance().getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertTrue(shadowOf(shadowOf(dm).getRequest(0)).getUri().toString().endsWith("/apk/xbiaori.apk"));
    }

    // The home page's grids come from the server (micro lessons, news, oral-show series); a
    // tap opens the course, the video player or the series; "more" opens the video lists.
    @Test
    public void homeGridsOpenTheirScreens() throws Exception {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = startMain(new Intent());
        // ids and grids are matched by index: each grid's row holds the class name its first item
        // must open and a text that its items must show.
        int[] ids = {R.id.microLessonRecycler, R.id.newsRecycler, R.id.oralshowRecycler};
        String[][] grids = {{"com.iyuba.imooclib.ui.content.ContentActivity", "五十音图入门"},
                {"com.iyuba.headlinelibrary.ui.content.VideoContentActivityNew", "東京の紅葉が見ごろ"},
                {"com.example.oralshow.activity.SeriesLessonActivity", "日常对话的日剧片段"}};
        for (int i = 0; i < ids.length; i++) {
            String[] g = grids[i];
            androidx.recyclerview.widget.RecyclerView grid = main.findViewById(ids[i]);
            // Polls until the RecyclerView has children, capped at 20 s. Each pass also moves the
            // looper clock 50 ms forward, so both the server data and the layout pass come
            // through.
            for (long end = System.currentTimeMillis() + 20_000; grid.getChildCount() == 0 && System.currentTimeMillis() < end; ) {
                idle();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
            assertTrue(texts(grid).toString(), texts(grid).contains(g[1]));
            // The click goes to the R.id.layout view inside the first item. The started activity
            // is compared by class-name string, matching the strings in grids.
            grid.getChildAt(0).findViewById(R.id.layout).performClick();
            assertEquals(g[0], shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The home page's "more" button must open DropdownTitleActivity.
        main.findViewById(R.id.home_iv_more).performClick();
        assertEquals(DropdownTitleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // a list of three series (fewer than the grid's four cells) shows its three
        List<SeriesTitleBean> three = HttpRetrofitManager.getInstance().getRetrofitService()
                .getOralShowData(Constant.GET_ORAL_SHOW_DATA_URL).execute().body().getData().subList(0, 3);
        // Uses only the first three series from the server's reply, so the grid has fewer items
        // than its four cells.
        RecyclerView oral = main.findViewById(R.id.oralshowRecycler);
        // A new adapter over the three series replaces the server-filled one. The other two lists
        // are passed as null.
        oral.setAdapter(new PortalPageAdapter(main, null, null, three, PortalPageAdapter.CHOOSE_TYPE_ORAL_SHOW));
        // The width is exactly 1000 px. A height spec of 0 means UNSPECIFIED with size 0, so the
        // list measures its own height, and layout at that height creates a child for each of the
        // three items.
        oral.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        oral.layout(0, 0, 1000, oral.getMeasuredHeight());
        assertEquals(3, oral.getChildCount());
        assertTrue(texts(oral).toString(), texts(oral).contains(three.get(2).getDescCn()));

        // a news reply whose first item has no text count still fills the news grid
        List<com.garderel.jplistensimple.entity.NewsDataBean.NewsRequestData> news = HttpRetrofitManager.getInstance()
                .getRetrofitService().getNewsData(Constant.GET_NEWS_DATA_URL, "json", "0", "android", "-1", "1", "10", "jp")
                .execute().body().getData();
        // Clears the first news item's text count, the case this part checks.
        news.get(0).setTexts(null);
        // Page 0 of the main pager is the portal fragment that owns initNewsRecycler.
        Fragment portal = ((androidx.fragment.app.FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // initNewsRecycler is private, so it is called by reflection with the edited list. The
        // adapter's count must equal the list size, so the item without a text count is still
        // shown.
        java.lang.reflect.Method fill = portal.getClass().getDeclaredMethod("initNewsRecycler", List.class);
        fill.setAccessible(true);
        fill.invoke(portal, news);
        assertEquals(news.size(), ((RecyclerView) main.findViewById(R.id.newsRecycler)).getAdapter().getItemCount());
    }

    // The news "more" link opens the news page; the wrappers of the other flavour's home page
    // (OralActivity, HomeLessonActivity) host their pages.
    @Test
    public void newsPageAndWrappersHostTheirPages() {
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = startMain(new Intent());
        // The news "more" link must start NewsWrapperActivity.
        main.findViewById(R.id.newsMore).performClick();
        Intent news = shadowOf(main).getNextStartedActivity();
        assertEquals(NewsWrapperActivity.class.getName(), news.getComponent().getClassName());
        // The wrapper is built from the exact intent the link started, so its extras reach the
        // wrapper.
        NewsWrapperActivity page = Robolectric.buildActivity(NewsWrapperActivity.class, news).setup().get();
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.frameLayout) instanceof DropdownTitleFragmentNew);
        // OralActivity and HomeLessonActivity start with default intents, and each must put its
        // page fragment into its own container.
        OralActivity oral = Robolectric.buildActivity(OralActivity.class).setup().get();
        assertTrue(oral.getSupportFragmentManager().findFragmentById(R.id.oral_fl_fragment) instanceof OralPageFragment);
        HomeLessonActivity lessons = Robolectric.buildActivity(HomeLessonActivity.class).setup().get();
        assertTrue(lessons.getSupportFragmentManager().findFragmentById(R.id.lesson_fl_fragment) instanceof HomeLessonFragment);
    }

    /**
     * Returns the first view with this id that is shown inside a shown window, taking windows in
     * roots() order. Returns null when none matches.
     */
    private static View inWindows(int id) {
        for (View root : roots()) {
            View v = root.isShown() ? root.findViewById(id) : null;
            if (v != null && v.isShown()) return v;
        }
        return null;
    }

    /**
     * Holds the last skip label printed during tour(). It starts empty, and a new test instance is
     * made for each test.
     */
    private String lastSkip = "";

    /**
     * setup() runs create, start and resume. idle() then lets posted work such as dialogs, popups
     * and quick network replies run before the activity is returned.
     */
    private static MainActivity startMain(Intent intent) {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return c.get();
    }

    /**
     * Drains the main looper, sleeps 50 ms of real time so background threads can post their
     * results, then drains again to run what they posted. It does not move the looper's clock;
     * tests call idleFor for that.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that catching the exception cleared.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void show(String screen, List<String> texts) {
        System.out.println("== " + screen);
        // Indents every line of a multi-line text, so its later lines stay under the header too.
        for (String t : texts) System.out.println("   " + t.replace("\n", "\n   "));
    }

    /** Texts shown in every window (activities, dialogs, popups), topmost last. */
    private static List<String> windowTexts() {
        // Only shown windows count, and their texts come in roots() order.
        List<String> out = new ArrayList<>();
        for (View v : roots()) {
            if (v.isShown()) out.addAll(texts(v));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object global = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            return new ArrayList<>((List<View>) f.get(global));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /**
     * Walks depth-first, parent before children. Any view that is not VISIBLE (INVISIBLE or GONE)
     * is skipped together with its whole subtree. Texts are trimmed, and blank ones are dropped.
     */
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
