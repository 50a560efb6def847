/*
 * Binds item_book, a LinearLayout with two text views, and also exposes the root itself as the
 * field ll. bind reuses the root as ll, then finds txt_book and txt_desc in that order. The first
 * absent view ends the search and is named in a NullPointerException; otherwise the holder is
 * built.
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

public final class ItemBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView txtBook;

  @NonNull
  public final TextView txtDesc;

  private ItemBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView txtBook, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.ll = ll;
    this.txtBook = txtBook;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself; attachment, if requested,
    // happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookBinding bind(@NonNull View rootView) {
    // The root layout itself is the "ll" view.
    LinearLayout ll = (LinearLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing ID is checked.
    int id;
    missingId: {
      id = R.id.txt_book;
      TextView txtBook = ViewBindings.findChildViewById(rootView, id);
      if (txtBook == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as ll, so getRoot() and ll return the
      // same object.
      return new ItemBookBinding((LinearLayout) rootView, ll, txtBook, txtDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
