/*
 * Holds typed references to the required children of the item_rank_info_normal layout, whose root
 * is a LinearLayout. Callers either inflate the layout with one of the two inflate methods or pass
 * an existing view tree to bind. Both routes end in bind, which looks up eight children by id and
 * builds the instance through the private constructor. The fields are final, so a binding stays
 * tied to the one view tree it was built from.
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

public final class ItemRankInfoNormalBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot; bind casts it to LinearLayout only after all
   * eight lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageOrder;

  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView textInfoOne;

  @NonNull
  public final TextView textInfoThree;

  @NonNull
  public final TextView textInfoTwo;

  @NonNull
  public final TextView textOrder;

  @NonNull
  public final TextView textUserImage;

  @NonNull
  public final TextView textUserName;

  private ItemRankInfoNormalBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageOrder,
      @NonNull CircleImageView imageUser, @NonNull TextView textInfoOne,
      @NonNull TextView textInfoThree, @NonNull TextView textInfoTwo, @NonNull TextView textOrder,
      @NonNull TextView textUserImage, @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.imageOrder = imageOrder;
    this.imageUser = imageUser;
    this.textInfoOne = textInfoOne;
    this.textInfoThree = textInfoThree;
    this.textInfoTwo = textInfoTwo;
    this.textOrder = textOrder;
    this.textUserImage = textUserImage;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankInfoNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankInfoNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // done by hand below, and attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.item_rank_info_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankInfoNormalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // Each step stores its id before searching, so when a break leaves the block, id names exactly
    // the missing view; for example, if image_order is found but image_user is not, the message
    // reports image_user and no later id is checked.
    missingId: {
      id = R.id.image_order;
      ImageView imageOrder = ViewBindings.findChildViewById(rootView, id);
      if (imageOrder == null) {
        break missingId;
      }

      id = R.id.image_user;
      CircleImageView imageUser = ViewBindings.findChildViewById(rootView, id);
      if (imageUser == null) {
        break missingId;
      }

      id = R.id.text_info_one;
      TextView textInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (textInfoOne == null) {
        break missingId;
      }

      id = R.id.text_info_three;
      TextView textInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (textInfoThree == null) {
        break missingId;
      }

      id = R.id.text_info_two;
      TextView textInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (textInfoTwo == null) {
        break missingId;
      }

      id = R.id.text_order;
      TextView textOrder = ViewBindings.findChildViewById(rootView, id);
      if (textOrder == null) {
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

      // Reached only when all eight lookups returned non-null views, which is what lets every
      // field be marked NonNull.
      return new ItemRankInfoNormalBinding((LinearLayout) rootView, imageOrder, imageUser,
          textInfoOne, textInfoThree, textInfoTwo, textOrder, textUserImage, textUserName);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
