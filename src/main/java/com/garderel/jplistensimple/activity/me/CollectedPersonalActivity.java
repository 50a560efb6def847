/*
 * Builds a fixed table of personal data kinds and shows each with its count read from shared
 * preferences, all synchronously in onCreate.
 */
package com.garderel.jplistensimple.activity.me;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.garderel.jplistensimple.Constant;
import com.garderel.jplistensimple.adapter.me.CollectedPersonalAdapter;
import com.garderel.jplistensimple.databinding.ActivityCollectedPersonalBinding;
import com.garderel.jplistensimple.entity.CollectedPersonal;

import java.util.ArrayList;
import java.util.List;

/**
 * The personal data the app has taken, with how often: counts kept in prefs "COLLECTED_PERSONAL"
 * by the screens that read them.
 */
public class CollectedPersonalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityCollectedPersonalBinding binding = ActivityCollectedPersonalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.toolbarIvTitle.setText("个人信息收集清单");
        binding.toolbar.toolbarIvBack.setOnClickListener(v -> finish());
        SharedPreferences sp = getSharedPreferences(Constant.SP_COLLECTED_PERSONAL, MODE_PRIVATE);
        // Each row pairs the label shown with the prefs key that holds its count; adding a kind
        // means adding a row here.
        String[][] rows = {{"用户名", Constant.SP_KEY_USERNAME}, {"头像", Constant.SP_KEY_TX},
                {"手机号", Constant.SP_KEY_SJH}, {"系统版本", Constant.SP_KEY_SDKINT},
                {"剪切板", Constant.SP_KEY_JQB}, {"OAID", Constant.SP_KEY_OAID}};
        List<CollectedPersonal> list = new ArrayList<>();
        // A key that was never written reads as 0.
        for (String[] r : rows) list.add(new CollectedPersonal(r[0], sp.getInt(r[1], 0)));
        binding.cpRvList.setLayoutManager(new LinearLayoutManager(this));
        binding.cpRvList.setAdapter(new CollectedPersonalAdapter(list));
        // The list is built synchronously, so the progress bar is hidden as soon as the adapter is
        // set.
        binding.cpPbProgress.setVisibility(View.GONE);
    }
}
