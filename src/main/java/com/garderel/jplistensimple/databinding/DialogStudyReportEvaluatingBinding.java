/*
 * Wraps the dialog_study_report_evaluating layout, whose root is a ScrollView, in a holder for
 * eleven child views: six text views, three LinearLayouts, one image view and one plain View. Both
 * inflate overloads build the tree and pass it to bind, which looks up the eleven ids one after
 * another and throws on the first one missing. The fields are final and public, so callers work on
 * the views directly but can never swap one view for another.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogStudyReportEvaluatingBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot returns the scroll container itself rather than a generic
   * View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView averageScore;

  @NonNull
  public final LinearLayout goodSentenceLinear;

  @NonNull
  public final TextView goodSentenceText;

  @NonNull
  public final ImageView imageBaogao;

  @NonNull
  public final LinearLayout layoutView;

  /**
   * Declared as plain View, so bind accepts any view type under middle_view and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View middleView;

  @NonNull
  public final TextView newWordsText;

  @NonNull
  public final LinearLayout notBedSentenceLinear;

  @NonNull
  public final TextView notBedSentenceText;

  @NonNull
  public final TextView sentenceCount;

  @NonNull
  public final TextView wordsText;

  private DialogStudyReportEvaluatingBinding(@NonNull ScrollView rootView,
      @NonNull TextView averageScore, @NonNull LinearLayout goodSentenceLinear,
      @NonNull TextView goodSentenceText, @NonNull ImageView imageBaogao,
      @NonNull LinearLayout layoutView, @NonNull View middleView, @NonNull TextView newWordsText,
      @NonNull LinearLayout notBedSentenceLinear, @NonNull TextView notBedSentenceText,
      @NonNull TextView sentenceCount, @NonNull TextView wordsText) {
    this.rootView = rootView;
    this.averageScore = averageScore;
    this.goodSentenceLinear = goodSentenceLinear;
    this.goodSentenceText = goodSentenceText;
    this.imageBaogao = imageBaogao;
    this.layoutView = layoutView;
    this.middleView = middleView;
    this.newWordsText = newWordsText;
    this.notBedSentenceLinear = notBedSentenceLinear;
    this.notBedSentenceText = notBedSentenceText;
    this.sentenceCount = sentenceCount;
    this.wordsText = wordsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportEvaluatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience for a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportEvaluatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params while attachment is left to the explicit addView below, which
    // throws if parent is null and attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_study_report_evaluating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportEvaluatingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.average_score;
      TextView averageScore = ViewBindings.findChildViewById(rootView, id);
      if (averageScore == null) {
        break missingId;
      }

      id = R.id.good_sentence_linear;
      LinearLayout goodSentenceLinear = ViewBindings.findChildViewById(rootView, id);
      if (goodSentenceLinear == null) {
        break missingId;
      }

      // Example: if good_sentence_text and words_text are both absent, the break at
      // good_sentence_text fires first, so only that name is reported and the remaining ids are
      // never looked up.
      id = R.id.good_sentence_text;
      TextView goodSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (goodSentenceText == null) {
        break missingId;
      }

      id = R.id.image_baogao;
      ImageView imageBaogao = ViewBindings.findChildViewById(rootView, id);
      if (imageBaogao == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      // Any view kind satisfies this lookup because the target type is View; only a null result
      // breaks out.
      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.newWords_text;
      TextView newWordsText = ViewBindings.findChildViewById(rootView, id);
      if (newWordsText == null) {
        break missingId;
      }

      id = R.id.not_bed_sentence_linear;
      LinearLayout notBedSentenceLinear = ViewBindings.findChildViewById(rootView, id);
      if (notBedSentenceLinear == null) {
        break missingId;
      }

      id = R.id.not_bed_sentence_text;
      TextView notBedSentenceText = ViewBindings.findChildViewById(rootView, id);
      if (notBedSentenceText == null) {
        break missingId;
      }

      id = R.id.sentence_count;
      TextView sentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCount == null) {
        break missingId;
      }

      id = R.id.words_text;
      TextView wordsText = ViewBindings.findChildViewById(rootView, id);
      if (wordsText == null) {
        break missingId;
      }

      // The ScrollView cast comes after every lookup, so a root of another type fails here with
      // ClassCastException rather than a missing-view message.
      return new DialogStudyReportEvaluatingBinding((ScrollView) rootView, averageScore,
          goodSentenceLinear, goodSentenceText, imageBaogao, layoutView, middleView, newWordsText,
          notBedSentenceLinear, notBedSentenceText, sentenceCount, wordsText);
    }
    // Turns the id left by the first failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
