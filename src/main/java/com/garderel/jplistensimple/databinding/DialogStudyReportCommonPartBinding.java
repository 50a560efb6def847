/*
 * Wraps the dialog_study_report_common_part layout in a holder for two image views and two text
 * views under a LinearLayout root. The inflate overloads pass the built tree to bind, which
 * resolves close, the head portrait, the type text and the username in that order, so a holder
 * exists only when all four are present.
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

public final class DialogStudyReportCommonPartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView dialogReportHeadPortrait;

  @NonNull
  public final TextView dialogReportTypeText;

  @NonNull
  public final TextView dialogReportUsername;

  /**
   * Private, so bind, which has already checked every reference, is the only way to create an
   * instance.
   */
  private DialogStudyReportCommonPartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView close, @NonNull ImageView dialogReportHeadPortrait,
      @NonNull TextView dialogReportTypeText, @NonNull TextView dialogReportUsername) {
    this.rootView = rootView;
    this.close = close;
    this.dialogReportHeadPortrait = dialogReportHeadPortrait;
    this.dialogReportTypeText = dialogReportTypeText;
    this.dialogReportUsername = dialogReportUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportCommonPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportCommonPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false defers attachment to the explicit addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_study_report_common_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportCommonPartBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // Reached only once close is found; a missing close ends the block with id still naming
      // close, so the portrait is never searched.
      id = R.id.dialog_report_head_portrait;
      ImageView dialogReportHeadPortrait = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportHeadPortrait == null) {
        break missingId;
      }

      id = R.id.dialog_report_type_text;
      TextView dialogReportTypeText = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportTypeText == null) {
        break missingId;
      }

      id = R.id.dialog_report_username;
      TextView dialogReportUsername = ViewBindings.findChildViewById(rootView, id);
      if (dialogReportUsername == null) {
        break missingId;
      }

      // Casting rootView last means a wrong root type fails with ClassCastException only after all
      // four ids are found.
      return new DialogStudyReportCommonPartBinding((LinearLayout) rootView, close,
          dialogReportHeadPortrait, dialogReportTypeText, dialogReportUsername);
    }
    // At this point id holds whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
