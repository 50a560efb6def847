package com.garderel.jplistensimple.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.garderel.jplistensimple.databinding.ActivityAlertBinding;

import java.text.DecimalFormat;

/**
 * Shows the reward of a study-record upload (posted as RewardEventbus) and closes with the dialog.
 */
public class AlertActivity extends AppCompatActivity {

    /** reward is in hundredths of a yuan, as RewardEventbus carries it. */
    public static void startActivity(Context context, int reward) {
        context.startActivity(new Intent(context, AlertActivity.class).putExtra("reward", reward));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ActivityAlertBinding.inflate(getLayoutInflater()).getRoot());
        float reward = getIntent().getIntExtra("reward", 0) / 100f;
        new AlertDialog.Builder(this).setTitle("恭喜您！")
                .setMessage("本次学习获得" + new DecimalFormat("#.##").format(reward) + "元红包奖励,已自动存入您的钱包账户。")
                .setPositiveButton("好的", (dialog, which) -> dialog.dismiss())
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
