/*
 * Shows a word-challenge stage map for the current N-level and keeps its passed-level marker in
 * step with local preferences and the server's exam record. Once the view exists, simpleInit
 * registers the fragment on EventBus; becoming visible, the toolbar icon and several events start
 * a data update by handing mHandler to WordUpdateHttp. That helper reports back through mHandler:
 * what 5 carries progress for the progress dialog and what 4 marks the end, and both can lead to
 * completeInit. completeInit reloads LevelHelper and the saved level, then may ask the server for
 * pass records through initPassLevel, whose callback can pull or push records. The static
 * CommonConst.BOOL_SHOW_UPDATE_PROGRESS flag is shared state that decides whether the dialog shows
 * and whether an N-level event triggers an update or finishes at once.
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
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.WordLevelListActivity;
import com.garderel.jplistensimple.entity.WordRecordResponse;
import com.garderel.jplistensimple.event.CheckWordDataEvent;
import com.garderel.jplistensimple.event.CheckWordDataSuccessEvent;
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
import retrofit2.Callback;
import retrofit2.Response;

public class ExerciseWordGaozhongTwoFragment extends Fragment implements GameStageView.OnGameItemClickListener {
    /**
     * Intent extra key for the stage position clicked, read by WordLevelListActivity.
     */
    public static final String CLICK_POS = "click_pos";
    /**
     * Wrong and right records from the latest server response in initPassLevel; both are merged
     * there to count passed words.
     */
    private List<WordRecordResponse.WordRecoredServer> dataRight, dataWrong;
    private Context mContext;
    private WordDao mWordDao;
    /**
     * Read once when the fragment is built; later changed only by UpdateDataForNewNlevel events.
     */
    private int mNLevel = SharedDaoHleper.getNlevel();
    /**
     * Locally stored passed-level position for mNLevel, loaded from SPUtil and raised when the
     * server record is ahead.
     */
    private int mLevel;
    /**
     * Set when an UpdateDataForNewNlevel event brings a different N-level, so completeInit fetches
     * the server record only after a real switch.
     */
    private boolean boolLevelChange = false;
    /**
     * Word and sentence progress are each halved in mHandler, so each ranges 0 to 50 and their sum
     * reads as a percentage.
     */
    private double mUpdateProgressWord = 0.0;
    private double mUpdateProgressSentence = 0.0;
    /**
     * Non-cancelable, so the user cannot dismiss it while an update runs; completeInit dismisses
     * it.
     */
    private AlertDialog alertDialog;
    private View loadingDialogView;

    /**
     * Inflates the dialog layout once and reuses it, refreshing the title with the level name and
     * the message with the summed progress each time the handler shows the dialog.
     */
    private View initDialogView() {
        if (loadingDialogView == null) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = loadingDialogView.findViewById(R.id.title);
        TextView message = loadingDialogView.findViewById(R.id.message);

        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        message.setText("第一次加载较慢，请不要退出\n更新进度：" + (mUpdateProgressWord + mUpdateProgressSentence) + "%");

        return loadingDialogView;
    }

    public static ExerciseWordGaozhongTwoFragment newInstance() {
        return new ExerciseWordGaozhongTwoFragment();
    }

    TextView mTxtRight;
    Toolbar mToolbar;
    TextView mTitle;

    GameStageView stageView;
    TextView txt_word_hint;

    /**
     * Turning on the options menu here makes onCreateOptionsMenu and onOptionsItemSelected below
     * take part.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Runs after onViewCreated, so mToolbar is already bound when it becomes the action bar.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag first makes mHandler show the progress dialog while the update
                // runs.
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                getUpdate();
            }
        });
    }

    /**
     * Resets both progress halves, sends a what 5 message so the handler runs before any download
     * progress arrives, and then starts WordUpdateHttp's check, which reports through mHandler.
     */
    private void getUpdate() {
        mUpdateProgressWord = 0.0;
        mUpdateProgressSentence = 0.0;
        Message msg = new Message();
        msg.what = 5;
        Bundle data = new Bundle();
        data.putInt("type", 1);
        data.putDouble("progress", 0.0);
        mHandler.sendMessage(msg);
        WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
        wordUpdateHttp.checkWordUpdate();
    }

    private void initView(View root) {
        //绑定原生套件
        mTxtRight = root.findViewById(R.id.txt_right);
        mToolbar = root.findViewById(R.id.toolbar);
        mTitle = root.findViewById(R.id.title);

        stageView = root.findViewById(R.id.stageView);//游戏关卡
        txt_word_hint = root.findViewById(R.id.txt_word_hint);//关卡描述

        // mTxtRight is hidden in simpleInit, so this listener fires only if something makes it
        // visible again.
        mTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWordList();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_word_biaori, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        simpleInit();
    }

    /**
     * Must run after initView because it uses the bound views; it also stores mContext, which the
     * dialog and WordUpdateHttp need.
     */
    private void simpleInit() {
        mContext = getContext();
        mWordDao = new WordDao(mContext);
        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);
        // Guards against registering twice if the view is recreated while the fragment instance
        // lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        stageView.setOnGameItemClickListener(this);
        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
    }

    /**
     * Asks the server for this user's exam record for the current N-level, signed with MD5 of
     * username, lesson, uid, mode, appid and today's date. The callback turns the count of records
     * into a level and reconciles it with mLevel.
     */
    private void initPassLevel() {
        //获取服务端通关记录
        int uid = 2;
        String username = AccountManager.newInstance().getUserId() + "";
        String lesson = BiaoriUrlUtil.getLevel(mNLevel);
        int appid = 274;
        String mode = "W";
        String format = "json";
        // getCurTime gives a date only, so the signature changes once a day and has to match the
        // server's date.
        String sign = MD5.getMD5ofStr(username + lesson + uid + mode + appid + getCurTime());

        HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail(Constant.GET_EXAMRECORD_URL, appid + "", username, lesson, mode, uid, sign, format)
                .enqueue(new Callback<WordRecordResponse>() {
                    @Override
                    public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                        try {
                            dataWrong = response.body().getDataWrong();
                            dataRight = response.body().getDataRight();
                            List<WordRecordResponse.WordRecoredServer> allData = new ArrayList<>();//所有通关数据
                            if (dataWrong != null && dataWrong.size() > 0) {
                                allData.addAll(dataWrong);
                            }
                            if (dataRight != null && dataRight.size() > 0) {
                                allData.addAll(dataRight);
                            }
                            int num;
                            // Below N-level 12 only record ids strictly between the level's
                            // gateway start and start plus the total word count are counted;
                            // otherwise every record counts.
                            if (mNLevel < 12) {
                                num = 0;
                                for (int i = 0; i < allData.size(); i++) {
                                    WordRecordResponse.WordRecoredServer item = allData.get(i);
                                    if (item.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] && item.getId() < LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum()) {
                                        num++;
                                    }
                                }
                            } else
                                num = allData.size();

                            // Each full block of level-word-count records is one passed stage.
                            // Example: 45 records with 20 words per stage gives 45/20 + 1 = 3.
                            int level = num / LevelHelper.getLevelWordNum() + 1;
                            LogUtil.d("passed level:" + level);
                            stageView.setNowPosition(level);
                            stageView.invalidate();
                            // Server ahead of local: pull the server records into the local store
                            // and adopt its level.
                            if (level > mLevel) {
                                //本地落后于考试答题记录
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                wordUpdateHttp.updateWordRecordFromServer(allData);
                                mLevel = level;
                            } else if (level < mLevel) {
                                //本地超前于考试答题记录
                                stageView.setNowPosition(mLevel);
                                stageView.invalidate();
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                wordUpdateHttp.uploadExamRecordFisrt();

                            }
                            // After 1.5 seconds the stage is reset to mLevel, so the marker ends
                            // on the reconciled level even after the moves above.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stageView.setNowPosition(mLevel);
                                    stageView.invalidate();
                                }
                            }, 1500);

                            // Stores the level under the N-level read from SharedDaoHleper now,
                            // not under mNLevel.
                            SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);
                            // At level 1 on both sides, records can still be missing locally; if
                            // the server holds more than the local level record words, they are
                            // pulled.
                            if (level == 1 && mLevel == 1 && allData.size() > mWordDao.getLevelRecordWord().size()) {
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                wordUpdateHttp.updateWordRecordFromServer(allData);
                            }
                            EventBus.getDefault().post(new HomeRatioEvent(0));
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                        Log.e("dev_user", String.valueOf(t.getMessage()));
                    }
                });

    }

    @Override
    public void onGameItemClick(int position, boolean isClick) {
        if (!AccountManager.newInstance().isLogin() && position == 1) {
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, position);
            intent.putExtra("nlevel", mNLevel);
            startActivity(intent);
        } else if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
        } else {
            if (isClick) {
                ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");
            } else if (position >= 3 && !AccountManager.newInstance().isVip()) {
                ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
            } else {
                Intent intent = new Intent(getContext(), WordLevelListActivity.class);
                intent.putExtra("nlevel", mNLevel);
                intent.putExtra(CLICK_POS, position);
                startActivity(intent);
            }
        }
    }

    /**
     * Sets a fixed grid of 20 stages, 4 per row.
     */
    void jumpWordList() {
        stageView.setTotalColumns(20);//总体关卡
        stageView.setLineColumns(4);//每行成员个数
        stageView.invalidate();
    }

    //模拟重置闯关
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.level, menu);
        menu.setGroupVisible(0, true);
    }

    /**
     * Each of the five menu items stores index 0 to 4 under "level_word" and sets LevelHelper's
     * current level from the matching LEVEL_NUM entry. Posting PassLevelChangeNlevelNotChange also
     * reaches this fragment's own handler, which redraws for mNLevel.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_1:
                SPUtil.Instance().putInt("level_word", 0);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[0]));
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

        // Refreshes from the N-level SharedDaoHleper returns, with 0 passed as its argument, which
        // can differ from mNLevel. Returning false leaves the selection open to other handlers.
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        int nLevel = SharedDaoHleper.getNlevel(0);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(nLevel));
        stageView.invalidate();
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in simpleInit so EventBus holds no reference after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 用户可见监听
     */
    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        // Fires when the pager shows or hides this fragment; only showing it checks whether level
        // data exists.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkIsNeedUpdate();
        }
    }

    private void checkIsNeedUpdate() {
        // A gateway count below 1 means no stages are built for this N-level yet, so a full update
        // with the dialog is started.
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        }
    }

    /**
     * 通过事件监听，参数切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel updateWordDataForNewNlevel) {
        // The flag is set before mNLevel is overwritten, because the old value is needed for the
        // comparison.
        if (mNLevel != updateWordDataForNewNlevel.getnLevel()) {
            boolLevelChange = true;
        }
        mNLevel = updateWordDataForNewNlevel.getnLevel();
        // With the flag set, getUpdate runs and mHandler calls completeInit when the update
        // finishes; without it initialization finishes at once.
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {//开始更新动画
            getUpdate();
        } else {
            completeInit();
        }
    }

    /**
     * 初始化完毕
     */
    private void completeInit() {
        // Clearing the flag keeps later progress messages from reopening the dialog.
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        // LevelHelper must be reinitialized before the level and counts below are read from it.
        LevelHelper.initLevelHelper();
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        if (boolLevelChange && AccountManager.newInstance().isLogin()) {
            boolLevelChange = false;
            // initPassLevel is asynchronous, so the stage is first drawn with the local mLevel and
            // may move when the server answer arrives.
            initPassLevel();
        }

        // N-levels below the minimum get no stage layout, so the view keeps its previous content.
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            return;
        }
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        // Stage count comes from LevelHelper's gateway table, indexed from N-level 1, so mNLevel
        // must be at least 1 here.
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(mLevel);
        stageView.invalidate();
        stageView.requestLayout();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange passLevelChangeNlevelNotChange) {
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            return;
        }
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(mNLevel));
        stageView.invalidate();
        stageView.requestLayout();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckWordDataEvent checkWordDataEvent) {
        // When data exists, the position and offset are passed on unchanged in a success event so
        // the sender can continue; otherwise an update starts instead.
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        } else {
            EventBus.getDefault().post(new CheckWordDataSuccessEvent(checkWordDataEvent.getPosition(), checkWordDataEvent.getOffset()));
        }
    }

    /**
     * Runs on an EventBus background thread so the avatar bitmap is fetched off the main thread;
     * the UI work is posted to mHandler, which runs on the thread that created the fragment.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent loginCompleteEvent) {
        final Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLevel = SPUtil.Instance().loadLevel(mNLevel);
                initPassLevel();
                stageView.setHeadBitmap(bitmap);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent logoutEvent) {
        // Logging out clears the avatar, restores the default marker icon, moves the marker to
        // stage 1 and resets the saved levels.
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }

    /**
     * Reloads the avatar after it changes, with the same split between background loading and
     * main-thread drawing as the login handler.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent uploadElvatorEvent) {
        final Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stageView.setHeadBitmap(bitmap);
                stageView.invalidate();
            }
        });
    }

    /**
     * Bound to the looper of the thread that builds the fragment. WordUpdateHttp and getUpdate
     * send messages here, and the server callback posts its delayed redraw here.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final int nLevel = mNLevel;
            switch (msg.what) {
                // update progress
                case 5:
                    int type = msg.getData().getInt("type");
                    // Progress is rounded and then halved with integer division, so a word
                    // progress of 37.4 becomes 37 and then 18.
                    long progress = Math.round(msg.getData().getDouble("progress"));

                    if (1 == type) {
                        mUpdateProgressWord = progress / 2;
                    } else {
                        mUpdateProgressSentence = progress / 2;
                    }
                    if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
                        }
                        // The view is set again on every message so the shown percentage follows
                        // the latest halves.
                        alertDialog.setView(initDialogView());

                        alertDialog.show();
                    }
                    // Only when both parts are near complete does the sum pass 98; for example 100
                    // and 100 give 50 + 50 = 100, while 97 and 100 give 48 + 50 = 98 and do not
                    // finish.
                    if (mUpdateProgressWord + mUpdateProgressSentence > 98) {
                        completeInit();
                    }
                    break;

                // update finished
                case 4:
                    completeInit();
                    break;
            }
        }
    };

    /**
     * Formats the current date in the default time zone as year-month-day for the request
     * signature.
     */
    private static String getCurTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(System.currentTimeMillis());
    }
}
