/*
 * Binds the dialog_list_view layout, a LinearLayout root with three TextViews, to typed fields.
 * inflate builds the view tree and passes the root to bind, which finds each TextView by id and
 * returns a binding only when all three exist.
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

public final class DialogListViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtEditer;

  @NonNull
  public final TextView txtManager;

  @NonNull
  public final TextView txtTechnolegy;

  /**
   * Receives the views in the same order bind looks them up.
   */
  private DialogListViewBinding(@NonNull LinearLayout rootView, @NonNull TextView txtEditer,
      @NonNull TextView txtManager, @NonNull TextView txtTechnolegy) {
    this.rootView = rootView;
    this.txtEditer = txtEditer;
    this.txtManager = txtManager;
    this.txtTechnolegy = txtTechnolegy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it after
   * inflation.
   */
  @NonNull
  public static DialogListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_list_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // With txtManager missing, the lookup stops at R.id.txtManager, txtTechnolegy is never
    // searched for, and the message names txtManager.
    missingId: {
      id = R.id.txtEditer;
      TextView txtEditer = ViewBindings.findChildViewById(rootView, id);
      if (txtEditer == null) {
        break missingId;
      }

      id = R.id.txtManager;
      TextView txtManager = ViewBindings.findChildViewById(rootView, id);
      if (txtManager == null) {
        break missingId;
      }

      id = R.id.txtTechnolegy;
      TextView txtTechnolegy = ViewBindings.findChildViewById(rootView, id);
      if (txtTechnolegy == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a LinearLayout.
      return new DialogListViewBinding((LinearLayout) rootView, txtEditer, txtManager, txtTechnolegy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
