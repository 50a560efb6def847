/*
 * Inflates or wraps a layout whose root is a LinearLayout and holds only that root, with no child
 * views looked up by id. Both inflate overloads build the tree and then hand it to bind, which
 * casts the root and builds the holder.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garderel.jplistensimple.R;

public final class FragmentExerciseWordSummarySubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentExerciseWordSummarySubBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseWordSummarySubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordSummarySubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater size the root's layout params from
    // parent yet return the root itself; attaching here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.fragment_exercise_word_summary_sub, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordSummarySubBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the given view is not a LinearLayout.
    return new FragmentExerciseWordSummarySubBinding((LinearLayout) rootView);
  }
}
