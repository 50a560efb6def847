/*
 * Shows the word-challenge stage map for the current level (mNLevel) and keeps it in step with
 * local storage, the server and app-wide events. Views are bound in onViewCreated, then the
 * fragment registers with EventBus and the stage view sends taps to onGameItemClick. Word data
 * downloads start in getUpdate and report back through mHandler, which ends in completeInit
 * reloading LevelHelper and the saved stage before redrawing the map. When the level changes for a
 * logged-in user, initPassLevel counts the user's right and wrong word records from the server and
 * reconciles that count with the saved stage. Login, logout, avatar and data-check events adjust
 * the map through the subscribers at the end.
 */
package com.garderel.jplistensimple.lovejp;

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
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.WordUpdateHttp;
import com.garderel.jplistensimple.view.GameStageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

public class ExerciseWordLoveJpFragment extends Fragment implements GameStageView.OnGameItemClickListener {
    /**
     * Intent extra key under which onGameItemClick passes the tapped stage number to
     * WordLevelListActivity.
     */
    public static final String CLICK_POS = "click_pos";
    Toolbar mToolbar;
    GameStageView stageView;
    TextView mTitle;
    TextView txt_word_hint;
    TextView mTxtRight;
    private Context mContext;
    private WordDao mWordDao;
    /**
     * Read once when the fragment is constructed and changed only by UpdateDataForNewNlevel
     * events; it is used as a 1-based index (mNLevel - 1) into LevelHelper arrays.
     */
    private int mNLevel = SharedDaoHleper.getNlevel();
    private List<WordRecordResponse.WordRecoredServer> dataWrong;
    private List<WordRecordResponse.WordRecoredServer> dataRight;
    private AlertDialog alertDialog;
    private View loadingDialogView;
    /**
     * Highest stage known locally, loaded from SPUtil in completeInit and on login, and raised by
     * initPassLevel when the server count is ahead.
     */
    private int mLevel;
    /**
     * Set when an UpdateDataForNewNlevel event brings a different level; completeInit clears it
     * and fetches server progress once.
     */
    private boolean boolLevelChange = false;
    /**
     * Each stores half of the rounded percent reported for its type, so the dialog shows their sum
     * as one figure.
     */
    private double mUpdateProgressWord = 0.0;//单词更新进度
    private double mUpdateProgressSentence = 0.0;//句子更新进度
    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment; message 4 ends the update and message 5 carries progress.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int nLevel = mNLevel;
            switch (msg.what) {
                case 4://更新单词记录成功
                    completeInit();
                    break;

                case 5://更新百分比

                    // Rounded, then halved with long division: a report of 57.6 becomes 58, then
                    // 29.
                    long update_progress = Math.round(msg.getData().getDouble("progress"));
                    int type = msg.getData().getInt("type");
                    // Type 1 is the word share; any other type is counted as the sentence share.
                    if (1 == type) {
                        mUpdateProgressWord = update_progress / 2;
                    } else {
                        mUpdateProgressSentence = update_progress / 2;
                    }
                    // The dialog only appears while this flag is set, and completeInit clears it,
                    // so progress messages after completion stay silent.
                    if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
                        }
                        // The same view is set again on each message after initDialogView has
                        // rewritten its text with the new total.
                        alertDialog.setView(initDialogView());
                        alertDialog.show();
                    }

                    // Completion is taken once the two halves pass 98, e.g. word 100 (50) plus
                    // sentence 98 (49) gives 99.
                    if ((mUpdateProgressWord + mUpdateProgressSentence) > 98) {
                        completeInit();
                    }
                    break;
            }
        }
    };

    /**
     * Binds the views of the inflated layout; the right-hand text runs jumpWordList, though
     * simpleInit then hides it.
     */
    private void initView(View view) {
        mTxtRight = (TextView) view.findViewById(R.id.txt_right);
        mToolbar = (Toolbar) view.findViewById(R.id.toolbar);
        mTitle = (TextView) view.findViewById(R.id.title);
        stageView = (GameStageView) view.findViewById(R.id.stageView);
        txt_word_hint = (TextView) view.findViewById(R.id.txt_word_hint);
        mTxtRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpWordList();
            }
        });
    }

    /**
     * 显示更新进度的提示消息
     */
    private View initDialogView() {
        // Inflated once and reused, so repeated progress messages only rewrite its two texts.
        if (loadingDialogView == null) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = (TextView) loadingDialogView.findViewById(R.id.title);
        TextView message = (TextView) loadingDialogView.findViewById(R.id.message);

        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        // The total is a double, so halves of 29 and 25 show as 54.0%.
        message.setText("第一次加载较慢，请不要退出\n更新进度：" + (mUpdateProgressWord + mUpdateProgressSentence) + "%");


        return loadingDialogView;
    }

    public static ExerciseWordLoveJpFragment newInstance() {
        return new ExerciseWordLoveJpFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu and onOptionsItemSelected to be called on this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);

        // Runs after onViewCreated, so mToolbar is already bound, and the host must be an
        // AppCompatActivity for the cast above; tapping the navigation icon set in simpleInit
        // forces an update with the progress dialog.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                getUpdate();
            }
        });
    }

    /**
     * Resets both progress halves so the dialog restarts at 0%, shows it at once through a what=5
     * message, then starts the update check, which is handed mHandler.
     */
    private void getUpdate() {
        mUpdateProgressWord = 0.0;
        mUpdateProgressSentence = 0.0;
        Message msg = new Message();
        msg.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putDouble("progress", 0);
        mHandler.sendMessage(msg);
        WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
        wordUpdateHttp.checkWordUpdate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_word_lovejp, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView has to run first, because simpleInit configures the views it binds.
        initView(view);
        simpleInit();
    }

    /**
     * Runs on every view creation; the isRegistered check stops EventBus from registering this
     * fragment twice when the view is rebuilt, since it unregisters only in onDestroy. A new
     * non-cancelable dialog replaces the old one each time.
     */
    private void simpleInit() {
        mContext = getContext();
        mWordDao = new WordDao(mContext);

        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        stageView.setOnGameItemClickListener(this);

        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
    }

    /**
     * 初始化关卡 获取用户单词通关情况
     */
    private void initPassLevel() {
        //事先查询本用户这个等级的进度
        String time = getCurTime();
        // The signature is the MD5 of the user id, the level code, a fixed string and today's date
        // from getCurTime, so it changes from day to day.
        String secret_Key = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + BiaoriUrlUtil.getLevel(mNLevel) + "2WYOUR_APP_ID" + time);
        // Requests the user's word exam records for this level; both the right and the wrong lists
        // count toward the stage reached.
        HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail(Constant.GET_EXAMRECORD_URL,
                        "YOUR_APP_ID", "" + AccountManager.newInstance().getUserId(),
                        BiaoriUrlUtil.getLevel(mNLevel), "W", 2,
                        secret_Key,
                        "json")
                .enqueue(new retrofit2.Callback<WordRecordResponse>() {
                    @Override
                    public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {

                        try {
                            // A null body throws here, and the catch below then ends the handling
                            // with the map unchanged.
                            dataWrong = response.body().getDataWrong();
                            dataRight = response.body().getDataRight();

                            List<WordRecordResponse.WordRecoredServer> array_server = new ArrayList<>();
                            //从列表中所有的单词id 统计单词的进度
                            if (dataWrong != null && dataWrong.size() > 0) {
                                array_server.addAll(dataWrong);
                            }
                            if (dataRight != null && dataRight.size() > 0) {
                                array_server.addAll(dataRight);
                            }
                            int curPass = 0;

                            // Below level 12, only ids inside this level's range count: strictly
                            // above LEVEL_GATEWAY_BEGIN[mNLevel - 1] and below that start plus the
                            // total word count. From level 12 up, every record counts.
                            if (mNLevel < 12) {
                                //统计所有的在当前等级范围内的单词
                                for (int i = 0; i < array_server.size(); i++) {
                                    WordRecordResponse.WordRecoredServer server = array_server.get(i);
                                    if ((server.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1]) && (server.getId() < (LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum()))) {
                                        curPass++;
                                    }
                                }
                            } else {
                                curPass = array_server.size();
                            }

                            // Each full stage of words unlocks the next: 45 words at 20 per stage
                            // give 45 / 20 + 1 = 3.
                            int passLevel = (curPass / LevelHelper.getLevelWordNum()) + 1;
                            stageView.setNowPosition(passLevel);
                            stageView.invalidate();

                            // If the server is ahead, its records are pulled into local storage
                            // and its stage is adopted; if local is ahead, the local stage stays
                            // on the map and local records are uploaded.
                            if (passLevel > mLevel) {
                                //同步服务器信息
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                wordUpdateHttp.updateWordRecordFromServer(array_server);
                                mLevel = passLevel;
                            } else if (passLevel < mLevel) {
                                //上传首次数据
                                stageView.setNowPosition(mLevel);
                                stageView.invalidate();
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                wordUpdateHttp.uploadExamRecordFisrt();
                            }

                            // After 1.5 seconds the map is redrawn at mLevel, so the position
                            // finally shown is the local or adopted stage, whichever branch ran.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    stageView.setNowPosition(mLevel);
                                    stageView.invalidate();
                                }
                            }, 1500);
                            // Saved under the level read from SharedDaoHleper.getNlevel() at this
                            // moment, rather than under mNLevel.
                            SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);

                            //历史闯关记录更新
                            if (passLevel == 1 && mLevel == 1 && array_server.size() > mWordDao.getLevelRecordWord().size()) {//本地记录少于服务器数据
                                //同步服务器信息
                                WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
                                // When both stages are 1 but the server holds more records than
                                // the local level record, the records are still pulled so the
                                // local history catches up.
                                wordUpdateHttp.updateWordRecordFromServer(array_server);
                            }

                            //加载首页的数据
                            EventBus.getDefault().post(new HomeRatioEvent(0));
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                        // On failure only a log is written; the map keeps its current stage.
                        Log.e("devtag", String.valueOf(t.getMessage()), t);
                    }
                });

    }


    @Override
    public void onGameItemClick(int position, boolean isNotPass) {
        if (!AccountManager.newInstance().isLogin() && position == 1) {
            //游客模式
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, position);
            intent.putExtra("nlevel", mNLevel);
            startActivity(intent);
            return;
        }

        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }

        if (isNotPass) {
            ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");

        } else {
            if (position >= 3 && !AccountManager.newInstance().isVip()) {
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
     * Switches the map to a fixed 20 stages laid out 4 per row and redraws it; completeInit or a
     * level event later resets the count from LevelHelper.
     */
    void jumpWordList() {
        stageView.setTotalColumns(20);
        stageView.setLineColumns(4);
        stageView.invalidate();
    }

    //通过menu查看当前的等级
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        /**-------------用于查看当前关卡完整性---------------**/
        inflater.inflate(R.menu.level, menu);
        // Group id 0 is the default menu group, so items in the level menu that have no explicit
        // group are made visible.
        final int GROUP = 0;
        menu.setGroupVisible(GROUP, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each of the five items stores its index 0 to 4 under level_word and sets LevelHelper's
        // current level from the matching LEVEL_NUM entry. The posted event also reaches this
        // fragment's own subscriber, which redraws the map.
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
                // Items not handled here fall through to the default handling.
                return super.onOptionsItemSelected(item);
        }

        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum() + "，每关单词数：" + LevelHelper.getLevelWordNum());
        // The position is loaded for SharedDaoHleper.getNlevel(0), not for mNLevel.
        int word_level = SharedDaoHleper.getNlevel(0);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(word_level));

        stageView.invalidate();

        // Returns false even after handling one of the level items.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in simpleInit; after this, no events reach the fragment.
        EventBus.getDefault().unregister(this);
    }

    //可见时检查是否需要更新数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Called by a pager when this page becomes visible; if the current level has no stages
        // yet, data is downloaded with the progress dialog.
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            //如果关卡数目为0 重新获取数据
            checkIsNeedUpdate();
        }
    }

    private void checkIsNeedUpdate() {
        // Requires mNLevel to be at least 1, because it indexes mNLevel - 1.
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        }
    }

    /**
     * 更新数据 在切换等级的时候更新 mNLevel
     *
     * @param nlevel
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel nlevel) {
        // Marks a real level change so that completeInit fetches server progress; repeating the
        // same level only reloads local data.
        if (mNLevel != nlevel.getnLevel()) {
            boolLevelChange = true;
        }
        mNLevel = nlevel.getnLevel();

        // While the progress flag is set, a full update runs first and completeInit follows
        // through mHandler; otherwise the map is rebuilt from the data already present.
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
            getUpdate();
        } else {
            //不显示进度条
            completeInit();
        }

    }

    /**
     * Clearing the flag first means later level events skip the download path.
     */
    private void completeInit() {
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
        // LevelHelper must be rebuilt before the word counts and stage counts below are read.
        LevelHelper.initLevelHelper();
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        if (boolLevelChange && AccountManager.newInstance().isLogin()) {
            //如果level改变 重新获取用户数据
            boolLevelChange = false;
            initPassLevel();
        }

        // Levels below the minimum stop here, after the state is reloaded but before the map is
        // touched, so the mNLevel - 1 index below is not reached for them.
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            return;
        }

        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        // The level's stage count sets how many items the map draws, and requestLayout lets its
        // size follow.
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        stageView.setNowPosition(mLevel);
        stageView.invalidate();
        stageView.requestLayout();
    }


    /**
     * 单纯的修改显示的关卡数目 每关单词数
     *
     * @param levelChangeNoNlevelChange
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange levelChangeNoNlevelChange) {
        // Uses the same minimum-level guard as completeInit before indexing mNLevel - 1.
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            return;
        }
        //修改关卡的数目
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());

        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel - 1]);
        // Unlike completeInit, the position is read straight from storage instead of from mLevel.
        stageView.setNowPosition(SPUtil.Instance().loadLevel(mNLevel));
        stageView.invalidate();
        stageView.requestLayout();
    }


    /**
     * 在操作之前判断是否有数据 如果没有就显示更新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CheckWordDataEvent event) {
        // No stages means no data, so the data is downloaded instead; otherwise the event's
        // position and offset are passed back in the success event.
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        } else {
            //回到播放位置
            EventBus.getDefault().post(new CheckWordDataSuccessEvent(event.getPosition(), event.getOffset()));
        }
    }


    //登陆成功更新头像 开启后台线程
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent completeEvent) {
        // Runs on a background thread, so loading the avatar bitmap doesn't block the main thread.
        // mLevel is reloaded first so that initPassLevel compares the server count against the
        // saved stage.
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        initPassLevel();
        Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        stageView.setHeadBitmap(bitmap);
    }

    //退出更新头像
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Clears the avatar, restores the default icon and returns the map to stage 1, matching
        // the reset of the saved levels below.
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);

        //退出登录的时候闯关的数据都清除掉了
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }


    //更新头像
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent elvatorEvent) {
        // Also runs on a background thread, which is why postInvalidate is used: invalidate may
        // only be called from the UI thread.
        Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());

        stageView.setHeadBitmap(bitmap);
        stageView.postInvalidate();


    }

    /**
     * Formats the current day as yyyy-MM-dd for the request signature, using a new formatter on
     * each call.
     */
    private static String getCurTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        String str = formatter.format(curDate);
        return str;
    }

}
