/*
 * Binds the text_layout layout, a RelativeLayout root with four TextViews under it, to typed
 * fields. inflate builds the tree and hands it to bind, which takes the root itself as rlItem and
 * then resolves tv_announcer, tv_sign, tv_text and tv_textch in that order, returning an instance
 * only when all four are found.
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

public final class TextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, exposed under its own field.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvAnnouncer;

  @NonNull
  public final TextView tvSign;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextch;

  private TextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlItem,
      @NonNull TextView tvAnnouncer, @NonNull TextView tvSign, @NonNull TextView tvText,
      @NonNull TextView tvTextch) {
    this.rootView = rootView;
    this.rlItem = rlItem;
    this.tvAnnouncer = tvAnnouncer;
    this.tvSign = tvSign;
    this.tvText = tvText;
    this.tvTextch = tvTextch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, so a null parent is
    // allowed only when it is false.
    View root = inflater.inflate(R.layout.text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, and a break jumps past the return with id still naming the view
    // that failed. For example, if tv_announcer and tv_sign are found but tv_text is not, tv_text
    // is reported and tv_textch is never checked.
    missingId: {
      RelativeLayout rlItem = (RelativeLayout) rootView;

      id = R.id.tv_announcer;
      TextView tvAnnouncer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncer == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_textch;
      TextView tvTextch = ViewBindings.findChildViewById(rootView, id);
      if (tvTextch == null) {
        break missingId;
      }

      // rootView is cast a second time here, but both casts see the same object, so rlItem and the
      // root field match.
      return new TextLayoutBinding((RelativeLayout) rootView, rlItem, tvAnnouncer, tvSign, tvText,
          tvTextch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
