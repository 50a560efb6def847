/*
 * Binds the popup_lock_pwd layout, a LinearLayout root with an EditText and a TextView under it,
 * to typed fields. Callers either call inflate, which builds the tree and hands it to bind, or
 * call bind on a root they already inflated. bind returns a fully populated instance or throws.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class PopupLockPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText lpEtPwd;

  @NonNull
  public final TextView lpTvVerification;

  private PopupLockPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText lpEtPwd,
      @NonNull TextView lpTvVerification) {
    this.rootView = rootView;
    this.lpEtPwd = lpEtPwd;
    this.lpTvVerification = lpTvVerification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLockPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLockPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only lets the root's layout params be resolved against it. Attaching happens
    // in the addView below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_lock_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLockPwdBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out leaves id naming the first
    // missing view, e.g. lp_tv_verification when only that one is absent.
    missingId: {
      id = R.id.lp_et_pwd;
      EditText lpEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (lpEtPwd == null) {
        break missingId;
      }

      id = R.id.lp_tv_verification;
      TextView lpTvVerification = ViewBindings.findChildViewById(rootView, id);
      if (lpTvVerification == null) {
        break missingId;
      }

      return new PopupLockPwdBinding((LinearLayout) rootView, lpEtPwd, lpTvVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
