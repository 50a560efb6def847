/*
 * Wraps the activity_immoc layout and exposes its FrameLayout root both through getRoot() and as
 * immocFlFragment, since the root is the only view bound. inflate produces the tree and forwards
 * it to bind, which does no child lookup.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garderel.jplistensimple.R;

public final class ActivityImmocBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout immocFlFragment;

  private ActivityImmocBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout immocFlFragment) {
    this.rootView = rootView;
    this.immocFlFragment = immocFlFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImmocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImmocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so that bind receives it rather than the parent. It is added
    // to the parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_immoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImmocBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout immocFlFragment = (FrameLayout) rootView;

    return new ActivityImmocBinding((FrameLayout) rootView, immocFlFragment);
  }
}
