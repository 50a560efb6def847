/*
 * Shows a promotion asking for a five-star store review, with the QQ number inside the text made
 * clickable so that it opens QQ through Util.startQQ. The confirm button records IS_MARKET in
 * SPUtil and opens the store page for a fixed package id; if no app can take that intent, a toast
 * asks the user to review in their own store. Cancel just closes the screen.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.SPUtil;
import com.garderel.jplistensimple.util.ToastUtil;
import com.garderel.jplistensimple.util.Util;

import java.util.List;

public class SendBookActivity extends BaseActivity {

  TextView commit, cancel;
  TextView text;

  private void initView() {
    commit = findViewById(R.id.commit);
    cancel = findViewById(R.id.cancel);
    text = findViewById(R.id.text);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sendbook);
    initView();
    setBackListener();
    mTitle.setText("好评送书");
    SpannableString spannableString =
        new SpannableString("送书啦！\n只要在应用商店中对本应用进行五星好评，并截图发给QQ：1000000001，即可获得3天的会员试用资格或者赠送一本由示例学堂名师团队编写的电子书哦。\n"
            + "机会难得，不容错过，小伙伴们赶快行动吧!");
    // 点击QQ号码区域打开QQ
    spannableString.setSpan(new ClickableSpan() {
      @Override
      public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(true);
      }

      @Override
      public void onClick(View widget) {
        Util.startQQ(SendBookActivity.this, "1000000001");
      }
    }, 32, 42, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Hides the background tint that LinkMovementMethod draws on a tapped span.
    text.setHighlightColor(Color.TRANSPARENT);
    text.setText(spannableString);
    text.setMovementMethod(LinkMovementMethod.getInstance());
    commit.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        try {
          // Written before startActivity, so the preference is true even when the launch then
          // fails.
          SPUtil.Instance().putBoolean(IS_MARKET, true);
          Uri uri = Uri.parse("market://details?id=com.ai.xbiaori");
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
        } catch (Exception e) {
          ToastUtil.showToast(SendBookActivity.this, "请到自己手机应用市场评价，就可送书哦！");
        }


      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        finish();

      }
    });

  }

  /**
   * Preference key under which the tap on the review button is recorded.
   */
  public static final String IS_MARKET = "IS_MARKET";


  /**
   * Scans each installed package for the QQ package name; returns false when the list is null or
   * the package is absent.
   */
  public static boolean isQQClientAvailable(Context context) {
    final PackageManager packageManager = context.getPackageManager();
    List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
    if (pinfo != null) {
      for (int i = 0; i < pinfo.size(); i++) {
        String pn = pinfo.get(i).packageName;
        if (pn.equals("com.tencent.mobileqq")) {
          return true;
        }
      }
    }
    return false;
  }

}
