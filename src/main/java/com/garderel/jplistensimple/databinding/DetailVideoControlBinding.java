/*
 * Binds the detail_video_control layout, whose root is an ExoMedia FitsSystemWindowRelativeLayout,
 * to sixteen typed fields covering text views, image buttons, containers and a progress bar.
 * inflate turns the layout resource into a view tree and passes its root to bind. bind resolves
 * each child by id in a fixed sequence and, only when all are found, hands them to the private
 * constructor in that same sequence. Callers then read the fields directly, so each id is resolved
 * once per binding.
 */
package com.garderel.jplistensimple.databinding;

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
import com.garderel.jplistensimple.R;

public final class DetailVideoControlBinding implements ViewBinding {
  /**
   * Typed as the ExoMedia layout class rather than a plain ViewGroup, so getRoot gives callers
   * that type without a cast.
   */
  @NonNull
  private final FitsSystemWindowRelativeLayout rootView;

  /**
   * Fields hold references to views inside the root's tree, not copies, so changes made through
   * them show in the inflated layout itself.
   */
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView exomediaControlsCurrentTime;

  @NonNull
  public final TextView exomediaControlsDescription;

  @NonNull
  public final TextView exomediaControlsEndTime;

  /**
   * Containers are bound as LinearLayout; the view at this id must be one, or the assignment in
   * bind throws ClassCastException rather than the missing-view exception.
   */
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
   * The argument order matches the lookup order in bind; adding a view to the binding means adding
   * a field, a parameter here and a lookup there, all kept in the same order.
   */
  private DetailVideoControlBinding(@NonNull FitsSystemWindowRelativeLayout rootView,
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
      @NonNull ProgressBar exomediaControlsVideoLoading) {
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
  }

  /**
   * Returns the same root instance on every call, the view that inflate produced or that was
   * passed to bind.
   */
  @Override
  @NonNull
  public FitsSystemWindowRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static DetailVideoControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailVideoControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout params for the root; attachToRoot
    // stays false and addView below does the attaching, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.detail_video_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a layout missing an id throws even though addView has
    // already put the root into parent.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree inflated elsewhere, provided its root and children
   * have the types and ids checked below.
   */
  @NonNull
  public static DetailVideoControlBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups follow alphabetical order of id name, from back_iv to
    // exomedia_controls_video_loading, so when several views are missing the message names the
    // first of them in that order.
    missingId: {
      id = R.id.back_iv;
      // findChildViewById searches the views under rootView; its generic result is cast on
      // assignment, so a view of the wrong class at this id throws ClassCastException here.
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

      // Last lookup: reaching the return below means every one of the sixteen views was found.
      id = R.id.exomedia_controls_video_loading;
      ProgressBar exomediaControlsVideoLoading = ViewBindings.findChildViewById(rootView, id);
      if (exomediaControlsVideoLoading == null) {
        break missingId;
      }

      // rootView must be a FitsSystemWindowRelativeLayout or this cast throws ClassCastException;
      // the sixteen views go to the constructor in lookup order.
      return new DetailVideoControlBinding((FitsSystemWindowRelativeLayout) rootView, backIv,
          exomediaControlsCurrentTime, exomediaControlsDescription, exomediaControlsEndTime,
          exomediaControlsExtraContainer, exomediaControlsFullScreenBtn,
          exomediaControlsInteractiveContainer, exomediaControlsNextBtn,
          exomediaControlsPlayPauseBtn, exomediaControlsPreviousBtn, exomediaControlsReplayBtn,
          exomediaControlsSubTitle, exomediaControlsTextContainer, exomediaControlsTitle,
          exomediaControlsToTv, exomediaControlsVideoLoading);
    }
    // Reached only through a break, so id holds the failed lookup's id; getResourceName turns it
    // into the full package:id/entry name, for example one ending in id/exomedia_controls_title if
    // only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
