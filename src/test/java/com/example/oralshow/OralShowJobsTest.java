package com.example.oralshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.oralshow.activity.OralCollectionActivity;
import com.example.oralshow.activity.SeriesLessonActivity;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.activity.watch.WatchDubbingActivity;
import com.example.oralshow.entity.SeriesTitleBean;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.event.OralLoginEventbus;
import com.example.oralshow.fragment.OralPageFragment;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.sqlite.dao.TalkLessonDao;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.Accounts;

/** Oral show jobs O1-O5 through the screens, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class OralShowJobsTest {

    /** The host's helper as the main app gives it (its MainActivity is not in the build yet). */
    public static class Host implements INeedHelpInterFace {
        boolean vip, login;
        String uid = "0";
        int vipScreens, logins;

        @Override public boolean isVip() { return vip; }
        @Override public void startGetVipActivity() { vipScreens++; }
        @Override public String getUserid() { return uid; }
        @Override public String getUserName() { return "u" + uid; }
        @Override public String getApptype() { return "biaori"; }
        @Override public boolean isLogin() { return login; }
        @Override public void shared(String a, String b, String c, String d, String e, String f) { }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void answer(CanPostNewNeedHelpEvent e) {
            EventBus.getDefault().post(new NewNeedHelpEvent(this));
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void login(OralLoginEventbus e) {
            logins++;
        }
    }

    private Host host;

    @Before
    public void setUp() {
        host = new Host();
        OralApplication.setUserid("0");
    }

    @After
    public void tearDown() {
        if (EventBus.getDefault().isRegistered(host)) EventBus.getDefault().unregister(host);
    }

    private void answerInnerScreens() {
        EventBus.getDefault().register(host);
    }

    private void logIn(boolean vip) {
        Accounts.User u = Accounts.add("oral" + System.nanoTime(), MD5.getMD5ofStr("pw1234"));
        host.uid = String.valueOf(u.uid);
        host.login = true;
        host.vip = vip;
        OralApplication.setUserid(host.uid);
    }

    private static TalkLesson lesson1001() {
        TalkLesson l = new TalkLesson();
        l.setVoaId("1001");
        l.setCategory("323");
        l.setTitle("おはようございます");
        l.setTitle_cn("早上好");
        l.setDescCn("早晨的问候");
        l.setHotFlg("3");
        l.setVideo("/video/voa/323/1001.mp4");
        return l;
    }

    private static Intent playIntent(TalkLesson l) {
        List<TalkLesson> list = new ArrayList<>();
        list.add(l);
        return new Intent().putExtra("talklesson", l).putExtra("talklessonList", (java.io.Serializable) list);
    }

    // O1: the category tabs load the first category's series; a series opens its lessons, where
    // rows from the 6th on ask a non-VIP user to buy VIP and open for a VIP.
    @Test
    public void o1_seriesAndVipGate() throws Exception {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OralPageFragment page = OralPageFragment.newInstance(false);
        page.setAllNeed(host);
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        waitFor(() -> count(a, R.id.recycle) == 2);
        RecyclerView series = a.findViewById(R.id.recycle);
        series.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals("201", ((SeriesTitleBean) open.getSerializableExtra("seriesTitleBean")).getId());

        answerInnerScreens();
        SeriesLessonActivity s = Robolectric.buildActivity(SeriesLessonActivity.class, open).setup().get();
        waitFor(() -> count(s, R.id.recycle) == 7);
        clickRow(s, R.id.recycle, 5);
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(1, host.vipScreens);
        assertEquals(null, shadowOf(s).getNextStartedActivity());

        clickRow(s, R.id.recycle, 0);
        Intent free = shadowOf(s).getNextStartedActivity();
        assertEquals("1001", ((TalkLesson) free.getSerializableExtra("talklesson")).getVoaId());
        host.vip = true;
        clickRow(s, R.id.recycle, 5);
        assertEquals("1006", ((TalkLesson) shadowOf(s).getNextStartedActivity().getSerializableExtra("talklesson")).getVoaId());
    }

    // O3: collecting needs a login; a logged-in user collects, syncs the list and removes it.
    @Test
    public void o3_collectAndSync() throws Exception {
        answerInnerScreens();
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, playIntent(lesson1001())).setup().get();
        p.findViewById(R.id.collect).performClick();
        idle();
        assertEquals(1, host.logins);

        logIn(false);
        TalkLessonDao dao = new TalkLessonDao(p);
        dao.updateCollect("0", "1001");
        p.findViewById(R.id.collect).performClick();
        waitFor(() -> "1".equals(dao.isCollect("1001")));

        // The collection screen syncs from the server and removes the lesson there too.
        dao.resetCollect();
        OralCollectionActivity c = Robolectric.buildActivity(OralCollectionActivity.class).setup().get();
        waitFor(() -> count(c, R.id.recycle) == 1);
        RecyclerView list = c.findViewById(R.id.recycle);
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.oc_tv_cancel).performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> count(c, R.id.recycle) == 0);
        dao.resetCollect();
        c.findViewById(R.id.txt_right).performClick();
        waitFor(() -> c.findViewById(R.id.oc_pb_loading).getVisibility() == View.GONE);
        idle();
        assertEquals(0, count(c, R.id.recycle));
    }

    // O4: a VIP exports the PDF with no points taken; the link is shown and copied.
    @Test
    public void o4_pdfForVip() throws Exception {
        answerInnerScreens();
        logIn(true);
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, playIntent(lesson1001())).setup().get();
        p.showPDFDialog(true);
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        d.getListView().performItemClick(null, 0, 0);
        waitFor(() -> "PDF下载链接已复制到剪贴板".equals(ShadowToast.getTextOfLatestToast()));
    }

    // O5: the lesson's ranking, a thumbs up, and another user's dubbing opened with its thumbs.
    @Test
    public void o5_rankingThumbsAndWatch() throws Exception {
        answerInnerScreens();
        LessonPlayActivity p = Robolectric.buildActivity(LessonPlayActivity.class, playIntent(lesson1001())).setup().get();
        waitFor(() -> count(p, R.id.recycler_view) >= 2);
        RecyclerView ranks = p.findViewById(R.id.recycler_view);
        idle();
        RecyclerView.ViewHolder first = ranks.findViewHolderForAdapterPosition(0);
        first.itemView.findViewById(R.id.thumb_tv).performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));

        first.itemView.performClick();
        Intent watch = shadowOf(p).getNextStartedActivity();
        assertEquals(WatchDubbingActivity.class.getName(), watch.getComponent().getClassName());
        WatchDubbingActivity w = Robolectric.buildActivity(WatchDubbingActivity.class, watch).setup().get();
        TextView thumbs = w.findViewById(R.id.thumb_num_tv);
        int before = Integer.parseInt(thumbs.getText().toString());
        w.findViewById(R.id.thumb_layout).performClick();
        waitFor(() -> Integer.parseInt(thumbs.getText().toString()) == before + 1);
        w.findViewById(R.id.thumb_layout).performClick();
        assertEquals("您已经点过赞了", ShadowToast.getTextOfLatestToast());
    }

    private static int count(Activity a, int id) {
        idle();
        RecyclerView r = a.findViewById(id);
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

    private static void clickRow(Activity a, int id, int row) {
        RecyclerView r = a.findViewById(id);
        r.scrollToPosition(row);
        idle();
        RecyclerView.ViewHolder h = r.findViewHolderForAdapterPosition(row);
        assertNotNull("row " + row, h);
        h.itemView.performClick();
        idle();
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
