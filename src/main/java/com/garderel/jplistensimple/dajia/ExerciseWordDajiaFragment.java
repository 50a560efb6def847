/*
 * Shows a stage board (GameStageView) for the current vocabulary level mNLevel and keeps it in
 * step with stage progress saved through SPUtil and with records fetched from the server. Once the
 * view exists, repeatGetNlevel registers for EventBus events. Becoming visible, or receiving a
 * CheckWordDataEvent, starts getUpdate when the level has no stages; WordUpdateHttp then reports
 * back through mHandler. Handler message 4, or progress passing 98, calls completeInit, which
 * reloads LevelHelper, reads the saved stage, may sync with the server through initPassLevel, and
 * redraws the board. The static flag CommonConst.BOOL_SHOW_UPDATE_PROGRESS is shared state: it
 * decides whether the progress dialog appears and whether a level change reloads data or only
 * redraws.
 */
package com.garderel.jplistensimple.dajia;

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

public class ExerciseWordDajiaFragment extends Fragment implements GameStageView.OnGameItemClickListener {
    /**
     * Intent extra key under which the clicked stage position is passed to WordLevelListActivity.
     */
    public static final String CLICK_POS = "click_pos";
    private static final String APP_ID = "YOUR_APP_ID";
    /**
     * Read once when the fragment is created and later replaced by UpdateDataForNewNlevel events;
     * it is used 1-based, as index mNLevel - 1 into LevelHelper arrays, so it must be at least 1
     * wherever those lookups run.
     */
    private int mNLevel = SharedDaoHleper.getNlevel();
    /**
     * Current stage on the board for mNLevel, 1-based; loaded from SPUtil and raised by
     * initPassLevel when the server is ahead.
     */
    private int mLevel;
    private AlertDialog alertDialog;
    private Context mContext;
    private View loadingDialogView;
    /**
     * Set when a level-change event carries a different level; completeInit clears it and does one
     * server sync if the user is logged in.
     */
    private boolean boolLevelChange = false;
    /**
     * Each progress field holds half of its rounded percentage, so their sum runs from 0 to 100
     * and is what the dialog shows.
     */
    private double mUpdateProgressWord = 0;
    private double mUpdateProgressSentence = 0;
    private WordDao mWordDao;

    TextView mTxtRight;

    Toolbar mToolbar;

    TextView mTitle;

    private List<WordRecordResponse.WordRecoredServer> dataRight;
    private List<WordRecordResponse.WordRecoredServer> dataWrong;

    GameStageView stageView;

    TextView txt_word_hint;


    public ExerciseWordDajiaFragment() {
    }


    /**
     * Inflates the dialog layout only on the first call and refreshes its text on later calls. For
     * example, word 50 plus sentence 25 shows 75.0% under the current level's name.
     */
    private View initDialogView() {

        if (null == loadingDialogView) {
            // A null parent is passed because the view becomes AlertDialog content rather than a
            // child of this layout.
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }
        TextView title = (TextView) loadingDialogView.findViewById(R.id.title);
        TextView message = (TextView) loadingDialogView.findViewById(R.id.message);
        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        message.setText("第一次加载较慢，请不要退出\n更新进度：" + (mUpdateProgressWord + mUpdateProgressSentence) + "%");
        return loadingDialogView;
    }


    public static ExerciseWordDajiaFragment newInstance() {
        return new ExerciseWordDajiaFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is raised before the update starts so that the progress messages
                // arriving in mHandler display the dialog.
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                getUpdate();
            }
        });
    }

    /**
     * Resets both progress halves, sends a what=5 message so the handler shows the dialog at 0%
     * when the flag is set, then starts the word update check with mHandler as its reply target.
     */
    private void getUpdate() {
        mUpdateProgressWord = 0;
        mUpdateProgressSentence = 0;
        Message message = new Message();
        message.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        bundle.putDouble("progress", 0);
        mHandler.sendMessage(message);
        // The helper is given mHandler; cases 4 and 5 are the only replies this fragment reacts
        // to.
        WordUpdateHttp mUpdate = new WordUpdateHttp(mContext, mHandler);
        mUpdate.checkWordUpdate();
    }

    /**
     * Binds the views. Tapping mTxtRight calls jumpWordList, although repeatGetNlevel hides that
     * view.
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_exercise_word_dajia, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);

        repeatGetNlevel();


    }

    /**
     * Caches the context, creates the WordDao, sets up the toolbar, registers for events and
     * creates the non-cancelable dialog reused by mHandler.
     */
    private void repeatGetNlevel() {
        mContext = getContext();
        mWordDao = new WordDao(mContext);

        mTxtRight.setVisibility(View.GONE);
        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);
        // The guard is needed because greenrobot EventBus throws when the same subscriber
        // registers twice, which would happen if the view is recreated before onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        stageView.setOnGameItemClickListener(this);
        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();

    }

    /**
     * Fetches this user's word pass records for the current level and reconciles the stage with
     * the local one. The request is signed with the MD5 of user id, level code, the same "2" and
     * "W" values passed as arguments, APP_ID and today's date from getCurTime.
     */
    private void initPassLevel() {
        String client = "" + AccountManager.newInstance().getUserId();
        String mode = BiaoriUrlUtil.getLevel(mNLevel);
        String token = client + mode + "2W" + APP_ID + getCurTime();
        String sign = MD5.getMD5ofStr(token);
        HttpRetrofitManager.getInstance().getRetrofitService().exampleDetail(Constant.GET_EXAMRECORD_URL, APP_ID, "" + AccountManager.newInstance().getUserId(), BiaoriUrlUtil.getLevel(mNLevel), "W", 2, sign, "json").enqueue(new Callback<WordRecordResponse>() {
            @Override
            public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                try {
                    dataWrong = response.body().getDataWrong();
                    dataRight = response.body().getDataRight();

                    // Wrong records come first, then right ones; null or empty lists are skipped,
                    // so with no records datas is empty, passCount is 0 and nowPosition becomes 1.
                    List<WordRecordResponse.WordRecoredServer> datas = new ArrayList<>();
                    if (dataWrong != null && dataWrong.size() > 0) {
                        datas.addAll(dataWrong);
                    }
                    if (dataRight != null && dataRight.size() > 0) {
                        datas.addAll(dataRight);
                    }
                    int passCount;
                    // Below level 12, only records whose id lies strictly between
                    // LEVEL_GATEWAY_BEGIN[mNLevel - 1] and that value plus the level's total word
                    // count are counted; an id equal to either bound is excluded. Level 12 and
                    // above count every record.
                    if (mNLevel < 12) {
                        passCount = 0;
                        for (int i = 0; i < datas.size(); i++) {
                            WordRecordResponse.WordRecoredServer item = datas.get(i);
                            if ((item.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] && item.getId() < LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel - 1] + LevelHelper.getTotalWordNum())) {
                                passCount++;
                            }
                        }
                    } else {
                        passCount = datas.size();
                    }
                    // Integer division gives the first unfinished stage. With 20 words per stage,
                    // 45 counted records give 45 / 20 + 1 = 3, and exactly 40 also gives 3.
                    int nowPosition = passCount / LevelHelper.getLevelWordNum() + 1;
                    stageView.setNowPosition(nowPosition);
                    stageView.invalidate();

                    // When the server is ahead, its records are written locally and its stage is
                    // adopted. When the local stage is ahead, the board keeps the local stage and
                    // the local records are uploaded.
                    if (nowPosition > mLevel) {// 服务器 ，以服务器为准
                        WordUpdateHttp mUpdate = new WordUpdateHttp(mContext, mHandler);
                        mUpdate.updateWordRecordFromServer(datas);
                        mLevel = nowPosition;
                    } else if (nowPosition < mLevel) {
                        stageView.setNowPosition(mLevel);
                        stageView.invalidate();
                        WordUpdateHttp mUpdate = new WordUpdateHttp(mContext, mHandler);
                        mUpdate.uploadExamRecordFisrt();
                    }

                    // After 1.5 seconds the board is redrawn with mLevel, so it settles on the
                    // reconciled stage in every branch, including when both sides are equal.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stageView.setNowPosition(mLevel);
                            stageView.invalidate();
                        }
                    }, 1500);
                    // The key is read again from SharedDaoHleper rather than taken from mNLevel.
                    SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);
                    /**
                     * 服务器记录多于本地数据库时，保存到数据库
                     */
                    if (nowPosition == 1 && mLevel == 1 && datas.size() > mWordDao.getLevelRecordWord().size()) {
                        // Both earlier branches skip equal positions, so without this, extra
                        // server records at stage 1 would never reach the local database.
                        WordUpdateHttp mUpdate = new WordUpdateHttp(mContext, mHandler);
                        mUpdate.updateWordRecordFromServer(datas);
                    }
                    EventBus.getDefault().post(new HomeRatioEvent(0));

                } catch (Exception e) {
                    Log.e("maoyujiao", "initPassLevel failed", e);

                }
            }

            @Override
            public void onFailure(Call<WordRecordResponse> call, Throwable t) {

                Log.e("maoyujiao", String.valueOf(t.getMessage()));
            }
        });

    }


    @Override
    public void onGameItemClick(int position, boolean islock) {
        if (!AccountManager.newInstance().isLogin() && position == 1) {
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


        if (islock) {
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
     * Switches the board to a fixed 20 stages laid out 4 per row. This is not saved, and the next
     * completeInit or PassLevelChangeNlevelNotChange event sets the column count back from
     * LevelHelper.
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
        // The stage shown is looked up through SharedDaoHleper.getNlevel(0), not through mNLevel.
        int nlevel = SharedDaoHleper.getNlevel(0);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(nlevel));
        stageView.invalidate();
        return false;
    }

    @Override
    public void onDestroy() {
        // Pairs with the guarded registration in repeatGetNlevel.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that
     * constructs the fragment; every update result and delayed redraw is handled there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 4://直接更新完成
                    completeInit();
                    break;

                case 5:
                    double progressTemp = msg.getData().getDouble("progress");
                    // Rounds first, then halves with long division: 75.6 becomes 76 and then 38. A
                    // half therefore never exceeds 50 while progress stays at or below 100.
                    long temp = Math.round(progressTemp);
                    if (1 == msg.getData().getInt("type")) {
                        mUpdateProgressWord = temp / 2;
                    } else {
                        mUpdateProgressSentence = temp / 2;
                    }
                    if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                        // The dialog is rebuilt if it was never created, since an update may
                        // report before repeatGetNlevel has run.
                        if (null == alertDialog) {
                            alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
                        }
                        alertDialog.setView(initDialogView());
                        alertDialog.show();
                    }
                    // Completion needs a sum above 98. Word 100 and sentence 99.4 give 50 + 49 =
                    // 99 and finish the update; word 100 and sentence 96 give 50 + 48 = 98 and do
                    // not.
                    if (mUpdateProgressWord + mUpdateProgressSentence > 99 - 1) {
                        completeInit();
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            checkIsNeedUpdate();
        }

    }

    /**
     * A gateway count below 1 means the current level has no stage data yet, so an update with a
     * visible dialog is started.
     */
    private void checkIsNeedUpdate() {
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel updateDataForNewNlevel) {
        if (mNLevel != updateDataForNewNlevel.getnLevel()) {
            boolLevelChange = true;
        }
        mNLevel = updateDataForNewNlevel.getnLevel();
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
            getUpdate();
        } else {
            completeInit();
        }
    }

    /**
     * The flag is cleared first so that late progress messages do not reopen the dialog.
     * LevelHelper is re-initialised before any count is read. initPassLevel is asynchronous, so
     * its reconciled stage replaces mLevel afterwards. Levels below the minimum stop before any
     * view is updated.
     */
    private void completeInit() {
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        if (null != alertDialog) {
            alertDialog.dismiss();
        }
        LevelHelper.initLevelHelper();
        mLevel = SPUtil.Instance().loadLevel(mNLevel);
        if (boolLevelChange && AccountManager.newInstance().isLogin()) {// 切换词汇等级后，从服务器同步闯关记录
            boolLevelChange = false;
            initPassLevel();
        }
        if (mNLevel < OwnConstant.getMiniNlevel()) {
            return;
        }
        txt_word_hint.setText("总单词数：" + LevelHelper.getTotalWordNum(mNLevel) + "，每关单词数：" + LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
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
        if (LevelHelper.getGatewayCount()[mNLevel - 1] < 1) {
            CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
            getUpdate();
        } else {
            EventBus.getDefault().post(new CheckWordDataSuccessEvent(checkWordDataEvent.getPosition(), checkWordDataEvent.getOffset()));
        }


    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent loginComplete) {
        final Bitmap bitMBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mLevel = SPUtil.Instance().loadLevel(mNLevel);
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
    public void onEvent(UploadElvatorEvent uploadElvatorEvent) {
        final Bitmap bitMBitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stageView.setHeadBitmap(bitMBitmap);
                stageView.invalidate();
            }
        });
    }

    /**
     * Formats today's date as yyyy-MM-dd in the device's default time zone; initPassLevel uses it
     * inside the request signature.
     */
    private static String getCurTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = sdf.format(System.currentTimeMillis());
        return dateStr;
    }


}
