/*
 * Wraps the dialog_share_app layout in a holder exposing its close image, its root layout and four
 * text views. Both inflate overloads build the view tree and pass it to bind, which checks every
 * required id once and either returns a fully populated binding or throws.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogShareAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClose;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than finding a
   * child.
   */
  @NonNull
  public final LinearLayout reRoot;

  @NonNull
  public final TextView tvBiaori;

  @NonNull
  public final TextView tvN1;

  @NonNull
  public final TextView tvN2;

  @NonNull
  public final TextView tvN3;

  private DialogShareAppBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClose,
      @NonNull LinearLayout reRoot, @NonNull TextView tvBiaori, @NonNull TextView tvN1,
      @NonNull TextView tvN2, @NonNull TextView tvN3) {
    this.rootView = rootView;
    this.imageClose = imageClose;
    this.reRoot = reRoot;
    this.tvBiaori = tvBiaori;
    this.tvN1 = tvN1;
    this.tvN2 = tvN2;
    this.tvN3 = tvN3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while passing false builds layout params from parent without attaching the
    // view; the add happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_share_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareAppBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      // This cast runs before tv_biaori is looked up, so a root that is not a LinearLayout throws
      // ClassCastException even when later ids would also be missing.
      LinearLayout reRoot = (LinearLayout) rootView;

      id = R.id.tv_biaori;
      TextView tvBiaori = ViewBindings.findChildViewById(rootView, id);
      if (tvBiaori == null) {
        break missingId;
      }

      // Example: if tv_biaori is found but tv_n1 is absent, id equals R.id.tv_n1 at the break, so
      // the message names tv_n1 and the last two lookups never run.
      id = R.id.tv_n1;
      TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
      if (tvN1 == null) {
        break missingId;
      }

      id = R.id.tv_n2;
      TextView tvN2 = ViewBindings.findChildViewById(rootView, id);
      if (tvN2 == null) {
        break missingId;
      }

      id = R.id.tv_n3;
      TextView tvN3 = ViewBindings.findChildViewById(rootView, id);
      if (tvN3 == null) {
        break missingId;
      }

      return new DialogShareAppBinding((LinearLayout) rootView, imageClose, reRoot, tvBiaori, tvN1,
          tvN2, tvN3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
