/*
 * Binds the item_ad_mix layout, a FrameLayout root whose six named descendants become public final
 * fields: two layouts, a nested frame, an image and two text views. Callers either inflate, which
 * creates the tree from item_ad_mix and then binds it, or call bind on a view they already have.
 * bind checks the six IDs in a fixed order and throws on the first one missing, so a returned
 * instance holds all six views non-null.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemAdMixBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout headlineLlItem;

  @NonNull
  public final FrameLayout mixFlAd;

  @NonNull
  public final TextView nativeAdTvSign;

  @NonNull
  public final ImageView nativeMainImage;

  @NonNull
  public final TextView nativeTitle;

  @NonNull
  public final RelativeLayout relativeSignContainer;

  private ItemAdMixBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout headlineLlItem,
      @NonNull FrameLayout mixFlAd, @NonNull TextView nativeAdTvSign,
      @NonNull ImageView nativeMainImage, @NonNull TextView nativeTitle,
      @NonNull RelativeLayout relativeSignContainer) {
    this.rootView = rootView;
    this.headlineLlItem = headlineLlItem;
    this.mixFlAd = mixFlAd;
    this.nativeAdTvSign = nativeAdTvSign;
    this.nativeMainImage = nativeMainImage;
    this.nativeTitle = nativeTitle;
    this.relativeSignContainer = relativeSignContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdMixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdMixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that root is the layout itself rather than parent,
    // while parent still supplies layout parameters. The manual addView below means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ad_mix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdMixBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup exit to one shared error path. id always holds
    // the last ID tried, so a missing native_title, for instance, is the ID reported, and the four
    // views found before it are discarded.
    missingId: {
      id = R.id.headline_ll_item;
      LinearLayout headlineLlItem = ViewBindings.findChildViewById(rootView, id);
      if (headlineLlItem == null) {
        break missingId;
      }

      id = R.id.mix_fl_ad;
      FrameLayout mixFlAd = ViewBindings.findChildViewById(rootView, id);
      if (mixFlAd == null) {
        break missingId;
      }

      id = R.id.native_ad_tv_sign;
      TextView nativeAdTvSign = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTvSign == null) {
        break missingId;
      }

      id = R.id.native_main_image;
      ImageView nativeMainImage = ViewBindings.findChildViewById(rootView, id);
      if (nativeMainImage == null) {
        break missingId;
      }

      id = R.id.native_title;
      TextView nativeTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeTitle == null) {
        break missingId;
      }

      id = R.id.relative_sign_container;
      RelativeLayout relativeSignContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeSignContainer == null) {
        break missingId;
      }

      return new ItemAdMixBinding((FrameLayout) rootView, headlineLlItem, mixFlAd, nativeAdTvSign,
          nativeMainImage, nativeTitle, relativeSignContainer);
    }
    // Reached only by a break out of the block above. getResourceName turns the integer ID into
    // its package:type/entry form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
