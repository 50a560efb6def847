package com.garderel.jplistensimple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.word.WordExerciseActivity;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.entity.Word;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.fragment.ExerciseWordSummaryFragment;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ThesaurusCheckAndUpdateUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.iyuba.module.toolbox.MD5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;

/** Word jobs (W1, W3, W6, W7, W9) and the stage/answer/collect rules, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEventbus e) {
        loginEvents++;
    }

    @Before
    public void setUp() throws Exception {
        SPUtil.Instance().putString("userInfoJson", "");
        resetAccount();
        SharedDaoHleper.putNlevel(1);
        LevelHelper.resetCurrentLevel();
        // Word audio: Robolectric's player needs to be told what a data source holds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(ds -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    // Stage arithmetic: 20 words in level 1 (ids 1-20); stages = total / words per stage, rounded up.
    @Test
    public void stageArithmetic() {
        LevelHelper.initLevelHelperOneLevel(1);
        assertEquals(20, LevelHelper.getTotalWordNum());
        assertEquals(0, LevelHelper.LEVEL_GATEWAY_BEGIN[0]);
        assertEquals(1, LevelHelper.LEVEL_GATEWAY_BEGIN_IDRECORD[0]);
        assertEquals(10, LevelHelper.getLevelWordNum());
        assertEquals(2, LevelHelper.getGatewayCount()[0]);
        LevelHelper.setCurrentLevel(15);
        assertEquals(2, LevelHelper.getGatewayCount()[0]);
        LevelHelper.setCurrentLevel(5);
        assertEquals(4, LevelHelper.getGatewayCount()[0]);
        assertEquals(0, LevelHelper.getGatewayCount()[9]);
    }

    // W1: stage map gates: logged out only stage 1; locked stage refused; stage 2 needs VIP.
    @Test
    public void w1_stageMapGates() throws Exception {
        ExerciseWordWrapperActivity a = Robolectric.buildActivity(ExerciseWordWrapperActivity.class).setup().get();
        idle();
        ExerciseWordSummaryFragment f = (ExerciseWordSummaryFragment) a.getSupportFragmentManager().getFragments().get(0);
        f.onGameItemClick(1, false);
        assertEquals(WordLevelListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        f.onGameItemClick(2, true);
        assertEquals(1, loginEvents);
        login("w1");
        f.onGameItemClick(2, true);
        assertEquals("尚未闯关成功，请继续前一关！", ShadowToast.getTextOfLatestToast());
        f.onGameItemClick(2, false);
        assertEquals("请到个人中心购买vip后才可继续闯关！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    // W7: the word bank of levels 1 and 2 is updated from the server (sounds arrive), dialog closes.
    @Test
    public void w7_updateWordBanks() throws Exception {
        update(1, 2);
        WordDao dao = new WordDao(RuntimeEnvironment.getApplication());
        assertEquals("w1_1", dao.getWord(1).get(0).getSound());
    }

    // W3: a right answer stores 1, a wrong one 2; collect toggles the stored state (both ways).
    @Test
    public void w3_quizRightWrongCollect() throws Exception {
        update(1);
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        List<Word> list = (List<Word>) field(q, "mWordList");
        int right = (int) field(q, "mRightPos");
        option(q, right).performClick();
        assertEquals(1, stored(list.get(0).getId()).getUserAnswer());

        q.findViewById(R.id.cb_collect).performClick();
        assertTrue(stored(list.get(0).getId()).isCollect());
        q.findViewById(R.id.cb_collect).performClick();
        assertFalse(stored(list.get(0).getId()).isCollect());

        q.findViewById(R.id.btn_next).performClick();
        int wrong = (int) field(q, "mRightPos") % 4 + 1;
        option(q, wrong).performClick();
        assertEquals(2, stored(list.get(1).getId()).getUserAnswer());
    }

    // W6: a word collected on the server comes back by sync with its own source (not the score).
    @Test
    public void w6_collectionSync() throws Exception {
        Accounts.User u = login("w6");
        assertEquals("1", HttpRetrofitManager.getInstance().getRetrofitService()
                .updateWordCollect(Constant.UPDATE_WORD_COLLECT, u.uid + "", "21", "add", "274").execute().body().getResult());
        SharedDaoHleper.putNlevel(2);
        new WordUpdateHttp(RuntimeEnvironment.getApplication(), new android.os.Handler(Looper.getMainLooper())).getCollectionWordFunc();
        waitFor(() -> stored(21) != null && stored(21).isCollect());
        assertEquals("10000", stored(21).getSource());
    }

    // W9: drill over the stage words; right picks are counted.
    @Test
    public void w9_drillCountsRight() throws Exception {
        List<Word> words = new WordDao(RuntimeEnvironment.getApplication()).getWord(1);
        WordLevelListActivity host = Robolectric.buildActivity(WordLevelListActivity.class).setup().get();
        WordExerciseActivity.startActivity(host, words.subList(0, 2), 0);
        Intent started = shadowOf(host).getNextStartedActivity();
        WordExerciseActivity d = Robolectric.buildActivity(WordExerciseActivity.class, started).setup().get();
        RecyclerView rv = d.findViewById(R.id.wa_rv_answers);
        for (int n = 0; n < 2; n++) {
            rv.measure(0, 0);
            rv.layout(0, 0, 1000, 2000);
            String answer = words.get(n).getWord_ch();
            for (int c = 0; c < rv.getChildCount(); c++) {
                TextView tv = (TextView) rv.getChildAt(c);
                if ((n == 0) == tv.getText().toString().equals(answer)) {
                    tv.performClick();
                    break;
                }
            }
            d.findViewById(R.id.wa_but_next).performClick();
        }
        assertEquals("答对1/2", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());
    }

    // W2: the stage list shows the stage's words; "learn" opens the detail at the first word.
    @Test
    public void w2_stageListToLearn() throws Exception {
        WordLevelListActivity l = Robolectric.buildActivity(WordLevelListActivity.class,
                new Intent().putExtra("click_pos", 2).putExtra("nlevel", 1)).setup().get();
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        assertEquals(10, rv.getAdapter().getItemCount());
        l.findViewById(R.id.btnLearn).performClick();
        Intent learn = shadowOf(l).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals(0, learn.getIntExtra("WordDetailActivity_POSITION", -1));
    }

    // W4: the quiz's history button lists the words answered so far.
    @Test
    public void w4_answeredReview() throws Exception {
        update(1);
        ExceriseWordActivity q = Robolectric.buildActivity(ExceriseWordActivity.class,
                new Intent().putExtra("click_pos", 1).putExtra("nLevel", 1)).setup().get();
        option(q, (int) field(q, "mRightPos")).performClick();
        q.findViewById(R.id.img_right).performClick();
        Intent review = shadowOf(q).getNextStartedActivity();
        WordsCompletedDetailActivity r = Robolectric.buildActivity(WordsCompletedDetailActivity.class, review).setup().get();
        assertEquals(1, ((RecyclerView) r.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    // W5: collecting in the word detail is stored locally and on the server for the user.
    @Test
    public void w5_detailCollect() throws Exception {
        Accounts.User u = login("w5");
        WordDetailActivity d = Robolectric.buildActivity(WordDetailActivity.class,
                new Intent().putExtra("WordDetailActivity_POSITION", 0)).setup().get();
        int id = ((List<Word>) field(d, "mListWord")).get(0).getId();
        d.findViewById(R.id.wd_fl_collect).performClick();
        assertTrue(stored(id).isCollect());
        waitFor(() -> ((android.widget.CheckBox) d.findViewById(R.id.cb_collect)).isChecked());
        String collected = new String(HttpRetrofitManager.getInstance().getRetrofitService()
                .getWordCollect(Constant.GET_WORD_COLLECT, u.uid + "", "query", "274").execute().body().getData().get(0).getWord());
        assertEquals(stored(id).getWord(), collected);
    }

    // W8: the check-in share card shows the user and a QR code.
    @Test
    public void w8_shareCard() throws Exception {
        login("w8");
        WordShareActivity s = Robolectric.buildActivity(WordShareActivity.class, new Intent().putExtra("nlevel", 1)).setup().get();
        assertTrue(((TextView) s.findViewById(R.id.txt_username)).getText().toString().startsWith("w8"));
        android.graphics.drawable.BitmapDrawable qr = (android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) s.findViewById(R.id.iv_qr_code)).getDrawable();
        assertEquals(128, qr.getBitmap().getWidth());
    }

    private static Word stored(int id) {
        for (Word w : new WordDao(RuntimeEnvironment.getApplication()).getWord(1)) if (w.getId() == id) return w;
        return null;
    }

    private static View option(ExceriseWordActivity q, int pos) {
        int[] ids = {R.id.rb_1, R.id.rb_2, R.id.rb_3, R.id.rb_4};
        return q.findViewById(ids[pos - 1]);
    }

    private static void update(Integer... levels) throws Exception {
        WordLevelListActivity host = Robolectric.buildActivity(WordLevelListActivity.class).setup().get();
        Map<Integer, String> names = new HashMap<>();
        for (int l : levels) names.put(l, "L" + l);
        boolean[] done = {false};
        ThesaurusCheckAndUpdateUtil u = new ThesaurusCheckAndUpdateUtil(names, host, Arrays.asList(levels));
        u.setmTheasurusCallBack(() -> done[0] = true);
        u.startUpdate();
        waitFor(() -> done[0]);
    }

    private static Accounts.User login(String prefix) throws Exception {
        String name = prefix + System.nanoTime() % 100000000;
        Accounts.User u = Accounts.add(name, MD5.getMD5ofStr("secret1"));
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", name,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        resetAccount();
        return u;
    }

    private static void resetAccount() throws Exception {
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    private static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
