package com.garderel.jplistensimple.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.TitleTypeItem;
import com.garderel.jplistensimple.fragment.HomeFragment;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Listening jobs (L2, L3, L6, L7) through the screens, against the stubs/ server's two papers. */
@RunWith(RobolectricTestRunner.class)
public class ListeningJobsTest {
    private static final int TITLE = 2019070101; // paper 201907, part 306; answers 3 and 4

    // L2: the catalogue lists both papers; a part type fetches the paper and opens its title list.
    @Test
    public void l2_catalogueOpensPartTitleList() throws Exception {
        Intent list = openPart();
        assertEquals(TitleListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(201907, list.getIntExtra("EXAM_ID", 0));
        assertEquals(306, list.getIntExtra(TitleListActivity.KEY_PART_TYPE, 0));
        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, list).setup().get();
        RecyclerView rv = titles.findViewById(R.id.expandListView);
        assertEquals(1, rv.getAdapter().getItemCount());
    }

    // L3 + L6: an answer is stored and marked right or wrong; listening moves the progress ring; the
    // answer sheet shows the stored choice.
    @Test
    public void l3_answerStoredAndProgressKept() throws Exception {
        TitleQuestionActivity q = openQuestion();
        RecyclerView rv = q.findViewById(R.id.recycleQestion);
        View first = rv.getChildAt(0);
        ((RadioButton) first.findViewById(R.id.btn_A)).performClick();
        idle();
        AnswerDao answers = new AnswerDao(q);
        assertEquals("1", answer(answers, 1).getUserAnswer());
        assertEquals("正确答案：3", ((TextView) first.findViewById(R.id.txt_answer)).getText().toString());
        ImageView markA = first.findViewById(R.id.img_answer_hint1);
        assertEquals(R.mipmap.ic_wrong, shadowOf(markA.getDrawable()).getCreatedFromResId());
        ((RadioButton) first.findViewById(R.id.btn_C)).performClick();
        idle();
        assertEquals("3", answer(answers, 1).getUserAnswer());
        ImageView markC = first.findViewById(R.id.img_answer_hint3);
        assertEquals(R.mipmap.ic_correct, shadowOf(markC.getDrawable()).getCreatedFromResId());

        // Play half of the 1.5 s audio: the listen ring reaches about 180 degrees.
        q.findViewById(R.id.img_play).performClick();
        ShadowLooper.idleMainLooper(800, java.util.concurrent.TimeUnit.MILLISECONDS);
        int angle = titleRow(q).getProgressListen();
        assertTrue("angle " + angle, angle >= 120 && angle < 360);

        q.findViewById(R.id.txt_show_answer).performClick();
        Intent sheet = shadowOf(q).getNextStartedActivity();
        ShowAnswerActivity show = Robolectric.buildActivity(ShowAnswerActivity.class, sheet).setup().get();
        RecyclerView rows = show.findViewById(R.id.recycleView); // the id of activity_show_answer (and its binding)
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    // L7: a title marked as favourite appears in the favourites list.
    @Test
    public void l7_favouriteListed() throws Exception {
        TitleQuestionActivity q = openQuestion();
        q.findViewById(R.id.img_favorite).performClick();
        idle();
        assertTrue(titleRow(q).isFavorite());
        List<DetailInfoBean.ItemListBean.TitleInfoBean> favs = new TitleInfoDao(q).queryCollectTitleInfo();
        assertEquals(1, favs.size());
        assertEquals(TITLE, favs.get(0).getTitleNum());
        q.findViewById(R.id.img_favorite).performClick();
        assertEquals(0, new TitleInfoDao(q).queryCollectTitleInfo().size());
    }

    /** Catalogue -> part 306 of the first (newest) paper; returns the TitleListActivity intent. */
    private static Intent openPart() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView rv = home.requireView().findViewById(R.id.recycleView);
        waitFor(() -> rv.getAdapter().getItemCount() == 2);
        TitleTypeItem part = new TitleTypeItem();
        part.setPartType(306);
        home.onQuesItemClick(null, 0, part);
        // peek while waiting: getNextStartedActivity() takes the intent off the list
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private static TitleQuestionActivity openQuestion() throws Exception {
        String url = Constant.Question_AUDIO_URL + "201907/" + TITLE + ".wav";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1500, 0));
        TitleListActivity titles = Robolectric.buildActivity(TitleListActivity.class, openPart()).setup().get();
        RecyclerView rv = titles.findViewById(R.id.expandListView);
        titles.onItemClickListener(rv.getChildAt(0), 0);
        Intent open = shadowOf(titles).getNextStartedActivity();
        assertEquals(TitleQuestionActivity.class.getName(), open.getComponent().getClassName());
        TitleQuestionActivity q = Robolectric.buildActivity(TitleQuestionActivity.class, open).setup().get();
        idle();
        return q;
    }

    private static DetailInfoBean.ItemListBean.AnswerBean answer(AnswerDao dao, int index) {
        for (DetailInfoBean.ItemListBean.AnswerBean a : dao.queryByTitleNum(TITLE)) if (a.getQuesIndex() == index) return a;
        throw new AssertionError("no question " + index);
    }

    private static DetailInfoBean.ItemListBean.TitleInfoBean titleRow(android.content.Context c) {
        for (DetailInfoBean.ItemListBean.TitleInfoBean t : new TitleInfoDao(c).queryAll()) if (t.getTitleNum() == TITLE) return t;
        throw new AssertionError("title not stored");
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
