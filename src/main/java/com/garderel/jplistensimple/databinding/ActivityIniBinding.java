/*
 * Binds the activity_ini layout: a LinearLayout root that is also exposed as initLinear, two
 * ImageViews, the btnSkip Button, a TextView and a RelativeLayout. inflate builds the tree and
 * calls bind, which resolves the five children one by one. It either returns a complete binding or
 * throws a NullPointerException naming the first missing id. Because initLinear is the root
 * itself, it is taken by a cast rather than a lookup and needs no null check.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityIniBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ad;

  @NonNull
  public final ImageView base;

  @NonNull
  public final Button btnSkip;

  /**
   * Holds the same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final LinearLayout initLinear;

  @NonNull
  public final TextView initTvAd;

  @NonNull
  public final RelativeLayout rlAd;

  private ActivityIniBinding(@NonNull LinearLayout rootView, @NonNull ImageView ad,
      @NonNull ImageView base, @NonNull Button btnSkip, @NonNull LinearLayout initLinear,
      @NonNull TextView initTvAd, @NonNull RelativeLayout rlAd) {
    this.rootView = rootView;
    this.ad = ad;
    this.base = base;
    this.btnSkip = btnSkip;
    this.initLinear = initLinear;
    this.initTvAd = initTvAd;
    this.rlAd = rlAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIniBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIniBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad;
      ImageView ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }

      id = R.id.base;
      ImageView base = ViewBindings.findChildViewById(rootView, id);
      if (base == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // This cast sits between the lookups in the order of the fields but cannot break out of the
      // block. It only throws ClassCastException if the root is not a LinearLayout.
      LinearLayout initLinear = (LinearLayout) rootView;

      id = R.id.init_tv_ad;
      TextView initTvAd = ViewBindings.findChildViewById(rootView, id);
      if (initTvAd == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
      if (rlAd == null) {
        break missingId;
      }

      return new ActivityIniBinding((LinearLayout) rootView, ad, base, btnSkip, initLinear,
          initTvAd, rlAd);
    }
    // id is the last value assigned before the break. For example, it is R.id.rl_ad when every
    // other child was found, so the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
