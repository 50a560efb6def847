/*
 * Wraps the dialog_study_report_item_words layout in a holder for two text views, word and wordCn,
 * under a LinearLayout root; inflate builds the tree, and bind checks that both ids resolve before
 * it creates the instance.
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

public final class DialogStudyReportItemWordsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView word;

  @NonNull
  public final TextView wordCn;

  private DialogStudyReportItemWordsBinding(@NonNull LinearLayout rootView, @NonNull TextView word,
      @NonNull TextView wordCn) {
    this.rootView = rootView;
    this.word = word;
    this.wordCn = wordCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportItemWordsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportItemWordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_study_report_item_words, parent, false);
    // Runs only when requested, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportItemWordsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only after word is found; if word_cn is absent, id names word_cn and the exception
      // reports it.
      id = R.id.word_cn;
      TextView wordCn = ViewBindings.findChildViewById(rootView, id);
      if (wordCn == null) {
        break missingId;
      }

      // The root cast to LinearLayout is the last step that can fail, with ClassCastException for
      // any other root type.
      return new DialogStudyReportItemWordsBinding((LinearLayout) rootView, word, wordCn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
