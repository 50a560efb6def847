/*
 * Shows the stage map of word-quiz levels for one N-level and keeps it in sync with the local word
 * database and the server's exam history. When the view is created, getUpdate starts a
 * WordUpdateHttp check and hands it mHandler. Progress messages drive a non-cancelable dialog
 * until completeInit runs. When a level change is pending and the user is logged in, completeInit
 * calls initPassLevel. That method fetches the history, writes each answer through WordDao on a
 * worker thread, picks the larger of the server-derived and local level, and posts events. The
 * handler, the static CommonConst.BOOL_SHOW_UPDATE_PROGRESS flag and the fields mNLevel, mLevel,
 * boolLevelChange and mActiveSeekHistory are shared between these paths and the EventBus
 * subscribers.
 */
package com.garderel.jplistensimple.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.iyuba.module.toolbox.MD5;
import com.iyuba.module.user.LogoutEvent;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.WordLevelListActivity;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.event.HomeRatioEvent;
import com.garderel.jplistensimple.event.LoginCompleteEvent;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.event.PassLevelChangeNlevelNotChange;
import com.garderel.jplistensimple.event.UpdateDataForNewNlevel;
import com.garderel.jplistensimple.event.UploadElvatorEvent;
import com.garderel.jplistensimple.event.WordPassThroughLevelChangeEvent;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.network.retrofit.HttpRetrofitManager;
import com.garderel.jplistensimple.sqlite.dao.WordDao;
import com.garderel.jplistensimple.util.BiaoriUrlUtil;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.LevelHelper;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WordHistoryDataTransformationUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.garderel.jplistensimple.view.GameStageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself with the stage view as its item-click listener in simpleInit, so
 * onGameItemClick receives every stage tap.
 */
public class ExerciseWordSummaryFragment extends Fragment implements GameStageView.OnGameItemClickListener {

    /**
     * NLEVEL_KEY is the argument key written by newInstance and read in onCreate. CLICK_POS is the
     * extra that carries the tapped stage to WordLevelListActivity.
     */
    public static final String NLEVEL_KEY = "NLEVEL_KEY";
    public static final String CLICK_POS = "click_pos";

    private int mNLevel;            // 当前级别
    private int mLevel;             // 第几关
    /**
     * Set to true whenever the exam history should be fetched again. completeInit clears it only
     * when the user is logged in, so a logged-out pass leaves it set for the next completeInit.
     */
    private boolean boolLevelChange = false;
    TextView mTitle;
    private WordDao mWordDao;
    private Context mContext;
    /**
     * Holds the rounded percentage from the last progress message, and both dialog texts print it.
     */
    private double mUpdateProgress = 0;
    /**
     * Set by the toolbar image tap and cleared when the history request ends, whether by a
     * response with or without a body, or by a failure.
     */
    private boolean mActiveSeekHistory = false;

    /**
     * The update dialog and the history dialog share one AlertDialog and one inflated view, so
     * only the title text tells them apart.
     */
    private AlertDialog alertDialog;
    private View loadingDialogView;

    /**
     * Hold the records converted by WordHistoryDataTransformationUtil from the last history
     * response.
     */
    private List<WordRecordResponse.WordRecoredServer> dataRight;
    private List<WordRecordResponse.WordRecoredServer> dataWrong;

    GameStageView stageView;
    Toolbar mToolbar;
    TextView txt_word_hint,mTxtRight;
    ImageView mImgRight;

    /**
     * The handler is created with the looper of the thread that builds the fragment. It is passed
     * to WordUpdateHttp and WordHistoryDataTransformationUtil, so they can post messages 4 to 7
     * here. Returning false also lets Handler.handleMessage run.
     */
    Handler mHandler = new Handler(message -> {
        switch (message.what) {
            case 4: {//直接完成初始化
                completeInit();
                break;
            }
            case 5: {//更新单词进行中提示进度条
                // Math.round returns a long that is stored back into a double. For example, 42.6
                // becomes 43.0, and the dialog shows "43.0%".
                mUpdateProgress = Math.round(message.getData().getDouble("progress"));
                if (mUpdateProgress < 0) {
                    mUpdateProgress = 0;
                }
                // The dialog is shown only while the static flag is true. completeInit clears the
                // flag, so later messages of type 5 only check the threshold.
                if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                    if (alertDialog == null) {
                        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
                    }
                    alertDialog.setView(initDialogView());
                    alertDialog.show();
                }
                // Rounding decides the finish. A reading of 98.4 rounds to 98 and keeps waiting,
                // while 98.5 rounds to 99 and calls completeInit.
                if (mUpdateProgress > 98) { // 进度超过98时视为完成
                    completeInit();
                }
                break;
            }
            case 6: {//历史考试记录更新
                mUpdateProgress = Math.round(message.getData().getDouble("progress"));
                if (mUpdateProgress < 0) {
                    mUpdateProgress = 0;
                }
                // Message 6 can arrive from the delayed post in initPassLevel. Checking
                // getActivity skips the dialog once the fragment has no host.
                if (getActivity() != null) {
                    if (alertDialog == null) {
                        alertDialog = new AlertDialog.Builder(getActivity()).setCancelable(false).create();
                    }
                    alertDialog.setView(initDialogViewAboutHistory());
                    alertDialog.show();
                    // Only a rounded value of 100 passes this check. initPassLevel sends exactly
                    // 100, which moves on to message 7.
                    if (mUpdateProgress > 99) {
                        this.mHandler.sendEmptyMessage(7);
                    }
                }
                break;
            }
            case 7: {//历史考试记录更新成功
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
                stageView.invalidate();
                // Storing this per-N-level flag makes later history responses stop early in
                // initPassLevel, unless the user tapped refresh.
                SPUtil.Instance().putBoolean(SPUtil.getAlreadyGetHistoryKey(mNLevel), true);
            }
        }
        return false;
    });

    /**
     * The layout is inflated once and reused. Each call rewrites the title with the level name
     * from OwnConstant and the current percentage.
     */
    private View initDialogView() {
        if (loadingDialogView == null) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = loadingDialogView.findViewById(R.id.title);
        TextView message = loadingDialogView.findViewById(R.id.message);
        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        message.setText("第一次加载较慢，请不要退出\n" + "更新进度：" + mUpdateProgress + "%");
        return loadingDialogView;
    }

    /**
     * Reuses the same inflated view as initDialogView, with a title that marks the history sync
     * instead of the word update.
     */
    private View initDialogViewAboutHistory() {
        if (loadingDialogView == null) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = loadingDialogView.findViewById(R.id.title);
        TextView message = loadingDialogView.findViewById(R.id.message);
        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "答题记录正在更新");
        message.setText("第一次加载较慢，请不要退出\n" + "更新进度：" + mUpdateProgress + "%");
        return loadingDialogView;
    }

    public ExerciseWordSummaryFragment() {
        // Required empty public constructor
    }

    /**
     * The N-level travels in the arguments so it survives recreation. Without arguments, onCreate
     * leaves mNLevel at 0.
     */
    public static ExerciseWordSummaryFragment newInstance(int nLevel) {
        ExerciseWordSummaryFragment fragment = new ExerciseWordSummaryFragment();
        Bundle arg = new Bundle();
        arg.putInt(NLEVEL_KEY, nLevel);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mNLevel = bundle.getInt(NLEVEL_KEY);
        }

        setHasOptionsMenu(true);

        // The matching unregister is in onDestroy, so the subscriber methods below receive events
        // from here until the fragment is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onActivityCreated runs after onViewCreated, so initView has already bound mToolbar and
        // mImgRight here.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        mImgRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag blocks repeat taps until the history request ends, where it is
                // cleared. It also lets that response bypass the already-fetched check.
                if (!mActiveSeekHistory) {  // 请求未完成时不重复触发
                    mActiveSeekHistory = true;
                    // Turning the flag on makes message 5 show the dialog again. Setting
                    // boolLevelChange makes the following completeInit request the history.
                    CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                    boolLevelChange = true;
                    getUpdate();
                }
            }
        });
    }

    /**
     * Resets progress and queues message 5 with 0, so the dialog appears at 0% if the flag is on.
     * Only then does it start the WordUpdateHttp check, which receives the same handler.
     */
    private void getUpdate() {
        mUpdateProgress = 0;
        Message msg = new Message();
        msg.what = 5;
        Bundle extra = new Bundle();
        extra.putDouble("progress", mUpdateProgress);
        msg.setData(extra);
        mHandler.sendMessage(msg);
        WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
        wordUpdateHttp.checkWordUpdate();

    }

    private void initView(View view) {
        mToolbar = view.findViewById(R.id.toolbar);
        mTitle = view.findViewById(R.id.title);
        stageView = view.findViewById(R.id.stageView);
        txt_word_hint = view.findViewById(R.id.txt_word_hint);
        mImgRight = view.findViewById(R.id.img_right);
        mTxtRight = view.findViewById(R.id.txt_right);
        // Tapping this text expands the stage grid through jumpWordList, although simpleInit hides
        // this view.
        mTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpWordList();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_exercise_word_summary, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must come first, because simpleInit uses the bound views.
        initView(view);
        simpleInit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AccountManager.newInstance().isLogin()) {
            // The avatar bitmap is loaded on a new thread, and the view is updated through a
            // main-looper handler because views may only be changed on the main thread.
            new Thread(() -> {
                Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        stageView.setHeadBitmap(bitmap);
                    }
                });
            }).start();
        }
    }

    private void simpleInit() {

        // mContext is captured here and used later by the dialogs, WordUpdateHttp and the worker
        // thread in initPassLevel.
        mContext = getContext();
        mWordDao = new WordDao(mContext);

        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        stageView.setOnGameItemClickListener(this);

        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();

        // Both flags start as true, so the first update shows its progress and the completeInit
        // that follows fetches the history when the user is logged in.
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
        boolLevelChange = true;
        getUpdate();
    }


    /**
     * Formats the current time to day precision with the default time zone. Because the key in
     * initPassLevel includes it, that key changes once per day.
     */
    private static String getCurTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(System.currentTimeMillis());
    }

    /**
     * 获取关卡考试记录
     */
    private void initPassLevel() {
        // The request key is a hash of the user id, the level string, a fixed literal and today's
        // date. The request is enqueued asynchronously, so this method returns at once.
        String level = BiaoriUrlUtil.getLevel(mNLevel);
        String key = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() +
                level + "2W274" + getCurTime());

        HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail(Constant.GET_EXAMRECORD_URL,
                "274", AccountManager.newInstance().getUserId() + "", level, "W", 2, key, "json")
                .enqueue(new Callback<WordRecordResponse>() {
                    @Override
                    public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                        // The response is processed on a new thread because it makes many WordDao
                        // writes. UI changes are posted back through mHandler.
                        new Thread(() -> {
                            // 已获取过历史记录且未主动刷新时不再处理
                            if (SPUtil.Instance().loadBoolean(SPUtil.getAlreadyGetHistoryKey(mNLevel)) && !mActiveSeekHistory) {
                                return;
                            }
                            // A response without a body clears the refresh flag and closes the
                            // dialog on the main thread, leaving the stored answers unchanged.
                            if (response.body() == null) {
                                mActiveSeekHistory = false;
                                mHandler.post(() -> { if (alertDialog != null) alertDialog.dismiss(); });
                                return;
                            }
                            mActiveSeekHistory = false;

                            // 生成历史记录，更新关卡完成状态
                            int totalNum = 0;
                            if (response.body().getDataWrong() != null) {
                                totalNum = response.body().getDataWrong().size();
                            }
                            if (response.body().getDataRight() != null) {
                                totalNum += response.body().getDataRight().size();
                            }
                            WordHistoryDataTransformationUtil transformationUtil = new WordHistoryDataTransformationUtil(mContext, mHandler, totalNum);
                            dataWrong = transformationUtil.startTransformation(response.body().getDataWrong(), mNLevel);//解析错误数据
                            dataRight = transformationUtil.startTransformation(response.body().getDataRight(), mNLevel);//解析正确数据
                            try {
                                List<WordRecordResponse.WordRecoredServer> allData = new ArrayList<WordRecordResponse.WordRecoredServer>();
                                // Null or empty result lists are skipped, so allData can end up
                                // empty.
                                if (dataWrong != null && dataWrong.size() > 0) {
                                    allData.addAll(dataWrong);//把解析到的数据添加进去
                                }
                                if (dataRight != null && dataRight.size() > 0) {
                                    allData.addAll(dataRight);
                                }
                                WordDao mWordDao = new WordDao(MyApplication.getInstance());
                                // 保存答题记录
                                for (int i = 0; i < allData.size(); i++) {
                                    WordRecordResponse.WordRecoredServer wordRecoredServer = allData.get(i);
                                    // A score of 0 stores answer state 2, and any other score
                                    // stores state 1.
                                    if (wordRecoredServer.getScore() == 0) {
                                        mWordDao.updateAnswer(wordRecoredServer.getId(), 2);
                                    } else {
                                        mWordDao.updateAnswer(wordRecoredServer.getId(), 1);
                                    }
                                }
                                // Integer division turns the count of right words into a level.
                                // For example, 45 right words at 20 per level gives 45/20+1 = 3.
                                // Taking the maximum with the local level means this path never
                                // lowers the shown level.
                                int tempLevel = mWordDao.getRightWordSum(mNLevel) / LevelHelper.getLevelWordNum() + 1;
                                int curLevel = mLevel;
                                int newLevel = Math.max(tempLevel, curLevel);
                                // mLevel is written on the main thread, but curLevel above was
                                // read on this worker thread.
                                mHandler.post(() -> {
                                    mLevel = newLevel;
                                    stageView.setNowPosition(newLevel);
                                });
                                // When tempLevel equals curLevel, neither sync call runs.
                                if (tempLevel > curLevel) // 历史记录某一关完成了，本地还没有
                                {
                                    new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(allData);
                                } else if (tempLevel < curLevel) // 本地完成了一关，云端还没有
                                {
                                    new WordUpdateHttp(mContext, mHandler).uploadExamRecordFisrt();
                                }
                                // The level is saved under the N-level from SharedDaoHleper, not
                                // under mNLevel.
                                SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), newLevel);
                                EventBus.getDefault().post(new WordPassThroughLevelChangeEvent(newLevel));
                                // 本地无某些关卡记录
                                if (tempLevel == 1 && newLevel == 1 && allData.size() > ExerciseWordSummaryFragment.this.mWordDao.getLevelRecordWord().size()) {
                                    new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(allData);
                                }
                                EventBus.getDefault().post(new HomeRatioEvent(0));
                                // After 1500 ms the stage is repositioned and message 6 is sent
                                // with progress 100. That leads to message 7, which closes the
                                // dialog and stores the already-fetched flag.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        stageView.setNowPosition(mLevel);
                                        Message msg = new Message();
                                        msg.what = 6;
                                        Bundle extra = new Bundle();
                                        extra.putDouble("progress", 100);
                                        msg.setData(extra);
                                        mHandler.sendMessage(msg);
                                    }
                                }, 1500);

                            } catch (Exception e) {
                                // Any failure while saving records gets logged and the dialog
                                // is closed.
                                Log.e("dev_alpha", "exception", e);
                                mHandler.post(() -> { if (alertDialog != null) alertDialog.dismiss(); });
                            }

                        }).start();
                    }

                    @Override
                    public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                        Log.e("dev_beta", String.valueOf(t.getMessage()), t);
                        mActiveSeekHistory = false;
                        mHandler.post(() -> { if (alertDialog != null) alertDialog.dismiss(); });
                    }
                });
    }

    /**
     * 关卡点击事件
     *
     * @param position 关卡
     * @param isLock   是否是锁住的
     */
    @Override
    public void onGameItemClick(int position, boolean isLock) {
        // 未登录点击第一个关卡，跳转关卡列表
        if (!AccountManager.newInstance().isLogin() && position == 1) {
            startActivity(new Intent(getContext(), WordLevelListActivity.class)
                    .putExtra(CLICK_POS, position)
                    .putExtra("nlevel", mNLevel));
            return;
        }
        // 未登录点击其余按钮，弹出登录界面
        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        // 锁住的关卡无法访问
        if (isLock) {
            ToastUtil.showToast(getContext(),
                    "尚未闯关成功，请继续前一关！");
            return;
        }
        // 非VIP无法进入position >= 2的关卡
        if (position >= 2 && !AccountManager.newInstance().isVip()) {
            ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
            return;
        }
        Intent wordLevelActivityIntent = new Intent(getContext(), WordLevelListActivity.class);
        wordLevelActivityIntent.putExtra("nlevel", mNLevel);
        wordLevelActivityIntent.putExtra(CLICK_POS, position);
        startActivity(wordLevelActivityIntent);
    }

    /**
     * 点击展开单词列表按钮
     */
    void jumpWordList() {
        // Sets a fixed grid of 20 stages with 4 per row. The count from LevelHelper comes back on
        // the next completeInit or PassLevelChangeNlevelNotChange.
        stageView.setTotalColumns(20);
        stageView.setLineColumns(4);
        stageView.invalidate();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.level, menu);
        // Makes menu group 0 of the inflated level menu visible.
        menu.setGroupVisible(0, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the five items stores its index, 0 to 4, under "level_word" and sets
        // LevelHelper's current level from the matching LEVEL_NUM entry. It then posts
        // PassLevelChangeNlevelNotChange, which this fragment also receives. Integer.parseInt
        // throws if an entry is not numeric.
        int itemId = item.getItemId();
        if (itemId == R.id.menu_1) {
            SPUtil.Instance().putInt("level_word", 0);
            int gatewayCountOne = Integer.parseInt(LevelHelper.LEVEL_NUM[0]);
            LevelHelper.setCurrentLevel(gatewayCountOne);
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
        } else if (itemId == R.id.menu_2) {
            SPUtil.Instance().putInt("level_word", 1);
            int gatewayCountTwo = Integer.parseInt(LevelHelper.LEVEL_NUM[1]);
            LevelHelper.setCurrentLevel(gatewayCountTwo);
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
        } else if (itemId == R.id.menu_3) {
            SPUtil.Instance().putInt("level_word", 2);
            int gatewayCountThree = Integer.parseInt(LevelHelper.LEVEL_NUM[2]);
            LevelHelper.setCurrentLevel(gatewayCountThree);
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
        } else if (itemId == R.id.menu_4) {
            SPUtil.Instance().putInt("level_word", 3);
            int gatewayCountFour = Integer.parseInt(LevelHelper.LEVEL_NUM[3]);
            LevelHelper.setCurrentLevel(gatewayCountFour);
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
        } else if (itemId == R.id.menu_5) {
            SPUtil.Instance().putInt("level_word", 4);
            int gatewayCountFive = Integer.parseInt(LevelHelper.LEVEL_NUM[4]);
            LevelHelper.setCurrentLevel(gatewayCountFive);
            EventBus.getDefault().post(new PassLevelChangeNlevelNotChange());
        } else {
            return super.onOptionsItemSelected(item);
        }
        // Uses the no-argument getTotalWordNum, while the event handlers pass mNLevel.
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum()+ "，每关单词数："  + LevelHelper.getLevelWordNum());
        stageView.setNowPosition(SPUtil.Instance().loadLevel(mNLevel));
        stageView.invalidate();
        // Returns false even after handling one of the five items.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel event) {
        // The history is requested again only when the N-level actually changes. The same level
        // reposted just reruns the update or completeInit.
        int newNlevel = event.getnLevel();
        if (mNLevel != newNlevel) {
            boolLevelChange = true;
        }
        mNLevel = newNlevel;
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
            getUpdate();
        } else {
            completeInit();
        }
    }

    /**
     * Clearing the static flag first stops later progress messages from reopening the dialog. The
     * dismiss is guarded by the activity still being alive.
     */
    private void completeInit() {
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        Activity activity = getActivity();
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (alertDialog != null && alertDialog.isShowing()) {
                alertDialog.dismiss();
            }
        }
        // LevelHelper must be initialised before the saved level is loaded and before
        // getGatewayCount is read below.
        LevelHelper.initLevelHelperOneLevel(mNLevel);
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        if (boolLevelChange && AccountManager.newInstance().isLogin()) {
            boolLevelChange = false;
            initPassLevel();
        }
        // The early return skips only the view updates. The level load and the history request
        // above have already run.
        if (mNLevel<OwnConstant.getMiniNlevel()){   // 低于最小级别时不刷新界面
            return;
        }
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel)
                + "，每关单词数："  + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        // The gateway array is indexed from 0 while N-levels start at 1, so N-level 3 reads index
        // 2.
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(mLevel);
        stageView.invalidate();
        stageView.requestLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange event) {
        if (mNLevel<OwnConstant.getMiniNlevel()){   // 低于最小级别时不刷新界面
            return;
        }
        txt_word_hint.setText(String.format("总单词数：%s ，每关单词数：%s",
                LevelHelper.getTotalWordNum(mNLevel), LevelHelper.getLevelWordNum()));
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        stageView.setNowPosition(mLevel);
        EventBus.getDefault().post(new WordPassThroughLevelChangeEvent(mLevel));
        stageView.invalidate();
        stageView.requestLayout();
    }

    /**
     * 登录成功后在子线程获取考试记录
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent event) {
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        initPassLevel();
        Bitmap mBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(() -> stageView.setHeadBitmap(mBitmap));
        // setNowPosition invalidate已经在initPassLevel中
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }

    /**
     * 上传头像后在子线程重新获取头像
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent event) {
        Bitmap mBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(() -> {
            stageView.setHeadBitmap(mBitmap);
            stageView.invalidate();
        });
    }
}
