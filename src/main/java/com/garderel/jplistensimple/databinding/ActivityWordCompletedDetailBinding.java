/*
 * Holds typed references to the three required views of the activity_word_completed_detail layout,
 * whose root is a RelativeLayout: an included header exposed as a HeadViewBinding, a RecyclerView
 * and a SmartRefreshLayout. inflate creates the layout and delegates to bind, which finds each
 * view in order, wraps the header's root in its own binding, and throws NullPointerException
 * naming the first ID it cannot find.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWordCompletedDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding of the included header layout; the header's child views are reached through it.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private ActivityWordCompletedDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HeadViewBinding headView, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.headView = headView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordCompletedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordCompletedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only provides LayoutParams; when attachToParent is true, the
    // addView below attaches the view and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_word_completed_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordCompletedDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.headView;
      // Fetched as a plain View, the root of the included layout, and wrapped by
      // HeadViewBinding.bind only after the null check.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a root of another type throws
      // ClassCastException here.
      return new ActivityWordCompletedDetailBinding((RelativeLayout) rootView, binding_headView,
          recyclerView, refreshView);
    }
    // Example: if refresh_view is absent, id is left at R.id.refresh_view, and getResourceName
    // turns it into the full name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
