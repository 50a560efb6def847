/*
 * Holds typed references to the views of the settings fragment layout, so callers avoid repeated
 * lookups. inflate creates the layout and hands its root to bind. bind finds each required view by
 * id, wraps the included toolbar in its own binding and builds the immutable holder. A single
 * missing view stops the whole bind with an exception naming it.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

/**
 * Views of R.layout.fragment_setting, with the included toolbar wrapped in its own
 * ToolbarCommonBinding.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is a LinearLayout because bind casts the given
   * root to one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout meLlHost;

  @NonNull
  public final LinearLayout meLlLock;

  @NonNull
  public final RelativeLayout meRlPlist;

  @NonNull
  public final RelativeLayout meRlThridList;

  @NonNull
  public final RelativeLayout meRlYsj;

  @NonNull
  public final RelativeLayout rlFeedback;

  @NonNull
  public final RelativeLayout rlJudge;

  @NonNull
  public final RelativeLayout rlMessageMe;

  @NonNull
  public final LinearLayout settingLlAutoPlay;

  @NonNull
  public final TextView settingTvAutoPlay;

  /**
   * A binding rather than a view, so the toolbar's child views are reached through it.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * Private: instances come only from bind, after every view has been found non-null.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout meLlHost,
      @NonNull LinearLayout meLlLock,
      @NonNull RelativeLayout meRlPlist,
      @NonNull RelativeLayout meRlThridList,
      @NonNull RelativeLayout meRlYsj,
      @NonNull RelativeLayout rlFeedback,
      @NonNull RelativeLayout rlJudge,
      @NonNull RelativeLayout rlMessageMe,
      @NonNull LinearLayout settingLlAutoPlay,
      @NonNull TextView settingTvAutoPlay,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.meLlHost = meLlHost;
    this.meLlLock = meLlLock;
    this.meRlPlist = meRlPlist;
    this.meRlThridList = meRlThridList;
    this.meRlYsj = meRlYsj;
    this.rlFeedback = rlFeedback;
    this.rlJudge = rlJudge;
    this.rlMessageMe = rlMessageMe;
    this.settingLlAutoPlay = settingLlAutoPlay;
    this.settingTvAutoPlay = settingTvAutoPlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, so the parent only supplies layout params;
    // with attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null; when every view is found, the method
    // returns from inside the block.
    missingId: {
      id = R.id.me_ll_host;
      LinearLayout meLlHost = ViewBindings.findChildViewById(rootView, id);
      if (meLlHost == null) {
        break missingId;
      }

      id = R.id.me_ll_lock;
      LinearLayout meLlLock = ViewBindings.findChildViewById(rootView, id);
      if (meLlLock == null) {
        break missingId;
      }

      id = R.id.me_rl_plist;
      RelativeLayout meRlPlist = ViewBindings.findChildViewById(rootView, id);
      if (meRlPlist == null) {
        break missingId;
      }

      id = R.id.me_rl_thrid_list;
      RelativeLayout meRlThridList = ViewBindings.findChildViewById(rootView, id);
      if (meRlThridList == null) {
        break missingId;
      }

      id = R.id.me_rl_ysj;
      RelativeLayout meRlYsj = ViewBindings.findChildViewById(rootView, id);
      if (meRlYsj == null) {
        break missingId;
      }

      id = R.id.rl_feedback;
      RelativeLayout rlFeedback = ViewBindings.findChildViewById(rootView, id);
      if (rlFeedback == null) {
        break missingId;
      }

      id = R.id.rl_judge;
      RelativeLayout rlJudge = ViewBindings.findChildViewById(rootView, id);
      if (rlJudge == null) {
        break missingId;
      }

      id = R.id.rl_message_me;
      RelativeLayout rlMessageMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMessageMe == null) {
        break missingId;
      }

      id = R.id.setting_ll_auto_play;
      LinearLayout settingLlAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingLlAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_tv_auto_play;
      TextView settingTvAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingTvAutoPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View and handed to ToolbarCommonBinding.bind, which checks the
      // toolbar's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // The cast requires the root passed in to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new FragmentSettingBinding((LinearLayout) rootView, meLlHost, meLlLock, meRlPlist, meRlThridList, meRlYsj, rlFeedback, rlJudge, rlMessageMe, settingLlAutoPlay, settingTvAutoPlay, binding_toolbar);
    }
    // Reached only by a break; getResourceName turns the id into its package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
