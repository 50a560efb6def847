/*
 * Lets the user set a four-digit password and then switch a youth-protection lock on and off. Both
 * are kept in the private LOCK preferences, under PWD and STATE, where STATE 1 shows as on and 2
 * as off. With no stored password the entry form is shown; saving a matching pair stores it with
 * STATE 1 and switches to the toggle view. Each switch tap, at most one per second, opens a
 * password popup, and only the correct password flips STATE.
 */
package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.garderel.jplistensimple.MyApplication;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.util.popup.LockPwdPopup;

/**
 * 设置青少年保护锁，弹出对话框
 */
public class LockActivity extends AppCompatActivity {
    private LockPwdPopup lockPwdPopup;
    private AppBarLayout headView;
    private Toolbar toolbar;
    private TextView title;
    /**
     * Time of the last accepted switch tap; taps less than 1000 ms after it are dropped.
     */
    private long clickTime;

    private LinearLayout lock_ll_pwd;
    private EditText lock_et_pwd;
    private EditText lock_et_pwd2;
    private TextView lock_tv_confirm;
    private LinearLayout lock_ll_switch;
    private TextView lock_tv_content;
    private TextView lock_tv_switch;

    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock);
        initView();
        initOperation();
    }

    private void initView() {
        lock_ll_pwd = findViewById(R.id.lock_ll_pwd);
        lock_et_pwd = findViewById(R.id.lock_et_pwd);
        lock_et_pwd2 = findViewById(R.id.lock_et_pwd2);
        lock_tv_confirm = findViewById(R.id.lock_tv_confirm);
        lock_ll_switch = findViewById(R.id.lock_ll_switch);
        lock_tv_content = findViewById(R.id.lock_tv_content);
        lock_tv_switch = findViewById(R.id.lock_tv_switch);

        headView = findViewById(R.id.headView);
        title = headView.findViewById(R.id.title);
        title.setText("青少年保护锁");
        toolbar = findViewById(R.id.toolbar);
    }

    private void initOperation() {
        sp = getSharedPreferences("LOCK", Context.MODE_PRIVATE);
        String pwd = sp.getString("PWD", "");
        // An empty PWD, including one never saved, means no lock has been set, so the entry form
        // is shown instead of the toggle.
        if (pwd.equals("")) {
            lock_ll_pwd.setVisibility(View.VISIBLE);
            lock_ll_switch.setVisibility(View.GONE);
        } else {
            lock_ll_pwd.setVisibility(View.GONE);
            lock_ll_switch.setVisibility(View.VISIBLE);
            // Any stored value other than 2 is shown as on.
            int state = sp.getInt("STATE", 2);
            if (state == 2) {
                lock_tv_content.setText("青少年保护锁：关");
                lock_tv_switch.setText("开启");
            } else {
                lock_tv_content.setText("青少年保护锁：开");
                lock_tv_switch.setText("关闭");
            }
        }
        lock_tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                savePwd(lock_et_pwd.getText().toString(), lock_et_pwd2.getText().toString());
            }
        });
        lock_tv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long clickTime2 = System.currentTimeMillis();
                // For example, with taps at 0 ms and 600 ms the second is ignored, while a tap at
                // 1200 ms opens the popup. clickTime starts at 0, so the first tap always passes.
                if (clickTime2 - clickTime < 1000) {
                    return;
                }
                clickTime = System.currentTimeMillis();
                initLockPwdPopup();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initLockPwdPopup() {
        // The popup and its callback are built once and reused; later taps only show it again.
        if (lockPwdPopup == null) {
            lockPwdPopup = new LockPwdPopup(LockActivity.this);
            lockPwdPopup.setCallback(new LockPwdPopup.Callback() {
                @Override
                public void verification(String pwd) {
                    if (pwd.length() == 0) {
                        toast("密码不能为空！");
                        return;
                    }
                    // Length is checked before comparing, so a wrong-length entry gets its own
                    // message and is never compared with the stored password.
                    if (pwd.length() != 4) {
                        toast("密码位数不正确！");
                        return;
                    }
                    String correctPwd = sp.getString("PWD", null);
                    if (pwd.equals(correctPwd)) {
                        // Flips 1 to 2 or 2 to 1 and updates both labels to match; any correct
                        // password closes the popup.
                        int state = sp.getInt("STATE", 0);
                        if (state == 1) {
                            sp.edit().putInt("STATE", 2).apply();
                            lock_tv_content.setText("青少年保护锁：关");
                            lock_tv_switch.setText("开启");
                        } else if (state == 2) {
                            sp.edit().putInt("STATE", 1).apply();
                            lock_tv_content.setText("青少年保护锁：开");
                            lock_tv_switch.setText("关闭");
                        }
                        lockPwdPopup.dismiss();
                    } else {
                        toast("密码不正确！");
                    }
                }
            });
        }
        lockPwdPopup.showPopupWindow();
    }

    private void savePwd(String pwd1, String pwd2) {
        // Both fields must be non-blank and exactly four characters. For example, "12" gives the
        // length message, while "1234" and "1235" give the mismatch message.
        if (pwd1.trim().equals("")) {
            toast("请输入密码");
            return;
        }
        if (pwd2.trim().equals("")) {
            toast("请输入重复密码");
            return;
        }
        if(pwd1.length()!=4){
            toast("密码长度不正确！");
            return;
        }
        if(pwd2.length()!=4){
            toast("重复密码长度不正确！");
            return;
        }
        if (pwd1.equals(pwd2)) {
            // Saving a password also turns the lock on right away, and the form is replaced by the
            // toggle view.
            sp.edit().putString("PWD", pwd1).putInt("STATE", 1).apply();

            lock_ll_pwd.setVisibility(View.GONE);
            lock_ll_switch.setVisibility(View.VISIBLE);

            lock_tv_content.setText("青少年保护锁：开");
            lock_tv_switch.setText("关闭");
        } else {
            toast("密码和重复密码不一致！");
        }
    }

    private void toast(String msg) {
        Toast.makeText(MyApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
