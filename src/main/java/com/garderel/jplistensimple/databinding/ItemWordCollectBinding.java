/*
 * Inflates the item_word_collect layout and holds references to three ImageViews, a
 * RelativeLayout, a LinearLayout and three TextViews below a RelativeLayout root. Both inflate
 * overloads route to bind, which looks each id up in a fixed sequence and builds the binding only
 * when all eight are present, otherwise throwing with the resource name of the first absent id.
 * Callers reach the views through the public final fields and the root through getRoot.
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

public final class ItemWordCollectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * flipViewOne and flipViewTwo are both plain ImageViews; bind checks them separately, so the
   * layout must contain each id.
   */
  @NonNull
  public final ImageView flipViewOne;

  @NonNull
  public final ImageView flipViewTwo;

  @NonNull
  public final ImageView imgDetail;

  /**
   * llCh and llJp have different types, RelativeLayout and LinearLayout; in bind each lookup takes
   * its type from the local variable it is assigned to.
   */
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

  private ItemWordCollectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView flipViewOne,
      @NonNull ImageView flipViewTwo, @NonNull ImageView imgDetail, @NonNull RelativeLayout llCh,
      @NonNull LinearLayout llJp, @NonNull TextView txtCh, @NonNull TextView txtJp,
      @NonNull TextView txtPron) {
    this.rootView = rootView;
    this.flipViewOne = flipViewOne;
    this.flipViewTwo = flipViewTwo;
    this.imgDetail = imgDetail;
    this.llCh = llCh;
    this.llJp = llJp;
    this.txtCh = txtCh;
    this.txtJp = txtJp;
    this.txtPron = txtPron;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so when it is requested,
    // bind runs on a root that is already attached.
    View root = inflater.inflate(R.layout.item_word_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordCollectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup returns a generic type, so each assignment casts implicitly: a view with the
    // right id but another class throws ClassCastException instead of breaking out. For example,
    // if ll_ch were a LinearLayout in the layout, the assignment to llCh would throw.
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

      // All eight lookups have passed here; the root cast requires the layout's top element to be
      // a RelativeLayout.
      return new ItemWordCollectBinding((RelativeLayout) rootView, flipViewOne, flipViewTwo,
          imgDetail, llCh, llJp, txtCh, txtJp, txtPron);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
