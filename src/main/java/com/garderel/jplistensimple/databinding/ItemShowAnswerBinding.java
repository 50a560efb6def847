/*
 * Inflates the item_show_answer layout and holds typed references to one LinearLayout and four
 * TextViews below the root. inflate builds the view tree and hands it to bind, which checks all
 * five ids in a fixed order and either constructs the binding or throws naming the first id not
 * found, so a returned binding never holds a null field.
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

public final class ItemShowAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQuestion;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvMyAnswer;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come out of bind, after every lookup has succeeded.
   */
  private ItemShowAnswerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQuestion,
      @NonNull TextView tvAnswer, @NonNull TextView tvExplain, @NonNull TextView tvMyAnswer,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llQuestion = llQuestion;
    this.tvAnswer = tvAnswer;
    this.tvExplain = tvExplain;
    this.tvMyAnswer = tvMyAnswer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets the parent set layout parameters while
    // still attaching only on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_show_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowAnswerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run ll_question, tv_answer, tv_explain, tv_myAnswer, tv_title; if both tv_explain
    // and tv_title are missing, only tv_explain is reported because the block exits at the first
    // null.
    missingId: {
      id = R.id.ll_question;
      LinearLayout llQuestion = ViewBindings.findChildViewById(rootView, id);
      if (llQuestion == null) {
        break missingId;
      }

      id = R.id.tv_answer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_myAnswer;
      TextView tvMyAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAnswer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemShowAnswerBinding((LinearLayout) rootView, llQuestion, tvAnswer, tvExplain,
          tvMyAnswer, tvTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message reads like
    // com.garderel.jplistensimple:id/tv_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
