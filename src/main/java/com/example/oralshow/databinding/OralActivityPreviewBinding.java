/*
 * Gives typed access to the fifteen required views of the oral_activity_preview layout under a
 * RelativeLayout root: a Button, two LinearLayouts, an ImageView, three ProgressBars, seven
 * TextViews and an ExoMedia VideoView. Both inflate overloads end in bind, which looks the views
 * up one at a time in the same order as the constructor parameters and stops at the first absent
 * one. The binding is created only when every lookup succeeds, so no public field is null on a
 * constructed instance, and the final fields keep referring to the same view objects for the
 * binding's lifetime.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.oralshow.R;

public final class OralActivityPreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button backBtn;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivResult;

  @NonNull
  public final LinearLayout layoutProgress;

  /**
   * progressAccuracy, progressCompleteness and progressFluence are independent views; nothing here
   * ties a ProgressBar to any TextView, so callers must update each one separately.
   */
  @NonNull
  public final ProgressBar progressAccuracy;

  @NonNull
  public final ProgressBar progressCompleteness;

  @NonNull
  public final ProgressBar progressFluence;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvBackHome;

  @NonNull
  public final TextView tvCompleteness;

  @NonNull
  public final TextView tvFluence;

  @NonNull
  public final TextView tvPublishShare;

  @NonNull
  public final TextView tvSaveDraft;

  @NonNull
  public final TextView tvShareFriends;

  /**
   * Typed as the ExoMedia VideoView, so the view at video_view must be that class or a subclass,
   * or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VideoView videoView;

  /**
   * Private, so instances come only from bind; the parameter order matches the lookup order there
   * and must be kept in step if a view is added or removed.
   */
  private OralActivityPreviewBinding(@NonNull RelativeLayout rootView, @NonNull Button backBtn,
      @NonNull LinearLayout container, @NonNull ImageView ivResult,
      @NonNull LinearLayout layoutProgress, @NonNull ProgressBar progressAccuracy,
      @NonNull ProgressBar progressCompleteness, @NonNull ProgressBar progressFluence,
      @NonNull TextView tvAccuracy, @NonNull TextView tvBackHome, @NonNull TextView tvCompleteness,
      @NonNull TextView tvFluence, @NonNull TextView tvPublishShare, @NonNull TextView tvSaveDraft,
      @NonNull TextView tvShareFriends, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.container = container;
    this.ivResult = ivResult;
    this.layoutProgress = layoutProgress;
    this.progressAccuracy = progressAccuracy;
    this.progressCompleteness = progressCompleteness;
    this.progressFluence = progressFluence;
    this.tvAccuracy = tvAccuracy;
    this.tvBackHome = tvBackHome;
    this.tvCompleteness = tvCompleteness;
    this.tvFluence = tvFluence;
    this.tvPublishShare = tvPublishShare;
    this.tvSaveDraft = tvSaveDraft;
    this.tvShareFriends = tvShareFriends;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralActivityPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only lends layout params, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.oral_activity_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralActivityPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in constructor-parameter order; an absent back_btn stops the search before any
      // later view is tried.
      id = R.id.back_btn;
      Button backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_result;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      ProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_completeness;
      ProgressBar progressCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (progressCompleteness == null) {
        break missingId;
      }

      id = R.id.progress_fluence;
      ProgressBar progressFluence = ViewBindings.findChildViewById(rootView, id);
      if (progressFluence == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_back_home;
      TextView tvBackHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackHome == null) {
        break missingId;
      }

      id = R.id.tv_completeness;
      TextView tvCompleteness = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteness == null) {
        break missingId;
      }

      id = R.id.tv_fluence;
      TextView tvFluence = ViewBindings.findChildViewById(rootView, id);
      if (tvFluence == null) {
        break missingId;
      }

      id = R.id.tv_publish_share;
      TextView tvPublishShare = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishShare == null) {
        break missingId;
      }

      id = R.id.tv_save_draft;
      TextView tvSaveDraft = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveDraft == null) {
        break missingId;
      }

      id = R.id.tv_share_friends;
      TextView tvShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvShareFriends == null) {
        break missingId;
      }

      // video_view is looked up last, so it is reported only when all fourteen earlier views
      // exist.
      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // All fifteen lookups succeeded; the cast requires the layout's root to be a RelativeLayout.
      return new OralActivityPreviewBinding((RelativeLayout) rootView, backBtn, container, ivResult,
          layoutProgress, progressAccuracy, progressCompleteness, progressFluence, tvAccuracy,
          tvBackHome, tvCompleteness, tvFluence, tvPublishShare, tvSaveDraft, tvShareFriends,
          videoView);
    }
    // For example, a layout missing tv_fluence and tv_save_draft fails at tv_fluence, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
