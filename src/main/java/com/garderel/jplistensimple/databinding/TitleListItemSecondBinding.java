/*
 * Binds the title_list_item_second layout, a RelativeLayout root, to an ImageView, a LinearLayout,
 * three MyRing views and six TextViews, plus the root itself under a second name. inflate builds
 * the tree and delegates to bind, which runs eleven child lookups in a fixed order. It returns an
 * instance only if every lookup succeeds; otherwise it throws, naming the first id it could not
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;

public final class TitleListItemSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final LinearLayout linearlayoutTest;

  @NonNull
  public final MyRing progress1;

  @NonNull
  public final MyRing progress2;

  @NonNull
  public final MyRing progress3;

  /**
   * Same object as rootView, not a separate child; bind fills it from the cast root.
   */
  @NonNull
  public final RelativeLayout testInRelativlayout;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @NonNull
  public final TextView txtProgress3;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitleHint;

  /**
   * Only bind calls this private constructor, after every argument has been found, so each public
   * field is non-null.
   */
  private TitleListItemSecondBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull LinearLayout linearlayoutTest, @NonNull MyRing progress1, @NonNull MyRing progress2,
      @NonNull MyRing progress3, @NonNull RelativeLayout testInRelativlayout,
      @NonNull TextView txtName, @NonNull TextView txtProgress1, @NonNull TextView txtProgress2,
      @NonNull TextView txtProgress3, @NonNull TextView txtTime, @NonNull TextView txtTitleHint) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.linearlayoutTest = linearlayoutTest;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.testInRelativlayout = testInRelativlayout;
    this.txtName = txtName;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
    this.txtProgress3 = txtProgress3;
    this.txtTime = txtTime;
    this.txtTitleHint = txtTitleHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are resolved against parent, but attaching happens only through addView, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.title_list_item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListItemSecondBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing id. For
    // example, if both txt_name and txt_time are absent, the search stops at txt_name, the message
    // names it, and the later lookups never run.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.linearlayout_test;
      LinearLayout linearlayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutTest == null) {
        break missingId;
      }

      id = R.id.progress1;
      // findChildViewById is generic, so the MyRing type comes from the assignment. A view with
      // this id of another type would fail here with ClassCastException rather than the missing-id
      // exception.
      MyRing progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.progress2;
      MyRing progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.progress3;
      MyRing progress3 = ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }

      // This cast comes after the ring lookups, so a root that is not a RelativeLayout fails only
      // once arrow, linearlayout_test and all three progress views are found. A missing one of
      // those is reported first.
      RelativeLayout testInRelativlayout = (RelativeLayout) rootView;

      id = R.id.txt_name;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtProgress1;
      TextView txtProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress1 == null) {
        break missingId;
      }

      id = R.id.txtProgress2;
      TextView txtProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress2 == null) {
        break missingId;
      }

      id = R.id.txtProgress3;
      TextView txtProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress3 == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txt_title_hint;
      TextView txtTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleHint == null) {
        break missingId;
      }

      // The root is cast once more for rootView and is the same object as testInRelativlayout.
      return new TitleListItemSecondBinding((RelativeLayout) rootView, arrow, linearlayoutTest,
          progress1, progress2, progress3, testInRelativlayout, txtName, txtProgress1, txtProgress2,
          txtProgress3, txtTime, txtTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
