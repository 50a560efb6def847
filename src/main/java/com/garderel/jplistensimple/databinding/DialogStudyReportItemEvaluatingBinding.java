/*
 * Wraps the dialog_study_report_item_evaluating layout in a holder for a sentence text view, a
 * score image and a score text view. inflate builds the tree and delegates to bind, which requires
 * all three ids and throws with the name of the first missing one.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogStudyReportItemEvaluatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView evaluatingSentence;

  @NonNull
  public final ImageView imageScore;

  @NonNull
  public final TextView itemScore;

  /**
   * Private, so only bind constructs an instance, after its null checks.
   */
  private DialogStudyReportItemEvaluatingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView evaluatingSentence, @NonNull ImageView imageScore,
      @NonNull TextView itemScore) {
    this.rootView = rootView;
    this.evaluatingSentence = evaluatingSentence;
    this.imageScore = imageScore;
    this.itemScore = itemScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportItemEvaluatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root that gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportItemEvaluatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given but attach false, the inflater takes layout params from parent without
    // adding the view; the add below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_study_report_item_evaluating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportItemEvaluatingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.evaluating_sentence;
      TextView evaluatingSentence = ViewBindings.findChildViewById(rootView, id);
      if (evaluatingSentence == null) {
        break missingId;
      }

      // Example: if evaluating_sentence is present but image_score is absent, id is
      // R.id.image_score at the break, so item_score is never searched.
      id = R.id.image_score;
      ImageView imageScore = ViewBindings.findChildViewById(rootView, id);
      if (imageScore == null) {
        break missingId;
      }

      id = R.id.item_score;
      TextView itemScore = ViewBindings.findChildViewById(rootView, id);
      if (itemScore == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all three lookups
      // have succeeded.
      return new DialogStudyReportItemEvaluatingBinding((LinearLayout) rootView, evaluatingSentence,
          imageScore, itemScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
