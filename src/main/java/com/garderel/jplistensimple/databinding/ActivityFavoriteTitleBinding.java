/*
 * Binds the activity_favorite_title layout: a LinearLayout root with a RecyclerView, a
 * SmartRefreshLayout and an empty-state TextView. inflate builds the tree and passes it to bind.
 * bind looks up the three ids in order and throws a NullPointerException naming the first that is
 * absent. A returned binding therefore holds all three views.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityFavoriteTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The refresh container comes from the SmartRefresh library and is bound under id refresh_view.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final TextView txtEmptyHint;

  /**
   * The constructor is private, so instances come only from bind after all three views are found.
   */
  private ActivityFavoriteTitleBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull TextView txtEmptyHint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.txtEmptyHint = txtEmptyHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by addView below rather than by the inflater, so passing true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_favorite_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a LinearLayout root. Each id must name a view of the declared type, or a
   * ClassCastException arises at the assignment.
   */
  @NonNull
  public static ActivityFavoriteTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id on the failed view. For example, if txt_empty_hint is missing, the
    // exception names R.id.txt_empty_hint.
    missingId: {
      // This id is already camelCase, so it keeps its name, while refresh_view below becomes
      // refreshView.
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

      id = R.id.txt_empty_hint;
      TextView txtEmptyHint = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyHint == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed, with arguments in constructor order.
      return new ActivityFavoriteTitleBinding((LinearLayout) rootView, recyclerView, refreshView,
          txtEmptyHint);
    }
    // Converts the failed id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
