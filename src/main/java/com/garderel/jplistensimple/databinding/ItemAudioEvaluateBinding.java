/*
 * Binds item_audio_evaluate, a LinearLayout row with public final fields for its views: two
 * layouts, three text views, two image views, a frame and three RoundProgressBar widgets. inflate
 * creates the view tree from the layout, optionally attaches it, and delegates to bind; bind can
 * also be used on a tree that already exists. Eleven lookups run in declaration order. Reaching
 * the constructor means none of them returned null, so callers do not need to null-check these
 * fields.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;

public final class ItemAudioEvaluateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout linearTextContainer;

  /**
   * This and the two other RoundProgressBar fields are found by typed lookups that cast to that
   * class. A view of another class under one of these IDs therefore throws ClassCastException
   * inside bind.
   */
  @NonNull
  public final RoundProgressBar senIRead;

  @NonNull
  public final RoundProgressBar senPlay;

  @NonNull
  public final FrameLayout senReadButton;

  @NonNull
  public final ImageView senReadPlay;

  @NonNull
  public final RoundProgressBar senReadPlaying;

  @NonNull
  public final TextView senReadResult;

  @NonNull
  public final ImageView senReadSend;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView sentenceZh;

  private ItemAudioEvaluateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout linearTextContainer,
      @NonNull RoundProgressBar senIRead, @NonNull RoundProgressBar senPlay,
      @NonNull FrameLayout senReadButton, @NonNull ImageView senReadPlay,
      @NonNull RoundProgressBar senReadPlaying, @NonNull TextView senReadResult,
      @NonNull ImageView senReadSend, @NonNull TextView sentenceEn, @NonNull TextView sentenceZh) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.linearTextContainer = linearTextContainer;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadButton = senReadButton;
    this.senReadPlay = senReadPlay;
    this.senReadPlaying = senReadPlaying;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.sentenceEn = sentenceEn;
    this.sentenceZh = sentenceZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that root is the inflated layout, not
    // parent, while parent still supplies layout parameters. The manual addView then requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_audio_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioEvaluateBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out leaves the failed ID behind.
    // If sen_read_result were missing, the seven views found before it would be dropped, the three
    // lookups after it would never run, and the error would name sen_read_result.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.linear_text_container;
      LinearLayout linearTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTextContainer == null) {
        break missingId;
      }

      id = R.id.sen_i_read;
      RoundProgressBar senIRead = ViewBindings.findChildViewById(rootView, id);
      if (senIRead == null) {
        break missingId;
      }

      id = R.id.sen_play;
      RoundProgressBar senPlay = ViewBindings.findChildViewById(rootView, id);
      if (senPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_button;
      FrameLayout senReadButton = ViewBindings.findChildViewById(rootView, id);
      if (senReadButton == null) {
        break missingId;
      }

      id = R.id.sen_read_play;
      ImageView senReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_playing;
      RoundProgressBar senReadPlaying = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlaying == null) {
        break missingId;
      }

      id = R.id.sen_read_result;
      TextView senReadResult = ViewBindings.findChildViewById(rootView, id);
      if (senReadResult == null) {
        break missingId;
      }

      id = R.id.sen_read_send;
      ImageView senReadSend = ViewBindings.findChildViewById(rootView, id);
      if (senReadSend == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sentence_zh;
      TextView sentenceZh = ViewBindings.findChildViewById(rootView, id);
      if (sentenceZh == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type (three RoundProgressBar, two ImageView, three TextView), so swapping two of
      // them would still compile.
      return new ItemAudioEvaluateBinding((LinearLayout) rootView, bottomView, linearTextContainer,
          senIRead, senPlay, senReadButton, senReadPlay, senReadPlaying, senReadResult, senReadSend,
          sentenceEn, sentenceZh);
    }
    // Converts the integer left in id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
