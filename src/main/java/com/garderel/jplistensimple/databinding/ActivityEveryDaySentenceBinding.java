/*
 * Binds the activity_every_day_sentence layout, whose root is a LinearLayout, to fourteen typed
 * children: text views and image views. Inflation always ends in bind. bind looks up each id in
 * turn and, at the first one it cannot find, throws a NullPointerException carrying that id's
 * resource name. No view is stored until all lookups succeed, so a binding is never partly filled.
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

public final class ActivityEveryDaySentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView YearMounth;

  @NonNull
  public final TextView everydayWord;

  @NonNull
  public final TextView gotoEvaluating;

  @NonNull
  public final ImageView individualPosition;

  @NonNull
  public final ImageView lastSentence;

  @NonNull
  public final ImageView nextSentence;

  @NonNull
  public final TextView sentenceCn;

  @NonNull
  public final ImageView sentenceHorn;

  @NonNull
  public final TextView sentenceJp;

  @NonNull
  public final TextView sentenceSourceCn;

  @NonNull
  public final TextView sentenceSourceJp;

  @NonNull
  public final ImageView tenPosition;

  @NonNull
  public final TextView weekInJp;

  @NonNull
  public final ImageView wordHorn;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after every
   * view has been found.
   */
  private ActivityEveryDaySentenceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView YearMounth, @NonNull TextView everydayWord,
      @NonNull TextView gotoEvaluating, @NonNull ImageView individualPosition,
      @NonNull ImageView lastSentence, @NonNull ImageView nextSentence,
      @NonNull TextView sentenceCn, @NonNull ImageView sentenceHorn, @NonNull TextView sentenceJp,
      @NonNull TextView sentenceSourceCn, @NonNull TextView sentenceSourceJp,
      @NonNull ImageView tenPosition, @NonNull TextView weekInJp, @NonNull ImageView wordHorn) {
    this.rootView = rootView;
    this.YearMounth = YearMounth;
    this.everydayWord = everydayWord;
    this.gotoEvaluating = gotoEvaluating;
    this.individualPosition = individualPosition;
    this.lastSentence = lastSentence;
    this.nextSentence = nextSentence;
    this.sentenceCn = sentenceCn;
    this.sentenceHorn = sentenceHorn;
    this.sentenceJp = sentenceJp;
    this.sentenceSourceCn = sentenceSourceCn;
    this.sentenceSourceJp = sentenceSourceJp;
    this.tenPosition = tenPosition;
    this.weekInJp = weekInJp;
    this.wordHorn = wordHorn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied against any
   * container.
   */
  @NonNull
  public static ActivityEveryDaySentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEveryDaySentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When attachToParent is true, addView does it, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_every_day_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree with a LinearLayout root. Each id must name a descendant of
   * the declared type, or a ClassCastException arises at the assignment.
   */
  @NonNull
  public static ActivityEveryDaySentenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from any check leaves the block with id set to the view that was not found. For
    // example, a missing wordHorn leads to a message naming R.id.wordHorn.
    missingId: {
      // The field takes the id's name unchanged, capital letter included.
      id = R.id.YearMounth;
      TextView YearMounth = ViewBindings.findChildViewById(rootView, id);
      if (YearMounth == null) {
        break missingId;
      }

      id = R.id.everydayWord;
      TextView everydayWord = ViewBindings.findChildViewById(rootView, id);
      if (everydayWord == null) {
        break missingId;
      }

      id = R.id.gotoEvaluating;
      TextView gotoEvaluating = ViewBindings.findChildViewById(rootView, id);
      if (gotoEvaluating == null) {
        break missingId;
      }

      id = R.id.individualPosition;
      ImageView individualPosition = ViewBindings.findChildViewById(rootView, id);
      if (individualPosition == null) {
        break missingId;
      }

      id = R.id.lastSentence;
      ImageView lastSentence = ViewBindings.findChildViewById(rootView, id);
      if (lastSentence == null) {
        break missingId;
      }

      id = R.id.nextSentence;
      ImageView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      // Snake-case ids become camelCase fields, so sentence_cn maps to sentenceCn, while camelCase
      // ids such as sentenceHorn keep their name.
      id = R.id.sentence_cn;
      TextView sentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceCn == null) {
        break missingId;
      }

      id = R.id.sentenceHorn;
      ImageView sentenceHorn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceHorn == null) {
        break missingId;
      }

      id = R.id.sentence_jp;
      TextView sentenceJp = ViewBindings.findChildViewById(rootView, id);
      if (sentenceJp == null) {
        break missingId;
      }

      id = R.id.sentence_source_cn;
      TextView sentenceSourceCn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceSourceCn == null) {
        break missingId;
      }

      id = R.id.sentence_source_jp;
      TextView sentenceSourceJp = ViewBindings.findChildViewById(rootView, id);
      if (sentenceSourceJp == null) {
        break missingId;
      }

      id = R.id.tenPosition;
      ImageView tenPosition = ViewBindings.findChildViewById(rootView, id);
      if (tenPosition == null) {
        break missingId;
      }

      id = R.id.weekInJp;
      TextView weekInJp = ViewBindings.findChildViewById(rootView, id);
      if (weekInJp == null) {
        break missingId;
      }

      id = R.id.wordHorn;
      ImageView wordHorn = ViewBindings.findChildViewById(rootView, id);
      if (wordHorn == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, so a reordered list would put a
      // view into the wrong field whenever the types match.
      return new ActivityEveryDaySentenceBinding((LinearLayout) rootView, YearMounth, everydayWord,
          gotoEvaluating, individualPosition, lastSentence, nextSentence, sentenceCn, sentenceHorn,
          sentenceJp, sentenceSourceCn, sentenceSourceJp, tenPosition, weekInJp, wordHorn);
    }
    // Turns the failed int id into its full resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
