/*
 * Binds the fragment_exercise_word_dajia layout, whose LinearLayout root holds a GameStageView and
 * a hint TextView. Callers get a holder from inflate, which builds the tree and then calls bind,
 * or from bind on an existing root. bind resolves the two ids in order and throws, naming the
 * first id it cannot find, rather than returning a partial holder.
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

public final class FragmentExerciseWordDajiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GameStageView stageView;

  @NonNull
  public final TextView txtWordHint;

  /**
   * Only bind invokes this, after both views were found.
   */
  private FragmentExerciseWordDajiaBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExerciseWordDajiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordDajiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root for bind; the later addView requires parent
    // to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exercise_word_dajia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordDajiaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.stageView;
      GameStageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      // Searched only after stageView was found.
      id = R.id.txt_word_hint;
      TextView txtWordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHint == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentExerciseWordDajiaBinding((LinearLayout) rootView, stageView, txtWordHint);
    }
    // For example, a missing txt_word_hint gives a name ending in id/txt_word_hint in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
