/*
 * Binds the quick registration screen, a LinearLayout with username and password labels and
 * fields, a submit button and a shared toolbar, to typed fields. Both inflate overloads funnel
 * into bind, which checks six ids in a fixed order and throws on the first one absent, so a
 * returned instance never holds a null view. The toolbar is an included layout and is kept as a
 * nested ToolbarCommonBinding, so its inner views are reached through that object.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityQuickRegistrationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button qrButSubmit;

  @NonNull
  public final EditText qrEtPassword;

  @NonNull
  public final EditText qrEtUsername;

  @NonNull
  public final TextView qrTvPassword;

  @NonNull
  public final TextView qrTvUsername;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  /**
   * Private; bind is the only caller and runs it only once all six lookups have returned non-null.
   */
  private ActivityQuickRegistrationBinding(@NonNull LinearLayout rootView,
      @NonNull Button qrButSubmit, @NonNull EditText qrEtPassword, @NonNull EditText qrEtUsername,
      @NonNull TextView qrTvPassword, @NonNull TextView qrTvUsername,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.qrButSubmit = qrButSubmit;
    this.qrEtPassword = qrEtPassword;
    this.qrEtUsername = qrEtUsername;
    this.qrTvPassword = qrTvPassword;
    this.qrTvUsername = qrTvUsername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuickRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the root unattached while using parent's layout params; attachment
    // follows only when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_quick_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuickRegistrationBinding bind(@NonNull View rootView) {
    // Example: if the submit button and password field exist but qr_et_username does not, id is
    // R.id.qr_et_username at the break and the exception names it.
    int id;
    missingId: {
      id = R.id.qr_but_submit;
      Button qrButSubmit = ViewBindings.findChildViewById(rootView, id);
      if (qrButSubmit == null) {
        break missingId;
      }

      id = R.id.qr_et_password;
      EditText qrEtPassword = ViewBindings.findChildViewById(rootView, id);
      if (qrEtPassword == null) {
        break missingId;
      }

      id = R.id.qr_et_username;
      EditText qrEtUsername = ViewBindings.findChildViewById(rootView, id);
      if (qrEtUsername == null) {
        break missingId;
      }

      id = R.id.qr_tv_password;
      TextView qrTvPassword = ViewBindings.findChildViewById(rootView, id);
      if (qrTvPassword == null) {
        break missingId;
      }

      id = R.id.qr_tv_username;
      TextView qrTvUsername = ViewBindings.findChildViewById(rootView, id);
      if (qrTvUsername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The included toolbar is found as a plain View first, since ToolbarCommonBinding.bind needs
      // its root to map the views inside.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      // The root cast runs after every lookup; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new ActivityQuickRegistrationBinding((LinearLayout) rootView, qrButSubmit,
          qrEtPassword, qrEtUsername, qrTvPassword, qrTvUsername, binding_toolbar);
    }
    // Reached only through a break; getResourceName turns the failing id into text for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
