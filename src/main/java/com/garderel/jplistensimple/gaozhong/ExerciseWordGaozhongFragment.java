/*
 * Shows a map of word-test stages for one level category and keeps it in step with local storage
 * and the server. The toolbar navigation icon starts a refresh: UpdateDataForNewNlevel makes
 * getAllGrammarDate download the category's words, write them through WordDao on a worker thread
 * and post PassLevelChangeNlevelNotChange. That handler redraws the map from the saved stage, and
 * after each download, if the user is logged in, calls initLevel. initLevel rebuilds the stage
 * from the server's test records and then downloads or uploads records. While a refresh runs, the
 * MemoryConstant fields isUpdate, updateProgress and updateFrequency drive a timed progress dialog
 * through handler.
 */
package com.garderel.jplistensimple.gaozhong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.LogoutEvent;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MemoryConstant;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.WordLevelListActivity;
import com.garderel.jplistensimple.entity.GeneralResponce;
import com.garderel.jplistensimple.entity.Word2;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.entity.WordRecordResponse.WordRecoredServer;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.PassLevelChangeNlevelNotChange;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.event.UploadElvatorEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.HttpStatusUtil;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.LogUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.garderel.jplistensimple.view.GameStageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 高中升级
 */
public class ExerciseWordGaozhongFragment extends Fragment implements GameStageView.OnGameItemClickListener{
    /**
     * Intent extra key that carries the tapped stage id to WordLevelListActivity.
     */
    public static final String CLICK_POS = "click_pos";
    private static final String APP_ID = "YOUR_APP_ID";
    private WordDao mWordDao;
    TextView mTxtRight;
    Toolbar mToolbar;
    GameStageView stageView;
    /**
     * Current stage position on the map. It is loaded from SPUtil per category and may be raised
     * by initLevel when the server shows more progress.
     */
    private int mLevel;
    private Context mContext;
    TextView mTitle;
    TextView txt_word_hint;

    private AlertDialog alertDialog;
    /**
     * Level category in use. It is set from UpdateDataForNewNlevel or login, and indexes the
     * gateway arrays as mNLevel - 1, so a value of 3 reads index 2.
     */
    private int mNLevel;

    public static ExerciseWordGaozhongFragment newInstance() {
        return new ExerciseWordGaozhongFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onViewCreated, so initView has already assigned mToolbar before it becomes
        // the support action bar.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is only built here, not shown. The handler shows it when the first
                // progress message of type 0 arrives.
                alertDialog = new AlertDialog.Builder(getContext())
                        .setTitle(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新")
                        .setMessage("更新进度")
                        .setCancelable(false)
                        .create();
                // Starts a refresh: getAllGrammarDate reads isUpdate to begin the progress loop,
                // and the 1000 ms interval makes each 2% tick take one second until initLevel
                // lowers it.
                MemoryConstant.isUpdate = true;
                MemoryConstant.updateProgress = 0.0;
                MemoryConstant.updateFrequency = 1000;
                EventBus.getDefault().post(new UpdateDataForNewNlevel(mNLevel));
            }
        });

    }


    private void initView(View view) {
        mTxtRight = view.findViewById(R.id.txt_right);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitle = view.findViewById(R.id.title);
        stageView = view.findViewById(R.id.stageView);
        txt_word_hint = view.findViewById(R.id.txt_word_hint);

        mTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWordList();
            }
        });


    }

    /**
     * Set on the download worker thread once new words are saved. The main-thread event handler
     * clears it before calling initLevel, so each download triggers at most one server sync.
     */
    private boolean updateFromService = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_word_gaozhong, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        repeatGetNlevel();
    }

    /**
     * 更新所有的语法和单词数据
     */
    private void getAllGrammarDate(final int nLevel) {
        // The progress loop starts before the request is sent and runs on its own timer. The
        // dialog's percentage therefore tracks elapsed ticks, not bytes received.
        if (MemoryConstant.isUpdate) {
            gaozongWordUpdate();
        }
        HttpRetrofitManager.getInstance().getRetrofitService()
                .getAllSentenceAndWord(Constant.ALL_SENTENCE_WORD_BY_SOURCE, BiaoriUrlUtil.getLevel(nLevel))
                .enqueue(new retrofit2.Callback<GeneralResponce<Word2>>() {
                    @Override
                    public void onResponse(Call<GeneralResponce<Word2>> call, final Response<GeneralResponce<Word2>> response) {
                        // An empty data list is ignored, so local words stay as they were and no
                        // redraw event is posted.
                        if (response.isSuccessful() && response.body().getData().size() > 0) {
                            // The database write runs off the main thread. Redrawing is left to
                            // the PassLevelChangeNlevelNotChange subscriber, which EventBus
                            // delivers on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    List<Word2> list = response.body().getData();
                                    mWordDao.updateAllData(list);
                                    // LevelHelper is rebuilt after the new words are stored, so
                                    // the stage counts and word totals come from the fresh data.
                                    LevelHelper.initLevelHelper();
                                    updateFromService = true;
                                    EventBus.getDefault().post(new PassLevelChangeNlevelNotChange(nLevel));
                                }
                            }).start();

                        }
                    }

                    @Override
                    public void onFailure(Call<GeneralResponce<Word2>> call, Throwable t) {
                        LogUtil.d(t.getMessage());
                        ToastUtil.showToast(mContext, "网络开小差了，请稍后重试");
                    }
                });
    }

    /**
     * 高中单词更新进度显示
     */
    private void gaozongWordUpdate() {

        // Each call adds 0.02 to the shared progress, so 50 ticks reach 1.0. At 1000 ms per tick
        // that takes about 50 seconds; after initLevel sets the interval to 30 ms, the remaining
        // ticks go much faster.
        Message message = new Message();
        message.what = 0;
        Bundle data = new Bundle();
        MemoryConstant.updateProgress += 0.02;
        data.putDouble("progress", MemoryConstant.updateProgress);
        message.setData(data);
        handler.sendMessage(message);
        // Re-schedules itself only while isUpdate is true. The handler clears that flag at 100%,
        // and onDestroy removes pending posts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (MemoryConstant.isUpdate) {
                    gaozongWordUpdate();
                }
            }
        }, MemoryConstant.updateFrequency);

    }

    /**
     * Turns progress messages into dialog text. This class only sends what = 0 itself; the same
     * handler is also passed to WordUpdateHttp.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Reads the stored category, not mNLevel, so the dialog title names the level saved in
            // SharedDaoHleper.
            int nlevel = SharedDaoHleper.getNlevel(0);
            switch (msg.what) {
                case 0:
                    if (alertDialog == null) {
                        alertDialog = new AlertDialog.Builder(getContext())
                                .setTitle(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新")
                                .setMessage("更新进度")
                                .setCancelable(false)
                                .create();
                    }
                    if (!alertDialog.isShowing()) {
                        alertDialog.setTitle(OwnConstant.getWordLevelIntegerType().get(nlevel) + "：单词正在更新");
                        alertDialog.show();
                    }
                    // Rounding absorbs floating-point drift. After 50 additions of 0.02 the sum
                    // may sit just under 1.0, yet it still rounds to 100 and ends the loop.
                    long num = Math.round(msg.getData().getDouble("progress") * 100);
                    alertDialog.setMessage("更新进度：" + num + "%");
                    // Reaching 100% clears isUpdate and resets progress, which stops the
                    // re-posting in gaozongWordUpdate and lets the next refresh start from zero.
                    if (num >= 100) {
                        MemoryConstant.isUpdate = false;
                        MemoryConstant.updateProgress = 0.0;
                        alertDialog.dismiss();
                    }
                    break;
                case 1:
                    if (!alertDialog.isShowing()) {
                        alertDialog.setTitle(OwnConstant.getWordLevelIntegerType().get(nlevel) + "：句子正在更新");
                        alertDialog.show();
                    }
                    long progress = Math.round(msg.getData().getDouble("progress") * 100);
                    alertDialog.setMessage("更新进度：" + progress + "%");
                    // Unlike type 0, this branch only dismisses the dialog; it leaves isUpdate and
                    // updateProgress unchanged.
                    if (progress == 100) {
                        alertDialog.dismiss();
                    }
                    break;
            }
        }
    };


    /**
     * Called from onViewCreated, so the context, DAO and listener are ready before any event
     * arrives. The isRegistered check prevents a second registration when the view is created
     * again.
     */
    private void repeatGetNlevel() {
        mContext = getContext();
        mWordDao = new WordDao(mContext);
        stageView.setOnGameItemClickListener(this);
        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initTitle() {
        // A nonzero category picks its own column count from the gateway array.
        if (mNLevel != 0) {
            stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        } else {
            // Integer.parseInt("6") evaluates to 6, so among these branches the one comparing with
            // 6 runs. It sets the columns from index 5 and stores 6 as the category.
            if (Integer.parseInt("6") == 1) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[0]);
                SharedDaoHleper.putNlevel(1);
            } else if (Integer.parseInt("6") == 2) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[1]);
                SharedDaoHleper.putNlevel(2);
            } else if (Integer.parseInt("6") == 3) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[2]);
                SharedDaoHleper.putNlevel(3);
            } else if (Integer.parseInt("6") == 6) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[5]);
                SharedDaoHleper.putNlevel(6);
            } else if (Integer.parseInt("6") == 7) {
                stageView.setTotalColumns(LevelHelper.getGatewayCount()[5]);
                SharedDaoHleper.putNlevel(OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType()) + 1);
            }
        }
        // The title is built from mNLevel as it stood on entry, even when the zero branch above
        // stores a different category.
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
    }

    private void initLevel() {
        // The signature is the MD5 of user id, level string, the literal 2 and W (matching the
        // arguments to exampleDetail), the app id and today's local date. If the device date
        // differs from the server's, the signature will not match.
        String content = AccountManager.newInstance().getUserId() + BiaoriUrlUtil.getLevel(mNLevel) + "2W" + APP_ID + getCurTime();
        final String sign = MD5.getMD5ofStr(content);
        HttpRetrofitManager.getInstance().getRetrofitService()
                .exampleDetail(Constant.GET_EXAMRECORD_URL, APP_ID, "" + AccountManager.newInstance().getUserId(), BiaoriUrlUtil.getLevel(mNLevel), "W", 2, sign, "json")
                .enqueue(new retrofit2.Callback<WordRecordResponse>() {
                    @Override
                    public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                        // Everything in the callback runs inside the try, so a null body, an
                        // out-of-range array index or division by zero is logged and does not
                        // crash.
                        try {
                            dataWrong = response.body().getDataWrong();
                            dataRight = response.body().getDataRight();
                            List<WordRecoredServer> data = new ArrayList<>();
                            // Wrong and right answers are merged, so each answered word counts
                            // toward progress whether or not it was answered correctly.
                            if (dataWrong != null && dataWrong.size() > 0) {
                                data.addAll(dataWrong);
                            }
                            if (dataRight != null && dataRight.size() > 0) {
                                data.addAll(dataRight);
                            }
                            int nowprogress = 0;
                            for (int i = 0; i < data.size(); i++) {
                                WordRecoredServer wordServer = data.get(i);
                                // Category 11 counts every id from its start id upward. Other
                                // categories count only ids strictly between the start id and the
                                // start id plus the total word count, so the start id itself is
                                // excluded.
                                if (mNLevel == 11 ?
                                        wordServer.getId() >= LevelHelper.LEVEL_GATEWAY_BEGIN_IDRECORD[mNLevel - 1]
                                        : (wordServer.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] &&
                                        wordServer.getId() < LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum())) {
                                    nowprogress += 1;
                                }
                            }
                            // Whole stages completed plus one. For example, with 20 words per
                            // stage and 45 matching records, 45 / 20 = 2, so stage 3 is shown.
                            final int nowLevel = nowprogress / LevelHelper.getLevelWordNum() + 1;
                            stageView.setNowPosition(nowLevel);
                            stageView.invalidate();
                            // Shows the server's stage first, then after 1.5 s shows mLevel. The
                            // runnable reads mLevel when it runs, so it picks up the value
                            // assigned a few lines below.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stageView.setNowPosition(mLevel);
                                    stageView.invalidate();
                                }
                            }, 1500);
                            // The server is ahead: fetch its records into local storage and adopt
                            // its stage.
                            if (nowLevel > mLevel) {//下载资源
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, handler);
                                wordUpdateHttp.updateWordRecordFromServer(data);
                                mLevel = nowLevel;
                            } else if (nowLevel < mLevel) {
                                stageView.setNowPosition(mLevel);
                                stageView.invalidate();
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, handler);
                                wordUpdateHttp.uploadExamRecordFisrt();
                            }
                            // Saved under the stored category from SharedDaoHleper, which may
                            // differ from mNLevel.
                            SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);
                            //当前进度为第一关 且本地数据库数据小于服务器数据，下载服务器数据
                            if (nowLevel == 1 && mLevel == 1 && data.size() > mWordDao.getLevelRecordWord().size()) {
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, handler);
                                wordUpdateHttp.updateWordRecordFromServer(data);
                            }
                            // Shortens the progress interval to 30 ms after a sync attempt,
                            // succeeded or failed, so the remaining dialog ticks finish quickly.
                            MemoryConstant.updateFrequency = 30;
                            EventBus.getDefault().post(new HomeRatioEvent(0));
                        } catch (Exception e) {
                            Log.e("WordGateway", "sync failed", e);
                            MemoryConstant.updateFrequency = 30;
                        }
                    }

                    @Override
                    public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                        Log.e("WordGateway", String.valueOf(t.getMessage()));
                        ToastUtil.showToast(mContext, "网络开小差了，请稍后重试");
                    }
                });
    }

    private List<WordRecoredServer> dataRight;
    private List<WordRecoredServer> dataWrong;

    @Override
    public void onGameItemClick(int id, boolean didNotPass) {
        // Stage 1 is open without login. Any other stage asks for login through LoginEventbus and
        // opens nothing.
        if (!AccountManager.newInstance().isLogin() && id == 1) {
            //未登录但可以点击1级
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, id);
            intent.putExtra("nlevel", mNLevel);
            startActivity(intent);
            return;
        }
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        if (didNotPass) {
            ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");
        } else if (id >= 3 && !AccountManager.newInstance().isVip()) {
            ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
        } else {
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra("nlevel", mNLevel);
            intent.putExtra(CLICK_POS, id);
            startActivity(intent);
        }
    }


    void jumpWordList() {
        // Redraws the map as 20 stages laid out 4 per line.
        stageView.setTotalColumns(20);
        stageView.setLineColumns(4);
        stageView.invalidate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.level, menu);
        menu.setGroupVisible(0, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu entry stores its index 0 to 4 under level_word and sets LevelHelper's current
        // level from the matching LEVEL_NUM entry.
        switch (item.getItemId()) {
            case R.id.menu_1:
                SPUtil.Instance().putInt("level_word", 0);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[0]));
                // Posted from the main thread to a MAIN-mode subscriber, so EventBus runs the
                // handler right away. LevelHelper is rebuilt before the hint below reads its
                // counts.
                EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                break;
            case R.id.menu_2:
                SPUtil.Instance().putInt("level_word", 1);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[1]));
                EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                break;
            case R.id.menu_3:
                SPUtil.Instance().putInt("level_word", 2);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[2]));
                EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                break;
            case R.id.menu_4:
                SPUtil.Instance().putInt("level_word", 3);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[3]));
                EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                break;
            case R.id.menu_5:
                SPUtil.Instance().putInt("level_word", 4);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[4]));
                EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        int nlevelState = SharedDaoHleper.getNlevel(0);

        // The stage shown is the saved one for the stored category, which may differ from mNLevel.
        stageView.setNowPosition(SPUtil.Instance().loadLevel(nlevelState));
        stageView.invalidate();
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops queued progress ticks and the delayed stage redraw so they do not touch the
        // destroyed view. isUpdate itself is left as it was.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel event) {
        // The event's level becomes the current category. Without a network connection the map is
        // only redrawn from existing local data.
        mNLevel = event.getnLevel();
        if (HttpStatusUtil.checkNetWorkConnect(mContext))
            getAllGrammarDate(mNLevel);
        else {
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange(mNLevel));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange event) {
        // The event's own level is not read; the handler works from mNLevel. Values below the
        // minimum category fall back to the default category for the shown lesson source.
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            mNLevel = OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType());
        }
        // The saved stage is applied before LevelHelper and initTitle reset the column count, and
        // invalidate plus requestLayout redraw both.
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        stageView.setNowPosition(mLevel);
        LevelHelper.initLevelHelper();
        initTitle();
        stageView.invalidate();
        stageView.requestLayout();
        // The flag is cleared only when a network connection is found, so an offline redraw keeps
        // the sync pending for the next event.
        if (updateFromService && AccountManager.newInstance().isLogin()) {
            if (HttpStatusUtil.checkNetWorkConnect(mContext)) {
                updateFromService = false;
                initLevel();
            }
        }
    }

    /**
     * Runs on a background thread, so the avatar bitmap is loaded off the main thread. The
     * category and stage are reloaded before the server sync.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent event) {
        mNLevel = SharedDaoHleper.getNlevel(0);
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        stageView.setHeadBitmap(bitmap);
        initLevel();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Logout clears the avatar and saved stages and puts the map back at stage 1.
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent event) {
        // The bitmap is loaded on the background thread, and then posted to the view so it is
        // applied on the UI thread.
        final Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        stageView.post(new Runnable() {
            @Override
            public void run() {
                stageView.setHeadBitmap(bitmap);
                stageView.invalidate();
            }
        });
    }

    /**
     * Day-level date in the default time zone, used only in the initLevel signature.
     */
    private static String getCurTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis());
    }

}
