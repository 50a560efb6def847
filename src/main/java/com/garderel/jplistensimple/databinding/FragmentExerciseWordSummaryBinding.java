/*
 * Holds typed references to the fragment_exercise_word_summary layout, which has a LinearLayout
 * root containing an AppBarLayout, a Toolbar, a title TextView, an ImageView, a CheckBox, a second
 * TextView, a GameStageView and a hint TextView. inflate builds the tree from the layout and
 * passes the root to bind. bind resolves the eight children by id in a fixed order and builds the
 * holder only when every one is found. The first id that is not found stops the process with an
 * exception naming it. After construction the fields never change.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.GameStageView;

public final class FragmentExerciseWordSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout aboutAppbar;

  @NonNull
  public final ImageView imgRight;

  /**
   * Although the name suggests an image, this field is a CheckBox, and the lookup casts to that
   * type.
   */
  @NonNull
  public final CheckBox ivRight;

  @NonNull
  public final GameStageView stageView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtWordHint;

  /**
   * Private; bind is the only caller, and it passes eight non-null views.
   */
  private FragmentExerciseWordSummaryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout aboutAppbar, @NonNull ImageView imgRight, @NonNull CheckBox ivRight,
      @NonNull GameStageView stageView, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView txtRight, @NonNull TextView txtWordHint) {
    this.rootView = rootView;
    this.aboutAppbar = aboutAppbar;
    this.imgRight = imgRight;
    this.ivRight = ivRight;
    this.stageView = stageView;
    this.title = title;
    this.toolbar = toolbar;
    this.txtRight = txtRight;
    this.txtWordHint = txtWordHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExerciseWordSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExerciseWordSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below instead of by the inflater, so bind gets the layout root and not the
    // parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_exercise_word_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExerciseWordSummaryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Lookups run in this order: about_appbar, img_right, iv_right, stageView, title, toolbar,
      // txt_right, txt_word_hint. If several views are missing, only the first in this order is
      // reported.
      id = R.id.about_appbar;
      AppBarLayout aboutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (aboutAppbar == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.iv_right;
      CheckBox ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.stageView;
      GameStageView stageView = ViewBindings.findChildViewById(rootView, id);
      if (stageView == null) {
        break missingId;
      }

      // title and toolbar are found by searching below the root, so they resolve even when nested
      // inside the app bar.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_word_hint;
      TextView txtWordHint = ViewBindings.findChildViewById(rootView, id);
      if (txtWordHint == null) {
        break missingId;
      }

      // Runs only once all eight lookups have succeeded, and requires the layout root to be a
      // LinearLayout.
      return new FragmentExerciseWordSummaryBinding((LinearLayout) rootView, aboutAppbar, imgRight,
          ivRight, stageView, title, toolbar, txtRight, txtWordHint);
    }
    // id holds the failed lookup's id; for example, a layout without toolbar gives a message
    // ending in id/toolbar, even if txt_right is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
