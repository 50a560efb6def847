/*
 * Wraps the activity_setting layout, whose root FrameLayout is itself the only bound view, so
 * settingFlContent and getRoot return the same object. inflate inflates the layout detached, adds
 * it to the parent by hand when asked, and passes the root to bind.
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

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout settingFlContent;

  private ActivitySettingBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout settingFlContent) {
    this.rootView = rootView;
    this.settingFlContent = settingFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The explicit null check is needed because the root is used directly, and there is no id
    // lookup that could report it as missing.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched for, so a root of another type fails here with
    // ClassCastException.
    FrameLayout settingFlContent = (FrameLayout) rootView;

    return new ActivitySettingBinding((FrameLayout) rootView, settingFlContent);
  }
}
