/*
 * Binds the partial_audio_merger layout: a ConstraintLayout root with a frame container, a pause
 * image button, a seek bar and seven text views, each exposed as a final field. The inflate
 * overloads create the view tree and give its root to bind, which searches for the ten children in
 * a fixed order. The first one not found stops the search and is reported by resource name in a
 * NullPointerException. Otherwise all ten are passed to the private constructor.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

/**
 * Fields are assigned once in the constructor and never change, so a holder stays tied to the one
 * view tree it was bound to.
 */
public final class PartialAudioMergerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final ImageButton imageButtonPause;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textCurrent;

  @NonNull
  public final TextView textListen;

  @NonNull
  public final TextView textMerge;

  @NonNull
  public final TextView textPublish;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textShare;

  @NonNull
  public final TextView textTotal;

  /**
   * Private: instances come only from bind, so every field is known to be non-null.
   */
  private PartialAudioMergerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ImageButton imageButtonPause,
      @NonNull SeekBar seekBar, @NonNull TextView textCurrent, @NonNull TextView textListen,
      @NonNull TextView textMerge, @NonNull TextView textPublish, @NonNull TextView textScore,
      @NonNull TextView textShare, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.imageButtonPause = imageButtonPause;
    this.seekBar = seekBar;
    this.textCurrent = textCurrent;
    this.textListen = textListen;
    this.textMerge = textMerge;
    this.textPublish = textPublish;
    this.textScore = textScore;
    this.textShare = textShare;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching; the returned root has no parent until the caller adds it
   * somewhere.
   */
  @NonNull
  public static PartialAudioMergerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PartialAudioMergerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here makes inflate return the layout's own root. With true it would return the parent,
    // and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.partial_audio_merger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PartialAudioMergerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is written before each search, a break leaves it naming the failing view. If only
    // text_score is absent, seven lookups pass, the eighth breaks, and id is R.id.text_score.
    missingId: {
      id = R.id.frame_container;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.image_button_pause;
      ImageButton imageButtonPause = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPause == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_current;
      TextView textCurrent = ViewBindings.findChildViewById(rootView, id);
      if (textCurrent == null) {
        break missingId;
      }

      id = R.id.text_listen;
      TextView textListen = ViewBindings.findChildViewById(rootView, id);
      if (textListen == null) {
        break missingId;
      }

      id = R.id.text_merge;
      TextView textMerge = ViewBindings.findChildViewById(rootView, id);
      if (textMerge == null) {
        break missingId;
      }

      id = R.id.text_publish;
      TextView textPublish = ViewBindings.findChildViewById(rootView, id);
      if (textPublish == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_share;
      TextView textShare = ViewBindings.findChildViewById(rootView, id);
      if (textShare == null) {
        break missingId;
      }

      id = R.id.text_total;
      TextView textTotal = ViewBindings.findChildViewById(rootView, id);
      if (textTotal == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; casting throws ClassCastException when the
      // root is not a ConstraintLayout.
      return new PartialAudioMergerBinding((ConstraintLayout) rootView, frameContainer,
          imageButtonPause, seekBar, textCurrent, textListen, textMerge, textPublish, textScore,
          textShare, textTotal);
    }
    // Resolves the numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
