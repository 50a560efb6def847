/*
 * Binds the activity_buy_iyubi layout: a LinearLayout root, five LinearLayout rows and a TextView.
 * inflate builds the tree and passes it to bind, which fills every field or throws
 * NullPointerException naming the first missing child ID. The binding holds only view references
 * and no other state.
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

public final class ActivityBuyIyubiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills both from one cast.
   */
  @NonNull
  public final LinearLayout backlayout;

  @NonNull
  public final LinearLayout ivBuy1;

  @NonNull
  public final LinearLayout ivBuy2;

  @NonNull
  public final LinearLayout ivBuy3;

  @NonNull
  public final LinearLayout ivBuy4;

  @NonNull
  public final LinearLayout ivBuy5;

  @NonNull
  public final TextView txtIyubi;

  private ActivityBuyIyubiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backlayout,
      @NonNull LinearLayout ivBuy1, @NonNull LinearLayout ivBuy2, @NonNull LinearLayout ivBuy3,
      @NonNull LinearLayout ivBuy4, @NonNull LinearLayout ivBuy5, @NonNull TextView txtIyubi) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.ivBuy1 = ivBuy1;
    this.ivBuy2 = ivBuy2;
    this.ivBuy3 = ivBuy3;
    this.ivBuy4 = ivBuy4;
    this.ivBuy5 = ivBuy5;
    this.txtIyubi = txtIyubi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyIyubiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyIyubiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root. When attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_buy_iyubi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyIyubiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // backlayout is the root view itself, not a child lookup, so it needs no null check. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout backlayout = (LinearLayout) rootView;

      // id is set before each lookup. For example, if iv_buy1 and iv_buy2 are found but iv_buy3 is
      // not, the break leaves id as R.id.iv_buy3 and the exception names that ID.
      id = R.id.iv_buy1;
      LinearLayout ivBuy1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy1 == null) {
        break missingId;
      }

      id = R.id.iv_buy2;
      LinearLayout ivBuy2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy2 == null) {
        break missingId;
      }

      id = R.id.iv_buy3;
      LinearLayout ivBuy3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy3 == null) {
        break missingId;
      }

      id = R.id.iv_buy4;
      LinearLayout ivBuy4 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy4 == null) {
        break missingId;
      }

      id = R.id.iv_buy5;
      LinearLayout ivBuy5 = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy5 == null) {
        break missingId;
      }

      id = R.id.txt_iyubi;
      TextView txtIyubi = ViewBindings.findChildViewById(rootView, id);
      if (txtIyubi == null) {
        break missingId;
      }

      return new ActivityBuyIyubiBinding((LinearLayout) rootView, backlayout, ivBuy1, ivBuy2,
          ivBuy3, ivBuy4, ivBuy5, txtIyubi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
