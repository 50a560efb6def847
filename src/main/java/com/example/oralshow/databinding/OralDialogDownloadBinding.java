/*
 * Binds the oral_dialog_download layout: two TextViews, a plain View, and a content field that is
 * the LinearLayout root itself. bind checks cancel_loading_tv, then casts the root for content,
 * then checks continue_loading_tv and view, and throws on the first id it cannot find.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralDialogDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelLoadingTv;

  /**
   * Refers to the same object as rootView, exposed under a second name.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView continueLoadingTv;

  @NonNull
  public final View view;

  private OralDialogDownloadBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancelLoadingTv, @NonNull LinearLayout content,
      @NonNull TextView continueLoadingTv, @NonNull View view) {
    this.rootView = rootView;
    this.cancelLoadingTv = cancelLoadingTv;
    this.content = content;
    this.continueLoadingTv = continueLoadingTv;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralDialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oral_dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralDialogDownloadBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_loading_tv;
      TextView cancelLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (cancelLoadingTv == null) {
        break missingId;
      }

      // Taken straight from the root, because findChildViewById never matches the root itself and
      // so could not find this view by id. A root that is a ViewGroup but not a LinearLayout
      // throws ClassCastException here, before continue_loading_tv is checked.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.continue_loading_tv;
      TextView continueLoadingTv = ViewBindings.findChildViewById(rootView, id);
      if (continueLoadingTv == null) {
        break missingId;
      }

      // The target type is View, so any view class carrying this id is accepted.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root appears twice: once as the private root and once as content, both the same
      // LinearLayout.
      return new OralDialogDownloadBinding((LinearLayout) rootView, cancelLoadingTv, content,
          continueLoadingTv, view);
    }
    // For example, a layout missing only view yields a message naming that id, after both
    // TextViews were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
