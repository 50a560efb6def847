/*
 * Inflates the item_top3_read_rank layout and holds references to twenty-one views beneath its
 * LinearLayout root, arranged as three parallel sets named first, second and third. Each set has a
 * container, a CircleImageView for the user head, an ImageView for vip and four TextViews for
 * average score, sentence count, total score and username. inflate produces the tree and passes it
 * to bind, which resolves every id in a fixed order and either builds the binding or throws naming
 * the first id not found. The class keeps no other state; its fields are final references into
 * that tree.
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

public final class ItemTop3ReadRankBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, unlike the child fields, which are public.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are ordered images first, then containers, then texts, each in first-second-third
   * order, so the views of one set are spread across those three groups.
   */
  @NonNull
  public final CircleImageView imageFirstUserHead;

  @NonNull
  public final ImageView imageFirstVip;

  @NonNull
  public final CircleImageView imageSecondUserHead;

  @NonNull
  public final ImageView imageSecondVip;

  @NonNull
  public final CircleImageView imageThirdUserHead;

  @NonNull
  public final ImageView imageThirdVip;

  /**
   * The three containers are looked up like any other child; none of them is the root, which is
   * held separately in rootView.
   */
  @NonNull
  public final LinearLayout linearFirstContainer;

  @NonNull
  public final LinearLayout linearSecondContainer;

  @NonNull
  public final LinearLayout linearThirdContainer;

  /**
   * Texts are listed set by set with the suffixes AverageScore, SentenceCount, TotalScore,
   * Username, matching the order in which bind resolves them.
   */
  @NonNull
  public final TextView textFirstAverageScore;

  @NonNull
  public final TextView textFirstSentenceCount;

  @NonNull
  public final TextView textFirstTotalScore;

  @NonNull
  public final TextView textFirstUsername;

  @NonNull
  public final TextView textSecondAverageScore;

  @NonNull
  public final TextView textSecondSentenceCount;

  @NonNull
  public final TextView textSecondTotalScore;

  @NonNull
  public final TextView textSecondUsername;

  @NonNull
  public final TextView textThirdAverageScore;

  @NonNull
  public final TextView textThirdSentenceCount;

  @NonNull
  public final TextView textThirdTotalScore;

  @NonNull
  public final TextView textThirdUsername;

  /**
   * Twenty-two parameters in the same order bind passes them: root, six images, three containers,
   * then twelve texts set by set; since many share a type, swapping two arguments would still
   * compile and bind the wrong views.
   */
  private ItemTop3ReadRankBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView imageFirstUserHead, @NonNull ImageView imageFirstVip,
      @NonNull CircleImageView imageSecondUserHead, @NonNull ImageView imageSecondVip,
      @NonNull CircleImageView imageThirdUserHead, @NonNull ImageView imageThirdVip,
      @NonNull LinearLayout linearFirstContainer, @NonNull LinearLayout linearSecondContainer,
      @NonNull LinearLayout linearThirdContainer, @NonNull TextView textFirstAverageScore,
      @NonNull TextView textFirstSentenceCount, @NonNull TextView textFirstTotalScore,
      @NonNull TextView textFirstUsername, @NonNull TextView textSecondAverageScore,
      @NonNull TextView textSecondSentenceCount, @NonNull TextView textSecondTotalScore,
      @NonNull TextView textSecondUsername, @NonNull TextView textThirdAverageScore,
      @NonNull TextView textThirdSentenceCount, @NonNull TextView textThirdTotalScore,
      @NonNull TextView textThirdUsername) {
    this.rootView = rootView;
    this.imageFirstUserHead = imageFirstUserHead;
    this.imageFirstVip = imageFirstVip;
    this.imageSecondUserHead = imageSecondUserHead;
    this.imageSecondVip = imageSecondVip;
    this.imageThirdUserHead = imageThirdUserHead;
    this.imageThirdVip = imageThirdVip;
    this.linearFirstContainer = linearFirstContainer;
    this.linearSecondContainer = linearSecondContainer;
    this.linearThirdContainer = linearThirdContainer;
    this.textFirstAverageScore = textFirstAverageScore;
    this.textFirstSentenceCount = textFirstSentenceCount;
    this.textFirstTotalScore = textFirstTotalScore;
    this.textFirstUsername = textFirstUsername;
    this.textSecondAverageScore = textSecondAverageScore;
    this.textSecondSentenceCount = textSecondSentenceCount;
    this.textSecondTotalScore = textSecondTotalScore;
    this.textSecondUsername = textSecondUsername;
    this.textThirdAverageScore = textThirdAverageScore;
    this.textThirdSentenceCount = textThirdSentenceCount;
    this.textThirdTotalScore = textThirdTotalScore;
    this.textThirdUsername = textThirdUsername;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view passed to bind, typed as LinearLayout rather than View so callers need no
    // cast; it is distinct from the three set containers.
    return rootView;
  }

  @NonNull
  public static ItemTop3ReadRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout_ attributes from the
    // XML are not turned into layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTop3ReadRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only shapes layout parameters,
    // and attachment, when asked for, is done by addView before binding.
    View root = inflater.inflate(R.layout.item_top3_read_rank, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTop3ReadRankBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go images, containers, then texts, alphabetically by id name. If
    // text_second_total_score were the only missing id, fifteen lookups succeed, the sixteenth
    // returns null, the last five are skipped, and the message names text_second_total_score.
    missingId: {
      id = R.id.image_first_user_head;
      // findChildViewById searches the root's descendants and returns null when nothing carries
      // the id, so a root with no children fails at this first lookup.
      CircleImageView imageFirstUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstUserHead == null) {
        break missingId;
      }

      id = R.id.image_first_vip;
      ImageView imageFirstVip = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstVip == null) {
        break missingId;
      }

      id = R.id.image_second_user_head;
      CircleImageView imageSecondUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondUserHead == null) {
        break missingId;
      }

      id = R.id.image_second_vip;
      ImageView imageSecondVip = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondVip == null) {
        break missingId;
      }

      id = R.id.image_third_user_head;
      CircleImageView imageThirdUserHead = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdUserHead == null) {
        break missingId;
      }

      id = R.id.image_third_vip;
      ImageView imageThirdVip = ViewBindings.findChildViewById(rootView, id);
      if (imageThirdVip == null) {
        break missingId;
      }

      id = R.id.linear_first_container;
      LinearLayout linearFirstContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearFirstContainer == null) {
        break missingId;
      }

      id = R.id.linear_second_container;
      LinearLayout linearSecondContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearSecondContainer == null) {
        break missingId;
      }

      id = R.id.linear_third_container;
      LinearLayout linearThirdContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearThirdContainer == null) {
        break missingId;
      }

      id = R.id.text_first_average_score;
      TextView textFirstAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (textFirstAverageScore == null) {
        break missingId;
      }

      id = R.id.text_first_sentence_count;
      TextView textFirstSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (textFirstSentenceCount == null) {
        break missingId;
      }

      id = R.id.text_first_total_score;
      TextView textFirstTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (textFirstTotalScore == null) {
        break missingId;
      }

      id = R.id.text_first_username;
      TextView textFirstUsername = ViewBindings.findChildViewById(rootView, id);
      if (textFirstUsername == null) {
        break missingId;
      }

      id = R.id.text_second_average_score;
      TextView textSecondAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (textSecondAverageScore == null) {
        break missingId;
      }

      id = R.id.text_second_sentence_count;
      TextView textSecondSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (textSecondSentenceCount == null) {
        break missingId;
      }

      id = R.id.text_second_total_score;
      TextView textSecondTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (textSecondTotalScore == null) {
        break missingId;
      }

      id = R.id.text_second_username;
      TextView textSecondUsername = ViewBindings.findChildViewById(rootView, id);
      if (textSecondUsername == null) {
        break missingId;
      }

      id = R.id.text_third_average_score;
      TextView textThirdAverageScore = ViewBindings.findChildViewById(rootView, id);
      if (textThirdAverageScore == null) {
        break missingId;
      }

      id = R.id.text_third_sentence_count;
      TextView textThirdSentenceCount = ViewBindings.findChildViewById(rootView, id);
      if (textThirdSentenceCount == null) {
        break missingId;
      }

      id = R.id.text_third_total_score;
      TextView textThirdTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (textThirdTotalScore == null) {
        break missingId;
      }

      id = R.id.text_third_username;
      TextView textThirdUsername = ViewBindings.findChildViewById(rootView, id);
      if (textThirdUsername == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the root cast assumes the layout's top
      // element is a LinearLayout and throws ClassCastException otherwise.
      return new ItemTop3ReadRankBinding((LinearLayout) rootView, imageFirstUserHead, imageFirstVip,
          imageSecondUserHead, imageSecondVip, imageThirdUserHead, imageThirdVip,
          linearFirstContainer, linearSecondContainer, linearThirdContainer, textFirstAverageScore,
          textFirstSentenceCount, textFirstTotalScore, textFirstUsername, textSecondAverageScore,
          textSecondSentenceCount, textSecondTotalScore, textSecondUsername, textThirdAverageScore,
          textThirdSentenceCount, textThirdTotalScore, textThirdUsername);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns that
    // integer into its package:id/name form for the message; only one missing id is ever reported
    // per call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
