/*
 * Binds the item_search_sentence layout, whose root is a CardView, to fourteen typed child views:
 * text views, image views, layouts and three RoundProgressBar instances. inflate inflates the
 * layout, optionally adds it to a parent and calls bind; bind can also be called on an existing
 * tree. bind checks ids one by one in a fixed order, returns a full binding only when all are
 * present, and otherwise throws with the name of the first missing id.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;

public final class ItemSearchSentenceBinding implements ViewBinding {
  /**
   * The root is not looked up; bind casts the view it receives, so only a CardView root is
   * accepted.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView labelIndex;

  @NonNull
  public final LinearLayout linearTextContainer;

  /**
   * senIRead, senPlay and senReadPlaying share the RoundProgressBar type, so swapping their ids in
   * the layout would still bind without error; only the id decides which view lands in which
   * field.
   */
  @NonNull
  public final RoundProgressBar senIRead;

  @NonNull
  public final RoundProgressBar senPlay;

  /**
   * Bound as a RelativeLayout; a view with this id of another type makes bind fail with
   * ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final RelativeLayout senReadButton;

  @NonNull
  public final ImageView senReadPlay;

  @NonNull
  public final RoundProgressBar senReadPlaying;

  @NonNull
  public final TextView senReadResult;

  @NonNull
  public final ImageView senReadSend;

  @NonNull
  public final ImageView senShare;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView sentencePron;

  @NonNull
  public final TextView sentenceZh;

  /**
   * Private, so every instance comes from bind with all fourteen children already found.
   */
  private ItemSearchSentenceBinding(@NonNull CardView rootView, @NonNull LinearLayout bottomView,
      @NonNull TextView labelIndex, @NonNull LinearLayout linearTextContainer,
      @NonNull RoundProgressBar senIRead, @NonNull RoundProgressBar senPlay,
      @NonNull RelativeLayout senReadButton, @NonNull ImageView senReadPlay,
      @NonNull RoundProgressBar senReadPlaying, @NonNull TextView senReadResult,
      @NonNull ImageView senReadSend, @NonNull ImageView senShare, @NonNull TextView sentenceEn,
      @NonNull TextView sentencePron, @NonNull TextView sentenceZh) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.labelIndex = labelIndex;
    this.linearTextContainer = linearTextContainer;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadButton = senReadButton;
    this.senReadPlay = senReadPlay;
    this.senReadPlaying = senReadPlaying;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.senShare = senShare;
    this.sentenceEn = sentenceEn;
    this.sentencePron = sentencePron;
    this.sentenceZh = sentenceZh;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; with attachToParent true the root is added
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchSentenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    // id is set before each search, so a break leaves it naming the missing view; if sen_play is
    // absent, sen_play is reported and the nine later ids are not checked.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.label_index;
      TextView labelIndex = ViewBindings.findChildViewById(rootView, id);
      if (labelIndex == null) {
        break missingId;
      }

      id = R.id.linear_text_container;
      LinearLayout linearTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTextContainer == null) {
        break missingId;
      }

      id = R.id.sen_i_read;
      RoundProgressBar senIRead = ViewBindings.findChildViewById(rootView, id);
      if (senIRead == null) {
        break missingId;
      }

      id = R.id.sen_play;
      RoundProgressBar senPlay = ViewBindings.findChildViewById(rootView, id);
      if (senPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_button;
      RelativeLayout senReadButton = ViewBindings.findChildViewById(rootView, id);
      if (senReadButton == null) {
        break missingId;
      }

      id = R.id.sen_read_play;
      ImageView senReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_playing;
      RoundProgressBar senReadPlaying = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlaying == null) {
        break missingId;
      }

      id = R.id.sen_read_result;
      TextView senReadResult = ViewBindings.findChildViewById(rootView, id);
      if (senReadResult == null) {
        break missingId;
      }

      id = R.id.sen_read_send;
      ImageView senReadSend = ViewBindings.findChildViewById(rootView, id);
      if (senReadSend == null) {
        break missingId;
      }

      id = R.id.sen_share;
      ImageView senShare = ViewBindings.findChildViewById(rootView, id);
      if (senShare == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sentence_pron;
      TextView sentencePron = ViewBindings.findChildViewById(rootView, id);
      if (sentencePron == null) {
        break missingId;
      }

      id = R.id.sentence_zh;
      TextView sentenceZh = ViewBindings.findChildViewById(rootView, id);
      if (sentenceZh == null) {
        break missingId;
      }

      // The CardView cast runs last, after all fourteen lookups succeeded, so a wrong root type
      // surfaces only once every child is present.
      return new ItemSearchSentenceBinding((CardView) rootView, bottomView, labelIndex,
          linearTextContainer, senIRead, senPlay, senReadButton, senReadPlay, senReadPlaying,
          senReadResult, senReadSend, senShare, sentenceEn, sentencePron, sentenceZh);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
