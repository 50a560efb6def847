/*
 * Binds the waiting dialog layout: a RelativeLayout root with a ProgressBar and a hint TextView.
 * inflate builds the view and passes it to bind, which looks up both children. bind either returns
 * a binding holding them or throws NullPointerException naming the first missing id.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class WaittingDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvWaittingdialogHint;

  private WaittingDialogBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressbar,
      @NonNull TextView tvWaittingdialogHint) {
    this.rootView = rootView;
    this.progressbar = progressbar;
    this.tvWaittingdialogHint = tvWaittingdialogHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaittingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaittingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as the layout root. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.waitting_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaittingDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progressbar is checked first, so it is the one named when both views are missing.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_waittingdialog_hint;
      TextView tvWaittingdialogHint = ViewBindings.findChildViewById(rootView, id);
      if (tvWaittingdialogHint == null) {
        break missingId;
      }

      // Requires the view given to bind to be a RelativeLayout; otherwise the cast throws
      // ClassCastException.
      return new WaittingDialogBinding((RelativeLayout) rootView, progressbar, tvWaittingdialogHint);
    }
    // Reached only when one of the two lookups failed, so id here is either R.id.progressbar or
    // R.id.tv_waittingdialog_hint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
