/*
 * Holds the two views of the fragment_exercise_word_biaori layout, a GameStageView and a TextView
 * under a LinearLayout root. inflate builds the tree and passes its root to bind. bind finds
 * stageView and then txt_word_hint, building the holder only when both are present. If either view
 * is absent, bind throws an exception that names its id.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.GameStageView;

public final class FragmentExerciseWordBiaoriBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameStageView stageView;

  @NonNull
  public final TextView txtWordHint;

  /**
   * Called from bind alone, once both children have been found.
   */
  private FragmentExerciseWordBiaoriBinding(@NonNull LinearLayout rootView,
      @NonNull GameStageView stageView, @NonNull TextView txtWordHint) {
    this.rootView = rootView;
    this.stageView = stageView;
    this.txtWordHint = txtWordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseWordBiaoriBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordBiaoriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach happens manually below so bind gets the layout root; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_exercise_word_biaori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordBiaoriBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.stageView;
      GameStageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      // stageView is checked first, so if both are missing the error reports stageView.
      id = R.id.txt_word_hint;
      TextView txtWordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHint == null) {
        break missingId;
      }

      // Fails with a cast error if the layout root is not a LinearLayout.
      return new FragmentExerciseWordBiaoriBinding((LinearLayout) rootView, stageView,
          txtWordHint);
    }
    // The resource name comes from the last id tried; for example, a missing hint view ends in
    // id/txt_word_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
