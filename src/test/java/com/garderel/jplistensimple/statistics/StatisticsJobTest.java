/*
 * Signs a fresh user into the stub server, seeds one study session, one scored sentence and one
 * word-test answer three days back, then drives StatisticsActivity's period tabs and its detail
 * pages. The login response is stored under userInfoJson and AccountManager's singleton is
 * cleared, so the activity sees this user. The activity's private fragment fields are read by
 * reflection to reach their views, and waitFor polls until each asynchronous load has updated the
 * screen.
 */
package com.garderel.jplistensimple.statistics;

import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LoginResponse;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.iyuba.module.toolbox.MD5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import stubserver.Accounts;
import stubserver.StatsArea;

/** Study statistics by period and the detail list, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsJobTest {

    // The week tab asks for the week: a session and a scored sentence three days ago count there,
    // not today. The listen and word pages open their detail lists.
    @Test
    public void periodTabsAndDetail() throws Exception {
        // The nanoTime suffix gives each run a distinct username; the password is stored as its
        // MD5 hash, which the login below sends too.
        Accounts.User u = Accounts.add("r1" + System.nanoTime() % 100000000, MD5.getMD5ofStr("secret1"));
        // The call runs synchronously; if it fails, body() is null and the test stops on the next
        // line.
        LoginResponse r = HttpRetrofitManager.getInstance().getRetrofitService().login(Constant.lOGIN_URL, "11001", u.username,
                MD5.getMD5ofStr("secret1"), "", "json", "274", "0", "0").execute().body();
        SPUtil.Instance().putString("userInfoJson", r.toString());
        // Nulling the static instance stops AccountManager from reusing one made before the new
        // userInfoJson was stored.
        Field inst = AccountManager.class.getDeclaredField("instance");
        inst.setAccessible(true);
        inst.set(null, null);
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        // Three days ago at hour 8 with the current minutes and seconds, e.g. now Thursday
        // 14:23:05 gives Monday 08:23:05.
        LocalDateTime begin = LocalDateTime.now().minusDays(3).withHour(8);
        // The session ends 150 seconds after it begins; 150 / 60 is the 2.5 min the week tab
        // shows.
        StatsArea.study(u.uid, begin.format(f), begin.plusSeconds(150).format(f), "L1", "1", "t", "1", 30);
        StatsArea.speak(u.uid, begin.format(f), "jp1", 1, 1, "s", 80, 0, "a.mp3");
        StatsArea.test(u.uid, begin.format(f), BiaoriUrlUtil.getLevel(SharedDaoHleper.getNlevel()), "7", "x", true);

        StatisticsActivity a = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        Field lf = StatisticsActivity.class.getDeclaredField("listenFragment");
        lf.setAccessible(true);
        StatisticsFragment listen = (StatisticsFragment) lf.get(a);
        TextView time = listen.getView().findViewById(R.id.tv_left_2);
        // The default period shows 0 s because nothing was seeded for today.
        waitFor(() -> "0 s".equals(time.getText().toString()));
        a.findViewById(R.id.tv_week).performClick();
        waitFor(() -> "2.5 min".equals(time.getText().toString()));
        Field sf = StatisticsActivity.class.getDeclaredField("speakFragment");
        sf.setAccessible(true);
        TextView sentences = ((StatisticsFragment) sf.get(a)).getView().findViewById(R.id.tv_left_2);
        // The scored sentence counts on the speak page only once the week period is chosen.
        waitFor(() -> "1 句".equals(sentences.getText().toString()));

        listen.getView().findViewById(R.id.tv_detail).performClick();
        // Robolectric records the intent without starting the activity, so the list screen is
        // built by hand from it.
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("listen", open.getStringExtra("type"));
        StatisticsListActivity list = Robolectric.buildActivity(StatisticsListActivity.class, open).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler);
        waitFor(() -> rows.getAdapter().getItemCount() == 1);

        Field wf = StatisticsActivity.class.getDeclaredField("wordFragment");
        wf.setAccessible(true);
        ((StatisticsFragment) wf.get(a)).getView().findViewById(R.id.tv_detail).performClick();
        // getNextStartedActivity takes intents off the queue, so this returns the word intent, not
        // the listen one read before.
        open = shadowOf(a).getNextStartedActivity();
        assertEquals("word", open.getStringExtra("type"));
        RecyclerView words = Robolectric.buildActivity(StatisticsListActivity.class, open).setup().get().findViewById(R.id.recycler);
        waitFor(() -> words.getAdapter().getItemCount() == 1);
    }

}
