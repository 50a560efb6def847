/*
 * Binds the dialog_bottom layout, a LinearLayout root holding four TextViews, to typed fields.
 * inflate creates the view tree and passes the root to bind. bind finds each TextView by id and
 * builds the binding only if all four exist; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class DialogBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOne;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTwo;

  /**
   * Called only from bind, after all four lookups returned non-null views.
   */
  private DialogBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogOne, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogTwo) {
    this.rootView = rootView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOne = tvDialogOne;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTwo = tvDialogTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root comes back detached, though parent, if given, still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The order is tv_dialog_cancel, tv_dialog_one, tv_dialog_title, tv_dialog_two; with both
    // title and two absent, the message names tv_dialog_title and tv_dialog_two is never searched
    // for.
    missingId: {
      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_one;
      TextView tvDialogOne = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOne == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_two;
      TextView tvDialogTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new DialogBottomBinding((LinearLayout) rootView, tvDialogCancel, tvDialogOne,
          tvDialogTitle, tvDialogTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
