/*
 * Wraps the inflated activity_alert layout, whose root is a ConstraintLayout, as a view binding.
 * Both inflate overloads end in bind, which keeps only the root and looks up no child views.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garderel.jplistensimple.R;

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityAlertBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching so the call returns the layout root itself.
    // Parent still supplies layout params, and the addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityAlertBinding((ConstraintLayout) rootView);
  }
}
