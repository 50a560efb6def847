/*
 * Holds the views of the popup_analysis layout: a LinearLayout root, one image view and five text
 * views. Both inflate overloads lead to bind, which looks up the six children in a set order. bind
 * stops at the first one absent and reports it by resource name in a NullPointerException;
 * otherwise it builds the holder through the private constructor.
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

/**
 * All fields are final and set once, so the holder always refers to the tree it was created from.
 */
public final class PopupAnalysisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView analysisIvX;

  @NonNull
  public final TextView analysisTvPron;

  @NonNull
  public final TextView analysisTvSentence;

  @NonNull
  public final TextView analysisTvSentencech;

  @NonNull
  public final TextView analysisTvWord;

  @NonNull
  public final TextView analysisTvWordch;

  /**
   * Called only from bind, after every view has been found.
   */
  private PopupAnalysisBinding(@NonNull LinearLayout rootView, @NonNull ImageView analysisIvX,
      @NonNull TextView analysisTvPron, @NonNull TextView analysisTvSentence,
      @NonNull TextView analysisTvSentencech, @NonNull TextView analysisTvWord,
      @NonNull TextView analysisTvWordch) {
    this.rootView = rootView;
    this.analysisIvX = analysisIvX;
    this.analysisTvPron = analysisTvPron;
    this.analysisTvSentence = analysisTvSentence;
    this.analysisTvSentencech = analysisTvSentencech;
    this.analysisTvWord = analysisTvWord;
    this.analysisTvWordch = analysisTvWordch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent for the inflater to build layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled below rather than passed on, since inflate with true would return
    // the parent, while bind needs the layout's root.
    View root = inflater.inflate(R.layout.popup_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAnalysisBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order matters only for the error. With analysis_tv_sentencech missing, the first
    // three lookups succeed and id holds R.id.analysis_tv_sentencech when the block exits.
    missingId: {
      id = R.id.analysis_iv_x;
      ImageView analysisIvX = ViewBindings.findChildViewById(rootView, id);
      if (analysisIvX == null) {
        break missingId;
      }

      id = R.id.analysis_tv_pron;
      TextView analysisTvPron = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvPron == null) {
        break missingId;
      }

      id = R.id.analysis_tv_sentence;
      TextView analysisTvSentence = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvSentence == null) {
        break missingId;
      }

      id = R.id.analysis_tv_sentencech;
      TextView analysisTvSentencech = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvSentencech == null) {
        break missingId;
      }

      id = R.id.analysis_tv_word;
      TextView analysisTvWord = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvWord == null) {
        break missingId;
      }

      id = R.id.analysis_tv_wordch;
      TextView analysisTvWordch = ViewBindings.findChildViewById(rootView, id);
      if (analysisTvWordch == null) {
        break missingId;
      }

      return new PopupAnalysisBinding((LinearLayout) rootView, analysisIvX, analysisTvPron,
          analysisTvSentence, analysisTvSentencech, analysisTvWord, analysisTvWordch);
    }
    // The resource name, not the bare integer, is put into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
