/*
 * Binds a list item rooted at a CardView. It exposes a nested image card, three MyRing views with
 * matching-numbered TextViews, a nested RecyclerView, two RelativeLayout containers and several
 * text fields. The item can be created with inflate, which builds the tree detached and may add it
 * to a parent, or an already inflated view can be passed to bind. bind walks fourteen ids in a
 * fixed order, and the holder exists only if every one of them resolved; otherwise a
 * NullPointerException reports the first id not found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyRing;

public final class FragmentHomeItemBinding implements ViewBinding {
  /**
   * The root is itself a CardView, separate from homeCvImg, which is a CardView found below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView homeCvImg;

  /**
   * Typed as plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View homeV1;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final MyRing progress1;

  @NonNull
  public final MyRing progress2;

  @NonNull
  public final MyRing progress3;

  @NonNull
  public final RecyclerView recycleViewQuestionType;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtProgress1;

  @NonNull
  public final TextView txtProgress2;

  @NonNull
  public final TextView txtProgress3;

  @NonNull
  public final TextView txtRatio;

  @NonNull
  public final TextView txtYear;

  private FragmentHomeItemBinding(@NonNull CardView rootView, @NonNull CardView homeCvImg,
      @NonNull View homeV1, @NonNull ImageView ivImg, @NonNull MyRing progress1,
      @NonNull MyRing progress2, @NonNull MyRing progress3,
      @NonNull RecyclerView recycleViewQuestionType, @NonNull RelativeLayout rlItem,
      @NonNull RelativeLayout rlTop, @NonNull TextView txtProgress1, @NonNull TextView txtProgress2,
      @NonNull TextView txtProgress3, @NonNull TextView txtRatio, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.homeCvImg = homeCvImg;
    this.homeV1 = homeV1;
    this.ivImg = ivImg;
    this.progress1 = progress1;
    this.progress2 = progress2;
    this.progress3 = progress3;
    this.recycleViewQuestionType = recycleViewQuestionType;
    this.rlItem = rlItem;
    this.rlTop = rlTop;
    this.txtProgress1 = txtProgress1;
    this.txtProgress2 = txtProgress2;
    this.txtProgress3 = txtProgress3;
    this.txtRatio = txtRatio;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_item, parent, false);
    // parent must be non-null here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // The order of lookups decides which id is reported: with both progress2 and txt_year absent,
    // the block exits at progress2 and the message names it, leaving later ids unchecked.
    missingId: {
      id = R.id.home_cv_img;
      CardView homeCvImg = ViewBindings.findChildViewById(rootView, id);
      if (homeCvImg == null) {
        break missingId;
      }

      id = R.id.home_v_1;
      View homeV1 = ViewBindings.findChildViewById(rootView, id);
      if (homeV1 == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.progress1;
      // The generic lookup result is cast to MyRing on assignment, so a view with this id but of
      // another class throws ClassCastException here rather than being reported as missing.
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

      id = R.id.recycleView_question_type;
      RecyclerView recycleViewQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewQuestionType == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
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

      id = R.id.txt_ratio;
      TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtRatio == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // All fourteen children are non-null at this point; the root cast still requires the bound
      // view to be a CardView.
      return new FragmentHomeItemBinding((CardView) rootView, homeCvImg, homeV1, ivImg, progress1,
          progress2, progress3, recycleViewQuestionType, rlItem, rlTop, txtProgress1, txtProgress2,
          txtProgress3, txtRatio, txtYear);
    }
    // id here is the lookup that failed, because each assignment to id comes before its lookup and
    // each null breaks out at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
