/*
 * Binds the activity_lesson_detail layout: a LinearLayout root with fourteen required children,
 * made up of five ImageViews, a FrameLayout, a RelativeLayout, a LinearLayout, an
 * AppCompatSeekBar, a TabLayout, three TextViews and a ViewPager. inflate creates the tree
 * detached, optionally attaches it, then calls bind. bind resolves every child by id in the order
 * of the fields and only then calls the private constructor. A single missing child makes the
 * whole bind fail, so callers never receive a partly filled binding.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.garderel.jplistensimple.R;

public final class ActivityLessonDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChage;

  @NonNull
  public final ImageView ivPlaycontrol;

  @NonNull
  public final ImageView lastSentence;

  @NonNull
  public final FrameLayout ldFlAd;

  @NonNull
  public final ImageView ldIvMode;

  @NonNull
  public final RelativeLayout llAudioControl;

  @NonNull
  public final LinearLayout llPlayControl;

  @NonNull
  public final ImageView nextSentence;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCurrentTime;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fifteen references arrive here, the root plus fourteen children, and are stored unchanged.
   * bind is the only caller, so each has already been checked for null.
   */
  private ActivityLessonDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChage,
      @NonNull ImageView ivPlaycontrol, @NonNull ImageView lastSentence,
      @NonNull FrameLayout ldFlAd, @NonNull ImageView ldIvMode,
      @NonNull RelativeLayout llAudioControl, @NonNull LinearLayout llPlayControl,
      @NonNull ImageView nextSentence, @NonNull AppCompatSeekBar seekbar,
      @NonNull TabLayout tablayout, @NonNull TextView tvCurrentTime, @NonNull TextView tvDuration,
      @NonNull TextView tvSpeed, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.ivChage = ivChage;
    this.ivPlaycontrol = ivPlaycontrol;
    this.lastSentence = lastSentence;
    this.ldFlAd = ldFlAd;
    this.ldIvMode = ldIvMode;
    this.llAudioControl = llAudioControl;
    this.llPlayControl = llPlayControl;
    this.nextSentence = nextSentence;
    this.seekbar = seekbar;
    this.tablayout = tablayout;
    this.tvCurrentTime = tvCurrentTime;
    this.tvDuration = tvDuration;
    this.tvSpeed = tvSpeed;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent-derived layout params and the
    // caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching returns the LinearLayout root itself.
    // Inflating with attach true would return the parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.activity_lesson_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_chage;
      ImageView ivChage = ViewBindings.findChildViewById(rootView, id);
      if (ivChage == null) {
        break missingId;
      }

      id = R.id.iv_playcontrol;
      ImageView ivPlaycontrol = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaycontrol == null) {
        break missingId;
      }

      // Unlike the snake_case ids around it, this id is spelled lastSentence, so the resource name
      // in any error message uses that spelling.
      id = R.id.lastSentence;
      ImageView lastSentence = ViewBindings.findChildViewById(rootView, id);
      if (lastSentence == null) {
        break missingId;
      }

      id = R.id.ld_fl_ad;
      FrameLayout ldFlAd = ViewBindings.findChildViewById(rootView, id);
      if (ldFlAd == null) {
        break missingId;
      }

      id = R.id.ld_iv_mode;
      ImageView ldIvMode = ViewBindings.findChildViewById(rootView, id);
      if (ldIvMode == null) {
        break missingId;
      }

      id = R.id.ll_audio_control;
      RelativeLayout llAudioControl = ViewBindings.findChildViewById(rootView, id);
      if (llAudioControl == null) {
        break missingId;
      }

      id = R.id.ll_play_control;
      LinearLayout llPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (llPlayControl == null) {
        break missingId;
      }

      id = R.id.nextSentence;
      ImageView nextSentence = ViewBindings.findChildViewById(rootView, id);
      if (nextSentence == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // The AppCompatSeekBar type comes from the assignment cast, so a view with this id that is
      // not an AppCompatSeekBar fails with ClassCastException instead of the missing-id message.
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tablayout;
      // bind only finds the TabLayout and the ViewPager; it does not connect them to each other.
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.tv_current_time;
      TextView tvCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTime == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast and the fourteen checked children together satisfy every @NonNull
      // field, so the result is fully populated.
      return new ActivityLessonDetailBinding((LinearLayout) rootView, ivChage, ivPlaycontrol,
          lastSentence, ldFlAd, ldIvMode, llAudioControl, llPlayControl, nextSentence, seekbar,
          tablayout, tvCurrentTime, tvDuration, tvSpeed, viewPager);
    }
    // Control reaches here only through break missingId. For a layout missing tv_speed, id is
    // R.id.tv_speed and the message is "Missing required view with ID: " followed by that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
