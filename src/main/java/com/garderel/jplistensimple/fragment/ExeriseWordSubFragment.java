/*
 * Inflates the layout's binding and returns its root view; the binding itself is not kept.
 */
package com.garderel.jplistensimple.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.garderel.jplistensimple.databinding.FragmentExerciseWordSummarySubBinding;

/** Plain word page (layout fragment_exercise_word_summary_sub). */
public class ExeriseWordSubFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        return FragmentExerciseWordSummarySubBinding.inflate(inflater, container, false).getRoot();
    }
}
