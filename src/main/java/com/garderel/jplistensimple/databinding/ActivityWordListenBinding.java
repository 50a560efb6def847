/*
 * Collects typed, non-null references to the views of the activity_word_listen layout, whose root
 * is a LinearLayout. inflate creates the view tree and forwards its root to bind. bind resolves
 * the toolbar first, wrapping it in a ToolbarCommonBinding, then the remaining IDs in order. It
 * builds the binding only if none is missing and otherwise throws with the name of the first one
 * absent.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityWordListenBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a View; ToolbarCommonBinding.bind builds it from the view with ID
   * toolbar.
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
  public final RecyclerView waRvAnswers;

  @NonNull
  public final ImageView wlIvAudio;

  @NonNull
  public final ProgressBar wlPbIndex;

  @NonNull
  public final TextView wlTvIndex;

  private ActivityWordListenBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarCommonBinding toolbar, @NonNull Button waButAnalysis,
      @NonNull Button waButNext, @NonNull LinearLayout waLlButton,
      @NonNull RecyclerView waRvAnswers, @NonNull ImageView wlIvAudio,
      @NonNull ProgressBar wlPbIndex, @NonNull TextView wlTvIndex) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.waButAnalysis = waButAnalysis;
    this.waButNext = waButNext;
    this.waLlButton = waLlButton;
    this.waRvAnswers = waRvAnswers;
    this.wlIvAudio = wlIvAudio;
    this.wlPbIndex = wlPbIndex;
    this.wlTvIndex = wlTvIndex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as this layout's root; attaching is done by
    // hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_word_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first, so a null result breaks out of the block with id
    // naming the missing view, and later lookups are skipped.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Bound before the answer views are searched, so an exception from the toolbar binding
      // propagates before wa_but_analysis is checked.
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

      id = R.id.wa_rv_answers;
      RecyclerView waRvAnswers = ViewBindings.findChildViewById(rootView, id);
      if (waRvAnswers == null) {
        break missingId;
      }

      id = R.id.wl_iv_audio;
      ImageView wlIvAudio = ViewBindings.findChildViewById(rootView, id);
      if (wlIvAudio == null) {
        break missingId;
      }

      id = R.id.wl_pb_index;
      ProgressBar wlPbIndex = ViewBindings.findChildViewById(rootView, id);
      if (wlPbIndex == null) {
        break missingId;
      }

      id = R.id.wl_tv_index;
      TextView wlTvIndex = ViewBindings.findChildViewById(rootView, id);
      if (wlTvIndex == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ActivityWordListenBinding((LinearLayout) rootView, binding_toolbar, waButAnalysis,
          waButNext, waLlButton, waRvAnswers, wlIvAudio, wlPbIndex, wlTvIndex);
    }
    // Converts the integer ID to its package:type/entry name, so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
