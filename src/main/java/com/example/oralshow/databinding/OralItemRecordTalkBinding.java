/*
 * Binds the views of the oral_item_record_talk layout: a LinearLayout row with play, pause and
 * record icons, a DubbingProgressBar, index, time and score text views, and a TextPage beside a
 * plain TextView. Callers use one of the inflate overloads or pass an already inflated view to
 * bind, and both routes end in bind. bind resolves the child ids in a fixed order and throws on
 * the first one that is missing. The resulting object only holds final references into the
 * inflated hierarchy.
 */
package com.example.oralshow.databinding;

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

import com.example.oralshow.R;
import com.example.oralshow.view.DubbingProgressBar;
import com.iyuba.textpage.TextPage;

public final class OralItemRecordTalkBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind also assigns the same object to recordLayout, so the two fields are
   * one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final FrameLayout layoutPlayPause;

  @NonNull
  public final DubbingProgressBar progress;

  /**
   * Filled by bind from the root view itself, not by a child lookup, so recordLayout and getRoot()
   * return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout recordLayout;

  @NonNull
  public final TextView tVIndex;

  @NonNull
  public final TextView tvContentCh;

  @NonNull
  public final TextPage tvContentEn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView voiceScore;

  private OralItemRecordTalkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPause,
      @NonNull ImageView ivPlay, @NonNull ImageView ivRecord,
      @NonNull FrameLayout layoutPlayPause, @NonNull DubbingProgressBar progress,
      @NonNull LinearLayout recordLayout, @NonNull TextView tVIndex, @NonNull TextView tvContentCh,
      @NonNull TextPage tvContentEn, @NonNull TextView tvTime, @NonNull TextView voiceScore) {
    this.rootView = rootView;
    this.ivPause = ivPause;
    this.ivPlay = ivPlay;
    this.ivRecord = ivRecord;
    this.layoutPlayPause = layoutPlayPause;
    this.progress = progress;
    this.recordLayout = recordLayout;
    this.tVIndex = tVIndex;
    this.tvContentCh = tvContentCh;
    this.tvContentEn = tvContentEn;
    this.tvTime = tvTime;
    this.voiceScore = voiceScore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralItemRecordTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralItemRecordTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; any adding happens separately below.
    View root = inflater.inflate(R.layout.oral_item_record_talk, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it directly; the
    // one-argument overload passes null with false, so it never reaches the add.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralItemRecordTalkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the error names the first in the
      // list, iv_pause before iv_play and so on.
      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.layout_play_pause;
      FrameLayout layoutPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayPause == null) {
        break missingId;
      }

      id = R.id.progress;
      DubbingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is taken as recordLayout with no lookup; a root that is not a LinearLayout fails
      // here with a ClassCastException rather than the missing-id error.
      LinearLayout recordLayout = (LinearLayout) rootView;

      id = R.id.tV_index;
      TextView tVIndex = ViewBindings.findChildViewById(rootView, id);
      if (tVIndex == null) {
        break missingId;
      }

      id = R.id.tv_content_ch;
      TextView tvContentCh = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCh == null) {
        break missingId;
      }

      id = R.id.tv_content_en;
      TextPage tvContentEn = ViewBindings.findChildViewById(rootView, id);
      if (tvContentEn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.voice_score;
      TextView voiceScore = ViewBindings.findChildViewById(rootView, id);
      if (voiceScore == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views.
      return new OralItemRecordTalkBinding((LinearLayout) rootView, ivPause, ivPlay, ivRecord,
          layoutPlayPause, progress, recordLayout, tVIndex, tvContentCh, tvContentEn, tvTime,
          voiceScore);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the layout id instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
