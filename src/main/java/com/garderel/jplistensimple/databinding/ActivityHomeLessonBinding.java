/*
 * Wraps the activity_home_lesson layout, whose root is itself the FrameLayout exposed as
 * lessonFlFragment. No child lookup is done, so bind cannot fail for a missing id. inflate builds
 * the tree and passes it straight to bind.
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

public final class ActivityHomeLessonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout lessonFlFragment;

  private ActivityHomeLessonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout lessonFlFragment) {
    this.rootView = rootView;
    this.lessonFlFragment = lessonFlFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeLessonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home_lesson, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLessonBinding bind(@NonNull View rootView) {
    // Guards the one failure besides the cast: a null root raises a NullPointerException with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and lessonFlFragment are the same object, so getRoot() and the field return one view.
    FrameLayout lessonFlFragment = (FrameLayout) rootView;

    return new ActivityHomeLessonBinding((FrameLayout) rootView, lessonFlFragment);
  }
}
