/*
 * Gives typed access to the web page screen: a LinearLayout with a Toolbar, back and right
 * ImageViews, a title TextView and a WebView. Unlike the screens that reuse ToolbarCommonBinding,
 * the toolbar and its children here are looked up one by one and stored as direct fields. bind
 * checks five ids in a fixed order and throws on the first missing one, so a built instance always
 * has all five views.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityMyWebBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final ImageView toolbarIvRight;

  @NonNull
  public final TextView toolbarIvTitle;

  @NonNull
  public final WebView webWv;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ActivityMyWebBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarIvBack, @NonNull ImageView toolbarIvRight,
      @NonNull TextView toolbarIvTitle, @NonNull WebView webWv) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarIvRight = toolbarIvRight;
    this.toolbarIvTitle = toolbarIvTitle;
    this.webWv = webWv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_my_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebBinding bind(@NonNull View rootView) {
    // Example: if toolbar, toolbar_iv_back and toolbar_iv_right are found but toolbar_iv_title is
    // not, id equals R.id.toolbar_iv_title when the break fires and the message names that id.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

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

      id = R.id.web_wv;
      WebView webWv = ViewBindings.findChildViewById(rootView, id);
      if (webWv == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a LinearLayout fails here
      // with ClassCastException.
      return new ActivityMyWebBinding((LinearLayout) rootView, toolbar, toolbarIvBack,
          toolbarIvRight, toolbarIvTitle, webWv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined to the resource name of the failing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
