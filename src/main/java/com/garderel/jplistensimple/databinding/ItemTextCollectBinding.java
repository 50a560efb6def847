/*
 * Inflates the item_text_collect layout, whose root is a RelativeLayout, and holds references to a
 * CircleImageView, a nested RelativeLayout and four TextViews. inflate creates the tree and passes
 * the root to bind; bind looks each of the six ids up in turn and returns a binding only if every
 * one resolves, otherwise it throws naming the first one missing. getRoot returns the
 * RelativeLayout so callers get the concrete type without a cast.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemTextCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView bgLesson;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView tcTvDelete;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitlech;

  /**
   * Stores references only; the views stay part of the tree under rootView, and the final fields
   * never change after construction.
   */
  private ItemTextCollectBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView bgLesson, @NonNull RelativeLayout rlNum,
      @NonNull TextView tcTvDelete, @NonNull TextView txtNum, @NonNull TextView txtTitle,
      @NonNull TextView txtTitlech) {
    this.rootView = rootView;
    this.bgLesson = bgLesson;
    this.rlNum = rlNum;
    this.tcTvDelete = tcTvDelete;
    this.txtNum = txtNum;
    this.txtTitle = txtTitle;
    this.txtTitlech = txtTitlech;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout parameters to the root even when attachToParent is false;
    // addView is called only when it is true.
    View root = inflater.inflate(R.layout.item_text_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups in the order bg_lesson, rl_num, tc_tv_delete, txt_num, txt_title, txt_titlech; a
    // missing rl_num stops the block after the second, so the later ids are never checked.
    missingId: {
      id = R.id.bg_lesson;
      CircleImageView bgLesson = ViewBindings.findChildViewById(rootView, id);
      if (bgLesson == null) {
        break missingId;
      }

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.tc_tv_delete;
      TextView tcTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tcTvDelete == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_titlech;
      TextView txtTitlech = ViewBindings.findChildViewById(rootView, id);
      if (txtTitlech == null) {
        break missingId;
      }

      // The root cast must match the layout's root type; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ItemTextCollectBinding((RelativeLayout) rootView, bgLesson, rlNum, tcTvDelete,
          txtNum, txtTitle, txtTitlech);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
