/*
 * Shows the collection screen. It sets up the back action and title through the base activity,
 * then hands the title bar view a fixed list of four labels.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.TitlebarView;

import java.util.ArrayList;
import java.util.List;

public class AllCollectionActivity extends BaseActivity {
    TitlebarView mTitleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_collection);
        mTitleView = findViewById(R.id.titleView);
        setBackListener();
        mTitle.setText("我的收藏");

        List<String> list = new ArrayList<>();
        list.add("测试1");
        list.add("测试2");
        list.add("测试3");
        list.add("测试4");
        // The label list and index 0 go to the title bar, then invalidate requests a redraw so the
        // new data is drawn.
        mTitleView.refreshData(list, 0);
        mTitleView.invalidate();
    }
}
