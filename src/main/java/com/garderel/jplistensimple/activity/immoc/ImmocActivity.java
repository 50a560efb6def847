package com.garderel.jplistensimple.activity.immoc;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.fragment.ImmocFragment;

/**
 * Micro-course screen: hosts ImmocFragment (the course list) on its own.
 */
public class ImmocActivity extends AppCompatActivity {
    private ImmocFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_immoc);
        if (savedInstanceState == null) {
            fragment = ImmocFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(R.id.immoc_fl_fragment, fragment).commit();
        } else {
            fragment = (ImmocFragment) getSupportFragmentManager().findFragmentById(R.id.immoc_fl_fragment);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // ImmocFragment adds its list on a visible hint that comes after its view exists; outside a
        // pager nothing else sends one.
        fragment.setUserVisibleHint(true);
    }
}
