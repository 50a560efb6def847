/*
 * Gives typed access to the activity_dropdown_title layout, whose root FrameLayout is also its
 * only bound view. Both inflate overloads build the view tree and pass it to bind, and callers
 * with an already inflated view can call bind directly.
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

public final class ActivityDropdownTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout dtFlContent;

  private ActivityDropdownTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout dtFlContent) {
    this.rootView = rootView;
    this.dtFlContent = dtFlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropdownTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropdownTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved. The view is added by
    // hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_dropdown_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDropdownTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done, so dtFlContent and rootView end up as the same object. A root that
    // is not a FrameLayout fails here with a ClassCastException.
    FrameLayout dtFlContent = (FrameLayout) rootView;

    return new ActivityDropdownTitleBinding((FrameLayout) rootView, dtFlContent);
  }
}
