/*
 * Provides typed access to fragment_exercise_word_gaozhong: a GameStageView and a hint TextView
 * below a LinearLayout root. inflate creates the tree and hands the root to bind. bind looks for
 * stageView, then txt_word_hint, and builds the holder only if both are found. When one is
 * missing, bind throws and names the missing id.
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

public final class FragmentExerciseWordGaozhongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameStageView stageView;

  @NonNull
  public final TextView txtWordHint;

  /**
   * Reachable only through bind, so both arguments are found views.
   */
  private FragmentExerciseWordGaozhongBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExerciseWordGaozhongBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordGaozhongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that bind gets the layout root; when attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_exercise_word_gaozhong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordGaozhongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.stageView;
      GameStageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      // Looked up only after stageView was found.
      id = R.id.txt_word_hint;
      TextView txtWordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHint == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentExerciseWordGaozhongBinding((LinearLayout) rootView, stageView,
          txtWordHint);
    }
    // If stageView is missing, the loop never checks the hint, and the message ends in
    // id/stageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
