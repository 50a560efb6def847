/*
 * Binds the popup_lock_tips layout, a LinearLayout root holding two TextViews, to typed fields
 * through the same inflate-then-bind path: inflate builds the tree under an optional parent, and
 * bind resolves both children or throws.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class PopupLockTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ltTvKnown;

  @NonNull
  public final TextView ltTvTeenagers;

  private PopupLockTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView ltTvKnown,
      @NonNull TextView ltTvTeenagers) {
    this.rootView = rootView;
    this.ltTvKnown = ltTvKnown;
    this.ltTvTeenagers = ltTvTeenagers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLockTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLockTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_lock_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLockTipsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, lt_tv_known then lt_tv_teenagers, and stop at the first miss.
    // The message reports that id's resource name, so only one missing view is named even if both
    // are absent.
    missingId: {
      id = R.id.lt_tv_known;
      TextView ltTvKnown = ViewBindings.findChildViewById(rootView, id);
      if (ltTvKnown == null) {
        break missingId;
      }

      id = R.id.lt_tv_teenagers;
      TextView ltTvTeenagers = ViewBindings.findChildViewById(rootView, id);
      if (ltTvTeenagers == null) {
        break missingId;
      }

      // The cast throws ClassCastException, rather than the NullPointerException below, if the
      // root is not a LinearLayout.
      return new PopupLockTipsBinding((LinearLayout) rootView, ltTvKnown, ltTvTeenagers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
