/*
 * Shows the word-exercise stage map (GameStageView) for the difficulty held in mNLevel and keeps
 * the unlocked stage in step with local storage and the server. A new difficulty arrives as an
 * UpdateDataForNewNlevel event, which either runs a word update or goes straight to completeInit.
 * While the update runs, mHandler shows progress in a dialog and calls completeInit once progress
 * passes 98. completeInit loads the saved stage and, after a difficulty change while logged in,
 * starts initPassLevel. initPassLevel fetches exam records, works out a stage number from them,
 * and either pulls server records down or pushes local ones up. The static
 * CommonConst.BOOL_SHOW_UPDATE_PROGRESS flag, shared with other code, decides whether an event
 * triggers an update or skips it.
 */
package com.garderel.jplistensimple.fragment;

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

public class ExerciseWordFragment extends Fragment implements GameStageView.OnGameItemClickListener {
    /**
     * Read once when the fragment is built; after that only UpdateDataForNewNlevel events change
     * it.
     */
    private int mNLevel = SharedDaoHleper.getNlevel();

    /**
     * Set when an event brings a difficulty different from mNLevel, and cleared by completeInit,
     * so a server sync runs once per change and only when logged in.
     */
    private boolean boolLevelChange = false;

    private View loadingDialogView;

    /**
     * The word and sentence halves each hold at most 50 (half a rounded percentage), so their sum
     * is the 0 to 100 figure shown in the dialog.
     */
    private double mUpdateProgressWord = 0;
    private double mUpdateProgressSentence = 0;

    /**
     * Stage number unlocked for mNLevel, loaded from SPUtil; initPassLevel compares the
     * server-derived stage against it.
     */
    private int mLevel;
    private Context mContext;

    private WordDao mWordDao;

    TextView mTxtRight;
    Toolbar mToolbar;
    GameStageView stageView;
    TextView mTitle;
    TextView txt_word_hint;

    private AlertDialog alertDialog;

    private List<WordRecordResponse.WordRecoredServer> dataRight; //正确数据;
    private List<WordRecordResponse.WordRecoredServer> dataWrong; //错误数据;

    public static ExerciseWordFragment newInstance() {

        return new ExerciseWordFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // onViewCreated has already run initView by this point, so mToolbar is bound before it
        // becomes the action bar.
        super.onActivityCreated(savedInstanceState);
        ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the flag first so the handler's progress case shows the dialog for this
                // manual update.
                CommonConst.BOOL_SHOW_UPDATE_PROGRESS = true;
                getUpdate();
            }
        });
    }

    private void getUpdate(){
        // Both halves are reset so the dialog does not carry over a finished total and trigger
        // completeInit straight away.
        mUpdateProgressSentence = 0;
        mUpdateProgressWord = 0;
        Message msg = new Message();
        msg.what = 5;
        Bundle bundle = new Bundle();
        bundle.putInt("type",1);
        bundle.putDouble("progress", 0);
        // A what=5 message with no progress data reads as 0, which opens the dialog at 0% while
        // the flag is set.
        mHandler.sendMessage(msg);
        // The checker gets mHandler, the handler whose cases 4 and 5 end loading through
        // completeInit.
        WordUpdateHttp wordUpdateHttp = new WordUpdateHttp(mContext, mHandler);
        wordUpdateHttp.checkWordUpdate();
    }

    private View initDialogView(){

        // The inflated view is kept and reused, so repeated progress messages only rewrite its two
        // texts.
        if (loadingDialogView == null) {
            loadingDialogView = LayoutInflater.from(mContext).inflate(R.layout.update_word_dialog, null, false);
        }

        TextView title = loadingDialogView.findViewById(R.id.title);
        TextView message = loadingDialogView.findViewById(R.id.message);

        title.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "正在更新");
        // For example, halves of 40 and 25 display as "65.0%", because the sum is a double.
        message.setText("第一次加载较慢，请不要退出\n" + "更新进度：" + (mUpdateProgressWord + mUpdateProgressSentence)
                + "%");

        return loadingDialogView;
    }


    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, and
     * the cases below change views.
     */
    private final Handler mHandler = new Handler(){
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int nLevelRef = mNLevel;
            switch (msg.what){
                case 4:
                    completeInit();
                    break;
                case 5:
                    // The progress is rounded, then halved with long division: 75 gives 37, and
                    // 99.6 gives 100 and then 50.
                    long progress = Math.round(msg.getData().getDouble("progress"));

                    int type = msg.getData().getInt("type");
                    if (1 == type) {
                        mUpdateProgressWord = progress / 2;
                    } else {
                        mUpdateProgressSentence = progress / 2;
                    }
                    if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
                        // This is rebuilt only when missing; simpleInit normally creates it.
                        if (alertDialog == null) {
                            alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
                        }
                        alertDialog.setView(initDialogView());
                        alertDialog.show();
                    }
                    // Halving drops odd remainders, so the threshold is 98 rather than 100: halves
                    // of 50 and 49 sum to 99 and still finish.
                    if (mUpdateProgressWord + mUpdateProgressSentence > 98) {
                        completeInit();
                    }
                    break;
            }
        }
    };

    private void initView(View view){
        mTxtRight = view.findViewById(R.id.txt_right);
        mToolbar = view.findViewById(R.id.toolbar);
        mTitle = view.findViewById(R.id.title);
        stageView = view.findViewById(R.id.stageView);
        txt_word_hint = view.findViewById(R.id.txt_word_hint);

        // Tapping it switches the map to a fixed 20 stages, 4 per row; simpleInit hides this view.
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

        return inflater.inflate(R.layout.fragment_exercise_word, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);
        // Must follow initView, because simpleInit uses mTxtRight, mToolbar and stageView.
        simpleInit();

    }

    private void simpleInit() {
        // mContext is set here; getUpdate, initDialogView and initPassLevel all depend on it.
        mContext = getContext();
        mWordDao = new WordDao(mContext);

        mTxtRight.setVisibility(View.GONE);

        mToolbar.setTitle("");
        mToolbar.setNavigationIcon(R.mipmap.ic_getyun);

        // Registration happens on view creation and is undone in onDestroyView.
        EventBus.getDefault().register(this);

        stageView.setOnGameItemClickListener(this);
        // Created up front so completeInit can dismiss it even if no progress message ever
        // arrived.
        alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).create();
    }

    private void initPassLevel(){
        // The signature hashes the user id, the level string, the literal request values 2, "W"
        // and "274", and today's date from getCurTime, so it changes daily.
        String sign = MD5.getMD5ofStr(AccountManager.newInstance().getUserId() + BiaoriUrlUtil.getLevel(mNLevel)
                + "2W274" + getCurTime());
        HttpRetrofitManager.getInstance().getRetrofitService().
                exampleDetail(Constant.GET_EXAMRECORD_URL, "274", AccountManager.newInstance().getUserId() + "",
                        BiaoriUrlUtil.getLevel(mNLevel), "W", 2, sign, "json").enqueue(new Callback<WordRecordResponse>() {
            @Override
            public void onResponse(Call<WordRecordResponse> call, Response<WordRecordResponse> response) {
                try {
                    // A null body throws here, the catch below absorbs it, and the stage map is
                    // left as it was.
                    dataWrong = response.body().getDataWrong();
                    dataRight = response.body().getDataRight();

                    // Wrong records come first, then right ones; a list that is null or empty adds
                    // nothing.
                    List<WordRecordResponse.WordRecoredServer> all = new ArrayList<>();
                    if (dataWrong != null && dataWrong.size() > 0) {
                        all.addAll(dataWrong);
                    }
                    if (dataRight != null && dataRight.size() > 0) {
                        all.addAll(dataRight);
                    }

                    int count = 0;
                    for (int i = 0; i < all.size(); i++) {
                        WordRecordResponse.WordRecoredServer item = all.get(i);
                        // Only records inside this difficulty's id range count. For difficulty 11
                        // the range is ids at or above the record start; otherwise ids lie
                        // strictly between the gateway start and start plus the total word count.
                        if(mNLevel==11 ? item.getId() >= LevelHelper.LEVEL_GATEWAY_BEGIN_IDRECORD[mNLevel-1] :
                                item.getId() > LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel-1] && item.getId() < LevelHelper.LEVEL_GATEWAY_BEGIN[mNLevel-1]+LevelHelper.getTotalWordNum()){
                            count++;
                        }
                    }

                    // Every full block of per-stage words unlocks the next stage. With 20 words
                    // per stage, 45 records give 45/20+1 = 3, and no records gives stage 1.
                    int nowLevel = count/LevelHelper.getLevelWordNum() + 1;
                    stageView.setNowPosition(nowLevel);
                    stageView.invalidate();

                    // When the server is ahead, its records are copied into local storage and its
                    // stage is adopted. When it is behind, the local stage stays shown and local
                    // records are uploaded.
                    if (nowLevel > mLevel) {
                        new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(all);
                        mLevel = nowLevel;
                    } else if (nowLevel < mLevel) {
                        stageView.setNowPosition(mLevel);
                        stageView.invalidate();
                        new WordUpdateHttp(mContext, mHandler).uploadExamRecordFisrt();
                    }
                    // This redraw runs 1.5 seconds later, so the map ends on mLevel whichever
                    // branch ran.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stageView.setNowPosition(mLevel);
                            stageView.invalidate();
                        }
                    }, 1500);

                    // The key is the stored difficulty from SharedDaoHleper, not mNLevel.
                    SPUtil.Instance().putLevel(SharedDaoHleper.getNlevel(), mLevel);

                    // At stage 1 on both sides, a server list longer than the local record list
                    // still triggers a download.
                    if (nowLevel == 1 && mLevel == 1) {
                        if (all.size() > mWordDao.getLevelRecordWord().size()) {
                            new WordUpdateHttp(mContext, mHandler).updateWordRecordFromServer(all);
                        }
                    }
                    EventBus.getDefault().post(new HomeRatioEvent(0));
                }catch (Exception e){

                }

            }

            @Override
            public void onFailure(Call<WordRecordResponse> call, Throwable t) {
                Log.e("ExerciseWordFragment", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onGameItemClick(int pos, boolean lock) {
        // Without login, only stage 1 opens; any other stage asks for login through LoginEventbus.
        if (!AccountManager.newInstance().isLogin() && pos == 1) {
            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra(CLICK_POS, pos);
            intent.putExtra("nlevel", mNLevel);
            startActivity(intent);
            return;
        }

        if (!AccountManager.newInstance().isLogin()) {
            EventBus.getDefault().post(new LoginEventbus());
            return;
        }

        if (lock) {
            ToastUtil.showToast(getContext(), "尚未闯关成功，请继续前一关！");
        } else {
            // Stages 3 and above also require VIP, so a logged-in non-VIP user can open only
            // stages 1 and 2.
            if (pos >= 3 && !AccountManager.newInstance().isVip()) {
                ToastUtil.showToast(getContext(), "请到个人中心购买vip后才可继续闯关！");
                return;
            }

            Intent intent = new Intent(getContext(), WordLevelListActivity.class);
            intent.putExtra("nlevel", mNLevel);
            intent.putExtra(CLICK_POS, pos);
            startActivity(intent);
        }
    }


    void jumpWordList(){
        stageView.setTotalColumns(20);
        stageView.setLineColumns(4);
        stageView.invalidate();
    }


    /**
     * Intent extra key for the clicked stage number; the "nlevel" extra carries the difficulty
     * alongside it.
     */
    public static final String CLICK_POS = "click_pos";

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The level menu's items menu_1 to menu_5 are handled in onOptionsItemSelected.
        inflater.inflate(R.menu.level, menu);
        menu.setGroupVisible(0, true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.menu_1:
                // Menu entries 1 to 5 store indices 0 to 4 under "level_word" and set
                // LevelHelper's current level from the matching LEVEL_NUM string.
                SPUtil.Instance().putInt("level_word", 0);
                LevelHelper.setCurrentLevel(Integer.parseInt(LevelHelper.LEVEL_NUM[0]));
                // This fragment is registered for this event too, so its handler below also
                // redraws the map with the new per-stage word count.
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
        txt_word_hint.setText("总单词数："+LevelHelper.getTotalWordNum()+"，每关单词数："+LevelHelper.getLevelWordNum());

        // Reads the stored difficulty through SharedDaoHleper rather than mNLevel to pick the
        // saved stage.
        int nlevel = SharedDaoHleper.getNlevel(0);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(nlevel));
        stageView.invalidate();
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in simpleInit, so a recreated view can register again;
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //=========== eventbus ====================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UpdateDataForNewNlevel event) {
        // The difference is checked before mNLevel is overwritten; otherwise it would always
        // compare equal.
        if (mNLevel != event.getnLevel() ) {
            boolLevelChange = true;
        }
        mNLevel = event.getnLevel();

        // While the flag is set, the update runs first and completeInit comes from the handler;
        // otherwise loading finishes at once.
        if (CommonConst.BOOL_SHOW_UPDATE_PROGRESS) {
            getUpdate();
        } else {
            completeInit();
        }
    }

    private void completeInit() {
        // Clearing the flag means later difficulty events skip the update and the navigation click
        // is needed to force one.
        CommonConst.BOOL_SHOW_UPDATE_PROGRESS = false;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }

        LevelHelper.initLevelHelper();

        // mLevel must be loaded before initPassLevel, because its asynchronous response compares
        // the server stage against it.
        mLevel = SPUtil.Instance().loadLevel(mNLevel);

        if (boolLevelChange && (AccountManager.newInstance().isLogin())) {
            boolLevelChange = false;
            initPassLevel();
        }

        // Below the minimum difficulty the stage texts and map are left untouched.
        if (mNLevel < OwnConstant.getMiniNlevel()) {//该难度小级别中，无需进行闯关
            return;
        }
        txt_word_hint.setText("总单词数："+ LevelHelper.getTotalWordNum(mNLevel)+"，每关单词数："+LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        // Gateway counts are indexed from 0 while difficulties start at 1, hence mNLevel-1;
        // requestLayout follows because a new column count can change the view's size.
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel -1]);
        stageView.setNowPosition(mLevel);
        stageView.invalidate();
        stageView.requestLayout();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PassLevelChangeNlevelNotChange event) {
        if (mNLevel < OwnConstant.getMiniNlevel()) {//该难度小级别中，无需进行闯关
            return;
        }
        txt_word_hint.setText("总单词数："+LevelHelper.getTotalWordNum(mNLevel)+"，每关单词数："+LevelHelper.getLevelWordNum());
        mTitle.setText(OwnConstant.getWordLevelIntegerType().get(mNLevel) + "闯关");
        stageView.setTotalColumns(LevelHelper.getGatewayCount()[mNLevel -1]);
        stageView.setNowPosition(SPUtil.Instance().loadLevel(mNLevel));
        stageView.invalidate();
        stageView.requestLayout();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(LoginCompleteEvent event) {
        final Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Reloaded before initPassLevel so the server comparison uses the stage saved for
                // mNLevel.
                mLevel = SPUtil.Instance().loadLevel(mNLevel);

                initPassLevel();
                stageView.setHeadBitmap(bitmap);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LogoutEvent event) {
        // Logging out clears the avatar, restores the default marker icon, returns the map to
        // stage 1 and resets the saved stages through SPUtil.
        stageView.setHeadBitmap(null);
        stageView.setItemHeadSrc(R.mipmap.ic_elvator);
        stageView.setNowPosition(1);
        SPUtil.Instance().resetLevel();
        stageView.invalidate();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UploadElvatorEvent event) {
        // Same pattern as the login event: the bitmap loads in the background and only the redraw
        // is posted to the handler.
        final Bitmap bitmap = CommonUtils.getBitMBitmap(AccountManager.newInstance().getImgSrc());
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                stageView.setHeadBitmap(bitmap);
                stageView.invalidate();
            }
        });
    }

    private static String getCurTime()
    {
        long nowDate = System.currentTimeMillis();
        // Formats the date in the device's default time zone; a new formatter is made per call, so
        // no instance is shared between threads.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return dateFormat.format(nowDate);
    }

}
