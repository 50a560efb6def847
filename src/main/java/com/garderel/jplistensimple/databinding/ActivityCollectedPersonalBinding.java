/*
 * Binds the activity_collected_personal layout: a LinearLayout root holding a ProgressBar, a
 * RecyclerView and an included toolbar. Both inflate overloads finish in bind. bind resolves the
 * three IDs in order and wraps the toolbar in ToolbarCommonBinding, producing a binding only when
 * every view is present.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityCollectedPersonalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar cpPbProgress;

  @NonNull
  public final RecyclerView cpRvList;

  /**
   * Binding for the included toolbar layout, built in bind from the view found at R.id.toolbar.
   */
  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityCollectedPersonalBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar cpPbProgress, @NonNull RecyclerView cpRvList,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.cpPbProgress = cpPbProgress;
    this.cpRvList = cpRvList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root; passing parent still lets
    // the inflater build layout params for it.
    View root = inflater.inflate(R.layout.activity_collected_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedPersonalBinding bind(@NonNull View rootView) {
    int id;
    // A break anywhere in this block skips the constructor and lands on the exception below, with
    // id naming the lookup that failed.
    missingId: {
      id = R.id.cp_pb_progress;
      ProgressBar cpPbProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpPbProgress == null) {
        break missingId;
      }

      id = R.id.cp_rv_list;
      RecyclerView cpRvList = ViewBindings.findChildViewById(rootView, id);
      if (cpRvList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so it always receives a non-null toolbar view.
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new ActivityCollectedPersonalBinding((LinearLayout) rootView, cpPbProgress, cpRvList,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
