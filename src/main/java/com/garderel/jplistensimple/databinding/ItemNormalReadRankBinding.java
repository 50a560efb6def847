/*
 * Binds the item_normal_read_rank layout: a LinearLayout root with ten named descendants, made up
 * of three containers, two image views and five TextViews. Callers either inflate through one of
 * the overloads or call bind on an existing tree, and both paths run the same lookups. bind
 * resolves the ten ids in a fixed order and throws on the first one not found. Only then does it
 * call the private constructor, so every public field of a returned binding refers to a view from
 * that one tree.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemNormalReadRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameUserContainer;

  /**
   * Typed as CircleImageView from the de.hdodenhof library; if the view under image_user_head is
   * of another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView imageUserHead;

  @NonNull
  public final ImageView imageVip;

  /**
   * Both the root and this descendant are LinearLayouts; this field is the one found by id, not
   * the root.
   */
  @NonNull
  public final LinearLayout linearTotalContainer;

  @NonNull
  public final RelativeLayout relativeContainer;

  @NonNull
  public final TextView textAverageScore;

  @NonNull
  public final TextView textRank;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSentenceCount;

  @NonNull
  public final TextView textUsername;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemNormalReadRankBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameUserContainer, @NonNull CircleImageView imageUserHead,
      @NonNull ImageView imageVip, @NonNull LinearLayout linearTotalContainer,
      @NonNull RelativeLayout relativeContainer, @NonNull TextView textAverageScore,
      @NonNull TextView textRank, @NonNull TextView textScore, @NonNull TextView textSentenceCount,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.frameUserContainer = frameUserContainer;
    this.imageUserHead = imageUserHead;
    this.imageVip = imageVip;
    this.linearTotalContainer = linearTotalContainer;
    this.relativeContainer = relativeContainer;
    this.textAverageScore = textAverageScore;
    this.textRank = textRank;
    this.textScore = textScore;
    this.textSentenceCount = textSentenceCount;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNormalReadRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so nothing resolves the root's layout_ attributes and nothing attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNormalReadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachment is off here. Attaching, when asked for,
    // happens in the addView call that follows.
    View root = inflater.inflate(R.layout.item_normal_read_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNormalReadRankBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null jumps past the constructor call, with id holding that view's
    // id. For example, if text_rank is absent, frame_user_container through text_average_score
    // have already passed and the throw names text_rank.
    missingId: {
      id = R.id.frame_user_container;
      FrameLayout frameUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameUserContainer == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      CircleImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.image_vip;
      ImageView imageVip = ViewBindings.findChildViewById(rootView, id);
      if (imageVip == null) {
        break missingId;
      }

      id = R.id.linear_total_container;
      LinearLayout linearTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTotalContainer == null) {
        break missingId;
      }

      id = R.id.relative_container;
      RelativeLayout relativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (relativeContainer == null) {
        break missingId;
      }

      id = R.id.text_average_score;
      TextView textAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (textAverageScore == null) {
        break missingId;
      }

      id = R.id.text_rank;
      TextView textRank = ViewBindings.findChildViewById(rootView, id);
      if (textRank == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_sentence_count;
      TextView textSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (textSentenceCount == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new ItemNormalReadRankBinding((LinearLayout) rootView, frameUserContainer,
          imageUserHead, imageVip, linearTotalContainer, relativeContainer, textAverageScore,
          textRank, textScore, textSentenceCount, textUsername);
    }
    // Builds the message from the resource name, for example one ending in id/text_rank, instead
    // of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
