/*
 * Shows one lesson as five tabbed fragments over a MediaPlayer of the lesson's audio, with a
 * main-thread tick that drives the seek bar, the highlighted sentence and the stored listening
 * progress. onCreate reads the lesson, loads its timed sentences, builds the tabs, starts
 * preparing the player and the tick, and binds MediaService. The playback controls check the
 * shared prepared flag, so nothing plays until asynchronous preparation finishes, and nothing
 * plays at all if the source could not be set. onDestroy stops the tick and, when audio is still
 * playing, hands the lesson to MediaService before releasing the player.
 */
package com.garderel.jplistensimple.activity.jps;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.example.commonlibrary.CommonConstant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.jps.fragment.GrammarFragment;
import com.garderel.jplistensimple.activity.jps.fragment.LessonAudioEvaluteFragment;
import com.garderel.jplistensimple.activity.jps.fragment.LessonTextFragment;
import com.garderel.jplistensimple.activity.jps.fragment.LessonWordFragment;
import com.garderel.jplistensimple.adapter.LessonDetailAdapter;
import com.garderel.jplistensimple.databinding.ActivityLessonDetailBinding;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.rank.evaluteRank.RankFragment;
import com.garderel.jplistensimple.service.MediaService;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.SharedDaoHleper;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * One lesson in tabs (text, words, grammar, scoring, rank) over the lesson's audio. Extra
 * "lesson_bean" is the lesson; "tab" the tab to open. The text tab follows playback: the sentence
 * being played is highlighted, and a tapped sentence plays from its start.
 */
public class LessonDetailActivity extends AppCompatActivity implements LessonDetailAdapter.OnItemClickListener {

    /**
     * Rate for each press of the speed button, cycled by index: 1x, 1.25x, 1.5x, 0.75x, then back
     * to 1x.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 0.75f};

    private ActivityLessonDetailBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    /**
     * prepared turns true only in the player's prepared listener; showCh is whether the text tab
     * shows translations, and it starts on.
     */
    private boolean prepared, showCh = true;
    /**
     * Index into SPEEDS, not a rate.
     */
    private int speed;
    private LessonTextFragment textFragment;
    private LessonBean lesson;
    /** Listening progress 0..360 as stored in jps_lesson. */
    private int listened;
    /**
     * Timed sentences of the lesson in play order; sentenceAt, saveProgress and the prev/next
     * buttons all index this list.
     */
    private List<LessonDetailBean> sentences = new ArrayList<>();
    /**
     * Set only while bound to MediaService; onDestroy hands playback over only when it is
     * non-null.
     */
    private MediaService.MusicController music;
    private final ServiceConnection musicConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            music = (MediaService.MusicController) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            music = null;
        }
    };

    /**
     * Runs every 300 ms on the main looper from onCreate until onDestroy removes it; before
     * preparation it only reschedules itself.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (prepared) {
                int pos = player.getCurrentPosition();
                binding.seekbar.setProgress(pos);
                binding.tvCurrentTime.setText(time(pos));
                // Gives -1 in a gap between sentences, so then neither the highlight nor the
                // progress changes.
                int i = sentenceAt(pos);
                if (i >= 0 && textFragment != null) textFragment.notifyItem(i);
                if (i >= 0) saveProgress(i);
            }
            handler.postDelayed(this, 300);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLessonDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        lesson = (LessonBean) getIntent().getSerializableExtra("lesson_bean");
        listened = lesson.getProgressListen();
        // source is numeric text; a non-numeric value throws here and the screen does not open.
        int source = Integer.parseInt(lesson.getSource());
        // the home page's study record of this book (its lesson type is the book's source)
        SharedDaoHleper.putLessonStudyRecord(source, lesson.getLesson());
        // text and scoring tabs match jps_sentence by the 3-digit id, words and grammar parse it
        String paddedId = new DecimalFormat("000").format(Integer.parseInt(lesson.getLessonid()));
        sentences = new LessonSenDao(MyApplication.getInstance())
                .getSenList(paddedId, BookDao.getInstance().getBookName(lesson.getSource()));
        // Level of the book whose source matches, taken from the books that queryBook(1) returns;
        // it stays 0 when none matches.
        int level = 0;
        for (ShowKeben.DataBean b : BookDao.getInstance().queryBook(1)) {
            if (b.getSource() == source) level = b.getLevel();
        }

        textFragment = LessonTextFragment.newInstance(paddedId, source);
        List<Fragment> pages = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        pages.add(textFragment);
        titles.add(getString(R.string.lesson_tab_text));
        pages.add(LessonWordFragment.newInstance(lesson.getLessonid(), level));
        titles.add(getString(R.string.lesson_tab_word));
        pages.add(GrammarFragment.newInstance(lesson.getLessonid(), level, source));
        titles.add(getString(R.string.lesson_tab_grammar));
        pages.add(LessonAudioEvaluteFragment.newInstance(lesson.getLesson(), paddedId, source));
        titles.add(getString(R.string.lesson_tab_evaluate));
        // speaking rank of this lesson: topic id = lesson id, the book's source picks the topic
        pages.add(RankFragment.newInstanceForScore(lesson.getLessonid(), lesson.getSource()));
        titles.add(getString(R.string.lesson_tab_rank));
        // Keeps all five pages alive, so the text fragment that the tick and taps update is not
        // dropped while the user is on another tab.
        binding.viewPager.setOffscreenPageLimit(pages.size());
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        binding.tablayout.setupWithViewPager(binding.viewPager);
        // Clamps the requested tab to the last page; a "tab" extra of 9 opens the rank tab.
        binding.viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("tab", 0), pages.size() - 1));

        binding.ivPlaycontrol.setOnClickListener(v -> togglePlay());
        // currentSentence gives 0 in a gap or before preparation, so from a gap "previous" goes to
        // sentence 0 and "next" goes to sentence 1.
        binding.lastSentence.setOnClickListener(v -> onItemClick(Math.max(currentSentence() - 1, 0)));
        // With no sentences the upper bound is -1, which onItemClick rejects.
        binding.nextSentence.setOnClickListener(v -> onItemClick(Math.min(currentSentence() + 1, sentences.size() - 1)));
        binding.ivChage.setOnClickListener(v -> {
            showCh = !showCh;
            textFragment.showCh(showCh);
        });
        binding.tvSpeed.setOnClickListener(v -> {
            // Example: index 3 (0.75x) plus 1, mod 4, returns to index 0 (1x).
            speed = (speed + 1) % SPEEDS.length;
            binding.tvSpeed.setText(SPEEDS[speed] + "x");
            // While paused, the new rate is only stored; togglePlay applies it on the next start.
            if (prepared && player.isPlaying()) player.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speed]));
        });
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags by the user seek; the tick's own setProgress calls arrive with
                // fromUser false.
                if (fromUser && prepared) player.seekTo(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.ivPlaycontrol.setImageResource(R.mipmap.icon_home_play);
        preparePlayer(lesson.getSound());
        // The first tick runs at once and then keeps rescheduling itself.
        handler.post(tick);
        bindService(new Intent(this, MediaService.class), musicConnection, BIND_AUTO_CREATE);
    }

    /** The downloaded file (where the lesson list saves it) when there is one, else the URL. */
    private void preparePlayer(String sound) {
        player = new MediaPlayer();
        // The local path is the app's music directory plus the part of the URL after the static
        // host prefix; when streaming, the same prefix is swapped for CommonConstant.STATIC2_URL.
        File local = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC) + sound.replace("http://static2.example", ""));
        // If setting the source fails, prepared stays false, so every playback control does
        // nothing.
        try {
            player.setDataSource(local.exists() ? local.getAbsolutePath() : sound.replace("http://static2.example", CommonConstant.STATIC2_URL));
            player.setOnPreparedListener(mp -> {
                prepared = true;
                // The seek bar's range is the duration in ms, the same unit getCurrentPosition
                // gives the tick.
                binding.seekbar.setMax(mp.getDuration());
                binding.tvDuration.setText(time(mp.getDuration()));
            });
            player.setOnCompletionListener(mp -> binding.ivPlaycontrol.setImageResource(R.mipmap.icon_home_play));
            player.prepareAsync();
        } catch (Exception e) {
            // no audio: the text and the other tabs still work
        }
    }

    private void togglePlay() {
        if (!prepared) return;
        if (player.isPlaying()) {
            player.pause();
            binding.ivPlaycontrol.setImageResource(R.mipmap.icon_home_play);
        } else {
            player.start();
            // The speed is set on every start, so a rate chosen while paused takes effect.
            player.setPlaybackParams(new PlaybackParams().setSpeed(SPEEDS[speed]));
            binding.ivPlaycontrol.setImageResource(R.mipmap.icon_home_pause);
        }
    }

    /** A tapped sentence (or prev/next) plays from its start. */
    @Override
    public void onItemClick(int position) {
        if (position < 0 || position >= sentences.size()) return;
        // The highlight moves even before preparation; only the seek waits for it.
        textFragment.notifyItem(position);
        if (!prepared) return;
        // Example: a startTime of "12.5" seeks to 12500 ms.
        player.seekTo((int) (seconds(sentences.get(position).getStartTime()) * 1000));
        // Starts through togglePlay so the icon and speed are updated along with playback.
        if (!player.isPlaying()) togglePlay();
    }

    /** Sentences reached as a share of 360 (the lesson list's listening ring); it only grows. */
    private void saveProgress(int sentence) {
        // Example: with 10 sentences, index 4 gives 5 * 360 / 10 = 180; the last sentence always
        // gives 360.
        int p = (int) ((sentence + 1) * 360.0 / sentences.size());
        // Replaying earlier sentences never lowers the stored value, and the database is written
        // only when the value rises, not on every tick.
        if (p <= listened) return;
        listened = p;
        new LessonTitleDao(this).updateLesson(lesson.getSource(), lesson.getLessonid(), p);
    }

    private int currentSentence() {
        // Maps both the gap case and the unprepared case to sentence 0.
        return prepared ? Math.max(sentenceAt(player.getCurrentPosition()), 0) : 0;
    }

    /** The sentence whose [start, end) holds ms, or -1. */
    private int sentenceAt(int ms) {
        for (int i = 0; i < sentences.size(); i++) {
            LessonDetailBean s = sentences.get(i);
            // Times are seconds held as text; an unparsable time counts as -1 s, so a sentence
            // with both times unparsable never matches. The scan returns the first match.
            if (ms >= seconds(s.getStartTime()) * 1000 && ms < seconds(s.getEndTime()) * 1000) return i;
        }
        return -1;
    }

    private static double seconds(String s) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            // Returning -1 keeps one bad time from throwing out of the tick.
            return -1;
        }
    }

    private static String time(int ms) {
        // Example: 125000 ms gives "02:05"; minutes are not wrapped into hours.
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }

    @Override
    protected void onDestroy() {
        // Stops the tick first so it never reads the player after release.
        handler.removeCallbacksAndMessages(null);
        // a lesson still playing when the screen closes goes on in MediaService (notification controls)
        if (music != null && prepared && player.isPlaying()) {
            // Starting the service keeps it running after the unbind below.
            startService(new Intent(this, MediaService.class));
            // The service gets the streaming URL, not the local file path.
            lesson.setSound(lesson.getSound().replace("http://static2.example", CommonConstant.STATIC2_URL));
            music.setData(lesson);
            music.play();
        }
        unbindService(musicConnection);
        player.release();
        super.onDestroy();
    }
}
