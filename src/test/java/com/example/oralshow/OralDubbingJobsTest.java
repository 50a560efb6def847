/*
 * Robolectric tests that drive the dubbing flow the way a user does. They open lesson 1001 from
 * the lesson screen, record takes by writing bytes into the file the recorder targets, and wait
 * for scores from the stub server. A registered Host answers the inner screens' request for a
 * helper over EventBus, and a custom MediaInfo provider lets Robolectric's MediaPlayer play the
 * app's own files. The timeStamp captured in openDubbing ties it to record, which needs that value
 * to find the take's file, so openDubbing must run before record.
 */
package com.example.oralshow;

import static com.garderel.jplistensimple.JobTestSupport.idle;
import static com.garderel.jplistensimple.JobTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.oralshow.activity.dub.DubbingActivity;
import com.example.oralshow.activity.dub.preview.PreviewActivity;
import com.example.oralshow.activity.lesson.LessonPlayActivity;
import com.example.oralshow.entity.EvaluateScore;
import com.example.oralshow.entity.TalkLesson;
import com.example.oralshow.event.CanPostNewNeedHelpEvent;
import com.example.oralshow.event.NewNeedHelpEvent;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.example.oralshow.sqlite.dao.EvaluateTableDao;
import com.example.oralshow.util.StorageUtil;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import stubserver.Accounts;
import stubserver.OralArea;

/** Oral show dubbing jobs from the lesson screen's dubbing button, against the stubs/ server. */
@RunWith(RobolectricTestRunner.class)
public class OralDubbingJobsTest {

    /** The host app's helper, answering the inner screens; a logged-in user. */
    public static class Host implements INeedHelpInterFace {
        /**
         * Id of a fresh stub-server account, set in setUp or overwritten by a test before the
         * screens open.
         */
        String uid;
        /**
         * Counts shared calls, which a successful publish triggers once.
         */
        int shares;

        @Override public boolean isVip() { return false; }
        @Override public void startGetVipActivity() { }
        @Override public String getUserid() { return uid; }
        @Override public String getUserName() { return "u" + uid; }
        @Override public String getApptype() { return "biaori"; }
        @Override public boolean isLogin() { return true; }
        @Override public void shared(String a, String b, String c, String d, String e, String f) { shares++; }

        /**
         * When an inner screen asks for a helper, this posts the Host back, delivered on the main
         * thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void answer(CanPostNewNeedHelpEvent e) {
            EventBus.getDefault().post(new NewNeedHelpEvent(this));
        }
    }

    private final Host host = new Host();
    private long timeStamp;

    @Before
    public void setUp() {
        // nanoTime gives each test a new account name on the shared stub server.
        host.uid = String.valueOf(Accounts.add("dub" + System.nanoTime(), MD5.getMD5ofStr("pw1234")).uid);
        OralApplication.setUserid(host.uid);
        EventBus.getDefault().register(host);
        // The user allows the microphone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every MediaPlayer data source is looked up through media, below, to give it either a
        // duration or a failure.
        ShadowMediaPlayer.setMediaInfoProvider(OralDubbingJobsTest::media);
    }

    @After
    public void tearDown() {
        // Unregistering keeps this test's Host from answering requests in later tests.
        EventBus.getDefault().unregister(host);
    }

    // A sentence is recorded and scored, the take replayed; a tapped word shows its card and
    // goes into the word book. Score rule: (int) sqrt(total_score * 2000); the server scores the
    // first word 5.0 (all sound) and the second 0.0 (silence), total 2.5, so 70.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the tapped word is found from the text's real geometry
    public void dubSentenceScoreReplayAndWord() throws Exception {
        DubbingActivity d = openDubbing();
        // Opening the dubbing screen has already downloaded the lesson's audio.
        assertTrue(StorageUtil.getAudioFile(d, 1001).length() > 0);
        record(d, half(1000));
        // Scoring is asynchronous, so the row is polled until the score shows.
        waitFor(() -> "70".equals(text(row(d, 0), R.id.voice_score)));
        EvaluateScore stored = new EvaluateTableDao(d).getEvaluate("1001", host.uid).get(0);
        assertEquals("70", stored.score);
        assertEquals(50, stored.fluent);

        row(d, 0).findViewById(R.id.layout_play_pause).performClick();
        idle();
        // Three seconds outlasts the 2.5 s that media gives every app file, so playback reaches
        // its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(100, ((ProgressBar) row(d, 0).findViewById(R.id.progress)).getSecondaryProgress());

        // The second sentence's text holds the word, and the tap lands on its first character.
        tapWord(row(d, 1).findViewById(R.id.tv_content_en), "天気");
        waitFor(() -> d.findViewById(R.id.jiexi_root).getVisibility() == View.VISIBLE);
        assertEquals("天気", text(d, R.id.word));
        assertEquals("[てんき]", text(d, R.id.pron));
        assertEquals("天气", text(d, R.id.def));
        d.findViewById(R.id.dialog_btn_addword).performClick();
        waitFor(() -> OralArea.inWordBook(Integer.parseInt(host.uid), "天気"));
        waitFor(() -> d.getString(R.string.play_ins_new_word_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    // Scoring on a German-locale device (decimal comma): the take is scored and stored all the same.
    @Test
    public void scoreOnGermanLocale() throws Exception {
        Locale usual = Locale.getDefault();
        // This changes the JVM-wide default, so the finally block must restore it for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            DubbingActivity d = openDubbing();
            record(d, half(1000));
            waitFor(() -> "70".equals(text(row(d, 0), R.id.voice_score)));
            assertEquals("70", new EvaluateTableDao(d).getEvaluate("1001", host.uid).get(0).score);
        } finally {
            Locale.setDefault(usual);
        }
    }

    // The preview shows the scores; publishing adds the dubbing to the lesson's ranking.
    @Test
    public void previewAndPublish() throws Exception {
        LessonPlayActivity before = Robolectric.buildActivity(LessonPlayActivity.class, playIntent()).setup().get();
        // The ranking count before publishing is the baseline for the final check.
        waitFor(() -> count(before, R.id.recycler_view) >= 2);
        int ranked = count(before, R.id.recycler_view);

        PreviewActivity p = dubAndPreview();
        // The muted video plays with the background audio and the takes.
        waitFor(() -> ((VideoView) p.findViewById(R.id.video_view)).isPlaying());
        // Accuracy reflects the take scored 100 in dubAndPreview.
        assertEquals("100", text(p, R.id.tv_accuracy));
        assertEquals("50", text(p, R.id.tv_completeness));
        p.findViewById(R.id.tv_publish_share).performClick();
        waitFor(() -> p.findViewById(R.id.tv_share_friends).getVisibility() == View.VISIBLE);
        assertEquals(p.getString(R.string.released_success), ShadowToast.getTextOfLatestToast());
        assertEquals(1, host.shares);

        LessonPlayActivity after = Robolectric.buildActivity(LessonPlayActivity.class, playIntent()).setup().get();
        // A fresh lesson screen reloads the ranking, which now holds one more entry.
        waitFor(() -> count(after, R.id.recycler_view) == ranked + 1);
    }

    // A publish the server refuses (a user it does not know) says so and keeps the publish button.
    @Test
    public void publishRefused() throws Exception {
        // Only the host's answer changes; the id given to OralApplication in setUp stays as it
        // was.
        host.uid = "1";
        PreviewActivity p = dubAndPreview();
        p.findViewById(R.id.tv_publish_share).performClick();
        waitFor(() -> p.getString(R.string.released_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, p.findViewById(R.id.tv_publish_share).getVisibility());
        assertEquals(0, host.shares);
    }

    // Without the microphone the dubbing button first asks for it, and opens nothing meanwhile.
    @Test
    public void dubbingAsksForMicrophone() {
        // Overrides the grant made in setUp.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.RECORD_AUDIO);
        LessonPlayActivity lesson = Robolectric.buildActivity(LessonPlayActivity.class, playIntent()).setup().get();
        lesson.findViewById(R.id.dubbing).performClick();
        idle();
        // The click started nothing, not even the dubbing screen.
        assertNull(shadowOf(lesson).getNextStartedActivity());
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        // An explanation dialog appears first; only its opening text is checked.
        assertTrue(shadowOf(ask).getMessage().toString().startsWith("麦克风权限"));
        // The positive button goes on to the system permission request, which Robolectric records
        // as a started activity carrying the requested names.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent system = shadowOf(lesson).getNextStartedActivity();
        assertEquals(Manifest.permission.RECORD_AUDIO, system.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)[0]);
    }

    // Preview needs a take, and then at least one scored sentence: an empty take is not scored.
    @Test
    public void previewNeedsScoredSentence() throws Exception {
        DubbingActivity d = openDubbing();
        d.findViewById(R.id.preview_dubbing).performClick();
        // Clicked before any take, and checked at once without waiting.
        assertEquals("还没有配音哦，点击话筒试试吧", ShadowToast.getTextOfLatestToast());

        // A zero-byte take is refused before scoring, so the sentence stays unscored.
        record(d, new byte[0]);
        assertEquals("空的文件！，不能进行评测", ShadowToast.getTextOfLatestToast());
        d.findViewById(R.id.preview_dubbing).performClick();
        assertEquals("textList 为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d).getNextStartedActivity());
    }

    /** Robolectric's MediaPlayer decodes nothing: a file of the app plays for 2.5 s, others fail. */
    private static ShadowMediaPlayer.MediaInfo media(DataSource source) {
        // Walks every file under the app's external files directory; try-with-resources closes the
        // stream.
        try (Stream<Path> files = Files.walk(RuntimeEnvironment.getApplication().getExternalFilesDir(null).toPath())) {
            // A match gets 2500 ms with no preparation delay. Any other source gets null, which
            // makes the player fail.
            return files.anyMatch(f -> DataSource.toDataSource(f.toString()).equals(source)) ? new ShadowMediaPlayer.MediaInfo(2500, 0) : null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static TalkLesson lesson1001() {
        TalkLesson l = new TalkLesson();
        l.setVoaId("1001");
        l.setCategory("323");
        l.setTitle("おはようございます");
        l.setTitle_cn("早上好");
        l.setDescCn("早晨的问候");
        l.setHotFlg("3");
        l.setSound("/1001.mp3");
        l.setVideo("/video/voa/323/1001.mp4");
        return l;
    }

    private static Intent playIntent() {
        List<TalkLesson> list = new ArrayList<>();
        list.add(lesson1001());
        // The cast picks the Serializable overload of putExtra, since List itself is not
        // Serializable.
        return new Intent().putExtra("talklesson", lesson1001()).putExtra("talklessonList", (java.io.Serializable) list);
    }

    /** The lesson screen's dubbing button opens the dubbing screen; wait for media and sentences. */
    private DubbingActivity openDubbing() throws InterruptedException {
        LessonPlayActivity lesson = Robolectric.buildActivity(LessonPlayActivity.class, playIntent()).setup().get();
        lesson.findViewById(R.id.dubbing).performClick();
        // The click only records the start; the test builds the dubbing activity itself from that
        // intent.
        Intent intent = shadowOf(lesson).getNextStartedActivity();
        // Kept for record, which needs it to name the take's file.
        timeStamp = intent.getLongExtra("timestamp", 0);
        DubbingActivity d = Robolectric.buildActivity(DubbingActivity.class, intent).setup().get();
        // Two sentences loaded and the loading overlay gone mean media and text are ready.
        waitFor(() -> count(d, R.id.recycler_view) == 2 && d.findViewById(R.id.dubbing_fl_loading).getVisibility() == View.GONE);
        return d;
    }

    /** Dubs the first sentence with a loud take (score 100) and opens the preview. */
    private PreviewActivity dubAndPreview() throws Exception {
        DubbingActivity d = openDubbing();
        byte[] loud = new byte[1000];
        // All-sound bytes, which the server scores 5.0 per word, giving (int) sqrt(5 * 2000) =
        // 100.
        Arrays.fill(loud, (byte) 1);
        record(d, loud);
        waitFor(() -> "100".equals(text(row(d, 0), R.id.voice_score)));
        d.findViewById(R.id.preview_dubbing).performClick();
        // The assertion checks that the preview click really started PreviewActivity.
        Intent preview = shadowOf(d).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        return Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
    }

    /** Taps the first sentence's mic, lets the microphone fill the take (Robolectric's recorder
     * writes nothing) and taps again to stop, which sends it for scoring. */
    private void record(DubbingActivity d, byte[] take) throws Exception {
        // The first tap starts recording for sentence 1 of lesson 1001.
        row(d, 0).findViewById(R.id.iv_record).performClick();
        idle();
        // Same path the app records to: lesson 1001, paragraph 1, and the timestamp from
        // openDubbing.
        File file = StorageUtil.getParaRecordMP4File(d, 1001, 1, timeStamp);
        Files.write(file.toPath(), take);
        // The second tap stops recording and sends whatever the file now holds.
        row(d, 0).findViewById(R.id.iv_record).performClick();
        idle();
    }

    /** First half sound, second half silence. */
    private static byte[] half(int n) {
        byte[] b = new byte[n];
        // For n = 1000, bytes 0 to 499 are 1 and bytes 500 to 999 stay 0.
        Arrays.fill(b, 0, n / 2, (byte) 1);
        return b;
    }

    private static void tapWord(TextView view, String word) {
        int offset = view.getText().toString().indexOf(word);
        // One pixel right of the word's start lands inside its first character.
        float x = view.getTotalPaddingLeft() + view.getLayout().getPrimaryHorizontal(offset) + 1;
        float y = view.getTotalPaddingTop() + view.getLayout().getLineBaseline(0) - 1;
        // Down and up share the same down time, with the up 50 ms later, forming a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static View row(Activity a, int position) {
        RecyclerView r = a.findViewById(R.id.recycler_view);
        // Scrolling and idling first lays the row out; without that,
        // findViewHolderForAdapterPosition can return null.
        r.scrollToPosition(position);
        idle();
        return r.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int count(Activity a, int id) {
        // Idling first lets pending adapter updates land before counting.
        idle();
        RecyclerView r = a.findViewById(id);
        // Returns -1 while the list or its adapter is not there yet, so waitFor keeps polling.
        return r == null || r.getAdapter() == null ? -1 : r.getAdapter().getItemCount();
    }

}
