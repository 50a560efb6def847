/*
 * Hosts ExerciseWordSummaryFragment in the frameLayout container, created for the level returned
 * by SharedDaoHleper.getNlevel().
 */
package com.garderel.jplistensimple.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.fragment.ExerciseWordSummaryFragment;
import com.garderel.jplistensimple.util.SharedDaoHleper;

public class ExerciseWordWrapperActivity extends AppCompatActivity {
    private FrameLayout mFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise_word_wrapper);
        mFrameLayout = findViewById(R.id.frameLayout);

        // Adds the fragment only on a fresh start; after recreation the fragment manager restores
        // it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.frameLayout, ExerciseWordSummaryFragment.newInstance(SharedDaoHleper.getNlevel()));
            transaction.commit();
        }
    }
}
