/*
 * Binds a LinearLayout-rooted screen with eight required children: a MyTextView, a plain View, a
 * RecyclerView, a SwipeRefreshLayout, two ImageViews, a nested LinearLayout and a title TextView.
 * Callers get the views either by inflating the layout, with an optional add to a parent, or by
 * binding an existing tree; both routes go through bind. bind checks the ids in declaration order
 * and builds the holder only when all eight are present, so every public field refers to a view
 * inside the same root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyTextView;

public final class FragmentLessonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView everydaySentenceTxt;

  /**
   * Held as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View ltViewTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ImageView textbookIvPlaytype;

  @NonNull
  public final ImageView textbookIvSound;

  /**
   * A LinearLayout found below the root, distinct from rootView, which is also a LinearLayout.
   */
  @NonNull
  public final LinearLayout textbookLlSound;

  @NonNull
  public final TextView textbookTvTitle;

  private FragmentLessonTitleBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView everydaySentenceTxt, @NonNull View ltViewTop,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refresh,
      @NonNull ImageView textbookIvPlaytype, @NonNull ImageView textbookIvSound,
      @NonNull LinearLayout textbookLlSound, @NonNull TextView textbookTvTitle) {
    this.rootView = rootView;
    this.everydaySentenceTxt = everydaySentenceTxt;
    this.ltViewTop = ltViewTop;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.textbookIvPlaytype = textbookIvPlaytype;
    this.textbookIvSound = textbookIvSound;
    this.textbookLlSound = textbookLlSound;
    this.textbookTvTitle = textbookTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLessonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLessonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent-based layout params while returning
    // the root rather than parent.
    View root = inflater.inflate(R.layout.fragment_lesson_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLessonTitleBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // Lookups stop at the first null: with textbook_iv_sound missing, id is textbook_iv_sound when
    // the block exits, and textbook_ll_sound and textbook_tv_title are never searched.
    missingId: {
      id = R.id.everydaySentenceTxt;
      // The generic lookup result is cast to MyTextView on assignment; a view with this id of
      // another class throws ClassCastException instead of the missing-view error.
      MyTextView everydaySentenceTxt = ViewBindings.findChildViewById(rootView, id);
      if (everydaySentenceTxt == null) {
        break missingId;
      }

      id = R.id.lt_view_top;
      View ltViewTop = ViewBindings.findChildViewById(rootView, id);
      if (ltViewTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.textbook_iv_playtype;
      ImageView textbookIvPlaytype = ViewBindings.findChildViewById(rootView, id);
      if (textbookIvPlaytype == null) {
        break missingId;
      }

      id = R.id.textbook_iv_sound;
      ImageView textbookIvSound = ViewBindings.findChildViewById(rootView, id);
      if (textbookIvSound == null) {
        break missingId;
      }

      id = R.id.textbook_ll_sound;
      LinearLayout textbookLlSound = ViewBindings.findChildViewById(rootView, id);
      if (textbookLlSound == null) {
        break missingId;
      }

      id = R.id.textbook_tv_title;
      TextView textbookTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (textbookTvTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout, or this cast throws.
      return new FragmentLessonTitleBinding((LinearLayout) rootView, everydaySentenceTxt, ltViewTop,
          recyclerView, refresh, textbookIvPlaytype, textbookIvSound, textbookLlSound,
          textbookTvTitle);
    }
    // Only the break paths reach here, so id names the required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
