/*
 * Binds the dialog_word_share layout to typed fields: a Button, an ImageView, an inner
 * RelativeLayout and two TextViews under a RelativeLayout root. inflate builds the view tree from
 * the layout and hands it to bind. bind searches the tree for each required id in turn and either
 * returns a fully filled holder or throws naming the missing id. The views are fixed once found,
 * so callers keep one binding per inflated tree.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogWordShareBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView txtStageNum;

  @NonNull
  public final TextView txtWordNum;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found.
   */
  private DialogWordShareBinding(@NonNull RelativeLayout rootView, @NonNull Button btnShare,
      @NonNull ImageView ivClose, @NonNull RelativeLayout rlTop, @NonNull TextView txtStageNum,
      @NonNull TextView txtWordNum) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.ivClose = ivClose;
    this.rlTop = rlTop;
    this.txtStageNum = txtStageNum;
    this.txtWordNum = txtWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWordShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWordShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here and the attach is done manually so that bind receives the layout's
    // root, not the parent. Calling this with attachToParent true and a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_word_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWordShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // rl_top is a RelativeLayout below the root, separate from the root RelativeLayout returned
      // by getRoot.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.txt_stage_num;
      TextView txtStageNum = ViewBindings.findChildViewById(rootView, id);
      if (txtStageNum == null) {
        break missingId;
      }

      id = R.id.txt_word_num;
      TextView txtWordNum = ViewBindings.findChildViewById(rootView, id);
      if (txtWordNum == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout for this cast to succeed.
      return new DialogWordShareBinding((RelativeLayout) rootView, btnShare, ivClose, rlTop,
          txtStageNum, txtWordNum);
    }
    // getResourceName turns the failing int id back into its package:type/entry form, for example
    // ending in id/txt_word_num when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
