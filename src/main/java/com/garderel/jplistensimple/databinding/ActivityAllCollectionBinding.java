/*
 * Binds the activity_all_collection layout, a LinearLayout root holding an included header and a
 * TitlebarView. The inflate overloads create the view tree and hand it to bind. bind looks up each
 * required child in order and either builds the binding or throws, naming the first ID it could
 * not find.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.TitlebarView;

public final class ActivityAllCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final TitlebarView titleView;

  private ActivityAllCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull HeadViewBinding headView, @NonNull TitlebarView titleView) {
    this.rootView = rootView;
    this.headView = headView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; adding it to parent happens
    // separately below.
    View root = inflater.inflate(R.layout.activity_all_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllCollectionBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id still holding the ID that failed, which the code after
    // the block turns into a resource name for the exception.
    missingId: {
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // The header is an included layout, so its root is wrapped in its own nested binding rather
      // than stored as a bare View.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.titleView;
      TitlebarView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivityAllCollectionBinding((LinearLayout) rootView, binding_headView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
