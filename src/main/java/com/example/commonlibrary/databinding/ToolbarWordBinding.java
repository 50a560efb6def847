/*
 * Binds the views of the toolbar_word title bar to typed fields. inflate builds the layout
 * unattached, adds it to the parent on request and passes the root to bind. bind searches the four
 * child ids in order, then either returns the binding or throws naming the first id that is
 * absent. The root is never looked up; it is only cast to AppBarLayout when the binding is
 * constructed.
 */
package com.example.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of the word-list title bar toolbar_word.
 */
public final class ToolbarWordBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgRight2;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarWordBinding(@NonNull AppBarLayout rootView, @NonNull ImageView imgRight,
      @NonNull ImageView imgRight2, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imgRight = imgRight;
    this.imgRight2 = imgRight2;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching by hand afterwards means bind gets the
    // toolbar_word root, not the parent.
    View root = inflater.inflate(R.layout.toolbar_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the AppBarLayout root of toolbar_word; the first missing id is named in the
   * NullPointerException.
   */
  @NonNull
  public static ToolbarWordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the missing view for the
    // message below.
    missingId: {
      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_right2;
      ImageView imgRight2 = ViewBindings.findChildViewById(rootView, id);
      if (imgRight2 == null) {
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

      // The cast happens only here, after every child was found, so a root of the wrong type
      // surfaces as a ClassCastException rather than as the missing-view exception.
      return new ToolbarWordBinding((AppBarLayout) rootView, imgRight, imgRight2, title, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
