/*
 * Hosts the lesson list screen by inflating its layout and, on a first launch only, adding a
 * HomeLessonFragment into the lesson container, built from the configured lesson source type.
 */
package com.garderel.jplistensimple.activity.lesson;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.garderel.jplistensimple.OwnConstant;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.activity.jps.fragment.HomeLessonFragment;

public class HomeLessonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_lesson);
        // A saved state means the fragment manager restores the fragment added earlier, so adding
        // it again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }

        FragmentManager fm = getSupportFragmentManager();
        int sourceType = OwnConstant.getShowLessonSourceType();
        Fragment homeLessonFragment = HomeLessonFragment.newInstance(sourceType, true);
        fm.beginTransaction().add(R.id.lesson_fl_fragment, homeLessonFragment).commit();
    }

}
