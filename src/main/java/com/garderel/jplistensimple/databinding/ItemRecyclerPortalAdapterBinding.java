/*
 * Wraps the item_recycler_portal_adapter layout, a LinearLayout root with an image and two text
 * children, in typed final fields. inflate inflates the layout and passes its root to bind, which
 * can also be called on an existing tree. bind looks up image, price and title and exposes the
 * root twice, as getRoot and as layout.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemRecyclerPortalAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root: bind casts the root instead of searching, since the child lookup
   * never matches the root's own id.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  private ItemRecyclerPortalAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView image, @NonNull LinearLayout layout, @NonNull TextView price,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.layout = layout;
    this.price = price;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclerPortalAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclerPortalAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, because the root is added by hand after
    // inflating.
    View root = inflater.inflate(R.layout.item_recycler_portal_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclerPortalAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after image was found
      // but before price and title are checked.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemRecyclerPortalAdapterBinding((LinearLayout) rootView, image, layout, price,
          title);
    }
    // Reached only through a break, so id holds the first of image, price or title that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
