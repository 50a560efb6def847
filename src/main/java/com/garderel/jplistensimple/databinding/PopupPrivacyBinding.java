/*
 * Binds the popup_privacy layout, whose root is a ShadowLayout, to three TextView fields. inflate
 * builds the tree and delegates to bind, which checks privacy_tv_content, privacy_tv_no and
 * privacy_tv_yes in that order and either returns an instance holding all three or throws.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.lihang.ShadowLayout;

public final class PopupPrivacyBinding implements ViewBinding {
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView privacyTvContent;

  @NonNull
  public final TextView privacyTvNo;

  @NonNull
  public final TextView privacyTvYes;

  private PopupPrivacyBinding(@NonNull ShadowLayout rootView, @NonNull TextView privacyTvContent,
      @NonNull TextView privacyTvNo, @NonNull TextView privacyTvYes) {
    this.rootView = rootView;
    this.privacyTvContent = privacyTvContent;
    this.privacyTvNo = privacyTvNo;
    this.privacyTvYes = privacyTvYes;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards takes layout params from parent
    // while leaving attachment to this method. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.popup_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so the break path can turn the first missing id into a
    // readable name. For example, if privacy_tv_no is absent, privacy_tv_yes is never searched and
    // the message names privacy_tv_no.
    missingId: {
      id = R.id.privacy_tv_content;
      TextView privacyTvContent = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvContent == null) {
        break missingId;
      }

      id = R.id.privacy_tv_no;
      TextView privacyTvNo = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvNo == null) {
        break missingId;
      }

      id = R.id.privacy_tv_yes;
      TextView privacyTvYes = ViewBindings.findChildViewById(rootView, id);
      if (privacyTvYes == null) {
        break missingId;
      }

      return new PopupPrivacyBinding((ShadowLayout) rootView, privacyTvContent, privacyTvNo,
          privacyTvYes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
