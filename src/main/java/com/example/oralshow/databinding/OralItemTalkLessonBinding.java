/*
 * Binds the oral_item_talk_lesson layout: a RelativeLayout root containing a CardView, an image
 * and four text views. Both inflate overloads inflate without attaching, add the root to the
 * parent only on request, then hand it to bind. bind looks up the six children by id in field
 * order and throws on the first one it cannot find. Only when all six are found does it build the
 * binding.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralItemTalkLessonBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view bind received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView tvReadNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTopic;

  private OralItemTalkLessonBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView image, @NonNull TextView tvReadNum, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2, @NonNull TextView tvTopic) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.tvReadNum = tvReadNum;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTopic = tvTopic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralItemTalkLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root gets no parent-derived layout params and
    // is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralItemTalkLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oral_item_talk_lesson, parent, false);
    // Attaching needs a non-null parent because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralItemTalkLessonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // The order of these checks decides which id the exception names; if card_view and tv_topic
      // are both missing, card_view is reported.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_read_num;
      TextView tvReadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReadNum == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvTopic == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root type with missing children still
      // reports the missing id first.
      return new OralItemTalkLessonBinding((RelativeLayout) rootView, cardView, image, tvReadNum,
          tvTitle, tvTitle2, tvTopic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
