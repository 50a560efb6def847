/*
 * Binds the oral_dubbing_video_control layout, whose root is a FitsSystemWindowRelativeLayout from
 * the ExoMedia library, to seventeen typed child references. These cover text views, containers,
 * playback image buttons, a loading ProgressBar and a MySeekBar. The one-argument inflate
 * delegates to the three-argument one, which calls bind. bind walks the ids in a fixed order and
 * throws on the first missing view. Nothing is cached between calls: each bind call repeats every
 * lookup and returns a new holder over the same views.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.FitsSystemWindowRelativeLayout;
import com.example.oralshow.R;
import com.example.oralshow.activity.dub.MySeekBar;

/**
 * Instances are made only by bind, which passes only non-null views, so every field stays set for
 * the binding's lifetime.
 */
public final class OralDubbingVideoControlBinding implements ViewBinding {
  @NonNull
  private final FitsSystemWindowRelativeLayout rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView exomediaControlsCurrentTime;

  @NonNull
  public final TextView exomediaControlsDescription;

  @NonNull
  public final TextView exomediaControlsEndTime;

  @NonNull
  public final LinearLayout exomediaControlsExtraContainer;

  @NonNull
  public final ImageButton exomediaControlsFullScreenBtn;

  @NonNull
  public final LinearLayout exomediaControlsInteractiveContainer;

  @NonNull
  public final ImageButton exomediaControlsNextBtn;

  @NonNull
  public final ImageButton exomediaControlsPlayPauseBtn;

  @NonNull
  public final ImageButton exomediaControlsPreviousBtn;

  @NonNull
  public final ImageButton exomediaControlsReplayBtn;

  @NonNull
  public final TextView exomediaControlsSubTitle;

  @NonNull
  public final LinearLayout exomediaControlsTextContainer;

  @NonNull
  public final TextView exomediaControlsTitle;

  @NonNull
  public final ImageButton exomediaControlsToTv;

  @NonNull
  public final ProgressBar exomediaControlsVideoLoading;

  /**
   * MySeekBar is an app type; bind requires the view at exomedia_controls_video_seek to be that
   * class or a subclass, otherwise the cast on assignment fails.
   */
  @NonNull
  public final MySeekBar exomediaControlsVideoSeek;

  /**
   * Private, so the null checks in bind always run before an instance exists; the arguments are
   * stored as given.
   */
  private OralDubbingVideoControlBinding(@NonNull FitsSystemWindowRelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView exomediaControlsCurrentTime,
      @NonNull TextView exomediaControlsDescription, @NonNull TextView exomediaControlsEndTime,
      @NonNull LinearLayout exomediaControlsExtraContainer,
      @NonNull ImageButton exomediaControlsFullScreenBtn,
      @NonNull LinearLayout exomediaControlsInteractiveContainer,
      @NonNull ImageButton exomediaControlsNextBtn,
      @NonNull ImageButton exomediaControlsPlayPauseBtn,
      @NonNull ImageButton exomediaControlsPreviousBtn,
      @NonNull ImageButton exomediaControlsReplayBtn,
      @NonNull TextView exomediaControlsSubTitle,
      @NonNull LinearLayout exomediaControlsTextContainer,
      @NonNull TextView exomediaControlsTitle, @NonNull ImageButton exomediaControlsToTv,
      @NonNull ProgressBar exomediaControlsVideoLoading,
      @NonNull MySeekBar exomediaControlsVideoSeek) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.exomediaControlsCurrentTime = exomediaControlsCurrentTime;
    this.exomediaControlsDescription = exomediaControlsDescription;
    this.exomediaControlsEndTime = exomediaControlsEndTime;
    this.exomediaControlsExtraContainer = exomediaControlsExtraContainer;
    this.exomediaControlsFullScreenBtn = exomediaControlsFullScreenBtn;
    this.exomediaControlsInteractiveContainer = exomediaControlsInteractiveContainer;
    this.exomediaControlsNextBtn = exomediaControlsNextBtn;
    this.exomediaControlsPlayPauseBtn = exomediaControlsPlayPauseBtn;
    this.exomediaControlsPreviousBtn = exomediaControlsPreviousBtn;
    this.exomediaControlsReplayBtn = exomediaControlsReplayBtn;
    this.exomediaControlsSubTitle = exomediaControlsSubTitle;
    this.exomediaControlsTextContainer = exomediaControlsTextContainer;
    this.exomediaControlsTitle = exomediaControlsTitle;
    this.exomediaControlsToTv = exomediaControlsToTv;
    this.exomediaControlsVideoLoading = exomediaControlsVideoLoading;
    this.exomediaControlsVideoSeek = exomediaControlsVideoSeek;
  }

  @Override
  @NonNull
  public FitsSystemWindowRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralDubbingVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_width and layout_height are not applied to any
    // container, so the caller must supply params when adding the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDubbingVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only reads layout params from the parent.
    // Attaching is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oral_dubbing_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root may already sit in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static OralDubbingVideoControlBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every lookup that returns null breaks to the shared error path. id is reassigned before each
    // lookup, so it always names the one that just failed. Checks run top to bottom, so with two
    // views missing only the earlier one is reported: back_iv ahead of the time labels, for
    // example.
    missingId: {
      id = R.id.back_iv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_current_time;
      TextView exomediaControlsCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsCurrentTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_description;
      TextView exomediaControlsDescription = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsDescription == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_end_time;
      TextView exomediaControlsEndTime = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsEndTime == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_extra_container;
      LinearLayout exomediaControlsExtraContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsExtraContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_full_screen_btn;
      ImageButton exomediaControlsFullScreenBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsFullScreenBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_interactive_container;
      LinearLayout exomediaControlsInteractiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsInteractiveContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_next_btn;
      ImageButton exomediaControlsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsNextBtn == null) {
        break missingId;
      }

      // Lookups search below rootView rather than the whole window, so controls with the same ids
      // elsewhere on screen are never picked up.
      id = R.id.exomedia_controls_play_pause_btn;
      ImageButton exomediaControlsPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsPlayPauseBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_previous_btn;
      ImageButton exomediaControlsPreviousBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsPreviousBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_replay_btn;
      ImageButton exomediaControlsReplayBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsReplayBtn == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_sub_title;
      TextView exomediaControlsSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsSubTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_text_container;
      LinearLayout exomediaControlsTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsTextContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_title;
      TextView exomediaControlsTitle = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsTitle == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_to_tv;
      ImageButton exomediaControlsToTv = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsToTv == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_loading;
      ProgressBar exomediaControlsVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoLoading == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_seek;
      MySeekBar exomediaControlsVideoSeek = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoSeek == null) {
        break missingId;
      }

      // The root cast requires the inflated layout's top element to be a
      // FitsSystemWindowRelativeLayout; a different root throws ClassCastException even though
      // every child was found.
      return new OralDubbingVideoControlBinding((FitsSystemWindowRelativeLayout) rootView, backIv,
          exomediaControlsCurrentTime, exomediaControlsDescription, exomediaControlsEndTime,
          exomediaControlsExtraContainer, exomediaControlsFullScreenBtn,
          exomediaControlsInteractiveContainer, exomediaControlsNextBtn, exomediaControlsPlayPauseBtn,
          exomediaControlsPreviousBtn, exomediaControlsReplayBtn, exomediaControlsSubTitle,
          exomediaControlsTextContainer, exomediaControlsTitle, exomediaControlsToTv,
          exomediaControlsVideoLoading, exomediaControlsVideoSeek);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, for example
    // one ending in id/exomedia_controls_video_seek. If the id is unknown to these resources it
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind uncaught, so both inflate overloads propagate it too, and no
    // partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
