package com.garderel.jplistensimple.rank;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hosts one fragment chosen by the "fragmentname" extra, built from the "arguments" Bundle extra.
 * "speakwork": one user's speaking works (SpeakWorkFragment).
 */
public class FragmentHolderActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        if ("speakwork".equals(getIntent().getStringExtra("fragmentname"))) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SpeakWorkFragment.newInstance(getIntent().getBundleExtra("arguments")))
                    .commit();
        } else {
            finish();
        }
    }
}
