/*
 * Binds the activity_splash layout. The FrameLayout root serves both as the root and as the
 * splashFl field, and three children are looked up by id. inflate creates the hierarchy detached,
 * adds it to a parent on request and passes it to bind. bind throws naming the first of
 * splash_fl_ad, splash_iv_bottom and splash_tv_jump that is absent.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout splashFl;

  @NonNull
  public final FrameLayout splashFlAd;

  @NonNull
  public final ImageView splashIvBottom;

  @NonNull
  public final TextView splashTvJump;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout splashFl,
      @NonNull FrameLayout splashFlAd, @NonNull ImageView splashIvBottom,
      @NonNull TextView splashTvJump) {
    this.rootView = rootView;
    this.splashFl = splashFl;
    this.splashFlAd = splashFlAd;
    this.splashIvBottom = splashIvBottom;
    this.splashTvJump = splashTvJump;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the FrameLayout root, which bind casts;
    // attaching is done afterwards with addView.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // splashFl needs no lookup because it is the root itself. This cast can never produce a
      // missing-id error, only a ClassCastException if the root is not a FrameLayout.
      FrameLayout splashFl = (FrameLayout) rootView;

      id = R.id.splash_fl_ad;
      FrameLayout splashFlAd = ViewBindings.findChildViewById(rootView, id);
      if (splashFlAd == null) {
        break missingId;
      }

      id = R.id.splash_iv_bottom;
      ImageView splashIvBottom = ViewBindings.findChildViewById(rootView, id);
      if (splashIvBottom == null) {
        break missingId;
      }

      id = R.id.splash_tv_jump;
      TextView splashTvJump = ViewBindings.findChildViewById(rootView, id);
      if (splashTvJump == null) {
        break missingId;
      }

      // The root is passed twice, so splashFl and getRoot return the same object.
      return new ActivitySplashBinding((FrameLayout) rootView, splashFl, splashFlAd,
          splashIvBottom, splashTvJump);
    }
    // id names the lookup that just failed. A missing splash_iv_bottom is reported only if
    // splash_fl_ad was found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
