/*
 * Holds typed references to the views of the dialog_two_pickview layout: a RelativeLayout root
 * holding a LinearLayout, two TextViews and two PickerView children. Both inflate methods end in
 * bind, and a caller can also pass an already inflated root straight to bind. bind looks up each
 * child by id and builds the holder only when all five are found; otherwise it throws. The fields
 * are final and set once by the private constructor, so a binding keeps pointing at the views
 * found at bind time.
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
import com.garderel.jplistensimple.view.PickerView;

public final class DialogTwoPickviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLa;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView conferm;

  @NonNull
  public final PickerView pick1;

  @NonNull
  public final PickerView pick2;

  /**
   * Reached only from bind after every lookup has succeeded, so none of these fields can be null.
   */
  private DialogTwoPickviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLa, @NonNull TextView cancel, @NonNull TextView conferm,
      @NonNull PickerView pick1, @NonNull PickerView pick2) {
    this.rootView = rootView;
    this.bottomLa = bottomLa;
    this.cancel = cancel;
    this.conferm = conferm;
    this.pick1 = pick1;
    this.pick2 = pick2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTwoPickviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoPickviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that match the parent's type. Passing
    // false keeps the inflater from attaching the view, because with true it would return the
    // parent instead of the layout's own root. Attaching is done by hand below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_two_pickview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoPickviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom_la;
      LinearLayout bottomLa = ViewBindings.findChildViewById(rootView, id);
      if (bottomLa == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.conferm;
      TextView conferm = ViewBindings.findChildViewById(rootView, id);
      if (conferm == null) {
        break missingId;
      }

      id = R.id.pick1;
      PickerView pick1 = ViewBindings.findChildViewById(rootView, id);
      if (pick1 == null) {
        break missingId;
      }

      id = R.id.pick2;
      PickerView pick2 = ViewBindings.findChildViewById(rootView, id);
      if (pick2 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout, and it only runs after all five
      // children are found.
      return new DialogTwoPickviewBinding((RelativeLayout) rootView, bottomLa, cancel, conferm,
          pick1, pick2);
    }
    // id still holds the last id tried, so the message names the view that failed; for example, a
    // missing cancel view gives a resource name ending in id/cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
