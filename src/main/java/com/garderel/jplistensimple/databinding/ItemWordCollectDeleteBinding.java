/*
 * Wraps the item_word_collect_delete row layout in a holder whose final fields point at its nine
 * child views, so callers look each one up only once. Both inflate overloads build the view tree
 * and pass its root to bind. bind finds the children by ID in a fixed order and either returns a
 * filled holder or throws, naming the first ID it could not find.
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

public final class ItemWordCollectDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flipViewOne;

  @NonNull
  public final ImageView flipViewTwo;

  @NonNull
  public final ImageView imgDetail;

  @NonNull
  public final RelativeLayout llCh;

  @NonNull
  public final LinearLayout llJp;

  @NonNull
  public final TextView txtCh;

  @NonNull
  public final TextView txtJp;

  @NonNull
  public final TextView txtPron;

  @NonNull
  public final TextView wcdTvDelete;

  /**
   * Private: bind is the only caller, and it passes views it has already checked for null.
   */
  private ItemWordCollectDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flipViewOne, @NonNull ImageView flipViewTwo, @NonNull ImageView imgDetail,
      @NonNull RelativeLayout llCh, @NonNull LinearLayout llJp, @NonNull TextView txtCh,
      @NonNull TextView txtJp, @NonNull TextView txtPron, @NonNull TextView wcdTvDelete) {
    this.rootView = rootView;
    this.flipViewOne = flipViewOne;
    this.flipViewTwo = flipViewTwo;
    this.imgDetail = imgDetail;
    this.llCh = llCh;
    this.llJp = llJp;
    this.txtCh = txtCh;
    this.txtJp = txtJp;
    this.txtPron = txtPron;
    this.wcdTvDelete = wcdTvDelete;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a null parent and attachToParent false, so the returned root belongs to no view
   * tree.
   */
  @NonNull
  public static ItemWordCollectDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCollectDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout parameters for the root. False makes inflate
    // return that root instead of the parent, and the root is what bind must receive.
    View root = inflater.inflate(R.layout.item_word_collect_delete, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCollectDeleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the missing ID. If only txt_jp is
    // absent, six lookups pass, the seventh breaks with id equal to R.id.txt_jp, and the message
    // below names it.
    missingId: {
      id = R.id.flipViewOne;
      ImageView flipViewOne = ViewBindings.findChildViewById(rootView, id);
      if (flipViewOne == null) {
        break missingId;
      }

      id = R.id.flipViewTwo;
      ImageView flipViewTwo = ViewBindings.findChildViewById(rootView, id);
      if (flipViewTwo == null) {
        break missingId;
      }

      id = R.id.img_detail;
      ImageView imgDetail = ViewBindings.findChildViewById(rootView, id);
      if (imgDetail == null) {
        break missingId;
      }

      id = R.id.ll_ch;
      RelativeLayout llCh = ViewBindings.findChildViewById(rootView, id);
      if (llCh == null) {
        break missingId;
      }

      id = R.id.ll_jp;
      LinearLayout llJp = ViewBindings.findChildViewById(rootView, id);
      if (llJp == null) {
        break missingId;
      }

      id = R.id.txt_ch;
      TextView txtCh = ViewBindings.findChildViewById(rootView, id);
      if (txtCh == null) {
        break missingId;
      }

      id = R.id.txt_jp;
      TextView txtJp = ViewBindings.findChildViewById(rootView, id);
      if (txtJp == null) {
        break missingId;
      }

      id = R.id.txt_pron;
      TextView txtPron = ViewBindings.findChildViewById(rootView, id);
      if (txtPron == null) {
        break missingId;
      }

      id = R.id.wcd_tv_delete;
      TextView wcdTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (wcdTvDelete == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ItemWordCollectDeleteBinding((RelativeLayout) rootView, flipViewOne, flipViewTwo,
          imgDetail, llCh, llJp, txtCh, txtJp, txtPron, wcdTvDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
