/*
 * Gives typed access to the views of the activity_oral_collection layout: a LinearLayout root with
 * a ProgressBar and a RecyclerView. Both inflate overloads build the view tree and hand it to
 * bind, which finds each required child by id and builds the binding only once all are found.
 */
package com.example.oralshow.databinding;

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

import com.example.oralshow.R;

public final class ActivityOralCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar ocPbLoading;

  @NonNull
  public final RecyclerView recycle;

  private ActivityOralCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar ocPbLoading, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.ocPbLoading = ocPbLoading;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOralCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOralCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the parent only supplies layout params, and addView
    // below attaches on request, so passing attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_oral_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOralCollectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.oc_pb_loading;
      ProgressBar ocPbLoading = ViewBindings.findChildViewById(rootView, id);
      if (ocPbLoading == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else ClassCastException.
      return new ActivityOralCollectionBinding((LinearLayout) rootView, ocPbLoading, recycle);
    }
    // Only the first missing view is named: if both are absent, the message names oc_pb_loading,
    // since id was never advanced to recycle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
