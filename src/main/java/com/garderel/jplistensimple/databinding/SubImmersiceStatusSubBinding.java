/*
 * Wraps the sub_immersice_status_sub layout, whose root is a single TextView with no children to
 * look up, so bind only checks and casts the root.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garderel.jplistensimple.R;

public final class SubImmersiceStatusSubBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SubImmersiceStatusSubBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubImmersiceStatusSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubImmersiceStatusSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sub_immersice_status_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubImmersiceStatusSubBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path. Null input fails here with the message
    // rootView, and a root that is not a TextView fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubImmersiceStatusSubBinding((TextView) rootView);
  }
}
