/*
 * Hosts a PopMenuTitleFragment in the dt_fl_content container, built with the arguments 10, two
 * category keys, 0 and true.
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.iyuba.headlinelibrary.ui.title.PopMenuTitleFragment;
import com.garderel.jplistensimple.R;

public class DropdownTitleActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dropdown_title);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState != null) {
            return;
        }
        PopMenuTitleFragment fragment = PopMenuTitleFragment.newInstance(PopMenuTitleFragment.buildArguments(10,
                new String[]{"smallvideojp", "japanvideos"}, 0, true));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.dt_fl_content, fragment)
                .show(fragment)
                .commit();
    }
}
