/*
 * Binds the item_rank_info_current_user layout: a LinearLayout root with one CircleImageView and
 * six TextViews, all found by id and kept in final fields. The inflate overloads create the view
 * tree and delegate to bind, which can also wrap a tree inflated elsewhere. bind stops at the
 * first id with no matching view and throws with that id's resource name, so a returned binding
 * always carries all seven child views.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankInfoCurrentUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CircleImageView from the de.hdodenhof library; the assignment in bind throws
   * ClassCastException if the view under image_user is of another class.
   */
  @NonNull
  public final CircleImageView imageUser;

  @NonNull
  public final TextView textInfoOne;

  @NonNull
  public final TextView textInfoRank;

  @NonNull
  public final TextView textInfoThree;

  @NonNull
  public final TextView textInfoTwo;

  /**
   * Typed as TextView, not an image view, so text setters apply to it.
   */
  @NonNull
  public final TextView textUserImage;

  @NonNull
  public final TextView textUserName;

  private ItemRankInfoCurrentUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageUser, @NonNull TextView textInfoOne,
      @NonNull TextView textInfoRank, @NonNull TextView textInfoThree,
      @NonNull TextView textInfoTwo, @NonNull TextView textUserImage,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.imageUser = imageUser;
    this.textInfoOne = textInfoOne;
    this.textInfoRank = textInfoRank;
    this.textInfoThree = textInfoThree;
    this.textInfoTwo = textInfoTwo;
    this.textUserImage = textUserImage;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankInfoCurrentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root's layout_ attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankInfoCurrentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. When attachToParent is true, the
    // next lines add it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_rank_info_current_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankInfoCurrentUserBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks here with id still set; text_info_one is searched before
    // text_info_rank, so if both are absent only text_info_one is reported.
    missingId: {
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

      id = R.id.text_info_rank;
      TextView textInfoRank = ViewBindings.findChildViewById(rootView, id);
      if (textInfoRank == null) {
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

      return new ItemRankInfoCurrentUserBinding((LinearLayout) rootView, imageUser, textInfoOne,
          textInfoRank, textInfoThree, textInfoTwo, textUserImage, textUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
