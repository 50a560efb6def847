/*
 * Shows a map of stages (GameStageView) for the current nlevel and keeps it in step with the
 * locally stored word data and a remote exam record. Views are bound in onViewCreated, which then
 * registers for EventBus events. Showing the fragment, or tapping the toolbar's navigation icon,
 * calls getUpdate, which starts WordUpdateHttp with mHandler. Handler messages 5 and 4 lead to
 * completeInit. completeInit reloads LevelHelper, reads the saved stage, may start initPassLevel,
 * and redraws the map. The fields mNLevel, mLevel and boolLevelChange are shared by all of these
 * paths, as is the static CommonConst.BOOL_SHOW_UPDATE_PROGRESS, which decides whether an update
 * is run with a progress dialog.
 */
package com.garderel.jplistensimple.biaori;

import android.annotation.SuppressLint;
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

/**
 * biaori日语测试词汇
 */
public class ExerciseWordBiaoriFragment extends Fragment implements GameStageView.OnGameItemClickListener {

    /**
     * These views are null until initView runs from onViewCreated, so nothing may touch them
     * earlier.
     */
    Toolbar mToolbar;
    TextView mTitle;
    TextView mTxtRight;
    GameStageView stageView;//关卡展示View
    TextView txt_word_hint;
    private Context mContext;
    public static final String CLICK_POS = "click_pos";

    /**
     * Read once when the fragment is constructed and changed afterwards only by the
     * UpdateDataForNewNlevel event; it is used as a 1-based index (mNLevel - 1) into LevelHelper
     * arrays.
     */
    private int mNLevel = SharedDaoHleper.getNlevel();//从SP中取nlevel，保存nlevel
    /**
     * Set only when an event brings a different nlevel; completeInit clears it and then fetches
     * the remote record, but only if the user is logged in.
     */
    private boolean boolLevelChange = false; // nLevel发生变化。更新关卡及调用发送记录接口
    private WordDao mWordDao;
    /**
     * Current stage of mNLevel, read from SPUtil in completeInit and on login, and possibly raised
     * by initPassLevel.
     */
    private int mLevel;//关卡
    private List<WordRecordResponse.WordRecoredServer> dataWrong;//远程错题记录
    private List<WordRecordResponse.WordRecoredServer> dataRight;//远程对题记录
    private AlertDialog alertDialog;
    private View loadingDialogView;
    /**
     * Each of the two progress values holds half of its own percentage, so the two together
     * approach 100.
     */
    private double mUpdateProgressWord = 0; // 更新单词进度
    private double mUpdateProgressSentence = 0; //更新句子进度

    public ExerciseWordBiaoriFragment() {
    }

    /**
     * Created without a Looper argument, so messages run on the looper of the thread that
     * constructs the fragment; that thread also runs the delayed redraw in initPassLevel and the
     * runnables posted from background events.
     */
    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 5://更新进度
                    // The percentage is rounded to a long, and then integer division halves it;
                    // for example 57.6 becomes 58 and is stored as 29.
                    long progress = Math.round(msg.getData().getDouble("progress"));
                    int wordOrSen = msg.getData().getInt("type");
                    if (1 == wordOrSen) {
                        mUpdateProgressWord = progress / 2;
                    } else {
                        mUpdateProgressSentence = progress / 2;
                    }
                    // The dialog is shown only while the static flag is set; each message rebuilds
                    // its text through initDialogView.
                    if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                        // The dialog is created here only if a message arrives before simpleInit
                        // has built it.
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(getContext())
                                    .setCancelable(false)
                                    .create();
                        }
                        alertDialog.setView(initDialogView());
                        alertDialog.show();
                    }
                    // The dialog closes early once the halves sum past 98; for example 50 + 49 =
                    // 99 finishes, while 49 + 49 = 98 waits for message 4.
                    if ((mUpdateProgressWord + mUpdateProgressSentence > 98)) {
                        completeInit();
                    }
                    break;

                // Message 4 finishes the update whatever the progress values are.
                case 4://更新完成
                    completeInit();
                    break;
            }
        }
    };

    /**
     * The dialog view is inflated once and then reused, with only its title and message text
     * rewritten on each call.
     */
    private View initDialogView() {
        if (null == loadingDialogView) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = loadingDialogView.findViewById(R.id.title);
        TextView message = loadingDialogView.findViewById(R.id.message);
        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        // Both halves are doubles, so a word half of 29 and a sentence half of 0 show as "29.0%".
        message.setText("第一次加载较慢，请不要退出\n更新进度：" + (mUpdateProgressWord + mUpdateProgressSentence) + "%");
        return loadingDialogView;
    }

    public static ExerciseWordBiaoriFragment newInstance() {
        ExerciseWordBiaoriFragment fragment = new ExerciseWordBiaoriFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected would not be invoked
        // for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // This runs after onViewCreated, so mToolbar is already bound; its navigation icon, set in
        // simpleInit, serves as a manual sync button.
        super.onActivityCreated(savedInstanceState);
        // 添加菜单
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag makes the handler show the progress dialog during this update.
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                getUpdate(); //同步
            }
        });
    }

    /**
     * Resets both progress halves so that the dialog starts again from 0. It then queues a message
     * of kind 5, so the dialog appears before the word update check begins.
     */
    private void getUpdate() {
        // 初始化数据变量
        mUpdateProgressWord = 0;
        mUpdateProgressSentence = 0;
        Message msg = new Message();
        msg.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putDouble("progress", 0.0);
        mHandler.sendMessage(msg);
        // WordUpdateHttp is handed mHandler, so it can post messages back to this fragment.
        new WordUpdateHttp(mContext, mHandler).checkWordUpdate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout; binding and setup happen in onViewCreated.
        View view = inflater.inflate(R.layout.fragment_exercise_word_biaori, container, false);
        return view;
    }

    /**
     * The txt_right click reconfigures the stage grid, but simpleInit hides that view.
     */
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before simpleInit, because simpleInit uses mTxtRight, mToolbar and
        // stageView.
        initView(view);
        simpleInit();
    }

    private void simpleInit() {
        // mContext is first set here; initDialogView and initPassLevel depend on it.
        mContext = getContext();
        mWordDao = new WordDao(mContext);
        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);
        // The guard prevents a second registration when the view is recreated, because
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        stageView.setOnGameItemClickListener(this);
        // The dialog cannot be cancelled, so it stays open until completeInit dismisses it.
        alertDialog = new AlertDialog.Builder(
                getContext())
                .setCancelable(false).create();
    }

    /*
    通过远程答题记录，初始化本地关卡状态
    若远程记录大于当前记录，则记录以远程为准
     */
    // 获取远程答题记录
    private void initPassLevel() {
        // The signature hashes the user id, the level string, literals matching the "2", "W" and
        // "274" arguments below, and the device date from getCurTime, so it changes once per day.
        final String sign = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + BiaoriUrlUtil.getLevel(mNLevel) + "2W274" + getCurTime());
        // The request is enqueued asynchronously, and Retrofit on Android delivers the callback on
        // the main thread, which lets it update stageView directly.
        HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail(Constant.GET_EXAMRECORD_URL, "274", AccountManager.newInstance().getUserId() + "",
                BiaoriUrlUtil.getLevel(mNLevel), "W", 2, sign, "json").enqueue(new Callback<WordRecordResponse>() {
            @Override
            public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                try {
                    // A response without a body throws here; the exception is caught below, so
                    // nothing is changed.
                    dataWrong = response.body().getDataWrong();
                    dataRight = response.body().getDataRight();
                    List<WordRecordResponse.WordRecoredServer> merge = new ArrayList<>();
                    if (dataWrong != null && dataWrong.size() > 0) {
                        merge.addAll(dataWrong);
                    }
                    if (dataRight != null && dataRight.size() > 0) {
                        merge.addAll(dataRight);
                    }
                    // Wrong and right answers both count. For mNLevel below 12, only ids strictly
                    // inside (begin, begin + total) count; with a begin of 1000 and a total of
                    // 500, ids 1001 to 1499 count. For higher nlevels every record counts.
                    int mCount = 0;
                    if (mNLevel < 12) {
                        for (int i = 0; i < merge.size(); i++) {
                            WordRecordResponse.WordRecoredServer recored = merge.get(i);
                            if (recored.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1]
                                    && recored.getId() < (LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum())) {
                                mCount++;
                            }
                        }
                    } else {
                        mCount = merge.size();
                    }
                    // One stage is added per full block of words; for example 45 records at 20
                    // words per stage give 45 / 20 + 1 = 3, and no records gives stage 1.
                    int localLevel = mCount / LevelHelper.getLevelWordNum() + 1;
                    LogUtil.d("passed level:" + localLevel);
                    // The remote stage is drawn at once, and 1.5 seconds later the delayed
                    // runnable below replaces it with the reconciled mLevel.
                    stageView.setNowPosition(localLevel);
                    stageView.invalidate();
                    // When the remote record is ahead, the merged records are written locally and
                    // mLevel moves up. When it is behind, the local stage is redrawn and the local
                    // record is uploaded. When the two are equal, nothing is synced.
                    if (localLevel > mLevel) {
                        // 本地关数小于远程关数，以远程为准
                        new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(merge);
                        mLevel = localLevel;
                    } else if (localLevel < mLevel) {
                        // 当远程小于本地，把本地更新到远程
                        stageView.setNowPosition(mLevel);
                        stageView.invalidate();
                        new WordUpdateHttp(mContext, mHandler).uploadExamRecordFisrt();
                    }
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stageView.setNowPosition(mLevel);
                            stageView.invalidate();
                        }
                    }, 1500);

                    // The stage is stored under the nlevel read from SharedDaoHleper, not under
                    // mNLevel.
                    SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);

                    // 在localLevel==1 mLevel==1 的情况下，远程数据大于本地数据，更新本地
                    if (localLevel == 1 && mLevel == 1) {
                        if (merge.size() > mWordDao.getLevelRecordWord().size()) {
                            new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(merge);
                        }
                    }
                    // HomeRatioEvent is posted only after a successful reconciliation.
                    EventBus.getDefault().post(new HomeRatioEvent(0));

                } catch (Exception e) {
                    Log.e("devlog", "initPassLevel failed", e);
                }
            }

            @Override
            public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                Log.e("devlog", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * 点击关卡Item
     */
    @Override
    public void onGameItemClick(int clickPos, boolean hasBoolPass) {
        // A user who is not logged in may open only stage 1; any other click posts LoginEventbus.
        if (!AccountManager.newInstance().isLogin() && clickPos == 1) {
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, clickPos);
            intent.putExtra("nlevel", mNLevel);
            startActivity(intent);
            return;
        } else if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }
        // 前一关没通过
        if (hasBoolPass) {
            ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");
        } else {
            // A logged-in non-VIP user can open only stages 1 and 2; both intents carry the nlevel
            // and CLICK_POS.
            if (clickPos >= 3 && !AccountManager.newInstance().isVip()) {
                ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
            } else {
                Intent intent = new Intent(getContext(), WordLevelListActivity.class);
                intent.putExtra("nlevel", mNLevel);
                intent.putExtra(CLICK_POS, clickPos);
                startActivity(intent);
            }
        }
    }

    /**
     * Sets a fixed grid of 20 stages with 4 per row; this runs only from the txt_right click.
     */
    void jumpWordList() {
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
        // Each of the five items stores its index 0 to 4 under "level_word" and sets the current
        // level from LEVEL_NUM at the same index. It then posts PassLevelChangeNlevelNotChange,
        // which this fragment receives too.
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
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        int nlevel = SharedDaoHleper.getNlevel(0);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(nlevel));
        stageView.invalidate();
        // Returning false means the selection is not reported as handled, even after the work
        // above.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in simpleInit.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, a check is made for missing local stage data.
        if (isVisibleToUser) {
            checkIsNeedUpdate();
        }
    }

    /**
     * 本地没有关卡数据时，重新获取数据
     */
    private void checkIsNeedUpdate() {
        // A stage count below 1 for the current nlevel means there is no local word data, so a
        // full update is run with the dialog shown.
        int gatewayCount = LevelHelper.getGatewayCount()[mNLevel - 1];
        if (gatewayCount < 1) {
            // 更新数据
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel upadteNlevelEvent) {
        // The change flag must be set before mNLevel is overwritten, because the comparison needs
        // the old value.
        if (mNLevel != upadteNlevelEvent.getnLevel()) {
            // 关卡发生变化，更新关卡及缓存数据等
            boolLevelChange = true;
        }
        mNLevel = upadteNlevelEvent.getnLevel();
        // When the flag is set, the refresh waits for the download, and completeInit then runs
        // from the handler; otherwise the map is redrawn at once.
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) { // 更新
            getUpdate();
        } else {
            // 初始化关卡
            completeInit();
        }
    }

    /**
     * 更新完成
     */
    private void completeInit() {
        // Clearing the flag ends the dialog mode, so later nlevel events redraw directly instead
        // of downloading again.
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        LevelHelper.initLevelHelper();
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        // initPassLevel is asynchronous, so the drawing below uses the local mLevel, and the
        // callback may redraw it later.
        if (boolLevelChange && AccountManager.newInstance().isLogin()) { // 先检测更新，后刷新关卡
            boolLevelChange = false;
            // 从远程获取通过的关数
            initPassLevel();
        }
        //刷新GamStageView
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            // Below the minimum nlevel nothing is redrawn, and the remote fetch above has already
            // started anyway.
            return;
        }

        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        // The column count is the number of stages for this nlevel, taken from the 1-based
        // mNLevel.
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(mLevel);
        stageView.invalidate();
        // requestLayout is needed because a new column count can change the view's size.
        stageView.requestLayout();
    }

    /**
     * 改变等级不改变nLevel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange mWordCallBakStatus) {
        // Draws the same way as completeInit, but reads the stage from SPUtil directly, with no
        // reload of LevelHelper and no remote fetch.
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
        // This is the same check as checkIsNeedUpdate; when data exists, the event's position and
        // offset are echoed back in a success event.
        int gatewayCount = LevelHelper.getGatewayCount()[mNLevel - 1];
        if (gatewayCount < 1) {
            // 更新数据
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        } else {
            EventBus.getDefault().post(new CheckWordDataSuccessEvent(checkWordDataEvent.getPosition(), checkWordDataEvent.getOffset()));
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent event) {
        final Bitmap bitMBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // 获取level
                mLevel = SPUtil.Instance().loadLevel(mNLevel);
                // 恢复关
                initPassLevel();
                stageView.setHeadBitmap(bitMBitmap);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent uploadobj) {
        final Bitmap bitMBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stageView.setHeadBitmap(bitMBitmap);
                stageView.invalidate();
            }
        });
    }

    // 获取当前日期
    private static String getCurTime() {
        // A new formatter is made on each call, using the device's default time zone; only the
        // date part feeds the request signature.
        long time = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(time);

    }

}
