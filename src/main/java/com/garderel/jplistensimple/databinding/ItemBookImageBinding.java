/*
 * Binds item_book_image, a LinearLayout holding an image and a text view, and exposes the root a
 * second time as ll. bind looks up image, casts the root to ll, and then looks up txt_book. Any
 * missing child ends the block, and its resource name is put in a NullPointerException.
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

public final class ItemBookImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView txtBook;

  private ItemBookImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout ll, @NonNull TextView txtBook) {
    this.rootView = rootView;
    this.image = image;
    this.ll = ll;
    this.txtBook = txtBook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_book_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookImageBinding bind(@NonNull View rootView) {
    // Here the root cast sits between the two lookups. A missing image is therefore reported
    // before a wrongly typed root could throw ClassCastException, while a missing txt_book is
    // reported only after the cast succeeds.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root layout itself is the "ll" view.
      LinearLayout ll = (LinearLayout) rootView;

      id = R.id.txt_book;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      // ll and the root argument are the same LinearLayout, so ll and getRoot() return one object.
      return new ItemBookImageBinding((LinearLayout) rootView, image, ll, txtBook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
