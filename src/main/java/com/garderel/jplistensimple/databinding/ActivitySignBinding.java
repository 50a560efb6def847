/*
 * Binds the activity_sign layout, a RelativeLayout root with 16 required child views, to public
 * final fields. inflate produces the hierarchy without attaching it, adds it to a parent only when
 * asked, and hands it to bind. bind searches for each id in turn, then either passes all 16 views
 * to the private constructor or throws with the resource name of the first one missing. The fields
 * are set once in the constructor, and getRoot returns the RelativeLayout.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivitySignBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final CircleImageView ivUserimg;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAppname;

  /**
   * Field types follow the layout element types, so tvClose and tvQrcode are ImageViews even
   * though they share a prefix with the TextViews.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvQrcode;

  @NonNull
  public final TextView tvSharemsg;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvSignHistory;

  @NonNull
  public final TextView tvUsername;

  /**
   * Called only from bind, after every lookup succeeded. Argument order matches both the field
   * order and bind's lookup order. Most parameters are TextViews, so a swapped pair would still
   * compile while wiring the wrong view.
   */
  private ActivitySignBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull CircleImageView ivUserimg, @NonNull LinearLayout ll, @NonNull LinearLayout ll2,
      @NonNull TextView textView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAppname, @NonNull ImageView tvClose,
      @NonNull TextView tvDesc, @NonNull ImageView tvQrcode, @NonNull TextView tvSharemsg,
      @NonNull TextView tvSign, @NonNull TextView tvSignHistory, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivUserimg = ivUserimg;
    this.ll = ll;
    this.ll2 = ll2;
    this.textView = textView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAppname = tvAppname;
    this.tvClose = tvClose;
    this.tvDesc = tvDesc;
    this.tvQrcode = tvQrcode;
    this.tvSharemsg = tvSharemsg;
    this.tvSign = tvSign;
    this.tvSignHistory = tvSignHistory;
    this.tvUsername = tvUsername;
  }

  /**
   * Returns the RelativeLayout given to bind, typed narrower than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on it.
   */
  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself. With true, it would return
    // parent, which bind could not cast to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order listed, and id is set before each, so a break leaves id pointing at
    // the failing view. For example, if both tv1 and tv_username are absent, the exception names
    // tv1.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_userimg;
      // The generic lookup takes CircleImageView from the assignment. A view with this id but of
      // another class therefore causes a ClassCastException here rather than a missing-id error.
      CircleImageView ivUserimg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserimg == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_appname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      id = R.id.tv_close;
      ImageView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_qrcode;
      ImageView tvQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tvQrcode == null) {
        break missingId;
      }

      id = R.id.tv_sharemsg;
      TextView tvSharemsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSharemsg == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_sign_history;
      TextView tvSignHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSignHistory == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded; the cast requires the layout root to be a
      // RelativeLayout.
      return new ActivitySignBinding((RelativeLayout) rootView, iv, ivUserimg, ll, ll2, textView,
          tv1, tv2, tv3, tvAppname, tvClose, tvDesc, tvQrcode, tvSharemsg, tvSign, tvSignHistory,
          tvUsername);
    }
    // Turns the numeric id into its full resource name for the message. An id absent from these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
