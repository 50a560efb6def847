/*
 * Binds a layout whose whole content is one FrameLayout, exposed both through getRoot and as
 * oralFlFragment. With no child lookups, bind fails only on a null root or a root that is not a
 * FrameLayout.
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

public final class ActivityOralBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout oralFlFragment;

  private ActivityOralBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout oralFlFragment) {
    this.rootView = rootView;
    this.oralFlFragment = oralFlFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the unattached root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_oral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralBinding bind(@NonNull View rootView) {
    // The NonNull annotation alone does not stop a null argument, so this check fails early with
    // the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same FrameLayout object.
    FrameLayout oralFlFragment = (FrameLayout) rootView;
    return new ActivityOralBinding((FrameLayout) rootView, oralFlFragment);
  }
}
