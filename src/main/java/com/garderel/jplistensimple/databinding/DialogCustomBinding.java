/*
 * Binds the dialog_custom layout to typed fields for two Buttons and three TextViews under a
 * LinearLayout root. inflate builds the view tree from the layout resource and hands the root to
 * bind. bind resolves the five children by id and returns a binding only when every one is
 * present; a missing one ends in a NullPointerException carrying its resource name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDialogNo;

  @NonNull
  public final Button btnDialogYes;

  /**
   * Bound as a TextView; the view at R.id.line must be one, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  /**
   * Parameters follow the lookup order in bind, so a new view must be slotted into both at the
   * same position.
   */
  private DialogCustomBinding(@NonNull LinearLayout rootView, @NonNull Button btnDialogNo,
      @NonNull Button btnDialogYes, @NonNull TextView line, @NonNull TextView tvDialogContent,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnDialogNo = btnDialogNo;
    this.btnDialogYes = btnDialogYes;
    this.line = line;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView; the inflater itself never attaches,
   * so the root is added at most once.
   */
  @NonNull
  public static DialogCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Ids are checked in alphabetical order of name; if btn_dialog_yes and tv_dialog_content are
    // both missing, the error names btn_dialog_yes.
    missingId: {
      id = R.id.btn_dialog_no;
      Button btnDialogNo = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogNo == null) {
        break missingId;
      }

      id = R.id.btn_dialog_yes;
      Button btnDialogYes = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogYes == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      return new DialogCustomBinding((LinearLayout) rootView, btnDialogNo, btnDialogYes, line,
          tvDialogContent, tvDialogTitle);
    }
    // getResourceName gives the full package:id/entry name of whichever id the failed lookup left
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
