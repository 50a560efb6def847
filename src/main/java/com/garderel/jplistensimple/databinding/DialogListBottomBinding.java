/*
 * Binds the dialog_list_bottom layout to typed fields: a RelativeLayout root holding a
 * LinearLayout, a PickerView from this app's view package and two TextViews. inflate produces the
 * tree and passes its root to bind. bind resolves the four children by id and builds the binding
 * only once all are found; a missing one ends in a NullPointerException naming its id.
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

public final class DialogListBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Typed as the app's PickerView, so the view at R.id.pickView must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final PickerView pickView;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogConferm;

  private DialogListBottomBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull PickerView pickView, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogConferm) {
    this.rootView = rootView;
    this.layout = layout;
    this.pickView = pickView;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogConferm = tvDialogConferm;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_list_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListBottomBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // The order is layout, pickView, tv_dialog_cancel, tv_dialog_conferm; if pickView is absent
    // the lookups stop there and tv_dialog_cancel is never searched for.
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.pickView;
      PickerView pickView = ViewBindings.findChildViewById(rootView, id);
      if (pickView == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_conferm;
      TextView tvDialogConferm = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogConferm == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogListBottomBinding((RelativeLayout) rootView, layout, pickView,
          tvDialogCancel, tvDialogConferm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
