/*
 * Binds a RelativeLayout screen holding a back ImageView and a FrameLayout to typed fields. Both
 * inflate overloads end in bind, which looks up backoff and then frameLayout and throws on the
 * first one missing.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityNewsWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backoff;

  @NonNull
  public final FrameLayout frameLayout;

  private ActivityNewsWrapperBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backoff,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.backoff = backoff;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachToParent true adds the root to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_news_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsWrapperBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the message names whichever of the two views was first
    // found missing.
    int id;
    missingId: {
      id = R.id.backoff;
      ImageView backoff = ViewBindings.findChildViewById(rootView, id);
      if (backoff == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new ActivityNewsWrapperBinding((RelativeLayout) rootView, backoff, frameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
