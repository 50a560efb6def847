/*
 * Binds the item_ranking_talk layout, whose root is a RelativeLayout, to typed fields for its
 * children. Both inflate overloads lead to bind, which checks eight child ids in turn and also
 * exposes the root a second time as rankingLayout. A binding exists only if every required child
 * was found; otherwise bind throws with the name of the first missing id.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemRankingTalkBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as the public rankingLayout field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final CircleImageView photo;

  @NonNull
  public final TextView rank;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rankingLayout;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView thumbsNum;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView usernameTv;

  private ItemRankingTalkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAgree,
      @NonNull CircleImageView photo, @NonNull TextView rank,
      @NonNull RelativeLayout rankingLayout, @NonNull RelativeLayout rlAgree,
      @NonNull TextView thumbsNum, @NonNull TextView timeTv, @NonNull TextView tvScore,
      @NonNull TextView usernameTv) {
    this.rootView = rootView;
    this.ivAgree = ivAgree;
    this.photo = photo;
    this.rank = rank;
    this.rankingLayout = rankingLayout;
    this.rlAgree = rlAgree;
    this.thumbsNum = thumbsNum;
    this.timeTv = timeTv;
    this.tvScore = tvScore;
    this.usernameTv = usernameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingTalkBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; a true attachToParent adds the root below and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ranking_talk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // As in every step, id is set before each search so a break reports the view that was actually
    // missing.
    missingId: {
      id = R.id.iv_agree;
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.photo;
      CircleImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // The root is cast rather than searched for because findChildViewById only looks through the
      // root's children and their descendants, never the root itself; a root that is not a
      // RelativeLayout throws ClassCastException here, before rl_agree and the later ids are
      // checked.
      RelativeLayout rankingLayout = (RelativeLayout) rootView;

      id = R.id.rl_agree;
      RelativeLayout rlAgree = ViewBindings.findChildViewById(rootView, id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.thumbs_num;
      TextView thumbsNum = ViewBindings.findChildViewById(rootView, id);
      if (thumbsNum == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.username_tv;
      TextView usernameTv = ViewBindings.findChildViewById(rootView, id);
      if (usernameTv == null) {
        break missingId;
      }

      // rootView and rankingLayout receive the same object.
      return new ItemRankingTalkBinding((RelativeLayout) rootView, ivAgree, photo, rank,
          rankingLayout, rlAgree, thumbsNum, timeTv, tvScore, usernameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id, for example the name of
    // thumbs_num if only that view is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
