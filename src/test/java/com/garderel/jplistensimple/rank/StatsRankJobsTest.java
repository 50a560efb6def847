/*
 * Robolectric tests for the speaking leaderboard and a lesson screen's rank tab, run against the
 * stub server. Each test seeds works with StatsArea.speak for users created through Accounts.add,
 * then reads rankings, works, toasts and points from the screens. login goes through the server's
 * login endpoint, stores the reply as userInfoJson, and clears AccountManager's static instance so
 * the earlier login is dropped. Later pages are requested by calling RankActivity's private
 * endless listener directly.
 */
package com.garderel.jplistensimple.rank;

import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.rank.bean.SpeakRank;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.rank.evaluteRank.RankingAdapter;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.SPUtil;
import com.google.android.material.tabs.TabLayout;
import com.iyuba.module.toolbox.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import stubserver.Accounts;
import stubserver.StatsArea;

/** Statistics and rank jobs. */
@RunWith(RobolectricTestRunner.class)
public class StatsRankJobsTest {

    // Speaking board of the chosen period, paged by 20; the month adds an older work.
    @Test
    public void leaderboardPagesAndPeriods() throws Exception {
        // One user is logged in, and 23 more works are seeded in the topic of the current lesson
        // source.
        Accounts.User me = login("r2");
        String topic = CommonUtils.getLessonSource(SPUtil.Instance().loadInt1("1"));
        StatsArea.speak(me.uid, ago(0), topic, 99, 0, "", 50, 4, "m.mp3");
        for (int i = 0; i < 22; i++) StatsArea.speak(user("r2o").uid, ago(0), topic, 99, 0, "", 60 + i, 4, "m.mp3");
        // This work is ten days old, so it only counts once the longer period is chosen.
        StatsArea.speak(user("r2old").uid, ago(10), topic, 99, 0, "", 70, 4, "m.mp3");

        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        RankAdapter adapter = (RankAdapter) ((RecyclerView) rank.findViewById(R.id.recycler_rank)).getAdapter();
        // The first page holds 20 of today's 23 works.
        waitFor(() -> adapter.getDataSize() == 20);
        // The logged-in user's own entry sits at place 23, last of today's works.
        assertEquals(23, ((com.garderel.jplistensimple.rank.bean.SpeakRank) adapter.getCurrentRankInfo()).ranking);
        endless(rank);
        // The second page adds the remaining 3.
        waitFor(() -> adapter.getDataSize() == 23);

        ((Spinner) rank.findViewById(R.id.spinner_range)).setSelection(2);
        // Changing the period reloads from the first page.
        waitFor(() -> adapter.getDataSize() == 20);
        endless(rank);
        // The month's board has 24 works: today's 23 plus the older one.
        waitFor(() -> adapter.getDataSize() == 24);
    }

    // The lesson screen's rank tab (login needed) ranks this lesson's published works; a tap
    // on the first user opens their works of the lesson; sharing one adds credit.
    @Test
    public void lessonRankAndUserWorks() throws Exception {
        Accounts.User me = login("r3");
        Accounts.User best = user("r3b");
        // All works below use the topic of lesson source 1.
        String topic = CommonUtils.getLessonSource(1);
        StatsArea.speak(best.uid, ago(0), topic, 1, 1, "", 80, 2, "a.mp3");
        StatsArea.speak(best.uid, ago(0), topic, 1, 2, "", 90, 2, "b.mp3");
        StatsArea.speak(best.uid, ago(0), topic, 2, 1, "", 99, 2, "d.mp3");
        // published as the scoring tab does (fed to the rank by the publish endpoint)
        assertEquals("501", HttpRetrofitManager.getInstance().getRetrofitService().publishRecord(Constant.PUBLISH_RECORD_URL
                + "&topic=" + topic + "&userid=" + me.uid + "&voaid=001&idIndex=1&score=50&shuoshuotype=2&content=c.mp3")
                .execute().body().ResultCode);

        // Only source, lesson id and sound are set on the lesson passed to the screen.
        LessonBean lesson = new LessonBean();
        lesson.setSource("1");
        lesson.setLessonid("1");
        lesson.setSound("http://static2.example/Japan/jp1/talk/001.mp3");
        FragmentActivity screen = Robolectric.buildActivity(LessonDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                LessonDetailActivity.class).putExtra("lesson_bean", lesson)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // Selects the tab whose text matches, creating the rank fragment.
        for (int i = 0; i < tabs.getTabCount(); i++) if ("排行".contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        RankFragment fragment = null;
        // The last RankFragment among the attached fragments is used.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof RankFragment) fragment = (RankFragment) f;
        RecyclerView list = fragment.getView().findViewById(R.id.recycler);
        // Layout lets findViewHolderForAdapterPosition return the podium row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // two users: both on the podium row; the first has the two works of lesson 1
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        TextView first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_first_username);
        assertEquals(best.username, first.getText().toString());
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_first_container).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(FragmentHolderActivity.class.getName(), open.getComponent().getClassName());
        // The works screen gets the chosen user's uid under UID_KEY in the "arguments" bundle.
        assertEquals(best.uid, open.getBundleExtra("arguments").getInt(SpeakWorkFragment.UID_KEY));

        FragmentHolderActivity works = Robolectric.buildActivity(FragmentHolderActivity.class, open).setup().get();
        // The works list only exists after the hosted fragment's view is created, so every step is
        // checked for null.
        waitFor(() -> {
            RecyclerView r = works.findViewById(R.id.recycler);
            return r != null && r.getAdapter() != null && r.getAdapter().getItemCount() == 2;
        });
        SpeakWorkFragment speakWork = (SpeakWorkFragment) works.getSupportFragmentManager().getFragments().get(0);
        // The share reporter is private, so reflection reaches it.
        Field reporter = SpeakWorkFragment.class.getDeclaredField("mShareReporter");
        reporter.setAccessible(true);
        // Points are read before the share so the toast's running total can be checked.
        int before = Accounts.byUid(me.uid).jifen;
        // a WeChat share of a work as WorkAdapter reports it: uid, the work's voaId, 45
        ((WorkAdapter.ShareReporter) reporter.get(speakWork)).report(me.uid, 1, 45);
        // The toast states the 5 points added and the new total.
        waitFor(() -> ("分享成功，增加了5积分，共有" + (before + 5) + "积分").equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // an earlier load of five users with the current user's row, then a reload of the two: only the podium row is left
        RankingAdapter ranking = (RankingAdapter) list.getAdapter();
        List<SpeakRank> five = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            SpeakRank r = new SpeakRank();
            // The fifth entry is the current user; the other four get uids that differ from both
            // users on the server.
            r.uid = i == 5 ? me.uid : best.uid + 100 + i;
            r.ranking = i;
            five.add(r);
        }
        ranking.setData(five, five.get(4));
        // Five entries with a current-user row give 3 adapter items.
        assertEquals(3, ranking.getItemCount());
        // Reloads the board from the server, which ranks only the two users.
        fragment.switchData();
        waitFor(() -> ranking.getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // After relayout, only the podium row remains as a child.
        assertEquals(1, list.getChildCount());
    }

    /**
     * Only the hour is replaced: ago(10) is ten days back at 8 o'clock, keeping the current
     * minutes and seconds.
     */
    private static String ago(int days) {
        return LocalDateTime.now().minusDays(days).withHour(8).format(StatsAreaTime.F);
    }

    private static final class StatsAreaTime {
        /**
         * The formatter matches the "yyyy-MM-dd HH:mm:ss" text that StatsArea.speak is given.
         */
        static final java.time.format.DateTimeFormatter F = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Calls the listener the screen registered for reaching the list's end, requesting the next
     * page without scrolling.
     */
    private static void endless(RankActivity rank) throws Exception {
        Field f = RankActivity.class.getDeclaredField("mEndlessListener");
        f.setAccessible(true);
        ((com.iyuba.widget.recycler.EndlessListRecyclerView.OnEndlessListener) f.get(rank)).onEndless();
    }

    private static Accounts.User user(String prefix) {
        // Appends up to eight digits of nanoTime to the prefix; every user shares the MD5 of the
        // same password, which login sends back.
        return Accounts.add(prefix + System.nanoTime() % 100000000, MD5.getMD5ofStr("secret1"));
    }

    /** A new user logged in as LoginActivity does: the server's login reply stored as userInfoJson. */
    private static Accounts.User login(String prefix) throws Exception {
        Accounts.User u = user(prefix);
        // Logs in through the server's login endpoint with the new user's name and the same
        // password hash.
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", u.username,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        // The reply is stored as text in the same key the app reads the logged-in user from.
        SPUtil.Instance().putString("userInfoJson", r.toString());
        Field f = AccountManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        // Nulls the static singleton, dropping any instance built from an earlier userInfoJson.
        f.set(null, null);
        return u;
    }

}
