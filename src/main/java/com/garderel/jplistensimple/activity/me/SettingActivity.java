/*
 * Shows the settings screen by inflating a layout with one container and placing a new
 * SettingFragment in it.
 */
package com.garderel.jplistensimple.activity.me;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garderel.jplistensimple.databinding.ActivitySettingBinding;
import com.garderel.jplistensimple.fragment.SettingFragment;

/** Hosts SettingFragment, which draws its own title bar. */
public class SettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingBinding binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.settingFlContent.getId(), SettingFragment.newInstance()).commit();
        }
    }
}
