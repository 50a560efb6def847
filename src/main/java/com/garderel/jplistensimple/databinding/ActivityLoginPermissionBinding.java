/*
 * Wraps the activity_login_permission layout, whose CardView root is the only view exposed; there
 * are no child lookups, so bind only checks for null and casts.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.garderel.jplistensimple.R;

public final class ActivityLoginPermissionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private ActivityLoginPermissionBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginPermissionBinding bind(@NonNull View rootView) {
    // Without this check a null would pass the cast below and produce a binding with a null root;
    // the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CardView.
    return new ActivityLoginPermissionBinding((CardView) rootView);
  }
}
