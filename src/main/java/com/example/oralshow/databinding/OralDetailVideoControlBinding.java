/*
 * Binds the oral_detail_video_control layout, a player control overlay whose root is ExoMedia's
 * FitsSystemWindowRelativeLayout. Seventeen children are required: text views for times and
 * titles, ImageButtons for playback actions, LinearLayout containers, a ProgressBar, a SeekBar and
 * a back ImageView. Both inflate overloads funnel into bind, which fetches the views in
 * alphabetical id order and throws on the first absent one. A returned binding therefore has all
 * seventeen fields non-null, and callers can drive the overlay through them without further
 * lookups.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.FitsSystemWindowRelativeLayout;
import com.example.oralshow.R;

/**
 * getRoot is narrowed to FitsSystemWindowRelativeLayout, so callers get the library type without
 * casting.
 */
public final class OralDetailVideoControlBinding implements ViewBinding {
  @NonNull
  private final FitsSystemWindowRelativeLayout rootView;

  /**
   * back_iv is the only required id outside the exomedia_controls_ group, and bind checks it
   * first.
   */
  @NonNull
  public final ImageView backIv;

  /**
   * bind only finds the current time and end time TextViews; the text they show is set by whoever
   * holds this binding.
   */
  @NonNull
  public final TextView exomediaControlsCurrentTime;

  @NonNull
  public final TextView exomediaControlsDescription;

  @NonNull
  public final TextView exomediaControlsEndTime;

  /**
   * Only the container is bound; its children are reachable as fields only if they carry one of
   * the ids listed in bind.
   */
  @NonNull
  public final LinearLayout exomediaControlsExtraContainer;

  /**
   * Each ImageButton field needs a view of that class or a subclass under its id, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final ImageButton exomediaControlsFullScreenBtn;

  /**
   * A second container, bound like extraContainer: the LinearLayout itself, with its children left
   * to the listed ids.
   */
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

  /**
   * The title and subtitle views are bound as separate fields, so callers need not search inside
   * this container for them.
   */
  @NonNull
  public final LinearLayout exomediaControlsTextContainer;

  @NonNull
  public final TextView exomediaControlsTitle;

  @NonNull
  public final ImageButton exomediaControlsToTv;

  /**
   * SeekBar extends ProgressBar, so this field would also accept a SeekBar with this id; only
   * videoSeek requires the narrower type.
   */
  @NonNull
  public final ProgressBar exomediaControlsVideoLoading;

  /**
   * Typed SeekBar, so a plain ProgressBar under exomedia_controls_video_seek fails the cast in
   * bind.
   */
  @NonNull
  public final SeekBar exomediaControlsVideoSeek;

  /**
   * Private, so the only way to get an instance is through bind, and every instance has passed its
   * checks.
   */
  private OralDetailVideoControlBinding(@NonNull FitsSystemWindowRelativeLayout rootView,
      @NonNull ImageView backIv, @NonNull TextView exomediaControlsCurrentTime,
      @NonNull TextView exomediaControlsDescription, @NonNull TextView exomediaControlsEndTime,
      @NonNull LinearLayout exomediaControlsExtraContainer,
      @NonNull ImageButton exomediaControlsFullScreenBtn,
      @NonNull LinearLayout exomediaControlsInteractiveContainer,
      @NonNull ImageButton exomediaControlsNextBtn,
      @NonNull ImageButton exomediaControlsPlayPauseBtn,
      @NonNull ImageButton exomediaControlsPreviousBtn,
      @NonNull ImageButton exomediaControlsReplayBtn, @NonNull TextView exomediaControlsSubTitle,
      @NonNull LinearLayout exomediaControlsTextContainer, @NonNull TextView exomediaControlsTitle,
      @NonNull ImageButton exomediaControlsToTv,
      @NonNull ProgressBar exomediaControlsVideoLoading,
      @NonNull SeekBar exomediaControlsVideoSeek) {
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
  public static OralDetailVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached overlay root with no layout params from a parent; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDetailVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the overlay root, not the parent, is returned; the manual
    // addView that follows needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oral_detail_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralDetailVideoControlBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Every lookup assigns id first. A break therefore leaves the block with the id of the first
    // missing view, and that id reaches the error below.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById skips the root itself and returns null when the root is not a ViewGroup,
      // so such a root fails here on back_iv.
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
      // Lookups follow alphabetical id order, so interactive_container is checked after
      // full_screen_btn and before next_btn.
      LinearLayout exomediaControlsInteractiveContainer = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsInteractiveContainer == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_next_btn;
      ImageButton exomediaControlsNextBtn = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsNextBtn == null) {
        break missingId;
      }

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
      // Failures here and below are reported only if every earlier id was found.
      ProgressBar exomediaControlsVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoLoading == null) {
        break missingId;
      }

      id = R.id.exomedia_controls_video_seek;
      // The last child lookup; reaching the return below means all seventeen views exist with
      // compatible types.
      SeekBar exomediaControlsVideoSeek = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoSeek == null) {
        break missingId;
      }

      // The root cast runs only after all lookups pass, so an inflated root of another class
      // throws ClassCastException, not the missing-view error.
      return new OralDetailVideoControlBinding((FitsSystemWindowRelativeLayout) rootView, backIv,
          exomediaControlsCurrentTime, exomediaControlsDescription, exomediaControlsEndTime,
          exomediaControlsExtraContainer, exomediaControlsFullScreenBtn,
          exomediaControlsInteractiveContainer, exomediaControlsNextBtn, exomediaControlsPlayPauseBtn,
          exomediaControlsPreviousBtn, exomediaControlsReplayBtn, exomediaControlsSubTitle,
          exomediaControlsTextContainer, exomediaControlsTitle, exomediaControlsToTv,
          exomediaControlsVideoLoading, exomediaControlsVideoSeek);
    }
    // If next_btn and replay_btn are both absent, next_btn comes first in the order, so the
    // message ends in id/exomedia_controls_next_btn and replay_btn goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
