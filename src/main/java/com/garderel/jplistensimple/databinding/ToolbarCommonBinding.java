/*
 * Binds the shared toolbar layout, whose root is an androidx Toolbar holding a back image, a
 * right-side image and a title TextView. Both inflate overloads end in bind, which finds the three
 * children by id. If any child is absent, bind throws NullPointerException carrying the missing
 * id's resource name.
 */
package com.garderel.jplistensimple.databinding;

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

import com.garderel.jplistensimple.R;

public final class ToolbarCommonBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final ImageView toolbarIvRight;

  @NonNull
  public final TextView toolbarIvTitle;

  private ToolbarCommonBinding(@NonNull Toolbar rootView, @NonNull ImageView toolbarIvBack,
      @NonNull ImageView toolbarIvRight, @NonNull TextView toolbarIvTitle) {
    this.rootView = rootView;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarIvRight = toolbarIvRight;
    this.toolbarIvTitle = toolbarIvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView, so bind always receives the Toolbar root and
    // not the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarCommonBinding bind(@NonNull View rootView) {
    // Lookups run back, right, title; the first one that fails stops the rest, and its id is the
    // one put into the exception message.
    int id;
    missingId: {
      id = R.id.toolbar_iv_back;
      ImageView toolbarIvBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvBack == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_right;
      ImageView toolbarIvRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvRight == null) {
        break missingId;
      }

      id = R.id.toolbar_iv_title;
      TextView toolbarIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIvTitle == null) {
        break missingId;
      }

      // The cast is to the androidx Toolbar class, so a layout rooted at android.widget.Toolbar
      // would throw ClassCastException here.
      return new ToolbarCommonBinding((Toolbar) rootView, toolbarIvBack, toolbarIvRight,
          toolbarIvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
