/*
 * Binds the oral_dialog_choose_layout layout: a LinearLayout root holding a cancel Button and a
 * ListView. inflate creates the tree and bind finds both by id, cancel first, then builds the
 * binding or throws naming the first missing id.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralDialogChooseLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  /**
   * Only the ListView is bound; adapters and item views are left to the caller.
   */
  @NonNull
  public final ListView list;

  private OralDialogChooseLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull ListView list) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.list = list;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralDialogChooseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent layout params and not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDialogChooseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The optional parent only guides layout params; attaching happens manually next and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.oral_dialog_choose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralDialogChooseLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // cancel is checked before list, so if both are absent the message names cancel.
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; another root class
      // throws ClassCastException.
      return new OralDialogChooseLayoutBinding((LinearLayout) rootView, cancel, list);
    }
    // The id of the view that was not found becomes its package:type/entry resource name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
