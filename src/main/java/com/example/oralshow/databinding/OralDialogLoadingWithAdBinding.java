/*
 * Holds typed references to the ten named views of the oral_dialog_loading_with_ad layout, whose
 * root is a RelativeLayout. The inflate overloads create the tree, optionally attach it and hand
 * it to bind. bind resolves each view in a fixed order and stops at the first one that is missing.
 * The binding keeps no other state; callers reach the views through its public final fields and
 * getRoot.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralDialogLoadingWithAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivAnimLoading;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHint;

  @NonNull
  public final RelativeLayout layoutAd;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView tvAd;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button tvRetry;

  @NonNull
  public final TextView tvTitle;

  private OralDialogLoadingWithAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAd,
      @NonNull ImageView ivAnimLoading, @NonNull ImageView ivClose, @NonNull ImageView ivHint,
      @NonNull RelativeLayout layoutAd, @NonNull LinearLayout ll1, @NonNull TextView tvAd,
      @NonNull TextView tvMessage, @NonNull Button tvRetry, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivAnimLoading = ivAnimLoading;
    this.ivClose = ivClose;
    this.ivHint = ivHint;
    this.layoutAd = layoutAd;
    this.ll1 = ll1;
    this.tvAd = tvAd;
    this.tvMessage = tvMessage;
    this.tvRetry = tvRetry;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralDialogLoadingWithAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes from XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDialogLoadingWithAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; a true
    // attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.oral_dialog_loading_with_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralDialogLoadingWithAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id
    // still holding the view that was not found; reaching the return means all ten lookups
    // succeeded.
    missingId: {
      id = R.id.iv_ad;
      ImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_anim_loading;
      ImageView ivAnimLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivAnimLoading == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_hint;
      ImageView ivHint = ViewBindings.findChildViewById(rootView, id);
      if (ivHint == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      RelativeLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.tv_ad;
      TextView tvAd = ViewBindings.findChildViewById(rootView, id);
      if (tvAd == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_retry;
      // tv_retry is assigned to a Button, so the view with that id must be a Button or a subclass;
      // the generic lookup result is cast on assignment, and any other type throws
      // ClassCastException.
      Button tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new OralDialogLoadingWithAdBinding((RelativeLayout) rootView, ivAd, ivAnimLoading,
          ivClose, ivHint, layoutAd, ll1, tvAd, tvMessage, tvRetry, tvTitle);
    }
    // For an id such as R.id.iv_hint this yields a name in package:id/iv_hint form, so the message
    // points at the exact absent view; only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
