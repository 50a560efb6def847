/*
 * Hosts the main screen: a five-page ViewPager driven by a bottom navigation bar, plus the
 * EventBus handlers that turn events from the embedded modules into screen launches. onCreate sets
 * up the window, attaches the MainPresenter, registers with EventBus and builds the pages. It may
 * then show a rating prompt and a one-time lock tip, and finally asks the presenter for a version
 * check. Presenter results come back through the MainView callbacks: a lesson is stored and
 * opened, a test's questions are rewritten into local tables and opened, or an update offer may
 * start an APK download. Navigation taps move the pager, and the pager's scroll listener moves the
 * checked menu item, so the two stay in step through menuItem.
 */
package com.garderel.jplistensimple.activity;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.oralshow.event.OralLoginEventbus;
import com.example.oralshow.fragment.OralPageFragment;
import com.example.oralshow.needinterface.INeedHelpInterFace;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;
import com.iyuba.headlinelibrary.event.HeadlineGoVIPEvent;
import com.iyuba.headlinelibrary.ui.content.AudioContentActivityNew;
import com.iyuba.headlinelibrary.ui.content.TextContentActivity;
import com.iyuba.headlinelibrary.ui.content.VideoContentActivityNew;
import com.iyuba.headlinelibrary.ui.video.VideoMiniContentActivity;
import com.iyuba.imooclib.ImoocManager;
import com.iyuba.imooclib.event.ImoocBuyIyubiEvent;
import com.iyuba.imooclib.event.ImoocBuyVIPEvent;
import com.iyuba.imooclib.event.ImoocPayCourseEvent;
import com.iyuba.module.dl.BasicDLPart;
import com.iyuba.module.dl.DLItemEvent;
import com.iyuba.module.favor.data.model.BasicFavorPart;
import com.iyuba.module.favor.event.FavorItemEvent;
import com.iyuba.sdk.data.iyu.IyuAdClickEvent;
import com.garderel.jplistensimple.CommonConst;
import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.jps.LessonDetailActivity;
import com.garderel.jplistensimple.activity.jps.fragment.HomeLessonFragment;
import com.garderel.jplistensimple.adapter.BottomNaviAdapter;
import com.garderel.jplistensimple.entity.DetailInfoBean;
import com.garderel.jplistensimple.entity.LessonBean;
import com.garderel.jplistensimple.entity.ShowKeben;
import com.garderel.jplistensimple.entity.eventbus.RewardEventbus;
import com.garderel.jplistensimple.event.FragmentChangedInMainEvent;
import com.garderel.jplistensimple.event.LoginEventbus;
import com.garderel.jplistensimple.fragment.ExeriseWordSubFragment;
import com.garderel.jplistensimple.fragment.HomeFragment;
import com.garderel.jplistensimple.fragment.ImmocFragment;
import com.garderel.jplistensimple.fragment.MeFragment;
import com.garderel.jplistensimple.fragment.MeFragmentForDaJiaVivo;
import com.garderel.jplistensimple.fragment.PortalPage21_02Fragment;
import com.garderel.jplistensimple.fragment.PortalPageFragmentForDaJiaVivo;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.mvp.presenter.MainPresenter;
import com.garderel.jplistensimple.mvp.view.MainContract;
import com.garderel.jplistensimple.mvp.view.MeContract;
import com.garderel.jplistensimple.sqlite.dao.AnswerDao;
import com.garderel.jplistensimple.sqlite.dao.BookDao;
import com.garderel.jplistensimple.sqlite.dao.ExplainDao;
import com.garderel.jplistensimple.sqlite.dao.LessonTitleDao;
import com.garderel.jplistensimple.sqlite.dao.TextDao;
import com.garderel.jplistensimple.sqlite.dao.TitleInfoDao;
import com.garderel.jplistensimple.util.CheckUtils;
import com.garderel.jplistensimple.util.CommonUtils;
import com.garderel.jplistensimple.util.DownloadApk;
import com.garderel.jplistensimple.util.DownloadBroadcast;
import com.garderel.jplistensimple.util.LoginUtil;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ShareUtil;
import com.garderel.jplistensimple.util.SharedDaoHleper;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Web;
import com.garderel.jplistensimple.util.popup.LockTipsPopup;
import com.garderel.jplistensimple.view.CustomDialog;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import personal.iyuba.personalhomelibrary.event.ArtDataSkipEvent;
import personal.iyuba.personalhomelibrary.event.PersonalSkipEvent;

import razerdp.basepopup.BasePopupWindow;

public class MainActivity extends AppCompatActivity implements MainContract.MainView {

    /**
     * Both views are looked up in initView, which must run before setBottomNavigationAndFragments
     * uses them.
     */
    BottomNavigationView navigation;
    ViewPager viewPager;

    private Context mContext;
    /**
     * The bottom menu item currently shown as checked; it is null until the pager's first scroll
     * callback, which then checks item 0.
     */
    private MenuItem menuItem;
    private BottomNaviAdapter mAdapter;
    private CustomDialog mAlertDialog;
    /**
     * Uptime in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press normally only shows the toast.
     */
    private double mExitTime;
    /**
     * Lesson source type stored under the preference key "1"; onCreate treats -1 as not yet stored
     * and replaces it with the default source type.
     */
    private int mlessonType = SPUtil.Instance().loadInt1ForHome("" + 1);
    private LockTipsPopup lockTipsPopup;

    private MainPresenter mainPresenter;
    private LessonTitleDao mLessonTitleDao;
    private ImmocFragment mobClassFragment;
    private BookDao bookDao;
    /**
     * Opened lazily in initLockTipsPopup and also written by the popup's dismiss listener.
     */
    private SharedPreferences sp;

    private void initView() {
        navigation = (BottomNavigationView) findViewById(R.id.navigation);
        viewPager = findViewById(R.id.viewpager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These layout flags let content draw under the transparent status bar set next; they are
        // applied before the content view is inflated.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        setContentView(R.layout.activity_main);
        mContext = this;
        mainPresenter = new MainPresenter();
        // The view is attached here, before islatest is called at the end of onCreate; updateApp
        // is the MainView callback that handles the version response.
        mainPresenter.attchView(this);

        initView();

        // Kept for getOneJpLesson, which inserts or updates lessons through it.
        mLessonTitleDao = new LessonTitleDao(mContext);


        // Every @Subscribe method below depends on this registration, which onDestroy undoes.
        EventBus.getDefault().register(this);

        // On first run the default source type is written under the same key the field was read
        // from, and the default level for that type is saved, so later launches skip this block.
        if (mlessonType == -1) {
            SPUtil.Instance().putInt("" + 1, OwnConstant.getShowLessonSourceType());
            mlessonType = OwnConstant.getShowLessonSourceType();
            SharedDaoHleper.putNlevel(OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType()));
        }

        setBottomNavigationAndFragments();
        initAndShowMarketCommentDialog();

        aboutPersonalInfo();

        initLockTipsPopup();



        mainPresenter.islatest(Constant.IS_LATEST, 39);
    }

    /**
     * Shows the lock tip unless the TEENAGERS preference has SHOW set to 0; with the default of 1,
     * a fresh install sees it. The popup is built once and reused, and either callback dismisses
     * it, which runs the dismiss listener.
     */
    private void initLockTipsPopup () {
        if (sp == null) {
            sp = getSharedPreferences("TEENAGERS", Context.MODE_PRIVATE);
        }
        if (sp.getInt("SHOW", 1) == 0) {
            return;
        }

        if (lockTipsPopup == null) {
            lockTipsPopup = new LockTipsPopup(MainActivity.this);
            lockTipsPopup.setCallback(new LockTipsPopup.Callback() {
                @Override
                public void known() {
                    lockTipsPopup.dismiss();
                }

                @Override
                public void jumpTeenagers() {
                    // LockActivity is started before dismissing, so the dismiss listener still
                    // marks the tip as seen.
                    startActivity(new Intent(MainActivity.this, LockActivity.class));
                    lockTipsPopup.dismiss();
                }
            });
            lockTipsPopup.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // the tip is shown only once
                    sp.edit().putInt("SHOW", 0).apply();
                }
            });
        }
        lockTipsPopup.showPopupWindow();
    }

    /**
     * Because UPGRADE_IN_MAINACTIVITY is set to true here, the profile-completion screen opens
     * only when UPGRADE_IN_LOGIN is also true; ALL_USERS is passed under "userids".
     */
    private void aboutPersonalInfo() {
        CommonConst.UPGRADE_IN_MAINACTIVITY = true;
        if(CommonConst.UPGRADE_IN_MAINACTIVITY && CommonConst.UPGRADE_IN_LOGIN){
            final Intent intent = new Intent(mContext, CompelePerInfoActivity.class);
            intent.putExtra("userids", CommonConst.ALL_USERS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
        }
    }

    /**
     * Builds the page list in a fixed order that both the bottom menu and the hard-coded indices
     * in the navigation listener rely on: 0 portal page, 1 HomeLessonFragment, 2 ImmocFragment, 3
     * OralPageFragment, 4 the Me page.
     */
    private void setBottomNavigationAndFragments() {
        // The course module's app id is set before ImmocFragment is created below.
        ImoocManager.appId = "274";
        navigation.setOnItemSelectedListener(mOnNavigationItemSelectedListener);
        navigation.setLabelVisibilityMode(NavigationBarView.LABEL_VISIBILITY_LABELED);


        List<Fragment> fragments = new ArrayList<>();

        if("xbiaori".equals("dajia_vivo")) {
            fragments.add(PortalPageFragmentForDaJiaVivo.newInstance(mlessonType,""));
        }else{
            PortalPage21_02Fragment fragment = PortalPage21_02Fragment.newInstance(mlessonType,"");
            // The portal page gets the default level of the configured source type, the same value
            // onCreate saves on first run.
            fragment.setmNLevel(OwnConstant.getDefaultLevel(OwnConstant.getShowLessonSourceType()));
            fragments.add(fragment);
        }

        navigation.inflateMenu(R.menu.navigation_new_20210219);
        navigation.getMenu().getItem(0).setVisible(true);
        // ViewPager keeps this many pages on each side of the current one, so with five pages none
        // are destroyed while switching.
        viewPager.setOffscreenPageLimit(4);

        fragments.add(HomeLessonFragment.newInstance(mlessonType));
        mobClassFragment = ImmocFragment.newInstance();

        OralPageFragment oralPageFragment = new OralPageFragment();
        // The oral page reaches account, VIP and sharing functions only through
        // iNeedHelpInterFace.
        oralPageFragment.setAllNeed(iNeedHelpInterFace);


        fragments.add(mobClassFragment);
        fragments.add(oralPageFragment);


        if("xbiaori".equals("dajia_vivo")){
            fragments.add(MeFragmentForDaJiaVivo.newInstance());
        } else{
            fragments.add(MeFragment.newInstance());
        }


        // The adapter holds the list in the order built above, and the navigation listener
        // searches it by fragment type.
        mAdapter = new BottomNaviAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(mAdapter);

        // keeps the checked bottom item in step with the visible page
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (menuItem != null) {
                    menuItem.setChecked(false);
                    menuItem = navigation.getMenu().getItem(position);
                    menuItem.setChecked(true);
                } else {
                    menuItem = navigation.getMenu().getItem(0);
                    menuItem.setChecked(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * When CommonUtils.isShowHome() is true, each tab finds its page by fragment type and returns
     * false, which leaves the checked state to the pager's scroll listener. Otherwise fixed
     * indices from the page order are used, and true is returned so the tapped item shows as
     * selected.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            if (CommonUtils.isShowHome()) {
                switch (item.getItemId()) {
                    case R.id.navigation_game:
                        int coursePosition = 0;
                        int count = 0;
                        // count advances in step with i, so the result is the first matching
                        // index, or 0 when nothing matches; with the page order above, this tab
                        // selects page 1.
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Fragment fragment = mAdapter.getItem(i);
                            if (fragment instanceof HomeLessonFragment || fragment instanceof ExeriseWordSubFragment) {
                                coursePosition = count;
                                break;
                            }
                            count++;
                        }
                        viewPager.setCurrentItem(coursePosition);
                        return false;
                    case R.id.navigation_imooc:
                        int imoocPosition = 0;
                        int count2 = 0;
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Fragment fragment = mAdapter.getItem(i);
                            if (fragment instanceof ImmocFragment) {
                                imoocPosition = count2;
                                break;
                            }
                            count2++;
                        }
                        viewPager.setCurrentItem(imoocPosition);
                        return false;
                    case R.id.navigation_home:
                        int indexPosition = 0;
                        int count4 = 0;
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Fragment fragment = mAdapter.getItem(i);
                            if (fragment instanceof PortalPageFragmentForDaJiaVivo||fragment instanceof PortalPage21_02Fragment||fragment instanceof HomeFragment) {
                                indexPosition = count4;
                                break;
                            }
                            count4++;
                        }
                        viewPager.setCurrentItem(indexPosition);
                        return false;
                    case R.id.navigation_find:
                        int meposition = 0;
                        int count5 = 0;
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Fragment fragment = mAdapter.getItem(i);
                            // The Me page is matched by the MeContract.MeView interface rather
                            // than by a class.
                            if (fragment instanceof MeContract.MeView) {
                                meposition = count5;
                                break;
                            }
                            count5++;
                        }
                        viewPager.setCurrentItem(meposition);
                        return false;
                    case R.id.navigation_oralShow:
                        int foundPosition = 0;
                        int count6 = 0;
                        for (int i = 0; i < mAdapter.getCount(); i++) {
                            Fragment fragment = mAdapter.getItem(i);
                            if (fragment instanceof OralPageFragment) {
                                foundPosition = count6;
                                break;
                            }
                            count6++;
                        }
                        viewPager.setCurrentItem(foundPosition);
                        return false;
                }
            } else {
                // These indices follow the page order built in setBottomNavigationAndFragments;
                // navigation_home has no case here and falls through to return false.
                switch (item.getItemId()) {
                    case R.id.navigation_game:
                        viewPager.setCurrentItem(1);
                        return true;
                    case R.id.navigation_imooc:
                        viewPager.setCurrentItem(2);
                        return true;
                    case R.id.navigation_find:
                        viewPager.setCurrentItem(4);
                        return true;

                    case R.id.navigation_oralShow:
                        viewPager.setCurrentItem(3);
                        return true;
                    default:
                }
            }
            return false;
        }
    };

    /**
     * Counts launches in the OPEN_APP_COUINT preference. Once the stored count is above 20 and
     * IS_MARKET is unset, the dialog is shown and the count is reset to 0. For example, a stored
     * 20 becomes 21 on this launch, and the next launch sees 21 and shows the dialog.
     */
    private void initAndShowMarketCommentDialog() {
        mAlertDialog = new CustomDialog(MainActivity.this, R.style.dialog_style);
        int count = SPUtil.Instance().loadInt("OPEN_APP_COUINT");
        if (count > 20 && !SPUtil.Instance().loadBoolean("IS_MARKET")) {
            showAlertDialog();
            SPUtil.Instance().putInt("OPEN_APP_COUINT", 0);
        } else {
            // The pre-increment stores the new value; once IS_MARKET is set, this branch runs on
            // every launch.
            SPUtil.Instance().putInt("OPEN_APP_COUINT", ++count);
        }
    }

    /**
     * Fills the shared CustomDialog with the rating-request layout and text, shows it, then sizes
     * the window and wires both buttons.
     */
    private void showAlertDialog() {
        View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.dialog_custom, null);
        mAlertDialog.setContentView(view);

        TextView contentTV = (TextView) view.findViewById(R.id.tv_dialog_content);
        contentTV.setText("送书啦！\n只要在手机应用商店中对本应用进行五星好评，并截图发送给QQ：1234567890，即可获得可获得N1,N2,N3真题。\n机会难得，不容错过，小伙伴们赶快行动吧!");

        mAlertDialog.show();

        Window window = mAlertDialog.getWindow();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is 80% of the display width; for example, a 1080 px display gives 864. It is
        // applied to the dialog's window after show().
        layoutParams.width = (int) (defaultDisplay.getWidth() * 0.8);
        window.setAttributes(layoutParams);

        Button noBtn = (Button) view.findViewById(R.id.btn_dialog_no);
        Button okBtn = (Button) view.findViewById(R.id.btn_dialog_yes);
        TextView tv_dialog_title = view.findViewById(R.id.tv_dialog_title);
        okBtn.setText("去评价");
        tv_dialog_title.setText("温馨提示");

        noBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is marked as answered before leaving, so
                // initAndShowMarketCommentDialog never shows it again; the market URI names this
                // app's package.
                SPUtil.Instance().putBoolean("IS_MARKET", true);
                Uri uri = Uri.parse("market://details" + "?id=" + MainActivity.this.getPackageName());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MainActivity.this.startActivity(intent);
                mAlertDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {

        // Rapid repeat presses reported by CheckUtils.isQuickClick() are ignored before the exit
        // timing is checked.
        if (CheckUtils.isQuickClick()) {
            return;
        }

        // a second press within 1.5 s exits
        if (SystemClock.uptimeMillis() - mExitTime >= 1500) {
            // For example, a press at uptime 10000 ms shows the toast and stores 10000; a press at
            // 11000 differs by 1000 and finishes; a press at 12000 would instead show the toast
            // again and restart the window.
            mExitTime = SystemClock.uptimeMillis();
            ToastUtil.showToast(this, getString(R.string.toast_exit));
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Any login request on the bus opens the login screen through LoginUtil; OralLoginEventbus
     * below is reposted as this event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final LoginEventbus loginEventbus) {
        LoginUtil.startActivity(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocBuyIyubiEvent event) {
        Intent intent = new Intent();
        intent.setClass(mContext, BuyIyubiActivity.class);
        intent.putExtra("title", "购买爱语币");
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocPayCourseEvent event) {
        Intent payIntent = new Intent(this, PayOrderActivity.class);
        payIntent.putExtra("month", event.courseId);
        payIntent.putExtra("subject", "课程");
        payIntent.putExtra("vipType", event.productId);
        payIntent.putExtra("body", event.body);
        payIntent.putExtra("price", "" + event.price);
        startActivity(payIntent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RewardEventbus rewardEventbus) {
        AlertActivity.startActivity(this, rewardEventbus.getReward());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OralLoginEventbus oralLoginEventbus) {
        // Reposted as a LoginEventbus, so login requests from the oral page reach the same handler
        // above.
        EventBus.getDefault().post(new LoginEventbus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FavorItemEvent favorItemEvent) {
        // Opens the item at the event's position in its item list.
        jumpToCorrectFavorActivityByCate(MainActivity.this, favorItemEvent.items.get(favorItemEvent.position));
    }

    /**
     * Routes a saved item to a content screen by its type string: audio types, text news, full
     * videos or short videos. headnews is opened as type "news", and any other type opens nothing.
     */
    public void jumpToCorrectFavorActivityByCate(Context ct, BasicFavorPart basicFavorPart) {
        switch (basicFavorPart.getType()) {
            case "voa":
            case "bbc":
            case "song":
            case "csvoa":
                startActivity(AudioContentActivityNew.getIntent2Me(ct, basicFavorPart.getCategoryName(), basicFavorPart.getTitle(), basicFavorPart.getTitleCn(), basicFavorPart.getPic(), basicFavorPart.getType(), basicFavorPart.getId(), basicFavorPart.getSound()));
                break;
            case "news":
                startActivity(TextContentActivity.getIntent2Me(ct, basicFavorPart.getId(), basicFavorPart.getTitle(),basicFavorPart.getTitleCn(),basicFavorPart.getType(),basicFavorPart.getCategoryName(), basicFavorPart.getCreateTime(), basicFavorPart.getPic(), basicFavorPart.getSource()));
                break;
            case "headnews":
                startActivity(TextContentActivity.getIntent2Me(ct, basicFavorPart.getId(), basicFavorPart.getTitle(),basicFavorPart.getTitleCn(),"news",basicFavorPart.getCategoryName(), basicFavorPart.getCreateTime(), basicFavorPart.getPic(), basicFavorPart.getSource()));
                break;
            case "bbcwordvideo":
            case "voavideo":
            case "topvideos":
            case "japanvideos":
            case "ted":
            case "meiyu":
                startActivity(VideoContentActivityNew.getIntent2Me(ct, basicFavorPart.getCategoryName(), basicFavorPart.getTitle(), basicFavorPart.getTitleCn(),basicFavorPart.getPic(),basicFavorPart.getType(),basicFavorPart.getId(),basicFavorPart.getSound()));
                break;
            case "smallvideo":
            case "smallvideo_jp":
                // Short videos are built from the item id alone, with this activity as the context
                // rather than ct.
                startActivity(VideoMiniContentActivity.buildIntentForOne(this,basicFavorPart.getId(), 0, 1,1));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImoocBuyVIPEvent event) {
        Intent intent = new Intent(this, VipCenterActivity.class);
        intent.putExtra("from", "imooc");

        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadlineGoVIPEvent event) {
        startActivity(new Intent(this, VipCenterActivity.class));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DLItemEvent event) {
        jumpToCorrectDLActivityByCate(MainActivity.this, event.items.get(event.position));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IyuAdClickEvent event) {
        // Ad clicks open the in-app Web screen at the ad's link.
        startActivity(new Intent(MainActivity.this, Web.class).putExtra("url", event.info.linkUrl));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fragmentChangeFunc(FragmentChangedInMainEvent event) {
        // The event's bottom id is used directly as a page index, so it must follow the page order
        // from setBottomNavigationAndFragments.
        viewPager.setCurrentItem(event.getBottomId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ArtDataSkipEvent event) {
        if (event.voa != null) {
            BasicFavorPart favorPart = new BasicFavorPart();
            favorPart.setType(event.voa.categoryString);
            favorPart.setCategoryName(event.voa.categoryString);
            favorPart.setTitle(event.voa.title);
            favorPart.setTitleCn(event.voa.title_cn);
            favorPart.setPic(event.voa.pic);
            favorPart.setId(event.voa.voaid + "");
            favorPart.setSound(event.voa.sound + "");
            jumpToCorrectFavorActivityByCate(MainActivity.this, favorPart);
        }
    }

    /**
     * Same routing as for favourites, but only for audio and full-video types; the video screen
     * gets an empty sound string, and other types open nothing.
     */
    public void jumpToCorrectDLActivityByCate(Context ct, BasicDLPart basicDLPart) {
        switch (basicDLPart.getType()) {
            case "voa":
            case "bbc":
            case "song":
            case "csvoa":
                startActivity(AudioContentActivityNew.getIntent2Me(ct, basicDLPart.getCategoryName(), basicDLPart.getTitle(), basicDLPart.getTitleCn(), basicDLPart.getPic(), basicDLPart.getType(), basicDLPart.getId()));
                break;
            case "bbcwordvideo":
            case "voavideo":
            case "topvideos":
            case "japanvideos":
            case "ted":
            case "meiyu":
                startActivity(VideoContentActivityNew.getIntent2Me(ct, basicDLPart.getCategoryName(), basicDLPart.getTitle(), basicDLPart.getTitleCn(), basicDLPart.getPic(), basicDLPart.getType(), basicDLPart.getId(), ""));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalSkipEvent category) {
        // Categories n1, n2 and n3 load a test through the presenter; any other category is
        // treated as a book name used to find the lesson source.
        if (category.category.equals("n1")||category.category.equals("n2")||category.category.equals("n3")) {
            // The test number is the first six characters of the id, and the category is sent
            // upper-cased; for example, id 12345678 with category "n2" sends "123456" and "N2".
            String testNumTOSend = (category.id + "").substring(0, 6);
            mainPresenter.getNTestDetail(testNumTOSend, category.id + "", category.category.toUpperCase());
        } else {
            // Falls back to source 1 when no stored book name matches the category; names are
            // compared ignoring case.
            int lessontype = 1;
            if (bookDao == null) {
                bookDao = BookDao.getInstance();
            }

            final List<ShowKeben.DataBean> beanList = bookDao.queryBook(-1);

            for (int i = 0; i < beanList.size(); i++) {
                ShowKeben.DataBean dataBean = beanList.get(i);
                if (dataBean.getName().equalsIgnoreCase(category.category)) {
                    lessontype = dataBean.getSource();
                    break;
                }
            }
            mainPresenter.getOneJpLesson(lessontype + "", category.id + "");
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached and the EventBus registration removed, undoing the setup from
        // onCreate.
        super.onDestroy();
        if (mainPresenter != null)
            mainPresenter.detachView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void toast(String content) {
        // Uses the application context, so the toast does not refer to this activity.
        Toast.makeText(MyApplication.getInstance(), content, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getOneJpLesson(LessonBean lessonBean) {

        // Inserts or updates the lesson keyed by source and lesson id, then opens
        // LessonDetailActivity with a one-item list, position 0 and offset 0, so the detail screen
        // starts at this lesson.
        if ((int) mLessonTitleDao.hasLessonBean(lessonBean.getSource(), lessonBean.getLessonid()) > 0) {
            mLessonTitleDao.updateSingle(lessonBean);
        } else {
            mLessonTitleDao.insertSingle(lessonBean);
        }

        List<LessonBean> lb = new ArrayList<>();
        lb.add(lessonBean);
        Intent intent = new Intent(this, LessonDetailActivity.class);
        intent.putExtra("lesson_bean", lessonBean);
        intent.putExtra("offset", 0);
        intent.putExtra("jps_lesson_list", (Serializable) lb);
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    @Override
    public void updateApp(ResponseBody body) {
        try {
            // A blank body means no action. A body starting with "NO" is split on the literal
            // "||": the second part is the APK URL, and the third comma field of the first part is
            // the new version. For example, "NO,a,3.0||<url>" gives version "3.0". Any other
            // non-blank text shows the already-latest toast.
            String s = body.string();
            if (s.trim().equals("")) {
                return;
            }
            final String[] versions = s.split("\\|\\|");
            if (s.startsWith("NO")) {
                if (versions.length >= 2) {
                    final String apkUrl = versions[1];
                    final String newVersion = versions[0].split(",")[2];
                    showAlert(apkUrl, getString(R.string.my_app_name), newVersion);
                }
            } else {
                toast("已经是最新版了!");
            }
        } catch (IOException e) {
            // A failure reading the body is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    /**
     * Confirming starts a download named after the app name plus the version. It then registers
     * DownloadBroadcast for DownloadManager completion on the application context, so the receiver
     * is not tied to this activity; cancelling only dismisses the dialog.
     */
    private void showAlert(final String apkUrl, final String name, final String newVersion) {
        new AlertDialog.Builder(this)
                .setTitle("有新版！")
                .setMessage("是否要下载新版本？")
                .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {

                        DownloadApk.download(MyApplication.getInstance(),name + newVersion, apkUrl);

                        DownloadBroadcast receiver = new DownloadBroadcast();

                        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
                        MyApplication.getInstance().registerReceiver(receiver, intentFilter);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void getNTestDetail(DetailInfoBean detailInfoBean, int titlenum) {
        TextDao textDao = new TextDao(mContext);
        TitleInfoDao titleInfoDao = new TitleInfoDao(mContext);
        AnswerDao answerDao = new AnswerDao(mContext);
        ExplainDao explainDao = new ExplainDao(mContext);

        // The test number is the first six digits of titlenum; title rows are keyed by it, while
        // text, answers and explanations are read back by the full titlenum.
        String testNumTOSend = (titlenum + "").substring(0, 6);

        // Only a non-empty result replaces stored data: the four tables are cleared for this test
        // and refilled item by item. A null or empty result leaves existing rows to be read below.
        if (detailInfoBean != null && detailInfoBean.getItemList().size() > 0) {

            titleInfoDao.delete(testNumTOSend);
            answerDao.delete(Integer.parseInt(testNumTOSend));
            explainDao.delete(Integer.parseInt(testNumTOSend));
            textDao.delete(Integer.parseInt(testNumTOSend));

            for (DetailInfoBean.ItemListBean listBean : detailInfoBean.getItemList()) {
                titleInfoDao.insert(listBean.getTitleInfo());
                answerDao.insert(listBean.getAnswer());
                explainDao.insert(listBean.getExplain());
                textDao.insert(listBean.getTextList());
                listBean.getTextList().size();
            }
        }

        if (testNumTOSend != null) {

            List<DetailInfoBean.ItemListBean.TitleInfoBean> titleInfoList = titleInfoDao.queryTitleInfo(testNumTOSend, -1);
            MyApplication.getInstance().setTitleInfoList(titleInfoList);
            MyApplication.getInstance().setTextList(textDao.queryByTitleNum(titlenum));
            MyApplication.getInstance().setAnwserList(answerDao.queryByTitleNum(titlenum));
            MyApplication.getInstance().setExplain(explainDao.queryByTitleNum(titlenum));

            // Index of the title whose number equals titlenum, or 0 if none matches; for example,
            // titles 1234501, 1234502 and 1234503 with titlenum 1234502 give position 1.
            int position = 0;
            for (int i = 0; i < titleInfoList.size(); i++) {
                DetailInfoBean.ItemListBean.TitleInfoBean titleInfoBean = titleInfoList.get(i);
                if (titleInfoBean.getTitleNum() == titlenum) {
                    position = i;
                    break;
                }
            }

            Intent intent = new Intent(mContext, TitleQuestionActivity.class);
            intent.putExtra("position_title", position);
            startActivity(intent);
        }

    }

    public void requestPush() {
    }

    /**
     * Passed to OralPageFragment, so the oral module gets VIP status, login state, user details
     * and sharing from AccountManager and ShareUtil; the app type it reports is fixed.
     */
    private INeedHelpInterFace iNeedHelpInterFace = new INeedHelpInterFace() {
        @Override
        public boolean isVip() {
            return AccountManager.newInstance().isVip();
        }

        @Override
        public void startGetVipActivity() {
            startActivity(new Intent(MainActivity.this, VipCenterActivity.class));
        }

        @Override
        public String getUserid() {
            // The numeric user id is turned into a string by concatenation.
            return AccountManager.newInstance().getUserId() + "";
        }

        @Override
        public String getUserName() {
            return AccountManager.newInstance().getUserName();
        }

        @Override
        public String getApptype() {
            return "biaori";
        }

        @Override
        public boolean isLogin() {
            return AccountManager.newInstance().isLogin();
        }

        @Override
        public void shared(String url, String picUrl, String title, String content, String sound, String pointcategory) {
            ShareUtil.share(mContext, url, picUrl, title, content, sound, pointcategory, null);
        }
    };
}
