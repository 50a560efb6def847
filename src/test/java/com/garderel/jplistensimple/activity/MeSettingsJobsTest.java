/*
 * Drives the Me tab of MainActivity and the screens it opens, using Robolectric against the stub
 * server, and checks views, toasts, started intents, preferences and static settings. Each test
 * starts from the reset state set up in setUp and usually logs a stub user in with login. It then
 * opens a fresh MainActivity through openMe and clicks views with the click helpers, which idle
 * the looper, and reads the results through shadows; asynchronous results are awaited with
 * waitFor. The MainActivity controller is shared in a field so that openMe and tearDown can
 * destroy the previous instance, and tearDown also puts static level caches back for later tests.
 */
package com.garderel.jplistensimple.activity;

import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.login;
import static com.garderel.jplistensimple.JobTestSupport.resetAccount;
import static com.garderel.jplistensimple.JobTestSupport.textsOf;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.login.LoginPermissionActivity;
import com.garderel.jplistensimple.activity.me.CollectedPersonalActivity;
import com.garderel.jplistensimple.activity.me.SettingActivity;
import com.garderel.jplistensimple.activity.me.TextCollectActivity;
import com.garderel.jplistensimple.activity.me.WeChatGroupActivity;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.fragment.MeFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.RankActivity;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.statistics.StatisticsActivity;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.iyuba.module.toolbox.MD5;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import stubserver.Accounts;
import stubserver.VipArea;

/** Me tab and settings jobs, reached from MainActivity's Me tab, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class MeSettingsJobsTest {
    /**
     * Robolectric's application, used for shared preferences and for its shadow's queue of started
     * activities.
     */
    private Application app;
    /**
     * Controller of the MainActivity now open; null until a test calls openMe, replaced by each
     * openMe call and destroyed in tearDown.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Stored before any screen is built, so the activities read it at creation.
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        // Clearing the stored user JSON here, and calling resetAccount next, makes each test begin
        // logged out unless it calls login; checkInNeedsLoginAndStudyTime and shortcutsFromMe rely
        // on this for their first taps.
        SPUtil.Instance().putString("userInfoJson", "");
        resetAccount();
    }

    @After
    public void tearDown() throws Exception {
        // A live MainActivity would take other tests' login events.
        if (main != null) main.pause().stop().destroy();
        // Level choices live in static caches: leave them as a fresh start has them.
        Field f = SharedDaoHleper.class.getDeclaredField("snLevel");
        // snLevel is private and static, so it is opened by reflection and set with a null target.
        f.setAccessible(true);
        f.set(null, -1);
        // wordLevelAndWordsPerStage changes both the level and the words per stage, and these
        // statics outlive a single test.
        LevelHelper.setCurrentLevel(0);
    }

    // The header shows the stored login, and on resume what the server now holds.
    @Test
    public void headerRefreshedOnResume() throws Exception {
        // login returns the stub server's own user record, so changing its fields later changes
        // what the server reports on the next request.
        Accounts.User u = login("m1");
        MeFragment me = openMe();
        // The username arrives asynchronously, so waitFor polls until the header matches the stub
        // user.
        waitFor(() -> text(me, R.id.tv_username).equals(u.username));
        // Before any change to the stub user, the badge is the non-VIP drawable.
        assertEquals(R.mipmap.ic_unvip_hint, badge(me));
        // The avatar comes from the server in place of the placeholder.
        android.widget.ImageView avatar = me.getView().findViewById(R.id.user_image);
        // Both checks are needed: being a BitmapDrawable alone does not rule out the placeholder,
        // so the resource id it was created from is compared as well.
        waitFor(() -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable
                && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.ic_elvator);
        // The stub user is changed only after the first load, so the values shown later can only
        // come from the refresh on resume.
        u.jifen = 77;
        u.money = 1234;
        u.vipStatus = "1";
        // Expiry in Unix seconds, one day (86400 s) ahead, so the account counts as VIP.
        u.expireTime = System.currentTimeMillis() / 1000 + 86400;
        // pause then resume triggers the refresh without rebuilding the fragment, so the same me
        // is read afterwards.
        main.pause().resume();
        waitFor(() -> "77积分".equals(text(me, R.id.txt_jifen)));
        // money 1234 is shown divided by 100, as 12.34 with the yuan suffix.
        assertEquals("12.34元", text(me, R.id.txt_wallet));
        // The refreshed points are stored in AccountManager too, not only shown in the header.
        assertEquals(77, AccountManager.newInstance().getJifen());
        assertEquals(R.mipmap.ic_vip_hint1, badge(me));
        assertEquals(View.VISIBLE, me.getView().findViewById(R.id.logout_button).getVisibility());
    }

    // Check-in: login required; under 120 s of study a toast; from 120 s the check-in card.
    @Test
    public void checkInNeedsLoginAndStudyTime() throws Exception {
        MeFragment me = openMe();
        // Logged out, the tap shows a toast and starts the login screen, which is found on the
        // application's queue.
        click(me, R.id.ll_sign);
        assertEquals("请登录后再打卡", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Drops the login intent so that later checks see only new starts.
        drainStarted();

        Accounts.User u = login("m1s");
        // Reopens MainActivity after login, destroying the earlier instance.
        me = openMe();
        // Records 100 s of study for today for this uid in the stub, below the 120 s needed.
        VipArea.addStudy(u.uid, CommonUtils.getDays(), 100);
        click(me, R.id.ll_sign);
        // The failure toast reports the seconds the server holds, which shows that the stub's
        // study time was fetched.
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("打卡失败，当前已学习100秒"));
        // A failed check-in starts no screen.
        assertEquals(null, shadowOf(main.get()).getNextStartedActivity());

        // Twenty more seconds bring today's total to 100 + 20 = 120, the threshold, so this tap
        // opens the card.
        VipArea.addStudy(u.uid, CommonUtils.getDays(), 20);
        click(me, R.id.ll_sign);
        // One-element array so that the lambda can keep the intent it found while polling.
        Intent[] sign = new Intent[1];
        waitFor(() -> (sign[0] = shadowOf(main.get()).getNextStartedActivity()) != null);
        assertEquals(SignActivity.class.getName(), sign[0].getComponent().getClassName());
        // shareId is the uid and the CommonUtils.getDays value joined as text with no separator.
        assertEquals(u.uid + "" + CommonUtils.getDays(), sign[0].getStringExtra("shareId"));
        // The card is built from the captured intent so that it gets the same extras.
        SignActivity card = Robolectric.buildActivity(SignActivity.class, sign[0]).setup().get();
        assertEquals(u.username, ((TextView) card.findViewById(R.id.tv_username)).getText().toString());
        android.widget.ImageView avatar = card.findViewById(R.id.iv_userimg);
        waitFor(() -> avatar.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // shared to WeChat friends: the share credit (srid 7) is added
        click(card, R.id.tv_sign);
        // The toast and the stub record both show 5, the credit from this single share.
        waitFor(() -> "分享成功5分，当前积分为：5分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, u.jifen);
    }

    // Word level and words per stage, chosen in their dialogs.
    @Test
    public void wordLevelAndWordsPerStage() throws Exception {
        MeFragment me = openMe();
        // Opens the level dialog; choose(1) then picks its second row.
        click(me, R.id.rl_level);
        choose(1);
        // Row 1 maps to N2: the label and the stored level both read 2.
        assertEquals("N2单词", text(me, R.id.txt_level));
        assertEquals(2, SharedDaoHleper.getNlevel());

        click(me, R.id.rl_num);
        // Row 3 of the stage-size dialog stores index 3 under level_word and gives 20 words per
        // stage.
        choose(3);
        assertEquals("20", text(me, R.id.txt_num));
        assertEquals(3, SPUtil.Instance().loadInt1("level_word"));
        assertEquals(20, LevelHelper.getLevelWordNum());
    }

    // The lesson text update and the word-bank check start from the Me tab.
    @Test
    public void lessonUpdateAndWordBankFromMe() throws Exception {
        MeFragment me = openMe();
        // The update runs in the background and ends with a toast, so the test waits for that
        // toast.
        click(me, R.id.rl_updateLesson);
        waitFor(() -> "更新完成，请继续学习吧！".equals(ShadowToast.getTextOfLatestToast()));
        // The server has version 2 of lesson 1 of the first book (the bundled text is version 1).
        assertEquals(2, new LessonTitleDao(app).getLessonListMap("1").get("1").getVersion());

        click(me, R.id.rl_word_check_and_update);
        // The check opens a progress dialog at once, and its title is read before it closes.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) d.findViewById(R.id.title)).getText().toString().endsWith("单词词库正在更新"));
        // Every level is checked against the server; the dialog closes at the end.
        waitFor(() -> !d.isShowing());
    }

    // Settings from Me: auto-play toggle, feedback, lock, personal-data list, web lists, phone, send book.
    @Test
    public void settings() throws Exception {
        login("m4");
        MeFragment me = openMe();
        SharedPreferences collected = app.getSharedPreferences(Constant.SP_COLLECTED_PERSONAL, 0);
        // Waits until the Me tab has counted one read of the username in the collected-personal
        // preferences; the list screen checked later shows this count.
        waitFor(() -> collected.getInt(Constant.SP_KEY_USERNAME, 0) == 1);
        click(me, R.id.rl_setting);
        // Robolectric does not launch started activities, so SettingActivity is built from the
        // intent the Me tab started.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, nextStarted(main.get(), SettingActivity.class)).setup().get();

        click(settings, R.id.setting_ll_auto_play);
        // Confirming the dialog turns sentence auto play off; both the label and the SETTING
        // preference reflect it.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("关", ((TextView) settings.findViewById(R.id.setting_tv_auto_play)).getText().toString());
        assertFalse(app.getSharedPreferences("SETTING", 0).getBoolean("sentence_auto_play", true));

        click(settings, R.id.rl_feedback);
        FeedbackActivity fb = Robolectric.buildActivity(FeedbackActivity.class, nextStarted(settings, FeedbackActivity.class)).setup().get();
        // An empty submit is refused with a toast.
        click(fb, R.id.submit);
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.editText_info)).setText("听力原文太小");
        ((EditText) fb.findViewById(R.id.editText_Contact)).setText("m4@mail.example");
        click(fb, R.id.submit);
        // The screen finishes once the submit with text goes through.
        waitFor(fb::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());

        click(settings, R.id.me_ll_lock);
        // Only the start of the lock screen is checked here; VipJobsTest drives the lock itself.
        nextStarted(settings, LockActivity.class);

        click(settings, R.id.me_rl_ysj);
        CollectedPersonalActivity cp = Robolectric.buildActivity(CollectedPersonalActivity.class, nextStarted(settings, CollectedPersonalActivity.class)).setup().get();
        RecyclerView list = cp.findViewById(R.id.cp_rv_list);
        // The list is measured and laid out by hand so that its rows are bound and textsOf can
        // read them.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        String rows = textsOf(list);
        // Each row gives its count before its label: username and avatar show one read each from
        // the Me tab's load, and phone shows none.
        assertTrue(rows, rows.startsWith("获取1次|用户名|获取1次|头像|获取0次|手机号|"));

        click(settings, R.id.me_rl_plist);
        Intent web = nextStarted(settings, MyWebActivity.class);
        MyWebActivity page = Robolectric.buildActivity(MyWebActivity.class, web).setup().get();
        assertEquals("个人信息清单", ((TextView) page.findViewById(R.id.toolbar_iv_title)).getText().toString());
        // The WebView must have loaded exactly the url extra it was given.
        assertEquals(web.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.web_wv)).getLastLoadedUrl());
        click(settings, R.id.me_rl_thrid_list);
        assertEquals("第三方信息共享清单", nextStarted(settings, MyWebActivity.class).getStringExtra("title"));

        click(settings, R.id.rl_message_me);
        // Confirming opens the dialer with the service number, not a direct call.
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent dial = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());

        click(settings, R.id.rl_judge);
        SendBookActivity book = Robolectric.buildActivity(SendBookActivity.class, nextStarted(settings, SendBookActivity.class)).setup().get();
        click(book, R.id.commit);
        // Commit opens the app's market page and records in preferences that it did so.
        assertEquals("market://details?id=com.ai.xbiaori", shadowOf(book).getNextStartedActivity().getDataString());
        assertTrue(SPUtil.Instance().loadBoolean(SendBookActivity.IS_MARKET));
    }

    // Host switch: getDomain gives new hosts; every URL and network manager is rebuilt, the setting
    // stored and IniActivity restarted; calls then reach the server on the new hosts.
    @Test
    public void hostSwitch() throws Exception {
        // Keeps the part from the colon on, so host names can be compared with the port attached,
        // e.g. "domain.example:8080" gives ":8080".
        String port = CommonConstant.DOMAIN.substring(CommonConstant.DOMAIN.indexOf(':'));
        // Built directly, without the Me tab or a login.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The addresses are static, so finally puts the hosts back even when an assertion fails;
        // otherwise they would carry over into later tests.
        try {
            click(settings, R.id.me_ll_host);
            // The switch is asynchronous and ends when DOMAIN holds the new host from getDomain.
            waitFor(() -> CommonConstant.DOMAIN.equals("domain2.example" + port));
            assertEquals("domain2-long.example" + port, CommonConstant.DOMAINLONG);
            Intent restart = nextStarted(settings, IniActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK restarts from IniActivity with no old screens left behind
            // it.
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            SharedPreferences address = app.getSharedPreferences("SERVER_ADDRESS", 0);
            assertEquals("domain2.example" + port, address.getString("ADDRESS", ""));
            assertEquals("domain2-long.example" + port, address.getString("ADDRESS_LONG", ""));
            // Derived URLs are rebuilt from the new long host.
            assertEquals("http://api.domain2-long.example" + port + "/v2/api.iyuba", Constant.lOGIN_URL);

            // The host check again, now from the new host: nothing to change.
            click(settings, R.id.me_ll_host);
            // The same hosts come back, so the check only reports completion.
            waitFor(() -> "更新完成".equals(ShadowToast.getTextOfLatestToast()));
            // A name unique to this run: nanoTime mod 100000000 keeps the suffix to at most eight
            // digits.
            String name = "m4h" + System.nanoTime() % 100000000;
            Accounts.add(name, MD5.getMD5ofStr("secret1"));
            // A login through the rebuilt Retrofit service shows that calls reach the stub on the
            // new hosts.
            LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", name,
                    MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
            assertEquals("101", r.getResult());
        } finally {
            switchBack();
        }
    }

    // Shortcuts from Me: login asked for when logged out; then VIP
    // centre, wallet, points mall, collections, statistics, rank, videos, WeChat group, share app.
    @Test
    public void shortcutsFromMe() throws Exception {
        MeFragment me = openMe();
        // Each guarded shortcut, tapped while logged out, starts the login screen on the
        // application's queue.
        click(me, R.id.rl_collect_text);
        assertEquals(LoginPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        click(me, R.id.rl_tongji);
        assertEquals(LoginPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        click(me, R.id.ll_wallet);
        assertEquals(LoginPermissionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        Accounts.User u = login("m5");
        me = openMe();
        // Logged in, each shortcut starts its own screen from MainActivity; nextStarted takes one
        // intent per call, so clicks and checks must alternate in this order.
        click(me, R.id.ll_vip);
        nextStarted(main.get(), VipCenterActivity.class);
        click(me, R.id.ll_wallet);
        nextStarted(main.get(), com.garderel.jplistensimple.activity.me.MyWalletActivity.class);
        click(me, R.id.ll_jifen);
        Intent mall = nextStarted(main.get(), com.iyuba.imooclib.ui.web.Web.class);
        // The mall url puts the uid right after the mobile base URL and the mall path.
        assertTrue(mall.getStringExtra("url"), mall.getStringExtra("url").startsWith(CommonConstant.M_URL + "/mall/index.jsp?&uid=" + u.uid + "&"));
        click(me, R.id.rl_collect_text);
        nextStarted(main.get(), TextCollectActivity.class);
        click(me, R.id.rl_collect_word);
        // The word list gets type 1; the default -1 would show that the extra is missing.
        assertEquals(1, nextStarted(main.get(), WordAllListActivity.class).getIntExtra("type", -1));
        click(me, R.id.rl_tongji);
        nextStarted(main.get(), StatisticsActivity.class);
        click(me, R.id.rl_rank);
        nextStarted(main.get(), RankActivity.class);
        click(me, R.id.rl_me_video);
        nextStarted(main.get(), DropdownTitleActivity.class);
        click(me, R.id.me_group_wechat);
        WeChatGroupActivity group = Robolectric.buildActivity(WeChatGroupActivity.class, nextStarted(main.get(), WeChatGroupActivity.class)).setup().get();
        assertEquals("公众号", ((TextView) group.findViewById(R.id.title)).getText().toString());

        // Logs are cleared so that only the share tap's ShareSDK logs are searched.
        ShadowLog.clear();
        click(me, R.id.rl_shareApp);
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").stream().anyMatch(l -> l.msg.contains("pkgname=com.ai.biaori")));
    }

    /** MainActivity as the app opens it, switched to the Me tab. */
    private MeFragment openMe() {
        // Keeps only one MainActivity alive at a time.
        if (main != null) main.pause().stop().destroy();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity a = main.get();
        // navigation_find selects page 4, the Me tab, as the assertion below checks.
        a.findViewById(R.id.navigation_find).performClick();
        idle();
        ViewPager pager = a.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        // The assertNotNull below shows that the fragment from getItem already has a view, so it
        // is the attached page.
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4);
        assertNotNull(page.getView());
        // Drops the intents started while opening, so tests see only the starts caused by their
        // own clicks.
        drainStarted();
        return (MeFragment) page;
    }

    /** Empties the queue of started screens (one queue for all activities and the application). */
    private void drainStarted() {
        // getNextStartedActivity removes the intent it returns, so looping until null empties the
        // queue.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drop
        }
    }

    /** Picks a row of the latest single-choice dialog and confirms. */
    private static void choose(int row) {
        AlertDialog d = latestAlert();
        // A null view is enough for the list's item click; row is passed as both the position and
        // the id.
        d.getListView().performItemClick(null, row, row);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work posted by the confirm before the caller reads the result.
        idle();
    }

    private static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** The next screen the activity started, checked to be of that class. */
    private static Intent nextStarted(Activity from, Class<?> screen) {
        // Takes and removes the next intent, so each call uses up exactly one start.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Back to the address the test application set, as the host switch does it. */
    private void switchBack() {
        // Replacing only the host names, rather than assigning whole strings, keeps the port the
        // test application set.
        CommonConstant.DOMAIN = CommonConstant.DOMAIN.replace("domain2.example", "domain.example");
        CommonConstant.DOMAINLONG = CommonConstant.DOMAINLONG.replace("domain2-long.example", "domain-long.example");
        // Each address holder and network manager is rebuilt after the hosts change, so the URLs
        // and clients built from them follow.
        CommonConstant.updateAddress();
        Constant.updateAddress();
        com.example.oralshow.network.UrlConstant.updateAddress();
        com.garderel.jplistensimple.network.Rxjava.DataManager.updateManager();
        HttpRetrofitManager.updateManager();
        com.example.oralshow.network.retrofit.HttpRetrofitManager.updateAddress();
    }

    private static int badge(Fragment f) {
        // Reads the resource id the drawable was created from, so badges are compared by resource
        // rather than by bitmap.
        return shadowOf(((android.widget.ImageView) f.getView().findViewById(R.id.img_vip_hint)).getDrawable()).getCreatedFromResId();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void click(Fragment f, int id) {
        f.getView().findViewById(id).performClick();
        // Runs the main looper so that the click's posted work is done before the test reads the
        // result.
        idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }
}
