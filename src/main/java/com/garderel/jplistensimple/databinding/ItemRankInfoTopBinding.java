/*
 * Binds the item_rank_info_top layout, a LinearLayout root with four required children, into typed
 * final fields. The inflate overloads inflate that layout and hand its root to bind, which is also
 * the entry point for an already inflated tree. bind either returns a fully populated instance or
 * throws.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankInfoTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final ImageView rankOlive;

  @NonNull
  public final TextView textUserImage;

  @NonNull
  public final TextView textUserName;

  private ItemRankInfoTopBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageUser, @NonNull ImageView rankOlive,
      @NonNull TextView textUserImage, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.rankOlive = rankOlive;
    this.textUserImage = textUserImage;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankInfoTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankInfoTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater; the root is added afterwards, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_rank_info_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankInfoTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Lookups run in the order image_user, rank_olive, text_user_image, text_user_name; the first
    // null result stops the search and leaves id set to that view's id.
    missingId: {
      id = R.id.image_user;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.rank_olive;
      ImageView rankOlive = ViewBindings.findChildViewById(rootView, id);
      if (rankOlive == null) {
        break missingId;
      }

      id = R.id.text_user_image;
      TextView textUserImage = ViewBindings.findChildViewById(rootView, id);
      if (textUserImage == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The cast of the root to LinearLayout happens only after all four children were found.
      return new ItemRankInfoTopBinding((LinearLayout) rootView, imageUser, rankOlive,
          textUserImage, textUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required id fail at bind time, naming the id,
    // rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
