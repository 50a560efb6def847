/*
 * Robolectric tests that drive the app's past-paper listening screens end to end, from the
 * catalogue through the title list to the question screen, and also the portal, the Me tab, the
 * collected lessons and the background MediaService. The helpers chain together: catalogue() hosts
 * the HomeFragment until both papers are listed, openPart clicks a part type and hands back the
 * started intent, and openQuestion registers fake audio and then opens the first title. The tests
 * share state through the app's SQLite tables (read back with AnswerDao and TitleInfoDao), SPUtil
 * preferences, the default EventBus and the static AccountManager instance, which resetAccount()
 * clears by reflection. Replies arrive on other threads, so waitFor polls with short sleeps and
 * idles the main looper between checks.
 */
package com.garderel.jplistensimple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.fragment.HomeFragment;
import com.garderel.jplistensimple.fragment.PortalPage21_02Fragment;
import com.garderel.jplistensimple.activity.me.TextCollectActivity;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.model.NetWorkManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.service.MediaService;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.SPUtil;
import com.iyuba.module.toolbox.MD5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;

/** Listening jobs through the screens, against the stubs/ server's two papers. */
@RunWith(RobolectricTestRunner.class)
public class ListeningJobsTest {
    /**
     * The first six digits name the paper's audio folder in openQuestion, so 2019070101 gives
     * "201907". TITLE + 1 (2019070102) is the part-307 title used by the study-time test.
     */
    private static final int TITLE = 2019070101; // paper 201907, part 306; answers 3 and 4

    // The catalogue lists both papers; a part type fetches the paper and opens its title list.
    @Test
    public void catalogueOpensPartTitleList() throws Exception {
        // openPart only captures the intent that was started; this test launches TitleListActivity
        // from that intent itself.
        Intent list = openPart();
        assertEquals(TitleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(201907, list.getIntExtra("EXAM_ID", 0));
        assertEquals(306, list.getIntExtra(TitleListActivity.KEY_PART_TYPE, 0));
        // setup() runs create, start and resume, so the list adapter is already filled when it is
        // read.
        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, list).setup().get();
        RecyclerView rv = titles.findViewById(R.id.expandListView);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    // An answer is stored and marked right or wrong; listening moves the progress ring; the
    // answer sheet shows the stored choice.
    @Test
    public void answerStoredAndProgressKept() throws Exception {
        TitleQuestionActivity q = openQuestion();
        RecyclerView rv = q.findViewById(R.id.recycleQestion);
        View first = rv.getChildAt(0);
        ((RadioButton) first.findViewById(R.id.btn_A)).performClick();
        // Runs the work the click posted to the main looper, so the answer is stored before
        // AnswerDao reads it back.
        idle();
        AnswerDao answers = new AnswerDao(q);
        // Choice A is stored as "1" for question index 1; the right answer is 3, so the row must
        // be marked wrong.
        assertEquals("1", answer(answers, 1).getUserAnswer());
        assertEquals("正确答案：3", ((TextView) first.findViewById(R.id.txt_answer)).getText().toString());
        ImageView markA = first.findViewById(R.id.img_answer_hint1);
        // The shadow records which resource built the drawable, and that is how the wrong mark is
        // told apart from the right one.
        assertEquals(R.mipmap.ic_wrong, shadowOf(markA.getDrawable()).getCreatedFromResId());
        ((RadioButton) first.findViewById(R.id.btn_C)).performClick();
        idle();
        // Choosing again replaces the stored answer instead of adding a second one.
        assertEquals("3", answer(answers, 1).getUserAnswer());
        ImageView markC = first.findViewById(R.id.img_answer_hint3);
        assertEquals(R.mipmap.ic_correct, shadowOf(markC.getDrawable()).getCreatedFromResId());

        // Play half of the 1.5 s audio: the listen ring reaches about 180 degrees.
        q.findViewById(R.id.img_play).performClick();
        // Moves the fake clock 800 ms into the 1500 ms clip registered in openQuestion: 800 / 1500
        // × 360 = 192 degrees. The range 120 to 359 allows for coarse progress ticks.
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        int angle = titleRow(q).getProgressListen();
        assertTrue("angle " + angle, angle >= 120 && angle < 360);
        // the catalogue's listen ring shows the paper's average angle as a percent
        List<DetailInfoBean.ItemListBean.TitleInfoBean> paper = new TitleInfoDao(q).queryByYear("201907");
        // Integer mean over the paper's stored titles. For example, angles 192 and 0 give 96, and
        // round(96 × 100 / 360) = round(26.7) shows as "27%".
        int average = paper.stream().mapToInt(DetailInfoBean.ItemListBean.TitleInfoBean::getProgressListen).sum() / paper.size();
        // catalogue() builds a fresh host and reads its list again, so the stored angle is picked
        // up. Row 0 is the paper opened above.
        View row = laidOut(catalogue().requireView().findViewById(R.id.recycleView)).getChildAt(0);
        assertEquals(Math.round(average * 100f / 360) + "%", ((TextView) row.findViewById(R.id.txtProgress1)).getText().toString());

        q.findViewById(R.id.txt_show_answer).performClick();
        // getNextStartedActivity removes the intent from the queue, so it can be read only once.
        Intent sheet = shadowOf(q).getNextStartedActivity();
        ShowAnswerActivity show = Robolectric.buildActivity(ShowAnswerActivity.class, sheet).setup().get();
        RecyclerView rows = show.findViewById(R.id.recycleView); // the id of activity_show_answer (and its binding)
        // One row for each of the title's two questions.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // A title marked as favourite appears in the favourites list.
    @Test
    public void favouriteListed() throws Exception {
        TitleQuestionActivity q = openQuestion();
        q.findViewById(R.id.img_favorite).performClick();
        idle();
        // The flag is read back from the database row, not from the screen.
        assertTrue(titleRow(q).isFavorite());
        List<DetailInfoBean.ItemListBean.TitleInfoBean> favs = new TitleInfoDao(q).queryCollectTitleInfo();
        assertEquals(1, favs.size());
        assertEquals(TITLE, favs.get(0).getTitleNum());
        // A second click turns the favourite off again, leaving the favourites list empty.
        q.findViewById(R.id.img_favorite).performClick();
        assertEquals(0, new TitleInfoDao(q).queryCollectTitleInfo().size());
    }

    // The portal (tab 0) pages the daily sentence back and forward but not past today;
    // its "more" buttons switch tabs; the past-paper catalogue sits in it.
    @Test
    public void portalSentenceDaysAndMoreButtons() throws Exception {
        // Stored before MainActivity is built, so the flag is already set when the activity
        // starts.
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // getItem(0) is the portal page; its view is read directly to reach the sentence controls.
        PortalPage21_02Fragment portal = (PortalPage21_02Fragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        View v = portal.requireView();
        TextView sentence = v.findViewById(R.id.everyday_sentence_txt), day = v.findViewById(R.id.time_part_one);
        // The sentence loads asynchronously; empty text means it has not arrived yet.
        waitFor(() -> sentence.getText().length() > 0);
        String today = sentence.getText().toString(), todayNum = day.getText().toString();
        // Checked straight away: on today, "next" leaves the day number as it is.
        v.findViewById(R.id.next_sentence_img).performClick(); // no day after today
        assertEquals(todayNum, day.getText().toString());
        // Going back a day fetches that day's sentence, so both the day and the text must change.
        v.findViewById(R.id.last_sentence_img).performClick();
        waitFor(() -> sentence.getText().length() > 0);
        assertNotEquals(todayNum, day.getText().toString());
        assertNotEquals(today, sentence.getText().toString());
        // Forward again should show today's sentence once more, which proves the back step kept
        // the day position.
        v.findViewById(R.id.next_sentence_img).performClick();
        waitFor(() -> sentence.getText().length() > 0);
        assertEquals(today, sentence.getText().toString());

        // Each "more" button moves the pager to another tab: 2, then 3, then 1.
        v.findViewById(R.id.home_iv_imooc).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        v.findViewById(R.id.home_iv_oral_more).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        v.findViewById(R.id.start_lesson_btn_book).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());

        // The past-paper catalogue is a child fragment of the portal, held in
        // portal_page_relative.
        HomeFragment home = (HomeFragment) portal.getChildFragmentManager().findFragmentById(R.id.portal_page_relative);
        RecyclerView exams = home.requireView().findViewById(R.id.recycleView);
        waitFor(() -> exams.getAdapter().getItemCount() == 2);
    }

    // The transcript highlights the sentence being heard.
    @Test
    public void transcriptFollowsAudio() throws Exception {
        TitleQuestionActivity q = openQuestion();
        q.findViewById(R.id.tab_text).performClick();
        q.findViewById(R.id.img_play).performClick();
        // With three sentences on screen, the one starting at 1.0 s is index 2 once 1.1 s has
        // played.
        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS); // sentence 3 starts at 1.0 s
        RecyclerView rows = laidOut(q.findViewById(R.id.recycleText));
        // The sentence being heard is coloured #00a490, and an earlier sentence goes back to
        // black.
        assertEquals(Color.parseColor("#00a490"), ((TextView) rows.getChildAt(2).findViewById(R.id.tv_text)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) rows.getChildAt(0).findViewById(R.id.tv_text)).getCurrentTextColor());
    }

    // Recording a sentence asks for login; a logged-in non-VIP user may score only 3 sentences.
    @Test
    public void shadowingLoginGateAndNonVipLimit() throws Exception {
        // Granted up front, so the record button reaches the login check without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SPUtil.Instance().putString("userInfoJson", "");
        // An empty userInfoJson, together with the cleared AccountManager instance, leaves the app
        // with no logged-in user.
        resetAccount();
        TitleQuestionActivity q = openQuestion();
        q.findViewById(R.id.tab_evaluate).performClick();
        RecyclerView rows = laidOut(q.findViewById(R.id.recyclerView));
        LoginAsked asked = new LoginAsked();
        // EventBus.getDefault() is shared by the whole process, so the subscriber is removed in
        // finally even if an assertion fails.
        EventBus.getDefault().register(asked);
        try {
            rows.getChildAt(0).findViewById(R.id.sen_i_read).performClick();
            // One LoginEventbus post means the app asked for login instead of recording.
            assertEquals(1, asked.count);
            login("l5");
            // Every sentence is marked as recorded, so the next click meets the non-VIP limit
            // checked below.
            for (DetailInfoBean.ItemListBean.TextListBean t : MyApplication.getInstance().getTextList()) t.setIsRecord(1);
            rows.getChildAt(0).findViewById(R.id.sen_i_read).performClick();
            idle();
            // Still 1: the logged-in user gets the VIP toast, not another login request.
            assertEquals(1, asked.count);
            assertEquals("非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！", ShadowToast.getTextOfLatestToast());
        } finally {
            EventBus.getDefault().unregister(asked);
        }
    }

    // A finished listen uploads the study time and the server's points are toasted; the title
    // list shows the answer and listening figures; logging out clears them.
    @Test
    public void studyTimeUploadAndProgressFigures() throws Exception {
        login("l8");
        // Part 307's title with its own 1500 ms clip, kept apart from the TITLE rows the other
        // tests change.
        TitleQuestionActivity q = openQuestion(0, 307, TITLE + 1);
        RecyclerView rv = q.findViewById(R.id.recycleQestion);
        ((RadioButton) rv.getChildAt(0).findViewById(R.id.btn_D)).performClick(); // right
        q.findViewById(R.id.img_play).performClick();
        // 1600 ms passes the clip's 1500 ms end, so playback completes and the study time is
        // uploaded.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS); // to the end of the 1.5 s audio
        // The server's reply comes back on another thread, so the test polls until the points
        // toast shows.
        waitFor(() -> "获得1积分".equals(ShadowToast.getTextOfLatestToast()));
        // A finished listen stores the full 360 degrees.
        assertEquals(360, titleRow(q, TITLE + 1).getProgressListen());

        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, openPart(0, 307)).setup().get();
        View row = ((RecyclerView) titles.findViewById(R.id.expandListView)).getChildAt(0);
        // txtProgress1 shows answered over total questions (one of one), and txtProgress2 shows
        // listening, 360 of 360 as 100%.
        assertEquals("1/1", ((TextView) row.findViewById(R.id.txtProgress1)).getText().toString());
        assertEquals("100%", ((TextView) row.findViewById(R.id.txtProgress2)).getText().toString());

        // the Me tab's header shows the point earned; logging out there clears the learning records
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicking navigation_find brings up the Me tab, which is page 4.
        main.findViewById(R.id.navigation_find).performClick();
        idle();
        ViewPager pager = main.findViewById(R.id.viewpager);
        View me = ((FragmentPagerAdapter) pager.getAdapter()).getItem(4).requireView();
        // The header loads the points from the server, so the test waits for "1积分".
        waitFor(() -> "1积分".equals(((TextView) me.findViewById(R.id.txt_jifen)).getText().toString()));
        me.findViewById(R.id.logout_button).performClick();
        // the records are cleared on a background thread, progress first, answers after
        waitFor(() -> titleRow(q, TITLE + 1).getProgressListen() == 0
                && new AnswerDao(q).queryByTitleNum(TITLE + 1).stream().allMatch(a -> a.getUserAnswer() == null));
    }

    // The collected lessons screen fills itself from the user's collection on the
    // server; deleting one removes it there too.
    @Test
    public void collectedLessonsSyncAndDelete() throws Exception {
        login("l7");
        // The id of the user just logged in, which the server calls below take as uid.
        String uid = String.valueOf(AccountManager.newInstance().getUserId());
        // Adds lesson "2" to this user's collection on the server directly; blockingFirst waits
        // for the reply.
        NetWorkManager.getRequest().updateCollect_wx(CommonConstant.APPS_URL + "/voa/updateCollect_wx.jsp", uid, "2", 0, "Iyuba", 0, "insert", "jp1").blockingFirst();
        TextCollectActivity c = Robolectric.buildActivity(TextCollectActivity.class).setup().get();
        RecyclerView rv = c.findViewById(R.id.textcollect_rv);
        // Moves the clock past the 800 ms delay so the sync request is sent.
        ShadowLooper.idleMainLooper(900, TimeUnit.MILLISECONDS); // the sync starts 800 ms after opening
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        laidOut(rv).getChildAt(0).findViewById(R.id.tc_tv_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        // Reads the collection back from the server to check that the delete reached it.
        assertEquals(0, NetWorkManager.getRequest().getCollect_wx(CommonConstant.APPS_URL + "/iyuba/getCollect_wx.jsp", uid, "Iyuba", "japan", 0, 1, 10)
                .blockingFirst().getData().size());
    }

    // A lesson still playing when its screen closes goes on in MediaService, with an ongoing
    // notification whose button pauses it.
    @Test
    public void lessonAudioGoesOnInMediaService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The service is built by hand so the test holds its binder.
        MediaService service = Robolectric.buildService(MediaService.class).create().get();
        MediaService.MusicController music = (MediaService.MusicController) service.onBind(new Intent());
        // Any bindService from the lesson screen to MediaService now gets this same binder, so the
        // test sees what the screen started.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MediaService.class), music);
        LessonBean lesson = new LessonBean();
        lesson.setSource("1");
        lesson.setLessonid("1");
        lesson.setLesson("第1課　はじめまして");
        lesson.setSound("http://static2.example/Japan/jp1/talk/001.mp3");
        // The URL the player is given, with the placeholder host replaced, so the registered media
        // info matches it.
        String url = lesson.getSound().replace("http://static2.example", CommonConstant.STATIC2_URL);
        // A 17.5 s clip with no preparation delay, long enough to keep playing after the screen
        // closes.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(17500, 0));
        ActivityController<LessonDetailActivity> screen = Robolectric.buildActivity(LessonDetailActivity.class,
                new Intent(app, LessonDetailActivity.class).putExtra("lesson_bean", lesson)).setup();
        idle();
        screen.get().findViewById(R.id.iv_playcontrol).performClick();
        idle();
        // The screen is torn down while the audio is still playing.
        screen.pause().stop().destroy();
        idle();
        assertEquals(MediaService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(music.isPlaying());
        assertEquals("1", music.getCurData().getLessonid());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // While playing, the notification carries FLAG_ONGOING_EVENT.
        assertTrue((shadowOf(nm).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);

        // setPackage limits the broadcast to this app, the same as the notification's button.
        app.sendBroadcast(new Intent(MediaService.FLAG_MUSIC_PLAY).setPackage(app.getPackageName())); // the notification button
        idle();
        assertFalse(music.isPlaying());
        // Once paused, the notification is no longer marked ongoing.
        assertEquals(0, shadowOf(nm).getAllNotifications().get(0).flags & Notification.FLAG_ONGOING_EVENT);
    }

    // Rule: an unanswered title shows 0/1 and no listening in the title list (the other paper's).
    @Test
    public void rule_untouchedTitleShowsNoProgress() throws Exception {
        // Row 1 is the other paper, which no test answers or plays.
        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, openPart(1, 306)).setup().get();
        View row = ((RecyclerView) titles.findViewById(R.id.expandListView)).getChildAt(0);
        assertEquals("0/1", ((TextView) row.findViewById(R.id.txtProgress1)).getText().toString());
        assertEquals("0%", ((TextView) row.findViewById(R.id.txtProgress2)).getText().toString());
    }

    /** Catalogue -> part 306 of the first (newest) paper; returns the TitleListActivity intent. */
    private static Intent openPart() throws Exception {
        return openPart(0, 306);
    }

    /** Catalogue row -> part type; returns the TitleListActivity intent. */
    private static Intent openPart(int row, int partType) throws Exception {
        HomeFragment home = catalogue();
        FragmentActivity host = home.requireActivity();
        TitleTypeItem part = new TitleTypeItem();
        part.setPartType(partType);
        // Calls the catalogue's click handler directly with a null view and a part holding only
        // the type.
        home.onQuesItemClick(null, row, part);
        // peek while waiting: getNextStartedActivity() takes the intent off the list
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The past-paper catalogue, once it lists both papers. */
    private static HomeFragment catalogue() throws Exception {
        // A bare FragmentActivity is enough to host the fragment; commitNow attaches it at once,
        // so requireView works on the next line.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView rv = home.requireView().findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        return home;
    }

    private static TitleQuestionActivity openQuestion() throws Exception {
        return openQuestion(0, 306, TITLE);
    }

    private static TitleQuestionActivity openQuestion(int row, int partType, int title) throws Exception {
        // For example, 2019070101 gives Question_AUDIO_URL + "201907/2019070101.wav", and the clip
        // is registered under that URL before the screen asks for it.
        String url = Constant.Question_AUDIO_URL + String.valueOf(title).substring(0, 6) + "/" + title + ".wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1500, 0));
        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, openPart(row, partType)).setup().get();
        RecyclerView rv = titles.findViewById(R.id.expandListView);
        // Opens row 0 the same way a tap on it would.
        titles.onItemClickListener(rv.getChildAt(0), 0);
        Intent open = shadowOf(titles).getNextStartedActivity();
        assertEquals(TitleQuestionActivity.class.getName(), open.getComponent().getClassName());
        TitleQuestionActivity q = Robolectric.buildActivity(TitleQuestionActivity.class, open).setup().get();
        // Runs work posted during setup, such as loading the question rows.
        idle();
        return q;
    }

    private static DetailInfoBean.ItemListBean.AnswerBean answer(AnswerDao dao, int index) {
        // Looks up the TITLE answer with this question index, or fails the test if the question is
        // not stored.
        for (DetailInfoBean.ItemListBean.AnswerBean a : dao.queryByTitleNum(TITLE)) if (a.getQuesIndex() == index) return a;
        throw new AssertionError("no question " + index);
    }

    private static DetailInfoBean.ItemListBean.TitleInfoBean titleRow(android.content.Context c) {
        return titleRow(c, TITLE);
    }

    private static DetailInfoBean.ItemListBean.TitleInfoBean titleRow(android.content.Context c, int title) {
        // Reads every stored title and returns the one with this number, failing if it is missing.
        for (DetailInfoBean.ItemListBean.TitleInfoBean t : new TitleInfoDao(c).queryAll()) if (t.getTitleNum() == title) return t;
        throw new AssertionError("title not stored");
    }

    /** A new user logged in as LoginActivity does: the server's login reply stored as userInfoJson. */
    private static void login(String prefix) throws Exception {
        // The nanosecond clock, taken modulo 100,000,000, gives a fresh name on each call; the
        // prefix tells the tests' users apart.
        String name = prefix + System.nanoTime() % 100000000;
        // The account is added to the stub server before logging in with the same MD5 password.
        Accounts.add(name, MD5.getMD5ofStr("secret1"));
        // The fixed arguments match those this login call takes; execute() runs it on the test
        // thread.
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", name,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        // Cleared after userInfoJson is written, so no AccountManager state from before the login
        // is kept.
        resetAccount();
    }

    private static void resetAccount() throws Exception {
        // Sets the private static instance field to null through reflection.
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Counts the app's requests for login. */
    public static class LoginAsked {
        /**
         * Counts LoginEventbus events received while registered.
         */
        int count;

        @Subscribe
        public void onEvent(LoginEventbus e) {
            count++;
        }
    }

    /** Lays a list out now (a page shown by a tab has not been laid out yet). */
    private static RecyclerView laidOut(RecyclerView rv) {
        // A 480 × 800 exact size, so the list lays out and creates its first rows now.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv;
    }

    private static void idle() {
        // Runs every main-looper task that is already due, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 400 tries of 50 ms, about 20 s. The condition is checked before each sleep, and
        // idle() lets callbacks posted from other threads run.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        // Checks one last time after the loop, failing with "timed out" if the condition never
        // held.
        assertTrue("timed out", done.getAsBoolean());
    }
}
