/*
 * Gives typed access to the oral_activity_lesson_play layout: a RelativeLayout root holding a
 * TabLayout, an included loading layout, a LinearLayout, an ExoMedia VideoView and a ViewPager.
 * bind looks these up in a fixed order and stops at the first one absent, throwing a
 * NullPointerException with its resource name. The included layout is not exposed as a plain View;
 * its root is wrapped by OralDialogLoadingBinding.bind, so callers reach its inner views through
 * loadingView.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.example.oralshow.R;
import com.google.android.material.tabs.TabLayout;

public final class OralActivityLessonPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout detailTabs;

  /**
   * Nested binding for the included loading layout, built from the view found at loading_view.
   */
  @NonNull
  public final OralDialogLoadingBinding loadingView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager viewpager;

  private OralActivityLessonPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout detailTabs, @NonNull OralDialogLoadingBinding loadingView,
      @NonNull LinearLayout otherLayout, @NonNull VideoView videoView,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.detailTabs = detailTabs;
    this.loadingView = loadingView;
    this.otherLayout = otherLayout;
    this.videoView = videoView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralActivityLessonPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralActivityLessonPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent's layout params; attachment happens via addView, so parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.oral_activity_lesson_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralActivityLessonPlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detail_tabs;
      TabLayout detailTabs = ViewBindings.findChildViewById(rootView, id);
      if (detailTabs == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View, then handed to the nested binding's bind, which runs before
      // other_layout, video_view and viewpager are checked.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      OralDialogLoadingBinding binding_loadingView = OralDialogLoadingBinding.bind(loadingView);

      id = R.id.other_layout;
      LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherLayout == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; the nested binding is passed in place of the raw
      // loading view.
      return new OralActivityLessonPlayBinding((RelativeLayout) rootView, detailTabs,
          binding_loadingView, otherLayout, videoView, viewpager);
    }
    // id is the first failed lookup's id, e.g. with video_view and viewpager both absent the
    // message names video_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
