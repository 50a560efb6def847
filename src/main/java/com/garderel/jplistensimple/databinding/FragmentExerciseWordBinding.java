/*
 * Gives typed fields for fragment_exercise_word: a GameStageView and a hint TextView inside a
 * LinearLayout root. inflate produces the tree and bind fills the holder. bind checks stageView
 * before txt_word_hint and builds the holder only when both lookups succeed. A missing view ends
 * binding with an exception naming that id.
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

public final class FragmentExerciseWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameStageView stageView;

  @NonNull
  public final TextView txtWordHint;

  /**
   * Private; bind is the only caller, so both fields are set to found views.
   */
  private FragmentExerciseWordBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExerciseWordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the layout root for bind. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.stageView;
      GameStageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      // Reached only if stageView was found.
      id = R.id.txt_word_hint;
      TextView txtWordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHint == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast.
      return new FragmentExerciseWordBinding((LinearLayout) rootView, stageView, txtWordHint);
    }
    // id is whichever lookup failed, so the message names that view, for example one ending in
    // id/stageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
