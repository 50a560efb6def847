/*
 * Robolectric tests of the oral-show screens against the stub server. They cover series browsing,
 * the VIP gate, lesson playback, recommendations, collecting, PDF export, sharing, saving video
 * and rankings. Inner screens started on their own get their helper from a Host registered on
 * EventBus, while the test that goes through MainActivity logs in the app's own way with appLogIn.
 * AccountManager's static instance is cleared by reflection before and after every test, so no
 * login state carries over. Started activities are read back from Robolectric's queue rather than
 * launched.
 */
package com.example.oralshow;

import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.commonlibrary.CommonConstant;
import com.example.oralshow.activity.OralCollectionActivity;
import com.example.oralshow.activity.SeriesLessonActivity;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.activity.lesson.fragment.recommend.RecommendFragment;
import com.example.oralshow.activity.watch.WatchDubbingActivity;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.event.OralLoginEventbus;
import com.example.oralshow.fragment.OralPageFragment;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.VipCenterActivity;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.SPUtil;
import com.google.gson.Gson;
import com.iyuba.module.toolbox.MD5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;

import stubserver.Accounts;

/** Oral show jobs through the screens, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class OralShowJobsTest {

    /** A host helper like MainActivity's, for inner screens started on their own. */
    public static class Host implements INeedHelpInterFace {
        /**
         * Answers for isVip and isLogin; logIn sets both.
         */
        boolean vip, login;
        /**
         * uid starts as "0", matching the logged-out id setUp gives OralApplication. sharedUrl
         * keeps the third argument of the last shared call.
         */
        String uid = "0", sharedUrl;
        /**
         * Counters for the helper's VIP-screen requests and for the login events the screens post.
         */
        int vipScreens, logins;

        @Override public boolean isVip() { return vip; }
        @Override public void startGetVipActivity() { vipScreens++; }
        @Override public String getUserid() { return uid; }
        @Override public String getUserName() { return "u" + uid; }
        @Override public String getApptype() { return "biaori"; }
        @Override public boolean isLogin() { return login; }
        @Override public void shared(String a, String b, String c, String d, String e, String f) { sharedUrl = c; }

        /**
         * Posts this Host back whenever a screen asks for a helper.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void answer(CanPostNewNeedHelpEvent e) {
            EventBus.getDefault().post(new NewNeedHelpEvent(this));
        }

        /**
         * A screen that needs a login posts OralLoginEventbus, and each one is counted.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void login(OralLoginEventbus e) {
            logins++;
        }
    }

    private Host host;

    @Before
    public void setUp() throws Exception {
        // A new Host per test, so the counters start at zero.
        host = new Host();
        // Clears any account left by an earlier test.
        resetAccount();
        OralApplication.setUserid("0");
    }

    @After
    public void tearDown() throws Exception {
        // Only tests that call answerInnerScreens register the host, so unregistering is skipped
        // otherwise.
        if (EventBus.getDefault().isRegistered(host)) EventBus.getDefault().unregister(host);
        resetAccount();
    }

    private void answerInnerScreens() {
        EventBus.getDefault().register(host);
    }

    private Accounts.User logIn(boolean vip) {
        // Creates a stub-server account and tells only the Host and OralApplication about it; the
        // app's AccountManager is not touched.
        Accounts.User u = Accounts.add("oral" + System.nanoTime(), MD5.getMD5ofStr("pw1234"));
        host.uid = String.valueOf(u.uid);
        host.login = true;
        host.vip = vip;
        OralApplication.setUserid(host.uid);
        return u;
    }

    /** The app's own login: the server's login reply stored as LoginActivity stores it. */
    private static Accounts.User appLogIn(boolean vip) throws Exception {
        // The modulus keeps at most eight digits of the clock in the name.
        String name = "oral" + System.nanoTime() % 100000000;
        Accounts.User u = Accounts.add(name, MD5.getMD5ofStr("pw1234"));
        if (vip) {
            u.vipStatus = "1";
            // Expiry is in seconds: 30 days of 86400 s ahead of now.
            u.expireTime = System.currentTimeMillis() / 1000 + 30 * 86400;
        }
        // Logs in through the app's own Retrofit service, so the stored reply is the server's real
        // login answer.
        LoginResponse r = com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager.getInstance().getRetrofitService()
                .login(Constant.lOGIN_URL, "11001", name, MD5.getMD5ofStr("pw1234"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        // Clearing and then recreating the singleton makes AccountManager start again once the
        // stored reply is in place.
        resetAccount();
        AccountManager.newInstance();
        return u;
    }

    private static void resetAccount() throws Exception {
        // AccountManager holds its singleton in a private static field named instance, and setting
        // it to null drops it.
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static Intent seriesIntent() {
        SeriesTitleBean s = new Gson().fromJson("{\"id\":\"201\",\"DescCn\":\"日常对话的日剧片段\",\"HotFlg\":\"3\"}", SeriesTitleBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), SeriesLessonActivity.class).putExtra("seriesTitleBean", s);
    }

    /** The first lesson of series 201 opened from the series list, as a user does. */
    private static Intent lessonFromSeries() throws Exception {
        SeriesLessonActivity s = Robolectric.buildActivity(SeriesLessonActivity.class, seriesIntent()).setup().get();
        // Series 201 lists seven lessons on the stub server.
        waitFor(() -> count(s, R.id.recycle) == 7);
        clickRow(s, R.id.recycle, 0);
        // The row click is only recorded; the caller builds LessonPlayActivity from the returned
        // intent.
        return next(LessonPlayActivity.class);
    }

    // From the app: MainActivity's 4th tab shows the first category's series; a series opens
    // its lessons, where rows from the 6th on send a non-VIP user to the VIP centre and open for a VIP.
    @Test
    public void seriesFromMainTabAndVipGate() throws Exception {
        // The app's own non-VIP login, done before MainActivity is built.
        appLogIn(false);
        ActivityController<MainActivity> mc = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity main = mc.get();
            main.findViewById(R.id.navigation_oralShow).performClick();
            idle();
            ViewPager pager = main.findViewById(R.id.viewpager);
            // The fragment for the pager's current item is taken from its adapter.
            Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(page instanceof OralPageFragment);
            // The first category holds two series.
            waitFor(() -> count(page.requireView(), R.id.recycle) == 2);
            RecyclerView series = page.requireView().findViewById(R.id.recycle);
            series.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent open = next(SeriesLessonActivity.class);
            assertEquals("201", ((SeriesTitleBean) open.getSerializableExtra("seriesTitleBean")).getId());

            SeriesLessonActivity s = Robolectric.buildActivity(SeriesLessonActivity.class, open).setup().get();
            waitFor(() -> count(s, R.id.recycle) == 7);
            // Row 5, the sixth lesson, is behind the VIP gate for this non-VIP account.
            clickRow(s, R.id.recycle, 5);
            android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(d.isShowing());
            // The neutral button of the gate dialog is the one that leads to the VIP centre.
            click(d.getButton(DialogInterface.BUTTON_NEUTRAL));
            assertNotNull("the VIP centre opens", next(VipCenterActivity.class));
            // Nothing more is queued after the VIP centre.
            assertNull(shadowOf(s).getNextStartedActivity());

            clickRow(s, R.id.recycle, 0);
            assertEquals("1001", ((TalkLesson) next(LessonPlayActivity.class).getSerializableExtra("talklesson")).getVoaId());
            // The user becomes VIP while the series screen stays open, so the next click on row 5
            // passes the gate.
            appLogIn(true);
            clickRow(s, R.id.recycle, 5);
            assertEquals("1006", ((TalkLesson) next(LessonPlayActivity.class).getSerializableExtra("talklesson")).getVoaId());

            // The collection list is reached from the Me tab.
            main.findViewById(R.id.navigation_find).performClick();
            idle();
            Fragment me = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            click(me.requireView().findViewById(R.id.rl_collect_oralshow));
            assertNotNull("the collection list opens", next(OralCollectionActivity.class));
        } finally {
            // Pausing, stopping and destroying MainActivity ends its lifecycle even when an
            // assertion fails.
            mc.pause().stop().destroy();
        }
    }

    // The lesson plays the free stream for a non-VIP, shows its introduction and difficulty;
    // the other lessons of the series are recommended, later ones behind the VIP gate, and a free
    // one replaces the lesson in the same screen.
    @Test
    public void watchRecommendAndIntroduction() throws Exception {
        answerInnerScreens();
        ActivityController<LessonPlayActivity> pc = Robolectric.buildActivity(LessonPlayActivity.class, lessonFromSeries()).setup();
        LessonPlayActivity p = pc.get();
        idle();
        // The layout's video_view is a container; its first child is the platform VideoView, whose
        // URI the shadow records.
        android.widget.VideoView video = (android.widget.VideoView) ((ViewGroup) p.findViewById(R.id.video_view)).getChildAt(0);
        // For a non-VIP, the free stream is the lesson's video path appended to STATIC0_URL.
        assertEquals(CommonConstant.STATIC0_URL + "/video/voa/323/1001.mp4", shadowOf(video).getVideoURIString());
        assertEquals(3, ((RatingBar) p.findViewById(R.id.difficulty_rb2)).getProgress());
        TextView intro = p.findViewById(R.id.introduction);
        assertEquals("早晨的问候", intro.getText().toString());
        // Opening the lesson stores it in the local lesson table.
        assertEquals(1, new TalkLessonDao(p).hasTalkLesson("1001"));

        RecyclerView rec = null;
        // The recommendation fragment's root view is the RecyclerView itself.
        for (Fragment f : p.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecommendFragment) rec = (RecyclerView) f.requireView();
        }
        RecyclerView recommended = rec;
        // Six recommendations: the series' seven lessons minus the one that is open.
        assertEquals(6, recommended.getAdapter().getItemCount());
        // The fifth recommendation is gated for this non-VIP host.
        clickRow(recommended, 4);
        android.app.AlertDialog d = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        click(d.getButton(DialogInterface.BUTTON_NEUTRAL));
        // Inside the lesson screen, the gate calls the host's startGetVipActivity instead of
        // starting an activity.
        assertEquals(1, host.vipScreens);
        assertNull(shadowOf(p).getNextStartedActivity());

        clickRow(recommended, 0);
        Intent again = shadowOf(p).getNextStartedActivity();
        // The free lesson reopens the same screen with FLAG_ACTIVITY_SINGLE_TOP set.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // newIntent delivers the intent to the existing activity, as the system would for a
        // single-top start.
        pc.newIntent(again);
        idle();
        // The same intro view now shows the new lesson's introduction.
        assertEquals("出门时的说法", intro.getText().toString());
        assertEquals(6, recommended.getAdapter().getItemCount());
        // The lesson opened in the reused screen is stored like the first one.
        String newId = ((TalkLesson) again.getSerializableExtra("talklesson")).getVoaId();
        assertEquals(1, new TalkLessonDao(p).hasTalkLesson(newId));
    }

    // Collecting needs a login; a logged-in user collects, syncs the list and removes it.
    @Test
    public void collectAndSync() throws Exception {
        answerInnerScreens();
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, lessonFromSeries()).setup().get();
        // Not logged in yet, so the click only posts a login event.
        p.findViewById(R.id.collect).performClick();
        idle();
        assertEquals(1, host.logins);

        logIn(false);
        TalkLessonDao dao = new TalkLessonDao(p);
        // Sets 1001's local collect state to "0" first, so a "1" afterwards can only come from the
        // next click.
        dao.updateCollect("0", "1001");
        p.findViewById(R.id.collect).performClick();
        // The server call finishes asynchronously; the local flag turning to "1" marks success.
        waitFor(() -> "1".equals(dao.isCollect("1001")));

        // The collection screen syncs from the server and removes the lesson there too.
        dao.resetCollect();
        OralCollectionActivity c = Robolectric.buildActivity(OralCollectionActivity.class).setup().get();
        waitFor(() -> count(c, R.id.recycle) == 1);
        RecyclerView list = c.findViewById(R.id.recycle);
        idle();
        TextView when = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_read_num);
        // The row shows the collect time as yyyy-MM-dd HH:mm:ss after its label.
        assertTrue(when.getText().toString(), when.getText().toString().matches("收藏时间:\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oc_tv_cancel).performClick();
        idle();
        // Confirms the removal in the dialog that the cancel button opens.
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> count(c, R.id.recycle) == 0);
        dao.resetCollect();
        // txt_right asks for a fresh sync; the list stays empty because the server no longer has
        // the lesson.
        c.findViewById(R.id.txt_right).performClick();
        waitFor(() -> c.findViewById(R.id.oc_pb_loading).getVisibility() == View.GONE);
        idle();
        assertEquals(0, count(c, R.id.recycle));
    }

    // PDF: needs a login; a non-VIP pays 20 points (refused without them), a VIP pays none;
    // the link is shown and copied.
    @Test
    public void pdfForPointsOrVip() throws Exception {
        answerInnerScreens();
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, lessonFromSeries()).setup().get();
        menu(p, 1);
        // While logged out, the PDF entry only shows a login toast.
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());

        Accounts.User u = logIn(false);
        // The new account lacks the 20 points, so the deduction is refused.
        pdfAsNonVip(p);
        waitFor(() -> "积分扣除失败,请查看积分！".equals(ShadowToast.getTextOfLatestToast()));
        u.jifen = 30;
        pdfAsNonVip(p);
        waitFor(() -> "PDF下载链接已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()));
        // 30 points minus the 20 charged leaves 10.
        assertEquals(10, u.jifen);
        ClipboardManager cb = (ClipboardManager) p.getSystemService(Context.CLIPBOARD_SERVICE);
        // The link for the first entry of the choice list ends in _1.
        assertEquals(CommonConstant.APPS_URL + "/iyuba/pdf/1001_1.pdf", cb.getPrimaryClip().getItemAt(0).getText().toString());

        Accounts.User v = logIn(true);
        ShadowToast.reset();
        menu(p, 1);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> "PDF下载链接已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()));
        // A VIP account with no points still gets the link.
        assertEquals(0, v.jifen);
        assertEquals(CommonConstant.APPS_URL + "/iyuba/pdf/1001_0.pdf", cb.getPrimaryClip().getItemAt(0).getText().toString());
    }

    private static void pdfAsNonVip(LessonPlayActivity p) {
        ShadowToast.reset();
        menu(p, 1);
        // The points notice appears first; its positive button leads on to the choice list.
        androidx.appcompat.app.AlertDialog notice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("非VIP用户每篇PDF需扣除20积分", ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        click(notice.getButton(DialogInterface.BUTTON_POSITIVE));
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
    }

    // Share and save: sharing hands the lesson link to the host; saving the video needs a
    // login and VIP, then the video is downloaded to the user's folder and put in the album.
    @Test
    public void shareAndSaveVideoForVip() throws Exception {
        answerInnerScreens();
        // Granted so that saving to external storage is allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, lessonFromSeries()).setup().get();
        menu(p, 0);
        // Sharing passes the lesson's page link, built from the lesson id, as the host's third
        // argument.
        assertEquals(CommonConstant.M_URL + "/voaS/playPY.jsp?id=1001&apptype=biaori", host.sharedUrl);
        menu(p, 3);
        assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast());
        logIn(false);
        menu(p, 3);
        // Logged in but not VIP, so saving is refused.
        assertEquals("会员才能使用此功能", ShadowToast.getTextOfLatestToast());

        logIn(true);
        // The album entry comes after a probe entry; its bytes are caught here, since closing the
        // fake media store's file needs java.io opened to Robolectric on this JDK.
        ContentResolver cr = p.getApplicationContext().getContentResolver();
        ContentValues probeRow = new ContentValues();
        probeRow.put(MediaStore.Video.Media.DISPLAY_NAME, "probe.mp4");
        probeRow.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // The probe insert reveals the id the fake media store hands out next.
        android.net.Uri probe = cr.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, probeRow);
        ByteArrayOutputStream album = new ByteArrayOutputStream();
        // Bytes written to the next row, at the probe's id plus one, are captured in album instead
        // of a file.
        shadowOf(cr).registerOutputStream(ContentUris.withAppendedId(ContentUris.removeId(probe), ContentUris.parseId(probe) + 1), album);
        // A copy cached for playback (as dubbing leaves it) does not stop the save.
        File cached = new File(p.getExternalCacheDir() + "/original/vedio/0/1001.mp4");
        cached.getParentFile().mkdirs();
        java.nio.file.Files.write(cached.toPath(), new byte[]{1});
        menu(p, 3);
        waitFor(() -> "视频保存到相册成功".equals(ShadowToast.getTextOfLatestToast()));
        // The activity keeps the folder of the user who opened it ("0" here).
        File saved = new File(p.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + "/0/1001.mp4");
        // A non-empty file in the MUSIC directory shows the download finished.
        assertTrue(saved.length() > 0);
        // The album got exactly as many bytes as the downloaded file holds.
        assertEquals(saved.length(), album.size());
    }

    // The lesson's ranking, a thumbs up, and another user's dubbing opened with its thumbs.
    @Test
    public void rankingThumbsAndWatch() throws Exception {
        answerInnerScreens();
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, lessonFromSeries()).setup().get();
        // The ranking loads from the server asynchronously.
        waitFor(() -> count(p, R.id.recycler_view) >= 2);
        RecyclerView ranks = p.findViewById(R.id.recycler_view);
        idle();
        RecyclerView.ViewHolder first = ranks.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.thumb_tv).performClick();
        // A toast confirms the thumbs-up on the first ranked dubbing.
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        first.itemView.performClick();
        // Clicking the row itself opens WatchDubbingActivity for that dubbing.
        Intent watch = shadowOf(p).getNextStartedActivity();
        assertEquals(WatchDubbingActivity.class.getName(), watch.getComponent().getClassName());
        WatchDubbingActivity w = Robolectric.buildActivity(WatchDubbingActivity.class, watch).setup().get();
        TextView thumbs = w.findViewById(R.id.thumb_num_tv);
        int before = Integer.parseInt(thumbs.getText().toString());
        w.findViewById(R.id.thumb_layout).performClick();
        // The count goes up by one once the server accepts the thumb.
        waitFor(() -> Integer.parseInt(thumbs.getText().toString()) == before + 1);
        w.findViewById(R.id.thumb_layout).performClick();
        // A second thumb is refused straight away with a toast.
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
    }

    /** Taps an entry of the lesson's "more" menu (分享, 导出PDF, 下载, 保存视频到相册). */
    private static void menu(LessonPlayActivity p, int item) {
        p.findViewById(R.id.ic_more).performClick();
        idle();
        Dialog d = ShadowDialog.getLatestDialog();
        ListView list = d.findViewById(R.id.list);
        // Position and id are both the entry index; no row view is passed.
        list.performItemClick(null, item, item);
        idle();
    }

    /** The next started activity of the given class; others started meanwhile are skipped. */
    private static Intent next(Class<? extends Activity> type) {
        // Pops started intents off the application's queue until one matches. Skipped intents are
        // lost, and null means none matched.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) return i;
        }
        return null;
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static int count(Activity a, int id) {
        return count(a.getWindow().getDecorView(), id);
    }

    private static int count(View root, int id) {
        idle();
        RecyclerView r = root.findViewById(id);
        // Returns -1 while the list or its adapter is missing, which keeps waitFor polling.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static void clickRow(Activity a, int id, int row) {
        clickRow((RecyclerView) a.findViewById(id), row);
    }

    private static void clickRow(RecyclerView r, int row) {
        // Scrolls the row into place and idles so its holder exists before the click.
        r.scrollToPosition(row);
        idle();
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(row);
        // Fails with the row number when the holder is still missing.
        assertNotNull("row " + row, h);
        h.itemView.performClick();
        idle();
    }

}
