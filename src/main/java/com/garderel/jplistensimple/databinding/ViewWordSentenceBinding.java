/*
 * Binds the sentence layout: a LinearLayout root holding sentenceEn and sentenceZh TextViews, a
 * text container, a bottom bar and controls built from three RoundProgressBar views, a
 * FrameLayout, two images and a result TextView. inflate produces the view tree and passes its
 * root to bind, which resolves eleven children by id in a fixed order and hands them to the
 * private constructor. If any id is absent, bind stops at that lookup and throws
 * NullPointerException carrying that id's resource name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;

public final class ViewWordSentenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout linearTextContainer;

  /**
   * senIRead, senPlay and senReadPlaying are RoundProgressBar views from the app's own view
   * package; bind casts to that type, so the layout must declare that class for each of these ids.
   */
  @NonNull
  public final RoundProgressBar senIRead;

  @NonNull
  public final RoundProgressBar senPlay;

  @NonNull
  public final FrameLayout senReadButton;

  @NonNull
  public final ImageView senReadPlay;

  @NonNull
  public final RoundProgressBar senReadPlaying;

  @NonNull
  public final TextView senReadResult;

  @NonNull
  public final ImageView senReadSend;

  @NonNull
  public final TextView sentenceEn;

  @NonNull
  public final TextView sentenceZh;

  /**
   * Private: instances come only from bind, after all eleven lookups returned non-null.
   */
  private ViewWordSentenceBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottomView,
      @NonNull LinearLayout linearTextContainer, @NonNull RoundProgressBar senIRead,
      @NonNull RoundProgressBar senPlay, @NonNull FrameLayout senReadButton,
      @NonNull ImageView senReadPlay, @NonNull RoundProgressBar senReadPlaying,
      @NonNull TextView senReadResult, @NonNull ImageView senReadSend, @NonNull TextView sentenceEn,
      @NonNull TextView sentenceZh) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.linearTextContainer = linearTextContainer;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadButton = senReadButton;
    this.senReadPlay = senReadPlay;
    this.senReadPlaying = senReadPlaying;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.sentenceEn = sentenceEn;
    this.sentenceZh = sentenceZh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWordSentenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWordSentenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.view_word_sentence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWordSentenceBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup so the error path can name it.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.linear_text_container;
      LinearLayout linearTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearTextContainer == null) {
        break missingId;
      }

      // A view with this id but of a type other than RoundProgressBar throws ClassCastException at
      // this assignment, not the NullPointerException below.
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
      FrameLayout senReadButton = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.sentence_en;
      TextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      id = R.id.sentence_zh;
      TextView sentenceZh = ViewBindings.findChildViewById(rootView, id);
      if (sentenceZh == null) {
        break missingId;
      }

      // Root cast: the view given to bind must itself be a LinearLayout.
      return new ViewWordSentenceBinding((LinearLayout) rootView, bottomView, linearTextContainer,
          senIRead, senPlay, senReadButton, senReadPlay, senReadPlaying, senReadResult, senReadSend,
          sentenceEn, sentenceZh);
    }
    // Example: if sen_play is missing, the bottom_view, linear_text_container and sen_i_read
    // lookups pass, id is left at R.id.sen_play, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
