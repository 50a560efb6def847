/*
 * Holds typed references to the views of the activity_wachat_qrcode layout, whose root is a
 * ConstraintLayout, including a nested HeadViewBinding for an included header. inflate creates the
 * layout and hands its root to bind. bind checks four IDs in order, wraps the header's root in its
 * own binding, and throws NullPointerException naming the first ID it cannot find.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityWachatQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrcodeImage;

  /**
   * The binding of the included header layout rather than a single view; the header's own views
   * are reached through this field.
   */
  @NonNull
  public final HeadViewBinding top;

  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final TextView tvGroupTips;

  private ActivityWachatQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrcodeImage, @NonNull HeadViewBinding top, @NonNull TextView tvGroupName,
      @NonNull TextView tvGroupTips) {
    this.rootView = rootView;
    this.qrcodeImage = qrcodeImage;
    this.top = top;
    this.tvGroupName = tvGroupName;
    this.tvGroupTips = tvGroupTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWachatQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWachatQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wachat_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWachatQrcodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.qrcode_image;
      ImageView qrcodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeImage == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View because it is the root of an included layout; HeadViewBinding.bind
      // wraps it only after the null check, so that call never receives null.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      id = R.id.tv_group_name;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tv_group_tips;
      TextView tvGroupTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException after all four lookups have succeeded.
      return new ActivityWachatQrcodeBinding((ConstraintLayout) rootView, qrcodeImage, binding_top,
          tvGroupName, tvGroupTips);
    }
    // Example: if tv_group_tips is absent, the first three lookups succeed, id is left at
    // R.id.tv_group_tips, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
