/*
 * Bundles the views of the oral_activity_watch_dubbing layout into one object: a FrameLayout, an
 * ExoMedia VideoView and two nested bindings for included sub-layouts. Both inflate overloads end
 * in bind, which finds each required view by id under the root and throws if one is absent, so a
 * returned instance has every field set. The root must be a RelativeLayout, because bind casts it.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.oralshow.R;

public final class OralActivityWatchDubbingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Holds the included center layout's own binding, not its raw view, so callers reach that
   * layout's children through its fields.
   */
  @NonNull
  public final OralWatchingDubbingCenterBinding layoutCenter;

  @NonNull
  public final OralDialogLoadingBinding loadingView;

  @NonNull
  public final VideoView videoView;

  private OralActivityWatchDubbingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull OralWatchingDubbingCenterBinding layoutCenter,
      @NonNull OralDialogLoadingBinding loadingView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.container = container;
    this.layoutCenter = layoutCenter;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralActivityWatchDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralActivityWatchDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the new root and not the parent; a
    // given parent only supplies layout params. Attaching happens by hand next, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.oral_activity_watch_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralActivityWatchDubbingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_center;
      View layoutCenter = ViewBindings.findChildViewById(rootView, id);
      if (layoutCenter == null) {
        break missingId;
      }
      // The center view is wrapped in its own binding before loading_view is looked up, so that
      // binding's checks run first.
      OralWatchingDubbingCenterBinding binding_layoutCenter = OralWatchingDubbingCenterBinding.bind(layoutCenter);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      OralDialogLoadingBinding binding_loadingView = OralDialogLoadingBinding.bind(loadingView);

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new OralActivityWatchDubbingBinding((RelativeLayout) rootView, container,
          binding_layoutCenter, binding_loadingView, videoView);
    }
    // Reached only through a break, so id still holds the first missing view's id, which is turned
    // into its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
