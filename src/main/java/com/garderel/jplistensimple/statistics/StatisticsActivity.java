/*
 * Shows listening, speaking and word statistics as tabbed fragment pages, with day, week and month
 * buttons choosing the period. onCreate looks up the views, builds the pages with the current
 * period code in date, and highlights the day button. Tapping a different period button stores its
 * code in date, moves the highlight and pushes the code to every created page through refreshData.
 * Swiping to a page reloads that page one second later with whatever date holds at that moment.
 */
package com.garderel.jplistensimple.statistics;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garderel.jplistensimple.R;

import java.util.ArrayList;
import java.util.List;

public class StatisticsActivity extends AppCompatActivity {

    TextView tv_day, tv_month, tv_week;
    ImageView iv_back;
    TabLayout tabs;
    ViewPager view_pager;

    private StatisticsFragment listenFragment, speakFragment, wordFragment, readFragment;
    private StatisticsFragment courseFragment, testFragment;
    private String date = "D";
    private String type;
    private Context mContext;

    /**
     * Starts this screen from any context; the type string travels as the "type" extra and is read
     * back in onCreate.
     */
    public static void instance(Context mContext,String type) {
        Intent intent = new Intent(mContext, StatisticsActivity.class);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistics);
        // 内容占满全屏，建议状态栏会覆盖掉title前面一部分内容
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //将状态栏设置成透明
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // Must run before initView and selectDate, which use the views it looks up.
        initView2();
        mContext = this;
        type = getIntent().getStringExtra("type");
        initView();
        initData();
        // Only highlights the day button; date is already "D", and onclick is not called, so no
        // refresh happens here.
        selectDate(tv_day);
        date = "D";
    }

    private void initView2() {
        tv_day = findViewById(R.id.tv_day);
        tv_month = findViewById(R.id.tv_month);
        tv_week = findViewById(R.id.tv_week);
        tabs = findViewById(R.id.tabs);
        view_pager = findViewById(R.id.view_pager);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsActivity.this.finish();
            }
        });
        tv_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(v);
            }
        });
        tv_month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(v);
            }
        });
        tv_week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclick(v);
            }
        });
    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        // Each page is created with the current period, which is "D" at this point.
        listenFragment = StatisticsFragment.instance("listen", date);
        speakFragment = StatisticsFragment.instance("speak", date);
        wordFragment = StatisticsFragment.instance("word", date);
        list.add(listenFragment);
        list.add(speakFragment);
        list.add(wordFragment);
        List<String> titles = new ArrayList<>();
        titles.add("听力");
        titles.add("口语");
        titles.add("单词");
        MyPageAdapter adapter = new MyPageAdapter(getSupportFragmentManager(), MyPageAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, list, titles);
        view_pager.setAdapter(adapter);
        // Asks the adapter for the fragments the FragmentManager actually holds, so after the
        // activity is recreated the fields point at the restored, attached fragments rather than
        // the fresh ones made above.
        adapter.startUpdate(view_pager);
        listenFragment = (StatisticsFragment) adapter.instantiateItem(view_pager, 0);
        speakFragment = (StatisticsFragment) adapter.instantiateItem(view_pager, 1);
        wordFragment = (StatisticsFragment) adapter.instantiateItem(view_pager, 2);
        adapter.finishUpdate(view_pager);
        // Keeps the list in step with the fields, so onPageSelected refreshes the same instances
        // that getData does.
        list.set(0, listenFragment);
        list.set(1, speakFragment);
        list.set(2, wordFragment);
        tabs.setupWithViewPager(view_pager);
        // With three pages, a limit of 2 keeps every page alive whichever one is shown.
        view_pager.setOffscreenPageLimit(2);
        view_pager.setPageTransformer(false, new DepthPageTransformer());
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                view_pager.invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                //延迟加载数据
                new Handler().postDelayed(() -> {
                    ((StatisticsFragment) list.get(position)).refreshData(date);
                }, 1000);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initData() {
        Log.e("加载数据", "===");
    }

    /**
     * Each period button returns early when its code is already selected, so repeat taps do not
     * reload. From "D", tapping month sets date to "M", highlights tv_month and calls
     * getData("M").
     */
    void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_day:
                if (date.equals("D")) return;
                date = "D";
                selectDate(tv_day);
                getData(date);
                break;

            case R.id.tv_month:
                if (date.equals("M")) return;
                date = "M";
                selectDate(tv_month);
                getData(date);
                break;
            case R.id.tv_week:
                if (date.equals("W")) return;
                date = "W";
                selectDate(tv_week);
                getData(date);
                break;
        }
    }

    private void getData(String date) {
        // 只有听力、口语、单词三页会被创建，其余可能为空
        if (readFragment != null) readFragment.refreshData(date);
        // The three fragments set in initView are always non-null, so getData must not run before
        // initView.
        listenFragment.refreshData(date);

        wordFragment.refreshData(date);
        speakFragment.refreshData(date);

        if (courseFragment != null) courseFragment.refreshData(date);
        if (testFragment != null) testFragment.refreshData(date);

    }

    /**
     * All three buttons are reset first, so exactly one button is highlighted at any time.
     */
    private void selectDate(TextView textView) {
        setDefault(tv_day);
        setDefault(tv_month);
        setDefault(tv_week);

        textView.setBackground(getResources().getDrawable(R.drawable.bg_white));
        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
    }

    private void setDefault(TextView textView) {
        textView.setBackground(null);
        textView.setTextColor(getResources().getColor(R.color.white));
    }

}
