/*
 * Plays lesson audio in a bound Android service through one shared MediaPlayer, shows a
 * notification with a play/pause button, and reports study progress. A client binds, gets a
 * MusicController, calls setData and then play. play prefers a downloaded copy of the lesson over
 * its remote URL and prepares asynchronously; when preparation ends, playback starts if auto-play
 * is on. When a track completes, the play mode decides whether to replay it, load the next lesson
 * or load a random one. Pausing, completing and destroying call sendPlayCurrent, which turns the
 * playback position into a sentence index and uploads it.
 */
package com.garderel.jplistensimple.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.iyuba.module.toolbox.MD5;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.LessonDetailBean;
import com.garderel.jplistensimple.event.YdInterstitialEventbus;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.presenter.MediaPresenter;
import com.garderel.jplistensimple.mvp.view.MediaContact;
import com.garderel.jplistensimple.sqlite.dao.LessonSenDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.util.DateUtil;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class MediaService extends Service implements MediaContact.MediaView {

    /**
     * The completion listener reads these modes: list loads the next lesson, single replays the
     * track, and any other value, including MODE_RANDOM, takes the random branch.
     */
    public static final int MODE_RANDOM = 1;
    public static final int MODE_LIST = 2;
    public static final int MODE_SINGLE = 3;
    /**
     * Each action string is the package name plus a suffix, built when the class loads, so the
     * application instance must already exist. MusicBroadcast receives PLAY and PAUSE.
     * MEDIA_BROADCAST announces play-state changes, and SWITCH_DATA announces a new track after
     * completion.
     */
    public static String FLAG_MUSIC_PLAY = MyApplication.getInstance().getPackageName() + ".play";
    public static String FLAG_MUSIC_PAUSE = MyApplication.getInstance().getPackageName() + ".pause";
    public static String FLAG_MEDIA_PLAY = MyApplication.getInstance().getPackageName() + ".player";
    public static String FLAG_MEDIA_BROADCAST = MyApplication.getInstance().getPackageName() + ".broadcast.update_play_state";
    public static String FLAG_SWITCH_DATA = MyApplication.getInstance().getPackageName() + ".broadcast.switch_data";
    private static final String TAG = "MediaService";
    private MediaPlayer mPlayer;
    private AudioManager audioManager;
    private MusicBroadcast musicBroadcast;

    /**
     * isPrepared is false from each reset until onPrepared runs, and the notification toggle only
     * starts the player while it is true. isAutoPlay decides whether onPrepared starts playback
     * itself.
     */
    private boolean isPrepared = false;
    private boolean isAutoPlay = true;

    /**
     * The current lesson. The completion handler replaces it in list and random mode. While it is
     * null, no notification is shown and no progress is uploaded.
     */
    private LessonBean playLessonBean;

    private LessonTitleDao mLessonTitleDao;

    private int mode = MODE_SINGLE;

    private DecimalFormat decimalFormat;

    private MediaPresenter mediaPresenter;

    /**
     * Time of the most recent start. It is the start time of the uploaded study record and is part
     * of its signature.
     */
    private String beginTime;

    /**
     * Zero-pads a numeric id to at least three digits, e.g. "7" gives "007" and "1234" stays
     * "1234". A non-numeric string throws NumberFormatException.
     */
    private String formatId(String str) {
        return decimalFormat.format(Integer.parseInt(str));
    }

    /**
     * Binder handed to clients by onBind. Its methods act directly on the service's fields and
     * player, so every controller created by a bind shares one player and one current lesson.
     */
    public class MusicController extends Binder {
        public void notification() {
            if (mPlayer != null) initNotification(mPlayer.isPlaying());
        }

        public boolean getPrepared() {
            return isPrepared;
        }

        public void setAutoPlay(boolean autoPlay) {
            isAutoPlay = autoPlay;
        }

        /**
         * Only stores the lesson. Nothing is loaded until play is called.
         */
        public void setData(LessonBean data) {
            playLessonBean = data;
        }

        public LessonBean getCurData() {
            return playLessonBean == null?null:playLessonBean;
        }

        /**
         * Requires setData with a non-null lesson. It strips the host prefix from the sound URL
         * and appends the rest to the app's music directory, e.g. a sound ending in /audio/1.mp3
         * maps to <music dir>/audio/1.mp3. If that file exists it is played; otherwise the URL is
         * streamed.
         */
        public void play() {
            LessonBean data = playLessonBean;
            String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+data.getSound().replace("http://static2.iyuba.cn","");
            File file = new File(path);
            String url;
            if (!file.exists()){
                url = data.getSound();
            } else{
                url = path;
            }
            try {
                // The reset is needed before a used player can take a new data source. Clearing
                // isPrepared stops the notification toggle from starting the player before it is
                // prepared.
                mPlayer.reset();
                isPrepared = false;
                mPlayer.setDataSource(url);
                mPlayer.prepareAsync();
                // The notification shows the playing state before preparation finishes; onPrepared
                // later broadcasts the real state.
                initNotification(true);
            } catch (IOException e) {
                // When the source cannot be set, the notification shows the paused state and the
                // state broadcast lets the UI reset.
                e.printStackTrace();
                initNotification(false);
                sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
            }
        }

        public boolean isPlaying() {
            return mPlayer != null && mPlayer.isPlaying();
        }

        public void pause() {
            mPlayer.pause();
            // Uploads progress at the current position (isComplete 0) before the UI is told about
            // the pause.
            sendPlayCurrent(0);
            initNotification(false);
            sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
        }

        public long getMusicDuration() {
            return mPlayer.getDuration();
        }

        public long getPosition() {
            return mPlayer.getCurrentPosition();
        }

        public void seek(int position) {
            mPlayer.seekTo(position);
        }

        public void start() {
            mPlayer.start();
            // Resets beginTime so that the next study record is measured from this start.
            beginTime = DateUtil.getCurTime();
            initNotification(true);
            sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
        }

        public boolean setPlaySpeed(float speed) {
            // Reads the current parameters and changes only the speed before writing them back.
            // The method returns true whatever speed is set.
            PlaybackParams df = mPlayer.getPlaybackParams();
            df.setSpeed(speed);
            mPlayer.setPlaybackParams(df);
            return true;
        }

        public void setPlayMode(int mode) {
            MediaService.this.mode = mode;
        }

        public int getMode(){
            return mode;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new MusicController();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLessonTitleDao = new LessonTitleDao(this);
        mediaPresenter = new MediaPresenter();
        mediaPresenter.attchView(this);
        // Every new service instance starts in single mode, whatever a previous instance used.
        mode=MODE_SINGLE;
        decimalFormat = new DecimalFormat("#000");
        // Audio focus is requested once, when the service is created, and not on each play.
        initMediaPlayer();
        initAudioManager();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(FLAG_MUSIC_PLAY);
        intentFilter.addAction(FLAG_MUSIC_PAUSE);
        musicBroadcast = new MusicBroadcast();
        // Receives the notification button actions; it is unregistered in onDestroy.
        // From Android 14 (targetSdk 34) a runtime receiver must say whether other apps may send to it.
        if (android.os.Build.VERSION.SDK_INT >= 33) registerReceiver(musicBroadcast, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        else registerReceiver(musicBroadcast, intentFilter);
    }

    private void initMediaPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setLooping(false);
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // beginTime is set just before playback starts. isPrepared is set even without
                // auto-play, so a later start or a notification toggle can begin playback.
                if (isAutoPlay) {
                    beginTime = DateUtil.getCurTime();
                    mPlayer.start();
                }
                isPrepared = true;
                // The broadcast tells bound screens that the duration and state can now be read.
                sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                //发送插屏广告事件
                EventBus.getDefault().post(new YdInterstitialEventbus());
                // Records the full duration as the position, so every sentence counts as heard. It
                // must run before the reset and before playLessonBean is replaced, because it
                // reads both.
                sendPlayCurrent(1);
                if (mode==MODE_LIST){
                    LessonBean data;
                    String path;
                    String url;
                    mPlayer.reset();
                    isPrepared = false;
                    // If no next lesson comes back for this source, the query is repeated with id
                    // "1" so the list starts over.
                    data = mLessonTitleDao.getNextLesson(playLessonBean.getLessonid(),playLessonBean.getSource());
                    if (data == null) {
                        data = mLessonTitleDao.getNextLesson("1",playLessonBean.getSource());
                    }
                    playLessonBean=data;
                    path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+data.getSound().replace("http://static2.iyuba.cn","");
                    File file = new File(path);
                    if (!file.exists()){
                        url = data.getSound();
                    } else{
                        url = path;
                    }
                    try {
                        mPlayer.setDataSource(url);
                        mPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                else if (mode==MODE_SINGLE){
                    // A completed player restarts the same track from the beginning without being
                    // prepared again.
                    mPlayer.start();
                }
                else{
                    // Picks another lesson of the same source, given the current id.
                    LessonBean data = mLessonTitleDao.getRandomLesson(playLessonBean.getLessonid(),playLessonBean.getSource());
                    playLessonBean = data;
                    String path = getExternalFilesDir(Environment.DIRECTORY_MUSIC).getAbsolutePath()+data.getSound().replace("http://static2.iyuba.cn","");
                    File file = new File(path);
                    String url;
                    if (!file.exists()){
                        url = data.getSound();
                    } else{
                        url = path;
                    }
                    try {
                        mPlayer.reset();
                        isPrepared = false;
                        mPlayer.setDataSource(url);
                        mPlayer.prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // In all three modes the notification shows the playing state, and SWITCH_DATA
                // tells the UI to load the new lesson.
                initNotification(true);
                sendBroadcast(new Intent(FLAG_SWITCH_DATA));
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning false makes MediaPlayer call the completion listener after an error,
                // so a failed track goes through the same mode-driven advance as a finished one.
                // Single mode would only restart the failed track, so there the player is reset instead.
                if (mode == MODE_SINGLE) {
                    mp.reset();
                    isPrepared = false;
                    initNotification(false);
                    sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
                    // Returning true marks the error as handled, so the completion listener does
                    // not run.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Permanent and transient loss pause only while playing; ducking is ignored.
     * Regaining focus does not resume playback.
     */
    AudioManager.OnAudioFocusChangeListener onAudioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    Log.d(TAG, "" + focusChange);
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            Log.d(TAG, "AUDIOFOCUS_GAIN");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            Log.d(TAG, "AUDIOFOCUS_LOSS");
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                mPlayer.pause();
                                initNotification(false);
                            }
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            if (mPlayer != null && mPlayer.isPlaying()) {
                                mPlayer.pause();
                                initNotification(false);
                            }
                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            Log.d(TAG, "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                            break;
                    }
                }
            };
    private AudioFocusRequest audioFocusRequest;

    /**
     * 通知栏
     */
    public void initNotification(boolean isPlay) {
        // With no current lesson there is nothing to title the notification, so the method
        // returns. Creating a channel that already exists does nothing, so this is repeated on
        // each call. The fixed ID 1 makes each call replace the previous notification, and
        // onDestroy cancels that ID.
        if (playLessonBean == null) {
            return;
        }
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        final int NOTIFICATION_ID = 1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel("MediaServiceChannel",
                    "MediaServiceChannel", NotificationManager.IMPORTANCE_LOW);
            manager.createNotificationChannel(mChannel);
        }
        // Nothing is posted when the user has turned off notifications.
        if (manager.areNotificationsEnabled()) {
            manager.notify(NOTIFICATION_ID, createNotification(isPlay));
        }
    }

    /**
     * The button sends FLAG_MUSIC_PLAY as a broadcast, which MusicBroadcast treats as a toggle.
     * Request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent across rebuilds.
     */
    private Notification createNotification(boolean isPlay) {
        Notification notification;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        Intent mainIntent = new Intent(FLAG_MUSIC_PLAY);
        PendingIntent mainPending = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
            mainPending = PendingIntent.getBroadcast(getApplicationContext(), 100, mainIntent, flags);
        } else {
            flags = flags | PendingIntent.FLAG_IMMUTABLE;
            mainPending = PendingIntent.getBroadcast(getApplicationContext(), 100, mainIntent, flags);
        }
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_music);
        views.setOnClickPendingIntent(R.id.music_iv_but, mainPending);
        views.setImageViewResource(R.id.music_iv_bg, R.mipmap.ic_launcher);
        views.setTextViewText(R.id.music_tv_title, playLessonBean.getLesson());
        // While playing, the button shows a pause icon and the notification is ongoing, so it
        // cannot be swiped away. When paused, it shows a play icon and can be dismissed.
        if (isPlay) {
            views.setImageViewResource(R.id.music_iv_but, R.mipmap.icon_home_pause);
            notification = new NotificationCompat.Builder(getApplicationContext(), "MediaServiceChannel")
                    .setCustomContentView(views)
                    .setOngoing(true)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .build();
        } else {
            views.setImageViewResource(R.id.music_iv_but, R.mipmap.icon_home_play);
            notification = new NotificationCompat.Builder(getApplicationContext(), "MediaServiceChannel")
                    .setCustomContentView(views)
                    .setOngoing(false)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .build();
        }
        return notification;
    }

    /**
     * Requests full media focus with the builder API on O and later, or the stream API before
     * that. The result is only logged, and playback goes ahead either way.
     */
    private void initAudioManager() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA).build())
                    .setOnAudioFocusChangeListener(onAudioFocusChangeListener).build();
            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(onAudioFocusChangeListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Log.d(TAG, "音频焦点获取成功");
        } else {
            Log.d(TAG, "音频焦点获取失败");
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Focus is given up through the same request object or listener that obtained it, using
        // the same API-level split as initAudioManager.
        if (audioManager != null){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }else{
                audioManager.abandonAudioFocus(onAudioFocusChangeListener);
            }
        }
        if (musicBroadcast != null) unregisterReceiver(musicBroadcast);
        NotificationManagerCompat.from(this).cancel(1);
        // Progress is uploaded before release because sendPlayCurrent reads the player. Setting
        // mPlayer to null makes the controller's isPlaying return false and the receiver return
        // early.
        if (mPlayer != null) {
            sendPlayCurrent(0);
            mPlayer.release();
        }
        mPlayer = null;
    }

    /**
     * Sends nothing for a user who is not logged in (uid "0"). isComplete 0 takes the current
     * position and any other value takes the duration, both in milliseconds. The signature is the
     * MD5 of uid, beginTime and the current time. The study record and the lesson's stored
     * progress are both updated from the sentence index found below.
     */
    private void sendPlayCurrent(int isComplete) {
        String uid;
        if (AccountManager.newInstance().isLogin()){
            uid = ""+AccountManager.newInstance().getUserId();
        }else{
            uid = "0";
        }
        if (uid.equals("0")) {
            return;
        }
        int duration;
        if (isComplete == 0) {
            duration = mPlayer.getCurrentPosition();
        } else {
            duration = mPlayer.getDuration();
        }
        String sign = MD5.getMD5ofStr(uid + beginTime + DateUtil.getCurTime());
        LessonSenDao mLessonSenDao=new LessonSenDao(MyApplication.getInstance());
        if (playLessonBean != null) {
            int curPosition = 0;
            DecimalFormat decimalFormat = new DecimalFormat("#000");
            // Sentences are looked up by the lesson id padded to three digits.
            List<LessonDetailBean> senList = mLessonSenDao.getSenList(decimalFormat.format(Integer.parseInt(playLessonBean.getLessonid())));
            LessonDetailBean temp;
            // Keeps the last sentence whose start is not after the position, which relies on the
            // list being ordered by start time. For example, with starts 0.0, 2.5 and 5.0 s and a
            // position of 3000 ms, indices 0 and 1 pass, 5000 breaks the loop, and curPosition is
            // 1.
            for (int i = 0; i < senList.size(); i++) {
                temp = senList.get(i);
                // Start times are strings in seconds and are converted to milliseconds, e.g. "2.5"
                // gives 2500.
                int start = (int) (Double.parseDouble(temp.getStartTime()) * 1000);
                Double.parseDouble(temp.getEndTime());
                if (duration < start) {
                    break;
                }
                curPosition = i;
            }

            // isOver is 1 only when the last sentence is reached. For an empty list, curPosition 0
            // never equals -1, so isOver is 0.
            int isOver = curPosition == senList.size() - 1 ? 1 : 0;
            // Progress is a share of 360. In the example above, (1 + 1) / 3 * 360 = 240. An empty
            // list gives 0.
            int p = senList.isEmpty() ? 0 : (int) (((double) (curPosition + 1) / senList.size()) * 360);
            mLessonTitleDao.updateLesson(playLessonBean.getSource(),playLessonBean.getLessonid(),p);
            Timber.d("p = %s", p);
            uid = ""+AccountManager.newInstance().getUserId();
            // Sends the 1-based count of sentences reached (curPosition + 1) along with isOver.
            // The other fixed arguments are passed as they stand.
            mediaPresenter.updateStudyRecordNew("json",uid,beginTime,DateUtil.getCurTime(),"biaori","1","0"
                    ,"android","274","",""+playLessonBean.getLessonid(),sign,isOver,(curPosition+1),1);
        }
    }


    /**
     * Registered in onCreate for the PLAY and PAUSE actions. PLAY is a toggle: it pauses a playing
     * player, and it starts a paused one only once the track is prepared, resetting beginTime.
     * PAUSE only pauses. Unlike the controller's pause, neither action uploads progress.
     */
    class MusicBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(FLAG_MUSIC_PLAY)) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    initNotification(false);
                } else if (isPrepared) {
                    beginTime = DateUtil.getCurTime();
                    mPlayer.start();
                    initNotification(true);
                }
                // The state is broadcast even when nothing changed, for example while the track is
                // still preparing.
                sendBroadcast(new Intent(FLAG_MEDIA_BROADCAST));
            } else if (action.equals(FLAG_MUSIC_PAUSE)) {
                if (mPlayer == null) return;
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    initNotification(false);
                }
            }
        }
    }


}
