/*
 * Wraps the dialog_study_report_common_part_bottom layout in a holder for a QR code image view and
 * a share button. inflate builds the tree and hands it to bind, which requires both ids and
 * reports the first absent one by its resource name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogStudyReportCommonPartBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomIvQrcode;

  @NonNull
  public final Button dialogReportShareBtn;

  private DialogStudyReportCommonPartBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bottomIvQrcode, @NonNull Button dialogReportShareBtn) {
    this.rootView = rootView;
    this.bottomIvQrcode = bottomIvQrcode;
    this.dialogReportShareBtn = dialogReportShareBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportCommonPartBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportCommonPartBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_study_report_common_part_bottom, parent, false);
    // Attachment happens here instead of in the inflater; parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportCommonPartBottomBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_iv_qrcode;
      ImageView bottomIvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (bottomIvQrcode == null) {
        break missingId;
      }

      id = R.id.dialog_report_share_btn;
      // The generic lookup casts to Button on assignment, so a view with this id of another type
      // throws ClassCastException instead of breaking out.
      Button dialogReportShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportShareBtn == null) {
        break missingId;
      }

      // Both lookups have succeeded, so casting rootView to LinearLayout is the last step that can
      // still fail.
      return new DialogStudyReportCommonPartBottomBinding((LinearLayout) rootView, bottomIvQrcode,
          dialogReportShareBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
