/*
 * Holds direct references to the fourteen child views of the item_home_lesson layout and its
 * RelativeLayout root, so callers can update a lesson item without repeated view lookups. Both
 * inflate overloads create the view tree and pass its root to bind, which can also be called on a
 * tree inflated elsewhere. bind looks up every child by id and throws on the first one that is
 * absent. Otherwise it hands all of them to the private constructor, so any instance it returns
 * has every field set.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;
import com.garderel.jplistensimple.view.MyRing1;

public final class ItemHomeLessonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bgLesson;

  @NonNull
  public final ImageView imgDownload;

  @NonNull
  public final CardView lessonCvImg;

  @NonNull
  public final MyRing progress1;

  @NonNull
  public final MyRing progress2;

  @NonNull
  public final MyRing progress3;

  @NonNull
  public final RelativeLayout rlNum;

  @NonNull
  public final TextView txtNum;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @NonNull
  public final TextView txtProgress3;

  /**
   * Held as MyRing1 rather than TextView, so only what MyRing1 declares or inherits is reachable
   * here, unlike txtProgress1 to txtProgress3.
   */
  @NonNull
  public final MyRing1 txtProgress4;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTitlech;

  /**
   * Private, so instances come only from bind, after all fourteen lookups have succeeded.
   */
  private ItemHomeLessonBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bgLesson,
      @NonNull ImageView imgDownload, @NonNull CardView lessonCvImg, @NonNull MyRing progress1,
      @NonNull MyRing progress2, @NonNull MyRing progress3, @NonNull RelativeLayout rlNum,
      @NonNull TextView txtNum, @NonNull TextView txtProgress1, @NonNull TextView txtProgress2,
      @NonNull TextView txtProgress3, @NonNull MyRing1 txtProgress4, @NonNull TextView txtTitle,
      @NonNull TextView txtTitlech) {
    this.rootView = rootView;
    this.bgLesson = bgLesson;
    this.imgDownload = imgDownload;
    this.lessonCvImg = lessonCvImg;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.rlNum = rlNum;
    this.txtNum = txtNum;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
    this.txtProgress3 = txtProgress3;
    this.txtProgress4 = txtProgress4;
    this.txtTitle = txtTitle;
    this.txtTitlech = txtTitlech;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeLessonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeLessonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off in this call, even when requested, so it returns the inflated root
    // rather than the parent. A given parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.item_home_lesson, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeLessonBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that came back null.
    int id;
    // Lookups run in a fixed order and each sets id first, so only the first absent view is
    // reported: with both txt_num and txt_title missing, the message names txt_num.
    missingId: {
      id = R.id.bg_lesson;
      ImageView bgLesson = ViewBindings.findChildViewById(rootView, id);
      if (bgLesson == null) {
        break missingId;
      }

      id = R.id.img_download;
      ImageView imgDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgDownload == null) {
        break missingId;
      }

      id = R.id.lesson_cv_img;
      CardView lessonCvImg = ViewBindings.findChildViewById(rootView, id);
      if (lessonCvImg == null) {
        break missingId;
      }

      id = R.id.progress1;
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

      id = R.id.rl_num;
      RelativeLayout rlNum = ViewBindings.findChildViewById(rootView, id);
      if (rlNum == null) {
        break missingId;
      }

      id = R.id.txt_num;
      TextView txtNum = ViewBindings.findChildViewById(rootView, id);
      if (txtNum == null) {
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

      id = R.id.txtProgress4;
      MyRing1 txtProgress4 = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress4 == null) {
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

      // Reached only when all fourteen lookups found a view; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ItemHomeLessonBinding((RelativeLayout) rootView, bgLesson, imgDownload,
          lessonCvImg, progress1, progress2, progress3, rlNum, txtNum, txtProgress1, txtProgress2,
          txtProgress3, txtProgress4, txtTitle, txtTitlech);
    }
    // Converts the numeric id to its package:id/name resource name, so the message shows a name
    // ending in id/bg_lesson rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
