/*
 * Binds the views of the head_view title bar to typed fields, so callers need not look each one up
 * by id. inflate builds the layout without attaching it, adds it to the parent when asked, and
 * then hands the root to bind. bind searches each child id in turn, and either builds the binding
 * or throws naming the first id it could not find. The rootView and aboutAppbar fields hold the
 * same AppBarLayout instance, because the layout's root is that view itself.
 */
package com.example.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the views of the shared title bar head_view. The root is the AppBarLayout, whatever id an
 * include gives it.
 */
public final class HeadViewBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout aboutAppbar;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final CheckBox ivRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRight;

  private HeadViewBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout aboutAppbar,
      @NonNull ImageView imgRight, @NonNull CheckBox ivRight, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.aboutAppbar = aboutAppbar;
    this.imgRight = imgRight;
    this.ivRight = ivRight;
    this.title = title;
    this.toolbar = toolbar;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to the parent afterwards, so the returned view
    // is the inflated root and bind always receives the AppBarLayout rather than the parent.
    View root = inflater.inflate(R.layout.head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the AppBarLayout root of head_view; the first missing id is named in the
   * NullPointerException.
   */
  @NonNull
  public static HeadViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the missing
    // view, and the code after the block turns that into the exception message.
    missingId: {
      // The root is cast, not searched for, because aboutAppbar is the layout's root view; a root
      // of any other type fails here with a ClassCastException before any child is looked up.
      AppBarLayout aboutAppbar = (AppBarLayout) rootView;

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      CheckBox ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // Reached only when all five children were found; rootView and aboutAppbar are passed as the
      // same object.
      return new HeadViewBinding((AppBarLayout) rootView, aboutAppbar, imgRight, ivRight, title,
          toolbar, txtRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
