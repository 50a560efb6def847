/*
 * Gives typed access to the fourteen required child views of the item_read_rank_work layout under
 * a LinearLayout root, among them a CircleImageView, a LabelTextView and two nested LinearLayout
 * containers. Code gets an instance from inflate, which inflates the layout and then calls bind,
 * or from bind directly on a view tree it already has. bind checks the ids one at a time in a
 * fixed order and builds the binding only when all are present. The references are final, so a
 * binding always points at the tree it was built from.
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
import com.lid.lib.LabelTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemReadRankWorkBinding implements ViewBinding {
  /**
   * The view given to bind and returned by getRoot; bind casts it to LinearLayout only after all
   * fourteen lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBody;

  @NonNull
  public final ImageView imageDownvote;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final ImageView imageUpvote;

  @NonNull
  public final CircleImageView imageUserHead;

  /**
   * Holds the LinearLayout found under linear_audio_comment_container; this class only keeps the
   * reference and does nothing with its children.
   */
  @NonNull
  public final LinearLayout linearAudioCommentContainer;

  @NonNull
  public final LinearLayout linearNameContainer;

  @NonNull
  public final TextView textDownvoteCount;

  /**
   * Typed as LabelTextView, so the lookup result is cast to that type; a view with this id but a
   * different type makes bind fail with ClassCastException instead of returning null.
   */
  @NonNull
  public final LabelTextView textLabelStub;

  @NonNull
  public final TextView textReadSentence;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textUpvoteCount;

  @NonNull
  public final TextView textUsername;

  /**
   * Private, so instances come only from bind, which passes the constructor non-null views for
   * every parameter.
   */
  private ItemReadRankWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBody,
      @NonNull ImageView imageDownvote, @NonNull ImageView imageShare,
      @NonNull ImageView imageUpvote, @NonNull CircleImageView imageUserHead,
      @NonNull LinearLayout linearAudioCommentContainer,
      @NonNull LinearLayout linearNameContainer, @NonNull TextView textDownvoteCount,
      @NonNull LabelTextView textLabelStub, @NonNull TextView textReadSentence,
      @NonNull TextView textScore, @NonNull TextView textTime, @NonNull TextView textUpvoteCount,
      @NonNull TextView textUsername) {
    this.rootView = rootView;
    this.imageBody = imageBody;
    this.imageDownvote = imageDownvote;
    this.imageShare = imageShare;
    this.imageUpvote = imageUpvote;
    this.imageUserHead = imageUserHead;
    this.linearAudioCommentContainer = linearAudioCommentContainer;
    this.linearNameContainer = linearNameContainer;
    this.textDownvoteCount = textDownvoteCount;
    this.textLabelStub = textLabelStub;
    this.textReadSentence = textReadSentence;
    this.textScore = textScore;
    this.textTime = textTime;
    this.textUpvoteCount = textUpvoteCount;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Always the same object that bind received, not a copy or a new container.
    return rootView;
  }

  @NonNull
  public static ItemReadRankWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the caller owns attaching the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadRankWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; with attachToParent true the root is added
    // below, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.item_read_rank_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadRankWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // The fourteen ids are checked in the order written; if, say, text_score is missing, id holds
    // text_score when the break leaves the block and the five later ids are never searched.
    missingId: {
      id = R.id.image_body;
      ImageView imageBody = ViewBindings.findChildViewById(rootView, id);
      if (imageBody == null) {
        break missingId;
      }

      id = R.id.image_downvote;
      ImageView imageDownvote = ViewBindings.findChildViewById(rootView, id);
      if (imageDownvote == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.image_upvote;
      ImageView imageUpvote = ViewBindings.findChildViewById(rootView, id);
      if (imageUpvote == null) {
        break missingId;
      }

      id = R.id.image_user_head;
      CircleImageView imageUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageUserHead == null) {
        break missingId;
      }

      id = R.id.linear_audio_comment_container;
      LinearLayout linearAudioCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearAudioCommentContainer == null) {
        break missingId;
      }

      id = R.id.linear_name_container;
      LinearLayout linearNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearNameContainer == null) {
        break missingId;
      }

      id = R.id.text_downvote_count;
      TextView textDownvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textDownvoteCount == null) {
        break missingId;
      }

      id = R.id.text_label_stub;
      LabelTextView textLabelStub = ViewBindings.findChildViewById(rootView, id);
      if (textLabelStub == null) {
        break missingId;
      }

      id = R.id.text_read_sentence;
      TextView textReadSentence = ViewBindings.findChildViewById(rootView, id);
      if (textReadSentence == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.text_upvote_count;
      TextView textUpvoteCount = ViewBindings.findChildViewById(rootView, id);
      if (textUpvoteCount == null) {
        break missingId;
      }

      id = R.id.text_username;
      TextView textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so no constructor argument is null.
      return new ItemReadRankWorkBinding((LinearLayout) rootView, imageBody, imageDownvote,
          imageShare, imageUpvote, imageUserHead, linearAudioCommentContainer,
          linearNameContainer, textDownvoteCount, textLabelStub, textReadSentence, textScore,
          textTime, textUpvoteCount, textUsername);
    }
    // getResourceName turns the numeric id into its resource name so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
