package com.garderel.jplistensimple.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.Rxjava.DataManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.bean.StudyRankInfo;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.iyuba.module.toolbox.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;
import stubserver.StatsArea;

/** Statistics and rank jobs (R2, R3) and the server's period and paging rules. */
@RunWith(RobolectricTestRunner.class)
public class StatsRankJobsTest {

    // R2: speaking board of the chosen period, paged by 20; the month adds an older work.
    @Test
    public void r2_leaderboardPagesAndPeriods() throws Exception {
        Accounts.User me = login("r2");
        String topic = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        StatsArea.speak(me.uid, ago(0), topic, 99, 0, "", 50, 4, "m.mp3");
        for (int i = 0; i < 22; i++) StatsArea.speak(user("r2o").uid, ago(0), topic, 99, 0, "", 60 + i, 4, "m.mp3");
        StatsArea.speak(user("r2old").uid, ago(10), topic, 99, 0, "", 70, 4, "m.mp3");

        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankAdapter adapter = (RankAdapter) ((RecyclerView) rank.findViewById(R.id.recycler_rank)).getAdapter();
        waitFor(() -> adapter.getDataSize() == 20);
        assertEquals(23, ((com.garderel.jplistensimple.rank.bean.SpeakRank) adapter.getCurrentRankInfo()).ranking);
        endless(rank);
        waitFor(() -> adapter.getDataSize() == 23);

        ((Spinner) rank.findViewById(R.id.spinner_range)).setSelection(2);
        waitFor(() -> adapter.getDataSize() == 20);
        endless(rank);
        waitFor(() -> adapter.getDataSize() == 24);
    }

    // R3: per-lesson rank (login needed), a tap on the first user opens their works.

    // Period rule: D counts today only, W the last 7 days, M the last 30; listening mode keeps
    // TestMode 1 only. Paging: start/total cut the ranked list.
    @Test
    public void studyRankingPeriodsAndPaging() throws Exception {
        Accounts.User me = login("per");
        StatsArea.study(me.uid, ago(0), plus(ago(0), 100), "L1", "1", "t", "1", 10);
        StatsArea.study(me.uid, ago(3), plus(ago(3), 200), "L1", "1", "t", "1", 20);
        StatsArea.study(me.uid, ago(20), plus(ago(20), 400), "L1", "1", "t", "1", 40);
        StatsArea.study(me.uid, ago(40), plus(ago(40), 800), "L1", "1", "t", "1", 80);
        StatsArea.study(me.uid, ago(0), plus(ago(0), 1600), "W1", "1", "t", "2", 160);
        DataManager dm = DataManager.getInstance();
        assertEquals(100, dm.getStudyRankInfo(me.uid, "D", 0, 20, "listening").blockingGet().second.time);
        assertEquals(300, dm.getStudyRankInfo(me.uid, "W", 0, 20, "listening").blockingGet().second.time);
        assertEquals(700, dm.getStudyRankInfo(me.uid, "M", 0, 20, "listening").blockingGet().second.time);
        assertEquals(2300, dm.getStudyRankInfo(me.uid, "M", 0, 20, "all").blockingGet().second.time);

        for (int i = 0; i < 5; i++) StatsArea.study(user("perp").uid, ago(0), plus(ago(0), 5000 + i), "L", "1", "t", "1", 1);
        List<StudyRankInfo> page = dm.getStudyRankInfo(me.uid, "D", 2, 2, "listening").blockingGet().first;
        assertEquals(2, page.size());
        assertEquals(3, page.get(0).ranking);
        assertTrue(page.get(0).time > page.get(1).time);
    }

    private static String ago(int days) {
        return LocalDateTime.now().minusDays(days).withHour(8).format(StatsAreaTime.F);
    }

    private static String plus(String time, int seconds) {
        return LocalDateTime.parse(time, StatsAreaTime.F).plusSeconds(seconds).format(StatsAreaTime.F);
    }

    private static final class StatsAreaTime {
        static final java.time.format.DateTimeFormatter F = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    private static void endless(RankActivity rank) throws Exception {
        Field f = RankActivity.class.getDeclaredField("mEndlessListener");
        f.setAccessible(true);
        ((com.iyuba.widget.recycler.EndlessListRecyclerView.OnEndlessListener) f.get(rank)).onEndless();
    }

    private static Accounts.User user(String prefix) {
        return Accounts.add(prefix + System.nanoTime() % 100000000, MD5.getMD5ofStr("secret1"));
    }

    /** A new user logged in as LoginActivity does: the server's login reply stored as userInfoJson. */
    private static Accounts.User login(String prefix) throws Exception {
        Accounts.User u = user(prefix);
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", u.username,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        return u;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
    }
}
