/*
 * Drives the app's lesson, grammar, scoring and daily-sentence screens under Robolectric against
 * the stub server, checking views, started intents, toasts, dialogs, shared preferences and the
 * app's SQLite database. Tests build an activity, force a RecyclerView layout with layout() so
 * view holders exist, click views, and use waitFor() to run the main looper until network replies
 * land there. login() creates a server account through Accounts with a chosen point balance and
 * stores the login reply as the app does, so points spent or earned can be read back from the
 * returned Accounts.User. The logout after each test keeps one test's login from reaching the
 * next, since AccountManager and SPUtil state outlive a single test.
 */
package com.garderel.jplistensimple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.activity.EveryDaySentenceActivity;
import com.garderel.jplistensimple.activity.GrammarCollectionActivity;
import com.garderel.jplistensimple.activity.GrammarDetailActivity;
import com.garderel.jplistensimple.activity.MainActivity;
import com.garderel.jplistensimple.activity.SentenceAndWordEvaluatingActivity;
import com.garderel.jplistensimple.activity.jps.LessonChoiceActivity;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.activity.lesson.HomeLessonActivity;
import com.garderel.jplistensimple.entity.EvaluteRecordResponse;
import com.garderel.jplistensimple.entity.GrammarBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.MergeAudiosResponse;
import com.garderel.jplistensimple.entity.PublishRecordResponse;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.network.retrofit.RetrofitHttpService;
import com.garderel.jplistensimple.sqlite.dao.GrammarDao;
import com.garderel.jplistensimple.util.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import stubserver.Accounts;

/** Lesson and grammar jobs through their screens against the stubs/ server, with the download and points gates. */
@RunWith(RobolectricTestRunner.class)
public class LessonsGrammarTest {

    /**
     * Runs after every test, so a login made in one test cannot change which gate another test
     * meets.
     */
    @After
    public void logout() {
        if (AccountManager.newInstance().isLogin()) AccountManager.newInstance().logout();
    }

    // The book list comes from the server (hidden books left out); a pick stores the book.
    @Test
    public void chooseTextbook() {
        // setup() runs create, start and resume; the book list comes back from the server
        // asynchronously, so the adapter is only checked once waitFor sees it set.
        Activity a = Robolectric.buildActivity(LessonChoiceActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recycleview);
        waitFor(() -> rv.getAdapter() != null);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Position 1 is the second visible book; clicking its row stores 2 under key "1" and "jp2"
        // as lesson_source, and the chooser then finishes itself.
        layout(rv).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll).performClick();
        assertEquals(2, SPUtil.Instance().loadInt1("1"));
        assertEquals("jp2", SPUtil.Instance().loadString("lesson_source"));
        assertTrue(a.isFinishing());
    }

    // The book's lessons; a row opens the text tab, the word ring the word tab, the scoring
    // ring the scoring tab.
    @Test
    public void lessonListOpensLesson() {
        // No waitFor is used here, so the three rows must already be present once setup() and
        // layout() return.
        Activity a = Robolectric.buildActivity(HomeLessonActivity.class).setup().get();
        RecyclerView rv = layout(a.findViewById(R.id.recyclerView));
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("はじめまして", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_title)).getText().toString());
        // Row 1 holds lesson id "2"; each of its three click targets starts LessonDetailActivity
        // with a different tab extra: rl_num gives 0, progress3 gives 1, progress2 gives 3.
        // getNextStartedActivity consumes each intent, so every assertion sees only the latest
        // click.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_num).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(LessonDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", ((LessonBean) open.getSerializableExtra("lesson_bean")).getLessonid());
        assertEquals(0, open.getIntExtra("tab", -1));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress3).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("tab", -1));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.progress2).performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("tab", -1));
    }

    // A lesson opened from the lessons tab is its book's study record on the home page.
    @Test
    public void studiedLessonOnHomePage() {
        // Set before MainActivity is built, so the home page is reachable straight after setup.
        SPUtil.Instance().putBoolean("Is_Agree_Privacy", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter();
        // The record view is kept and read again at the end, after switching tabs away and back.
        TextView record = pages.getItem(0).requireView().findViewById(R.id.lessonStudyRecordTxt);
        String before = record.getText().toString();
        main.findViewById(R.id.navigation_game).performClick();
        idle();
        RecyclerView rv = layout(pages.getItem(1).requireView().findViewById(R.id.recyclerView));
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rl_num).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        String lesson = ((LessonBean) open.getSerializableExtra("lesson_bean")).getLesson();
        // The lesson must differ from the old record; otherwise the final equality would pass even
        // if nothing were recorded.
        assertNotEquals(lesson, before);
        // The detail screen is taken through pause, stop and destroy before returning home, and
        // the record is expected to show the lesson after that full lifecycle plus an idle().
        Robolectric.buildActivity(LessonDetailActivity.class, open).setup().pause().stop().destroy();
        main.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals(lesson, record.getText().toString());
    }

    // Download gate: login first; non-VIP: a notice, then free downloads, then 20 points per lesson,
    // "not enough points" when short. The audio comes from the server the address setting names.
    @Test
    public void downloadGate() {
        // rv is not laid out here; download() lays it out before each click.
        Activity a = Robolectric.buildActivity(HomeLessonActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // With nobody logged in, the download tap must post exactly one LoginEventbus event, and
        // no dialog may appear.
        LoginRequests asked = new LoginRequests();
        EventBus.getDefault().register(asked);
        download(rv, 0);
        EventBus.getDefault().unregister(asked);
        assertEquals(1, asked.count);
        assertNull(ShadowDialog.getLatestDialog());

        // 30 points: once the free downloads are used, one paid lesson at 20 points leaves 10,
        // which is too few for a second paid lesson.
        Accounts.User u = login("dl" + System.nanoTime(), 30);
        download(rv, 0);
        // The first download by a non-VIP user shows the free-download notice; confirming it
        // downloads row 0, raising DOWNLOAD_COUNT from 0 to 1 and writing a non-empty file under
        // the app's music directory.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("非VIP用户免费下载5个音频", message(notice));
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> downloads(a) == 1);
        assertTrue(soundFile(a, 0).length() > 0);

        // Writing 5 to DOWNLOAD_COUNT uses up the free quota without five real downloads, so row 1
        // now shows the points dialog; after confirming, the count reaches 6 and 30 - 20 = 10
        // points remain on the server user.
        a.getSharedPreferences("DOWNLOAD_INFO", 0).edit().putInt("DOWNLOAD_COUNT", 5).commit();
        download(rv, 1);
        AlertDialog points = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("非VIP用户每个音频需扣除20积分，扣除过的不再扣除", message(points));
        points.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> downloads(a) == 6);
        assertEquals(10, u.jifen);

        // A third lesson needs 20 points but only 10 remain: the toast appears, no file is
        // written, and the balance stays 10, showing nothing is deducted on refusal.
        download(rv, 2);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowToast.showedToast("积分不足"));
        assertFalse(soundFile(a, 2).exists());
        assertEquals(10, u.jifen);
    }

    // The text tab lists the sentences; playback highlights the sentence being played and
    // records listening progress; a tapped sentence plays from its start; Chinese can be hidden.
    @Test
    public void lessonTextFollowsPlayback() {
        // ShadowMediaPlayer only plays data sources registered beforehand, so the exact URL the
        // app will use (host swapped for CommonConstant.STATIC2_URL) is registered as a 17500 ms
        // clip with no preparation delay.
        LessonBean lesson = lesson("1", "1", "http://static2.example/Japan/jp1/talk/001.mp3");
        // played from the static host of the address setting
        String url = lesson.getSound().replace("http://static2.example", com.example.commonlibrary.CommonConstant.STATIC2_URL);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(17500, 0));
        Activity a = Robolectric.buildActivity(LessonDetailActivity.class, detailIntent(lesson, 0)).setup().get();
        idle();
        RecyclerView text = layout(a.findViewById(R.id.recycleText));
        assertEquals(6, text.getAdapter().getItemCount());

        // Tapping row 2 moves playback to that sentence; after idle() the adapter reports 2 as the
        // current sentence.
        text.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.rl_item).performClick();
        idle();
        com.garderel.jplistensimple.adapter.LessonDetailAdapter adapter =
                (com.garderel.jplistensimple.adapter.LessonDetailAdapter) text.getAdapter();
        assertEquals(2, adapter.getmCurrentSentence());
        // idleFor advances Robolectric's clock by 3 s, so the shadow player's position moves on
        // and the highlight passes to sentence 3; this depends on the sentence timings in the
        // lesson data.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(3, adapter.getmCurrentSentence());

        // iv_chage hides the Chinese line of each row; row 0's tv_textch is checked after a fresh
        // layout. The stored listening progress of the first lesson of source "1" must then be at
        // least 240.
        a.findViewById(R.id.iv_chage).performClick();
        assertEquals(View.GONE, layout(text).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_textch).getVisibility());
        assertTrue(new com.garderel.jplistensimple.sqlite.dao.LessonTitleDao(a).getLessonList("1").get(0).getProgressListen() >= 240);
    }

    // Words tab: the lesson's words (refreshed from the server); a tap opens the word detail.
    @Test
    public void wordsTab() {
        // Tab 1 is the words tab; its list is refreshed from the server, so the wait is for
        // exactly 7 rows, not just for an adapter.
        Activity a = Robolectric.buildActivity(LessonDetailActivity.class,
                detailIntent(lesson("1", "1", "http://static2.example/Japan/jp1/talk/001.mp3"), 1)).setup().get();
        RecyclerView words = a.findViewById(R.id.list);
        waitFor(() -> words.getAdapter() != null && words.getAdapter().getItemCount() == 7);
        // The detail intent carries the tapped adapter position under WordDetailActivity_POSITION.
        layout(words).findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(com.garderel.jplistensimple.activity.WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("WordDetailActivity_POSITION", -1));
    }

    // Scoring tab (the eval ring opens tab 3) with its gate: a non-VIP user scores 3
    // sentences of a lesson free, then is sent to VIP.
    @Test
    public void scoringTabFreeSentencesThenVip() throws Exception {
        // Zero points and no VIP. The SQL marks sentences with idindex 2 and 3 of jp1 lesson 1 as
        // recorded, so the test's own scoring of row 0 is the third free one and row 3 is the
        // first refused.
        login("sc" + System.nanoTime(), 0);
        sql("UPDATE jps_sentence SET IsRecord = (idindex IN (2, 3)) WHERE source = 'jp1' AND sourceid = 1");
        // Both permissions are granted on the application shadow so the adapter can start
        // recording without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(LessonDetailActivity.class,
                detailIntent(lesson("1", "1", "http://static2.example/Japan/jp1/talk/001.mp3"), 3)).setup().get();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) a.findViewById(R.id.view_pager)).getCurrentItem());
        RecyclerView rv = layout(a.findViewById(R.id.recyclerView));
        assertEquals(6, rv.getAdapter().getItemCount());

        // The first click starts recording and sets mRecordPath; bytes are written there before
        // the second click, which ends the recording and sends it for scoring, and the success
        // toast is awaited.
        View read = rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sen_i_read);
        read.performClick();
        File rec = new File((String) field(rv.getAdapter(), "mRecordPath"));
        Files.write(rec.toPath(), new byte[]{5, 4, 3, 2});
        read.performClick();
        waitFor(() -> "评测成功".equals(ShadowToast.getTextOfLatestToast()));

        // Row 3 is made the active sentence first, then its read button is pressed; with three
        // sentences already scored the VIP toast is shown instead.
        layout(rv).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.linear_text_container).performClick();
        layout(rv).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.sen_i_read).performClick();
        assertEquals("非VIP用户，只能免费评测3句，请开通VIP继续使用评测功能！", ShadowToast.getTextOfLatestToast());
    }

    // Grammar tab from the server, detail, collect (login), and the collection survives the
    // next reload of the grammar tab; the Me page's grammar collection lists it and drops it.
    @Test
    public void grammarDetailAndCollection() {
        LessonBean lesson = lesson("1", "1", "http://static2.example/Japan/jp1/talk/001.mp3");
        Activity a = Robolectric.buildActivity(LessonDetailActivity.class, detailIntent(lesson, 2)).setup().get();
        // Tab 2 is the grammar tab loaded from the server; grammarList returns null until the list
        // and its adapter both exist.
        waitFor(() -> grammarList(a) != null);
        RecyclerView rv = layout(grammarList(a));
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the second of two items, hence the "2/2" hint; the started intent is handed
        // straight to a new GrammarDetailActivity.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.grammar_layout).performClick();
        Activity d = Robolectric.buildActivity(GrammarDetailActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("～か", ((TextView) d.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("2/2", ((TextView) d.findViewById(R.id.txt_pos_hint)).getText().toString());

        logout(); // a login answer of an earlier test may land late
        // Logged out, the collect button only shows the login toast and adds nothing to
        // GrammarDao's collection.
        d.findViewById(R.id.gd_fl_collect).performClick();
        assertTrue(ShadowToast.showedToast("请登录"));
        assertFalse(collected("～か"));
        // After logging in, the same click adds "～か" to the collection that collected() scans.
        login("gr" + System.nanoTime(), 0);
        d.findViewById(R.id.gd_fl_collect).performClick();
        assertTrue(collected("～か"));

        // A second grammar tab reloads the list from the server; the entry must still be collected
        // after that reload.
        Activity again = Robolectric.buildActivity(LessonDetailActivity.class, detailIntent(lesson, 2)).setup().get();
        waitFor(() -> grammarList(again) != null);
        assertTrue(collected("～か"));

        // The collection screen lists the single collected item; delete asks for confirmation, and
        // after the positive button and idle() both the list and the stored collection are empty.
        Activity c = Robolectric.buildActivity(GrammarCollectionActivity.class).setup().get();
        RecyclerView list = layout(c.findViewById(R.id.recycle));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.gc_tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(collected("～か"));
    }

    // Server side of the scoring tab: scores from the upload, merge of two recordings,
    // publish for points.
    @Test
    public void evaluateMergePublish() throws Exception {
        // Calls the Retrofit service directly, without any screen. Three bytes for a one-word
        // sentence give result 1 and word_count 1; empty audio for a two-word sentence gives
        // word_count 2 and a total_score parsing to 0.0.
        Accounts.User u = login("ev" + System.nanoTime(), 0);
        RetrofitHttpService s = HttpRetrofitManager.getInstance().getRetrofitService();
        EvaluteRecordResponse one = s.uploadSingleFile(Constant.EVALUTE_RECORD, upload(u.uid, "1", "王さんは学生ですか。", new byte[]{1, 2, 3})).execute().body();
        assertEquals(1, one.result);
        assertEquals(1, one.data.word_count);
        EvaluteRecordResponse silent = s.uploadSingleFile(Constant.EVALUTE_RECORD, upload(u.uid, "2", "はい、大学の学生です。", new byte[0])).execute().body();
        assertEquals(2, silent.data.word_count);
        assertEquals(0.0, Double.parseDouble(silent.data.total_score), 0.001);

        // The merge list is comma-separated with a trailing comma; a single URL gives result 0,
        // two URLs give result 1 and a merged URL.
        assertEquals(0, s.mergeAudios(Constant.MERGE_AUDIOS_URL, "jp1", one.data.URL + ",").execute().body().result);
        MergeAudiosResponse merged = s.mergeAudios(Constant.MERGE_AUDIOS_URL, "jp1", one.data.URL + "," + silent.data.URL + ",").execute().body();
        assertEquals(1, merged.result);

        // Publishing the merged URL with shuoshuotype 4 returns ResultCode "501" and credits 5
        // points, taking the user from 0 to 5.
        PublishRecordResponse pub = s.publishRecord(Constant.PUBLISH_RECORD_URL + "&topic=jp1&userid=" + u.uid + "&voaid=1&score=60&shuoshuotype=4&content=" + merged.URL).execute().body();
        assertEquals("501", pub.ResultCode);
        assertEquals(5, u.jifen);
    }

    // In the scoring tab: two sentences scored, merged (study report), published for points,
    // then the share dialog.
    @Test
    public void mergeReportPublishShare() throws Exception {
        // A new user with 0 points; IsRecord is cleared for jp2 lesson 2 so no sentence counts as
        // scored before the test starts.
        Accounts.User u = login("mg" + System.nanoTime(), 0);
        sql("UPDATE jps_sentence SET IsRecord = 0 WHERE source = 'jp2' AND sourceid = 2");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(LessonDetailActivity.class,
                detailIntent(lesson("2", "2", "http://static2.example/Japan/jp2/talk/002.mp3"), 3)).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // With one sentence scored the merge is refused by toast; after the second, the merge
        // succeeds and the report dialog shows a count of 2.
        score(rv, 0);
        a.findViewById(R.id.text_merge).performClick();
        assertEquals("至少读两句方可进行合成!", ShadowToast.getTextOfLatestToast());
        score(rv, 1);

        a.findViewById(R.id.text_merge).performClick();
        waitFor(() -> "合成成功".equals(ShadowToast.getTextOfLatestToast()));
        android.app.Dialog report = ShadowDialog.getLatestDialog();
        assertEquals("2", ((TextView) report.findViewById(R.id.sentence_count)).getText().toString());

        // Publishing earns 5 points; sharing through row 0 of the share dialog earns 5 more, so
        // the toast reports 10 in total. startsWith is used in the wait because the full text
        // contains the totals.
        a.findViewById(R.id.text_publish).performClick();
        waitFor(() -> "发布排行榜成功！获取5积分".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, u.jifen);
        a.findViewById(R.id.text_share).performClick();
        android.app.Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share instanceof com.garderel.jplistensimple.view.ShareDialog);
        layout(share.findViewById(R.id.recycler)).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_container).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("分享成功"));
        assertEquals("分享成功，增加了5积分，共有10积分", ShadowToast.getTextOfLatestToast());
    }

    // The day's word and sentence, on to scoring; a recorded word is scored by the server.
    @Test
    public void dailySentenceAndScoring() throws Exception {
        // The daily word comes from the server; once shown, gotoEvaluating starts
        // SentenceAndWordEvaluatingActivity, and that intent is used again after logging in.
        Activity a = Robolectric.buildActivity(EveryDaySentenceActivity.class).setup().get();
        TextView word = a.findViewById(R.id.everydayWord);
        waitFor(() -> word.getText().length() > 0);
        a.findViewById(R.id.gotoEvaluating).performClick();
        Intent eval = shadowOf(a).getNextStartedActivity();
        assertEquals(SentenceAndWordEvaluatingActivity.class.getName(), eval.getComponent().getClassName());

        login("ds" + System.nanoTime(), 0);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity e = Robolectric.buildActivity(SentenceAndWordEvaluatingActivity.class, eval).setup().get();
        // The first click sets localWordRecordPath; the test writes its bytes to a file of the
        // same name under AUDIO_FILE_PATH's EverydaSentence directory, creating the directory,
        // before the second click, then waits for a result text.
        e.findViewById(R.id.word_i_read).performClick();
        File rec = new File(Constant.AUDIO_FILE_PATH + "EverydaSentence/" + new File(recordPath(e)).getName());
        rec.getParentFile().mkdirs();
        Files.write(rec.toPath(), new byte[]{9, 8, 7, 6});
        e.findViewById(R.id.word_i_read).performClick();
        TextView result = e.findViewById(R.id.word_read_result);
        waitFor(() -> result.getText().length() > 0);
        assertEquals("评测成功", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    private static String message(AlertDialog d) {
        // android.R.id.message is the platform id of an AlertDialog's message view.
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static String recordPath(Activity e) throws Exception {
        return (String) field(e, "localWordRecordPath");
    }

    /**
     * getDeclaredField searches only the object's own class, not its superclasses, so the field
     * must be declared on the concrete class.
     */
    private static Object field(Object o, String name) throws Exception {
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** Records a sentence of the scoring tab (Robolectric's MediaRecorder writes nothing) and waits for its score. */
    private static void score(RecyclerView rv, int row) throws Exception {
        // The row is made the active sentence first, as the screen needs before its read button is
        // used.
        layout(rv).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.linear_text_container).performClick();
        View read = layout(rv).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.sen_i_read);
        read.performClick();
        // The last byte is the row number, so each scored row gets a different recording.
        Files.write(new File((String) field(rv.getAdapter(), "mRecordPath")).toPath(), new byte[]{5, 4, 3, (byte) row});
        read.performClick();
        // Scoring is finished once the row's IsRecord in the adapter's searchBeanList becomes 1.
        List<?> rows = (List<?>) field(rv.getAdapter(), "searchBeanList");
        waitFor(() -> ((com.garderel.jplistensimple.entity.LessonDetailBean) rows.get(row)).getIsRecord() == 1);
    }

    private static void download(RecyclerView rv, int row) {
        // Laid out first because findViewHolderForAdapterPosition returns null for a list that was
        // never laid out.
        layout(rv).findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.img_download).performClick();
    }

    /** Counts the app's requests for a login screen. */
    public static class LoginRequests {
        int count;

        @Subscribe
        public void on(LoginEventbus e) {
            count++;
        }
    }

    /**
     * Returning null until both view and adapter exist lets waitFor poll it and callers get a
     * ready list.
     */
    private static RecyclerView grammarList(Activity a) {
        RecyclerView rv = a.findViewById(R.id.recycle);
        return rv != null && rv.getAdapter() != null ? rv : null;
    }

    /**
     * Scans the whole collection for an exact grammar text match; an empty collection gives false.
     */
    private static boolean collected(String grammar) {
        for (GrammarBean g : GrammarDao.getInstance().getAllCollectionGrammar()) {
            if (grammar.equals(g.getGrammar())) return true;
        }
        return false;
    }

    /**
     * Only source, lesson id, sound and a fixed title are filled, the fields these tests need from
     * the detail screen.
     */
    private static LessonBean lesson(String source, String id, String sound) {
        LessonBean b = new LessonBean();
        b.setSource(source);
        b.setLessonid(id);
        b.setSound(sound);
        b.setLesson("第1課　はじめまして");
        return b;
    }

    /**
     * position is always 0; tab picks the page, and the tests use 0 text, 1 words, 2 grammar, 3
     * scoring.
     */
    private static Intent detailIntent(LessonBean lesson, int tab) {
        return new Intent(RuntimeEnvironment.getApplication(), LessonDetailActivity.class)
                .putExtra("lesson_bean", lesson).putExtra("position", 0).putExtra("tab", tab);
    }

    /** Runs SQL on the app's bundled database (copied into place first). */
    private static void sql(String statement) {
        // Called first so the database file exists before it is opened directly;
        // try-with-resources closes it after the statement.
        com.garderel.jplistensimple.sqlite.DbManager.getInstance();
        String db = com.garderel.jplistensimple.sqlite.DbManager.DB_PATH + "/" + com.garderel.jplistensimple.sqlite.DbManager.DB_NAME;
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(db, null, SQLiteDatabase.OPEN_READWRITE)) {
            d.execSQL(statement);
        }
    }

    private static File soundFile(Activity a, int row) {
        LessonBean l = new com.garderel.jplistensimple.sqlite.dao.LessonTitleDao(a).getLessonList("1").get(row);
        return new File(a.getExternalFilesDir(Environment.DIRECTORY_MUSIC) + l.getSound().replace("http://static2.example", ""));
    }

    private static int downloads(Activity a) {
        // The free-download counter, read as 0 when not yet written.
        return a.getSharedPreferences("DOWNLOAD_INFO", 0).getInt("DOWNLOAD_COUNT", 0);
    }

    private static Map<String, RequestBody> upload(int uid, String idIndex, String sentence, byte[] audio) throws Exception {
        Map<String, RequestBody> m = new HashMap<>();
        MediaType t = MediaType.parse("multipart/form-data");
        m.put("userId", RequestBody.create(t, String.valueOf(uid)));
        m.put("IdIndex", RequestBody.create(t, idIndex));
        m.put("paraId", RequestBody.create(t, "1"));
        m.put("newsId", RequestBody.create(t, "1"));
        m.put("type", RequestBody.create(t, "jp1"));
        // URLEncoder turns spaces into '+', and the replace sends them as %20 instead.
        m.put("sentence", RequestBody.create(t, java.net.URLEncoder.encode(sentence, "UTF-8").replace("+", "%20")));
        // Retrofit puts a map key into the part's name="..." header, so the embedded quotes make
        // that header read name="file";filename="x.mp4" for the audio bytes.
        m.put("file\";filename=\"x.mp4", RequestBody.create(MediaType.parse("application/octet-stream"), audio));
        return m;
    }

    /** A server user with these points, logged in as the app stores a login. */
    private static Accounts.User login(String name, int points) {
        // Unlike JobTestSupport.login, this sets the stub user's point balance and hands the reply
        // to AccountManager directly; the fifth login argument is the MD5 of "11001", the name and
        // the password hash joined.
        Accounts.User u = Accounts.add(name, md5("pw"));
        u.jifen = points;
        try {
            LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService()
                    .login(Constant.lOGIN_URL, "11001", name, md5("pw"), md5("11001" + name + md5("pw")), "json", "274", "0", "0")
                    .execute().body();
            SPUtil.Instance().putString("userInfoJson", r.toString());
            AccountManager.newInstance().setBean(r);
        } catch (Exception e) {
            // Checked exceptions are wrapped so tests that declare no exceptions can call it.
            throw new IllegalStateException(e);
        }
        return u;
    }

    private static String md5(String s) {
        try {
            // BigInteger(1, ...) reads the digest as positive, and %032x pads to 32 hex digits; a
            // digest starting with byte 0x0f would otherwise lose its leading zero.
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // A 20 s wall-clock deadline; each round runs pending main-looper tasks, then sleeps 20 ms
        // so network threads can post replies. One last idle and check after the deadline fails
        // with "timed out".
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    private static RecyclerView layout(RecyclerView rv) {
        assertNotNull(rv);
        // Exact 1080 x 5000 measurement gives room for many rows; rows laid out beyond that height
        // still have no view holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv;
    }
}
