/*
 * Builds a check-in card from the logged-in account's name and photo, the app name and today's
 * date, and offers a one-key share. The share id given to buildIntent is read from the intent only
 * when a share starts, and it is passed to the ShareUtil listener, which receives the share's
 * result. Close simply finishes the screen.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.databinding.ActivitySignBinding;
import com.garderel.jplistensimple.manager.AccountManager;
import com.garderel.jplistensimple.util.ShareUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * Daily check-in card (opened once today's study time is enough): the user, the date, and a share
 * button; a completed share reports the server's share id for the check-in credit.
 */
public class SignActivity extends AppCompatActivity {
    private static final String SHARE_ID = "shareId";

    public static Intent buildIntent(Context context, String shareId) {
        return new Intent(context, SignActivity.class).putExtra(SHARE_ID, shareId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySignBinding binding = ActivitySignBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AccountManager am = AccountManager.newInstance();
        binding.tvUsername.setText(am.getUserName());
        binding.tvAppname.setText(R.string.app_name);
        // Today's device date in year-month-day form, fixed when the screen is created, so a card
        // left open past midnight keeps the earlier date.
        binding.tvDesc.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        binding.tvSharemsg.setText("今日学习已达标，分享打卡");
        // Glide loads the user photo asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(am.getImgSrc()).into(binding.ivUserimg);
        binding.tvClose.setOnClickListener(v -> finish());
        binding.tvSign.setOnClickListener(v -> {
            // The id is read on each tap; a missing extra gives null, which is handed to the
            // listener as it is.
            String shareId = getIntent().getStringExtra(SHARE_ID);
            OnekeyShare oks = new OnekeyShare();
            oks.setTitle(getString(R.string.app_name) + "打卡");
            oks.setText(am.getUserName() + "今日在" + getString(R.string.app_name) + "完成学习打卡");
            oks.setUrl("https://a.app.qq.com/o/simple.jsp?pkgname=com.ai.xbiaori");
            oks.setCallback(ShareUtil.getListener(this, shareId));
            oks.show(this);
        });
    }
}
