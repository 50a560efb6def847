/*
 * Wraps the item_home_ad layout, a RelativeLayout root with an ImageView, a nested RelativeLayout
 * and two TextViews. inflate creates the tree from the layout, and bind fetches img_ad, rl_num,
 * txt_ad and txt_titlech in that order, building the binding only when all four exist. getRoot
 * then returns the same RelativeLayout that bind was given, and the four children are exposed as
 * final fields.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemHomeAdBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAd;

  /**
   * A RelativeLayout inside the root, separate from the root itself, found by the id rl_num.
   */
  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView txtAd;

  @NonNull
  public final TextView txtTitlech;

  private ItemHomeAdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAd,
      @NonNull RelativeLayout rlNum, @NonNull TextView txtAd, @NonNull TextView txtTitlech) {
    this.rootView = rootView;
    this.imgAd = imgAd;
    this.rlNum = rlNum;
    this.txtAd = txtAd;
    this.txtTitlech = txtTitlech;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attaching is left to the check below; passing true for
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_ad;
      ImageView imgAd = ViewBindings.findChildViewById(rootView, id);
      if (imgAd == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.txt_ad;
      TextView txtAd = ViewBindings.findChildViewById(rootView, id);
      if (txtAd == null) {
        break missingId;
      }

      id = R.id.txt_titlech;
      TextView txtTitlech = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlech == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives a view that is not a
      // RelativeLayout.
      return new ItemHomeAdBinding((RelativeLayout) rootView, imgAd, rlNum, txtAd, txtTitlech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
