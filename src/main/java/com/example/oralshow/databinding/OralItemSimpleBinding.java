/*
 * Wraps the oral_item_simple layout, whose inflated root is itself the only bound view, so no
 * child lookups take place.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.oralshow.R;

/**
 * Binding for a layout whose root is a single TextView.
 */
public final class OralItemSimpleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private OralItemSimpleBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OralItemSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralItemSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oral_item_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralItemSimpleBinding bind(@NonNull View rootView) {
    // There is no child id to look up, so a null root is the only failure this method reports by
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 and rootView are the same TextView; a root of another type throws ClassCastException
    // at this cast.
    TextView text1 = (TextView) rootView;

    return new OralItemSimpleBinding((TextView) rootView, text1);
  }
}
