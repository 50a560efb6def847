/*
 * Holds the grid_item layout: a RelativeLayout root with one image and two text views, exposed as
 * final fields. inflate builds the view tree and passes it to bind, which resolves the three
 * children in order: ivItem, tvItem, tvItemHint. The first one not found stops the lookup, and its
 * resource name goes into the thrown NullPointerException.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem;

  @NonNull
  public final TextView tvItem;

  @NonNull
  public final TextView tvItemHint;

  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItem,
      @NonNull TextView tvItem, @NonNull TextView tvItemHint) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.tvItem = tvItem;
    this.tvItemHint = tvItemHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each search, so after a break it still holds the ID that
    // failed. For example, if tv_item is absent, the message names tv_item even though iv_item was
    // found.
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      id = R.id.tv_item;
      TextView tvItem = ViewBindings.findChildViewById(rootView, id);
      if (tvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_hint;
      TextView tvItemHint = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHint == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new GridItemBinding((RelativeLayout) rootView, ivItem, tvItem, tvItemHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
