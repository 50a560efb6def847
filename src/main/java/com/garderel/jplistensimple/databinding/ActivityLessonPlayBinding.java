/*
 * Wraps the lesson play screen layout in one object with a typed final field per child view: a
 * TabLayout, a ViewPager, a VideoView, a LinearLayout and a nested loading-dialog binding, all
 * under a RelativeLayout root. The one-argument inflate delegates to the three-argument one, which
 * inflates activity_lesson_play and passes the root to bind. bind resolves the five children in a
 * fixed order and calls the private constructor only when all are found, so a caller gets either a
 * fully populated binding or a NullPointerException naming the first missing ID.
 */
package com.garderel.jplistensimple.databinding;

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
import com.google.android.material.tabs.TabLayout;
import com.garderel.jplistensimple.R;

public final class ActivityLessonPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout detailTabs;

  /**
   * Kept as a nested binding, not a plain View: bind hands the child found under loading_view to
   * DialogLoadingBinding.bind and stores the result.
   */
  @NonNull
  public final DialogLoadingBinding loadingView;

  @NonNull
  public final LinearLayout otherLayout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ViewPager viewpager;

  private ActivityLessonPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout detailTabs, @NonNull DialogLoadingBinding loadingView,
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
  public static ActivityLessonPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLessonPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so parent only supplies layout parameters; attaching
    // happens below, and attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lesson_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLessonPlayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // exception code with id still set to the missing view's ID.
    missingId: {
      id = R.id.detail_tabs;
      TabLayout detailTabs = ViewBindings.findChildViewById(rootView, id);
      if (detailTabs == null) {
        break missingId;
      }

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loadingView = DialogLoadingBinding.bind(loadingView);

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

      // The root cast assumes activity_lesson_play has a RelativeLayout at its top; any other root
      // type fails here with ClassCastException after all lookups pass.
      return new ActivityLessonPlayBinding((RelativeLayout) rootView, detailTabs, binding_loadingView,
          otherLayout, videoView, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
