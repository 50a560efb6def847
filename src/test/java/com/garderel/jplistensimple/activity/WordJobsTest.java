/*
 * Robolectric tests that drive the word-quiz, stage-map, word-book, word-detail, drill and share
 * screens against a local stub server. They assert on what the screens leave behind: WordDao rows,
 * SPUtil levels, toasts, dialogs, started intents, server-side points and collections, and the
 * audio URLs handed to media players. setUp starts every test logged out at level 1 and installs a
 * media-info provider that appends each player data source to played. It also registers the
 * instance on EventBus so onLogin can count login requests; tearDown unregisters it. Private
 * screen state is read by reflection through field(), and asynchronous network work is awaited
 * with waitFor or flushed with idle.
 */
package com.garderel.jplistensimple.activity;

import static com.garderel.jplistensimple.JobTestSupport.field;
import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.login;
import static com.garderel.jplistensimple.JobTestSupport.resetAccount;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.word.WordExerciseActivity;
import com.garderel.jplistensimple.activity.word.WordListenActivity;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.entity.WordVersionList;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.fragment.ExerciseWordSummaryFragment;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.sqlite.dao.WordVersionDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ThesaurusCheckAndUpdateUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Accounts;

/** Word jobs and the stage/answer/collect rules, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    /**
     * Incremented once per LoginEventbus post while this instance is registered; stageMapGates
     * expects exactly one, from tapping a locked stage while logged out.
     */
    private int loginEvents;
    /** Data sources handed to the media players, in order. */
    private final List<String> played = new java.util.ArrayList<>();

    /**
     * EventBus only delivers to this between register in setUp and unregister in tearDown, so
     * posts from other tests are not counted.
     */
    @Subscribe
    public void onLogin(LoginEventbus e) {
        loginEvents++;
    }

    @Before
    public void setUp() throws Exception {
        // An empty stored login reply leaves the app logged out unless a test calls login.
        SPUtil.Instance().putString("userInfoJson", "");
        resetAccount();
        // Level 1 is selected so the quiz, the stage map and the stored() lookups all work on the
        // same 20 words.
        SharedDaoHleper.putNlevel(1);
        // The words-per-stage setting is reset here because stageArithmetic changes it through
        // setCurrentLevel.
        LevelHelper.resetCurrentLevel();
        // Word audio: Robolectric's player needs to be told what a data source holds; the test keeps its URL.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            // Runs for each data source a player is given, so played keeps the order of playback;
            // tests check both its size and its last entries.
            played.add(url(ds));
            // Reports a 1000 ms duration with no preparation delay, so a player can prepare at
            // once without real audio.
            return new ShadowMediaPlayer.MediaInfo(1000, 0);
        });
        // Registered after the provider is in place, so the screens a test builds can be both
        // played and observed.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without this, the instance would stay subscribed and later tests' login events would
        // reach a stale counter.
        EventBus.getDefault().unregister(this);
    }

    // Stage arithmetic: 20 words in level 1 (ids 1-20); stages = total / words per stage, rounded up.
    @Test
    public void stageArithmetic() {
        // Builds the gateway tables for level 1 only; index 0 of each array belongs to level 1.
        LevelHelper.initLevelHelperOneLevel(1);
        assertEquals(20, LevelHelper.getTotalWordNum());
        assertEquals(0, LevelHelper.LEVEL_GATEWAY_BEGIN[0]);
        // Stage 1 starts at offset 0 of the level, and that offset's word id is 1.
        assertEquals(1, LevelHelper.LEVEL_GATEWAY_BEGIN_IDRECORD[0]);
        assertEquals(10, LevelHelper.getLevelWordNum());
        // Stages are the total divided by words per stage and rounded up: ceil(20/10) = 2.
        assertEquals(2, LevelHelper.getGatewayCount()[0]);
        LevelHelper.setCurrentLevel(15);
        // With 15 words per stage, ceil(20/15) = 2, so the count does not change.
        assertEquals(2, LevelHelper.getGatewayCount()[0]);
        LevelHelper.setCurrentLevel(5);
        // With 5 words per stage, ceil(20/5) = 4; index 9 belongs to a level that was never
        // initialized, so it stays 0.
        assertEquals(4, LevelHelper.getGatewayCount()[0]);
        assertEquals(0, LevelHelper.getGatewayCount()[9]);
    }

    // Stage map gates: logged out only stage 1; locked stage refused; stage 2 needs VIP.
    @Test
    public void stageMapGates() throws Exception {
        ExerciseWordWrapperActivity a = Robolectric.buildActivity(ExerciseWordWrapperActivity.class).setup().get();
        idle();
        ExerciseWordSummaryFragment f = (ExerciseWordSummaryFragment) a.getSupportFragmentManager().getFragments().get(0);
        // Stage 1 is open without a login, so the tap starts the stage's word list.
        f.onGameItemClick(1, false);
        assertEquals(WordLevelListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A locked stage tapped while logged out shows no toast; it posts a login request instead,
        // which onLogin counts.
        f.onGameItemClick(2, true);
        assertEquals(1, loginEvents);
        login("w1");
        // Once logged in, the same locked stage gives the toast about the previous stage.
        f.onGameItemClick(2, true);
        assertEquals("尚未闯关成功，请继续前一关！", ShadowToast.getTextOfLatestToast());
        // An unlocked stage 2 without VIP gives the VIP toast and starts nothing.
        f.onGameItemClick(2, false);
        assertEquals("请到个人中心购买vip后才可继续闯关！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
        waitFor(() -> !CommonConst.BOOL_SHOW_UPDATE_PROGRESS); // the word-bank check started with the map ends
    }

    // The word bank of levels 1 and 2 is updated from the server (newer versions stored), dialog closes.
    @Test
    public void updateWordBanks() throws Exception {
        // Runs the word-bank check for levels 1 and 2 and blocks until its callback fires.
        update(1, 2);
        for (WordVersionList.WordVersion v : new WordVersionDao(RuntimeEnvironment.getApplication()).getVersion("2")) {
            // After the update, stored versions whose names end in "w" are expected at 2 and all
            // others at 1.
            assertEquals(v.getName().endsWith("w") ? 2 : 1, v.getVersion());
        }
        // Word 1 of level 1 carries the sound name set by the update.
        assertEquals("101_01", new WordDao(RuntimeEnvironment.getApplication()).getWord(1).get(0).getSound());
    }

    // A right answer stores 1, a wrong one 2; collect toggles the stored state (both ways).
    @Test
    public void quizRightWrongCollect() throws Exception {
        // click_pos selects stage 1; the quiz reads the level from the camel-case key "nLevel".
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        // mWordList is the stage's word list in question order, so index 0 is the first question.
        List<Word> list = (List<Word>) field(q, "mWordList");
        int right = (int) field(q, "mRightPos");
        // option positions are 1-based, matching the 1..4 values used for mRightPos.
        option(q, right).performClick();
        // 1 is the stored code for a right answer.
        assertEquals(1, stored(list.get(0).getId()).getUserAnswer());

        // The first tap collects the word and the second tap reverses it; each state is read back
        // from the database.
        q.findViewById(R.id.cb_collect).performClick();
        assertTrue(stored(list.get(0).getId()).isCollect());
        q.findViewById(R.id.cb_collect).performClick();
        assertFalse(stored(list.get(0).getId()).isCollect());

        // Moving on changes mRightPos, so it is read again after btn_next.
        q.findViewById(R.id.btn_next).performClick();
        // pos % 4 + 1 picks the next option and wraps 4 back to 1 (right 2 → 3, right 4 → 1), so
        // it never equals the right option.
        int wrong = (int) field(q, "mRightPos") % 4 + 1;
        option(q, wrong).performClick();
        // 2 is the stored code for a wrong answer, kept on the second word.
        assertEquals(2, stored(list.get(1).getId()).getUserAnswer());
        // each tap plays the tapped option's word, served by the server
        assertEquals(2, played.size());
        for (String u : played) assertEquals(200, status(u));
    }

    // A stage answered all right is passed (success dialog, next stage open); leaving
    // uploads the answers (a point for each new right one); on a fresh install the stage map
    // restores the stage from that history.
    @Test
    public void passUploadsAndStageMapRestores() throws Exception {
        // login returns the stub server's user record, whose jifen field shows the points the
        // upload adds.
        Accounts.User u = login("w3p");
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        // Ten right answers cover every word of a 10-word stage.
        for (int n = 0; n < 10; n++) {
            option(q, (int) field(q, "mRightPos")).performClick();
            q.findViewById(R.id.btn_next).performClick();
        }
        // The stored level for level 1 moving to 2 means stage 2 is now open.
        assertEquals(2, SPUtil.Instance().loadLevel(1));
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜您成功闯过1关", ((TextView) done.findViewById(R.id.txt_stage_num)).getText().toString());
        // Closing the success dialog leaves the quiz, and leaving is what triggers the upload.
        done.findViewById(R.id.iv_close).performClick();
        waitFor(() -> "测评数据成功同步到云端 +10积分".equals(ShadowToast.getTextOfLatestToast()));
        // Ten points means one point for each of the ten new right answers.
        assertEquals(10, u.jifen);

        // Clearing the local answers and resetting the stored stage to 1 stands for a fresh
        // install.
        new WordDao(RuntimeEnvironment.getApplication()).deleteUserRecord();
        SPUtil.Instance().putLevel(1, 1);
        // Building the stage map starts the restore from the server's answer history.
        Robolectric.buildActivity(ExerciseWordWrapperActivity.class).setup();
        waitFor(() -> SPUtil.Instance().loadLevel(1) == 2);
        // The restored history also brings back word 1's right answer in the local database.
        assertEquals(1, stored(1).getUserAnswer());
    }

    // Leaving mid-stage and confirming the exit uploads the answers once.
    @Test
    public void leaveMidStageUploadsOnce() throws Exception {
        Accounts.User u = login("w3l");
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        // One right answer means exactly one answer is uploaded.
        option(q, (int) field(q, "mRightPos")).performClick();
        q.onBackPressed();
        // Confirming the exit dialog is what finishes the quiz and starts the upload.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_yes).performClick();
        assertTrue(q.isFinishing());
        waitFor(() -> u.jifen == 1);
        Thread.sleep(500); // a second upload, if any, has reached the server by now
        // Fetches this user's stored answer details straight from the server.
        String answers = new String(fetch(Constant.Tongji_Word_Detail + "userId=" + u.uid + "&chooseType=detail"),
                StandardCharsets.UTF_8);
        // n occurrences of "TestId" split the text into n+1 pieces (one occurrence → 2 pieces →
        // 1). The response text is the failure message, so it is shown if a second upload
        // duplicated the answer.
        assertEquals(answers, 1, answers.split("\"TestId\"").length - 1);
    }

    // The second wrong answer of ten fails the stage; the failure dialog's error list shows both words.
    @Test
    public void failureErrorList() throws Exception {
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        // Wrong answers are chosen with the wrap-around rule, so the stage fails on the second
        // one.
        option(q, (int) field(q, "mRightPos") % 4 + 1).performClick();
        q.findViewById(R.id.btn_next).performClick();
        option(q, (int) field(q, "mRightPos") % 4 + 1).performClick();
        android.app.Dialog failed = ShadowDialog.getLatestDialog();
        assertEquals("闯关失败", ((TextView) failed.findViewById(R.id.tv_dialog_title)).getText().toString());
        // The dialog's "no" button starts the error list rather than closing the quiz.
        failed.findViewById(R.id.btn_dialog_no).performClick();
        // The error list is built from the intent the quiz started, so it receives exactly what
        // the quiz sent.
        WordAllListActivity e = Robolectric.buildActivity(WordAllListActivity.class, shadowOf(q).getNextStartedActivity()).setup().get();
        assertEquals("错误列表", ((TextView) e.findViewById(R.id.title)).getText().toString());
        // Both wrongly answered words are listed.
        assertEquals(2, ((RecyclerView) e.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // The word book of the level (updated first) pages one stage per load-more, then says all are loaded.
    @Test
    public void wordBookPaged() throws Exception {
        // Level 5 is the level whose word bank is updated before the book loads.
        SharedDaoHleper.putNlevel(5);
        WordAllListActivity b = Robolectric.buildActivity(WordAllListActivity.class).setup().get();
        TextView title = b.findViewById(R.id.title);
        // The title gains the word count only once the update and load finish.
        waitFor(() -> title.getText().toString().endsWith("(20)"));
        assertEquals("日语N5单词(20)", title.getText().toString());
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        // The first page holds one stage of 10 words.
        assertEquals(10, rv.getAdapter().getItemCount());
        loadMore(b);
        assertEquals(20, rv.getAdapter().getItemCount());
        // A third load finds nothing left, shows the toast, and leaves the count at 20.
        loadMore(b);
        assertEquals("已获取所有单词", ShadowToast.getTextOfLatestToast());
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    // Collected words: sync brings the server's list (with each word's own source), delete
    // removes a word here and on the server, PDF export opens the server's file of them.
    @Test
    public void collectedSyncDeletePdf() throws Exception {
        Accounts.User u = login("w6");
        for (String id : new String[]{"21", "101"}) {
            // Words 21 and 101 are collected directly on the server, so only a sync can bring them
            // to this device.
            assertEquals("1", HttpRetrofitManager.getInstance().getRetrofitService()
                    .updateWordCollect(Constant.UPDATE_WORD_COLLECT, u.uid + "", id, "add", "274").execute().body().getResult());
        }
        WordAllListActivity c = Robolectric.buildActivity(WordAllListActivity.class,
                new Intent().putExtra(WordAllListActivity.TYPE, WordAllListActivity.COLLECT_WORD)).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerView);
        // Nothing is collected locally before the sync.
        assertEquals(0, rv.getAdapter().getItemCount());
        // img_right starts the sync with the server's list.
        c.findViewById(R.id.img_right).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        List<Word> shown = ((com.garderel.jplistensimple.adapter.WordListAdapter) rv.getAdapter()).getmWords();
        // Word 101 is shown first, each word keeping the source the server gave it.
        assertEquals(101, shown.get(0).getId());
        assertEquals("jp1", shown.get(0).getSource());
        assertEquals("10000", shown.get(1).getSource());

        // Lays out the list so its rows exist as child views.
        layout(rv);
        // Deletes the first row, word 101, which is removed locally and on the server.
        rv.getChildAt(0).findViewById(R.id.wcd_tv_delete).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Word 21 is the one word left, both locally and on the server.
        assertEquals(1, new WordDao(RuntimeEnvironment.getApplication()).getCollectWord().size());
        assertEquals(1, HttpRetrofitManager.getInstance().getRetrofitService()
                .getWordCollect(Constant.GET_WORD_COLLECT, u.uid + "", "query", "274").execute().body().getData().size());

        // img_right2 starts the PDF export, which asks for confirmation in an AlertDialog.
        c.findViewById(R.id.img_right2).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Flushes the main looper so the confirmed export can start its viewer intent.
        idle();
        Intent open = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The downloaded file is decoded as ASCII only to search its text.
        String pdf = new String(fetch(open.getDataString()), java.nio.charset.StandardCharsets.US_ASCII);
        // Checks the PDF header, the count of one word and word 21's line.
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("(Words: 1)") && pdf.contains("(21 level 2)"));
    }

    // The word and its example play from the server; a recording is scored from its bytes
    // (one word marked 5 of 5 shows 100), an empty one scores low; "my recording" plays it back.
    @Test
    public void detailAudioAndScoring() throws Exception {
        login("w5s");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Opens the detail screen at word 0 of the current level's list.
        WordDetailActivity d = Robolectric.buildActivity(WordDetailActivity.class,
                new Intent().putExtra("WordDetailActivity_POSITION", 0)).setup().get();
        Word w = ((List<Word>) field(d, "mListWord")).get(0);
        d.findViewById(R.id.img_speaker).performClick();
        // The URL is the base, then source, "/word/", the part of the sound before "_", "/", the
        // sound and ".mp3"; sound 101_01 with source 10000 gives base +
        // "10000/word/101/101_01.mp3".
        assertEquals(Constant.JAPAN_AUDIO_BASE_URL_20210623 + w.getSource() + "/word/" + w.getSound().split("_")[0]
                + "/" + w.getSound() + ".mp3", played.get(0));
        assertEquals(200, status(played.get(0)));

        // A one-byte recording is scored as a full mark and shown as 100.
        record(d, new byte[]{30});
        waitFor(() -> d.findViewById(R.id.ll_own).getVisibility() == View.VISIBLE);
        assertEquals("100", ((TextView) d.findViewById(R.id.txt_score)).getText().toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_score).getVisibility());
        d.findViewById(R.id.img_own).performClick();
        // Playback of the user's own recording uses the file record() wrote, named by the word's
        // id.
        assertTrue(played.get(played.size() - 1).endsWith(w.getId() + ".mp4"));

        // img_swift switches the text line to the example sentence.
        d.findViewById(R.id.img_swift).performClick();
        assertEquals(w.getSentence(), ((TextView) d.findViewById(R.id.txt_sentence)).getText().toString());
        d.findViewById(R.id.img_original).performClick();
        // The example sentence's audio is played from the wordExamples path.
        assertTrue(played.get(played.size() - 1).contains("/wordExamples/"));
        assertEquals(200, status(played.get(played.size() - 1)));
        // An empty recording shows the low-score image and hides the score row.
        record(d, new byte[0]);
        waitFor(() -> d.findViewById(R.id.img_low_score).getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, d.findViewById(R.id.ll_score).getVisibility());
        // a sound no word has is not served
        assertEquals(404, status(Constant.JAPAN_AUDIO_BASE_URL_20210623 + "10000/word/999/999_99.mp3"));
    }

    // In long-sentence mode the next word shows its own long sentence; a score that comes back
    // after moving on is kept by the word that was recorded.
    @Test
    public void longSentenceAndLateScoreStayWithTheirWord() throws Exception {
        login("w5l");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WordDetailActivity d = Robolectric.buildActivity(WordDetailActivity.class,
                new Intent().putExtra("WordDetailActivity_POSITION", 0)).setup().get();
        List<Word> words = (List<Word>) field(d, "mListWord");
        // These sentences are set on the list the activity holds, so the screen shows them.
        words.get(0).setSentence2("毎朝駅まで歩いて行きます。");
        words.get(1).setSentence2("週末は友達と映画を見ました。");
        TextView sentence = d.findViewById(R.id.txt_sentence);
        d.findViewById(R.id.img_swift).performClick();
        assertEquals(words.get(0).getSentence2(), sentence.getText().toString());
        // Records word 0 and moves on at once, so its score arrives after word 1 is shown.
        record(d, new byte[]{30});
        d.findViewById(R.id.iv_next).performClick();
        assertEquals(words.get(1).getSentence2(), sentence.getText().toString());
        // The late score marks word 0 as recorded and leaves word 1 untouched.
        waitFor(() -> words.get(0).isRecord());
        assertFalse(words.get(1).isRecord());
    }

    // The stage list's jp2cn drill counts right picks over the stage's words; the listening
    // drill plays each word from the server.
    @Test
    public void drills() throws Exception {
        // The stage list reads the lower-case key "nlevel", unlike the quiz's "nLevel".
        WordLevelListActivity host = Robolectric.buildActivity(WordLevelListActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nlevel", 1)).setup().get();
        host.findViewById(R.id.wl_but_jp2cn).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        // The drill receives the stage's 10 words as a serializable extra.
        List<Word> words = (List<Word>) started.getSerializableExtra("words");
        assertEquals(10, words.size());
        WordExerciseActivity d = Robolectric.buildActivity(WordExerciseActivity.class, started).setup().get();
        RecyclerView rv = d.findViewById(R.id.wa_rv_answers);
        for (int n = 0; n < words.size(); n++) {
            // Answer rows are laid out again each round so they exist as children.
            layout(rv);
            String answer = words.get(n).getWord_ch();
            for (int c = 0; c < rv.getChildCount(); c++) {
                TextView tv = (TextView) rv.getChildAt(c);
                // For the first word this taps the right meaning; for every later word it taps the
                // first wrong one, so exactly 1 of 10 is right.
                if ((n == 0) == tv.getText().toString().equals(answer)) {
                    tv.performClick();
                    break;
                }
            }
            d.findViewById(R.id.wa_but_next).performClick();
        }
        assertEquals("答对1/10", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());

        // The listening drill is started from the same host.
        host.findViewById(R.id.wl_but_listen).performClick();
        WordListenActivity l = Robolectric.buildActivity(WordListenActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        l.findViewById(R.id.wa_but_next).performClick();
        // One play when the drill opens and one after next, each served with status 200.
        assertEquals(2, played.size());
        assertTrue(played.get(1).endsWith("/10000/word/101/101_02.mp3"));
        for (String u : played) assertEquals(200, status(u));
    }

    // The stage list shows the stage's words; "learn" opens the detail at the first word.
    @Test
    public void stageListToLearn() throws Exception {
        // click_pos 2 opens stage 2 of level 1, that is, words 11 to 20.
        WordLevelListActivity l = Robolectric.buildActivity(WordLevelListActivity.class,
                new Intent().putExtra("click_pos", 2).putExtra("nlevel", 1)).setup().get();
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        assertEquals(10, rv.getAdapter().getItemCount());
        l.findViewById(R.id.btnLearn).performClick();
        Intent learn = shadowOf(l).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), learn.getComponent().getClassName());
        // Learn passes position 0, the stage's first word.
        assertEquals(0, learn.getIntExtra("WordDetailActivity_POSITION", -1));
    }

    // The quiz's history button lists the words answered so far.
    @Test
    public void answeredReview() throws Exception {
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        // One answered word means the review should list one entry.
        option(q, (int) field(q, "mRightPos")).performClick();
        q.findViewById(R.id.img_right).performClick();
        Intent review = shadowOf(q).getNextStartedActivity();
        WordsCompletedDetailActivity r = Robolectric.buildActivity(WordsCompletedDetailActivity.class, review).setup().get();
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // Collecting in the word detail is stored locally and on the server for the user.
    @Test
    public void detailCollect() throws Exception {
        Accounts.User u = login("w5");
        WordDetailActivity d = Robolectric.buildActivity(WordDetailActivity.class,
                new Intent().putExtra("WordDetailActivity_POSITION", 0)).setup().get();
        int id = ((List<Word>) field(d, "mListWord")).get(0).getId();
        // The collect frame both stores the flag locally and sends it to the server.
        d.findViewById(R.id.wd_fl_collect).performClick();
        assertTrue(stored(id).isCollect());
        // The checkbox is only checked once the collect call completes.
        waitFor(() -> ((android.widget.CheckBox) d.findViewById(R.id.cb_collect)).isChecked());
        String collected = new String(HttpRetrofitManager.getInstance().getRetrofitService()
                .getWordCollect(Constant.GET_WORD_COLLECT, u.uid + "", "query", "274").execute().body().getData().get(0).getWord());
        // The server's first collected entry has the same word text as the local row.
        assertEquals(stored(id).getWord(), collected);
    }

    // The check-in share card shows the user and a QR code, and shares a picture of itself.
    @Test
    public void shareCard() throws Exception {
        login("w8");
        WordShareActivity s = Robolectric.buildActivity(WordShareActivity.class, new Intent().putExtra("nlevel", 1)).setup().get();
        // The card shows the logged-in user's name.
        assertTrue(((TextView) s.findViewById(R.id.txt_username)).getText().toString().startsWith("w8"));
        android.graphics.drawable.BitmapDrawable qr = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) s.findViewById(R.id.iv_qr_code)).getDrawable();
        // The QR code is drawn as a 128-pixel-wide bitmap.
        assertEquals(128, qr.getBitmap().getWidth());
        // share: the card is saved as the shared picture, the share completes, the credit request closes the card
        s.findViewById(R.id.btn_share).performClick();
        waitFor(s::isFinishing);
        // The shared picture is written as share.png in the app's external images directory.
        assertTrue(new java.io.File(com.garderel.jplistensimple.util.CommonUtils.getExternalFilesDir("images") + "/share.png").length() > 0);
    }

    /** First tap starts the recorder, the recorder's file gets the bytes, second tap stops and uploads. */
    private static void record(WordDetailActivity d, byte[] bytes) throws Exception {
        // First tap starts recording for word 0, the word shown at position 0.
        d.findViewById(R.id.iv_wave).performClick();
        int id = ((List<Word>) field(d, "mListWord")).get(0).getId();
        // The bytes are written between the taps, so whatever the second tap sends carries exactly
        // these bytes.
        java.nio.file.Files.write(new java.io.File(Constant.RECORD_PATH + id + ".mp4").toPath(), bytes);
        d.findViewById(R.id.iv_wave).performClick();
    }

    /** Scrolls the list to its end and on past it. */
    private static void loadMore(WordAllListActivity b) {
        RecyclerView rv = b.findViewById(R.id.recyclerView);
        // Scrolling to the last item puts the list at its end before the pull.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        idle();
        com.scwang.smartrefresh.layout.SmartRefreshLayout r = b.findViewById(R.id.refresh_view);
        // Reports 50 pixels of consumed vertical scroll from the list to the refresh layout,
        // standing in for a drag past the end that triggers load-more.
        r.onNestedScroll(rv, 0, 50, 0, 0, 0, new int[2]);
        idle();
    }

    /**
     * Unspecified measure specs and then a 1000×2000 layout make RecyclerView create child views
     * that getChildAt and click tests can reach.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
    }

    /**
     * Robolectric's DataSource keeps the URL in a private field; if the field is missing, the
     * AssertionError fails the test instead of recording null.
     */
    private static String url(org.robolectric.shadows.util.DataSource ds) {
        try {
            Field f = ds.getClass().getDeclaredField("dataSource");
            f.setAccessible(true);
            return (String) f.get(ds);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the HTTP status without reading the body; a 404 comes back as a code rather than an
     * exception.
     */
    private static int status(String url) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        try {
            return c.getResponseCode();
        } finally {
            c.disconnect();
        }
    }

    /**
     * Reads the whole body; a connection failure or an error status from the URL stream throws and
     * fails the test.
     */
    private static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Reads level 1 afresh from the database, so it sees what the screens stored; it returns null
     * for ids outside level 1.
     */
    private static Word stored(int id) {
        for (Word w : new WordDao(RuntimeEnvironment.getApplication()).getWord(1)) if (w.getId() == id) return w;
        return null;
    }

    /**
     * pos must be 1 to 4; anything else throws ArrayIndexOutOfBoundsException.
     */
    private static View option(ExceriseWordActivity q, int pos) {
        int[] ids = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
        return q.findViewById(ids[pos - 1]);
    }

    private static void update(Integer... levels) throws Exception {
        // The update utility needs a live activity as its host.
        WordLevelListActivity host = Robolectric.buildActivity(WordLevelListActivity.class).setup().get();
        Map<Integer, String> names = new HashMap<>();
        // Each level is named "L" plus its number, e.g. 2 → "L2".
        for (int l : levels) names.put(l, "L" + l);
        // A one-element array so the callback lambda can set a flag in an effectively final
        // variable.
        boolean[] done = {false};
        ThesaurusCheckAndUpdateUtil u = new ThesaurusCheckAndUpdateUtil(names, host, Arrays.asList(levels));
        u.setmTheasurusCallBack(() -> done[0] = true);
        u.startUpdate();
        waitFor(() -> done[0]);
    }

}
