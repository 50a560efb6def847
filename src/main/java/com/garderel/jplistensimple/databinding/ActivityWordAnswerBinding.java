/*
 * Holds typed references to the views of the activity_word_answer layout, whose root is a
 * LinearLayout, with the included toolbar exposed as a nested ToolbarCommonBinding. inflate
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind checks
 * eight IDs in order, starting with the toolbar, and throws NullPointerException with the resource
 * name of the first one it cannot find. Fields are final and non-null once constructed.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityWordAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The nested binding for the included toolbar layout; its views are reached through this field,
   * not through fields of this class.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  @NonNull
  public final Button waButAnalysis;

  @NonNull
  public final Button waButNext;

  @NonNull
  public final LinearLayout waLlButton;

  @NonNull
  public final ProgressBar waPbIndex;

  @NonNull
  public final RecyclerView waRvAnswers;

  @NonNull
  public final TextView waTvIndex;

  @NonNull
  public final TextView waTvQuestion;

  /**
   * Private; the only caller is bind, after every reference has passed its null check.
   */
  private ActivityWordAnswerBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull Button waButAnalysis,
      @NonNull Button waButNext, @NonNull LinearLayout waLlButton, @NonNull ProgressBar waPbIndex,
      @NonNull RecyclerView waRvAnswers, @NonNull TextView waTvIndex,
      @NonNull TextView waTvQuestion) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.waButAnalysis = waButAnalysis;
    this.waButNext = waButNext;
    this.waLlButton = waLlButton;
    this.waPbIndex = waPbIndex;
    this.waRvAnswers = waRvAnswers;
    this.waTvIndex = waTvIndex;
    this.waTvQuestion = waTvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added by the
    // explicit addView below; that call needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Looked up as a plain View because it is the root of an included layout, not a widget of a
      // fixed class.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped as soon as it is found, before the remaining seven lookups run.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      id = R.id.wa_but_analysis;
      Button waButAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (waButAnalysis == null) {
        break missingId;
      }

      id = R.id.wa_but_next;
      Button waButNext = ViewBindings.findChildViewById(rootView, id);
      if (waButNext == null) {
        break missingId;
      }

      id = R.id.wa_ll_button;
      LinearLayout waLlButton = ViewBindings.findChildViewById(rootView, id);
      if (waLlButton == null) {
        break missingId;
      }

      id = R.id.wa_pb_index;
      ProgressBar waPbIndex = ViewBindings.findChildViewById(rootView, id);
      if (waPbIndex == null) {
        break missingId;
      }

      id = R.id.wa_rv_answers;
      RecyclerView waRvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (waRvAnswers == null) {
        break missingId;
      }

      id = R.id.wa_tv_index;
      TextView waTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (waTvIndex == null) {
        break missingId;
      }

      id = R.id.wa_tv_question;
      TextView waTvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (waTvQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here, once all lookups have passed.
      return new ActivityWordAnswerBinding((LinearLayout) rootView, binding_toolbar, waButAnalysis,
          waButNext, waLlButton, waPbIndex, waRvAnswers, waTvIndex, waTvQuestion);
    }
    // Example: if wa_rv_answers is absent, the lookups up to wa_pb_index succeed, id stays
    // R.id.wa_rv_answers, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
