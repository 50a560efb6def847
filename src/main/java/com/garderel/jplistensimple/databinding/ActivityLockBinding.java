/*
 * Collects typed references to the activity_lock layout: a FrameLayout root holding two EditTexts,
 * two LinearLayouts, three TextViews and a header section bound through HeadViewBinding from the
 * common library module. Both inflate overloads end in bind, which looks up the eight children in
 * the order of the fields and builds the binding only when every one is present. The first absent
 * child stops the lookups and turns into a NullPointerException whose message carries that child's
 * resource name, so a missing view never yields a partly filled binding.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityLockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the header: bind wraps the child with ID headView via HeadViewBinding.bind
   * rather than storing the raw View.
   */
  @NonNull
  public final HeadViewBinding headView;

  @NonNull
  public final EditText lockEtPwd;

  @NonNull
  public final EditText lockEtPwd2;

  @NonNull
  public final LinearLayout lockLlPwd;

  @NonNull
  public final LinearLayout lockLlSwitch;

  @NonNull
  public final TextView lockTvConfirm;

  @NonNull
  public final TextView lockTvContent;

  @NonNull
  public final TextView lockTvSwitch;

  private ActivityLockBinding(@NonNull FrameLayout rootView, @NonNull HeadViewBinding headView,
      @NonNull EditText lockEtPwd, @NonNull EditText lockEtPwd2, @NonNull LinearLayout lockLlPwd,
      @NonNull LinearLayout lockLlSwitch, @NonNull TextView lockTvConfirm,
      @NonNull TextView lockTvContent, @NonNull TextView lockTvSwitch) {
    this.rootView = rootView;
    this.headView = headView;
    this.lockEtPwd = lockEtPwd;
    this.lockEtPwd2 = lockEtPwd2;
    this.lockLlPwd = lockLlPwd;
    this.lockLlSwitch = lockLlSwitch;
    this.lockTvConfirm = lockTvConfirm;
    this.lockTvContent = lockTvContent;
    this.lockTvSwitch = lockTvSwitch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters; the add
    // happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.headView;
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so it happens even if a later child
      // turns out to be missing and bind throws.
      HeadViewBinding binding_headView = HeadViewBinding.bind(headView);

      id = R.id.lock_et_pwd;
      EditText lockEtPwd = ViewBindings.findChildViewById(rootView, id);
      if (lockEtPwd == null) {
        break missingId;
      }

      id = R.id.lock_et_pwd2;
      EditText lockEtPwd2 = ViewBindings.findChildViewById(rootView, id);
      if (lockEtPwd2 == null) {
        break missingId;
      }

      id = R.id.lock_ll_pwd;
      LinearLayout lockLlPwd = ViewBindings.findChildViewById(rootView, id);
      if (lockLlPwd == null) {
        break missingId;
      }

      id = R.id.lock_ll_switch;
      LinearLayout lockLlSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockLlSwitch == null) {
        break missingId;
      }

      id = R.id.lock_tv_confirm;
      TextView lockTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (lockTvConfirm == null) {
        break missingId;
      }

      id = R.id.lock_tv_content;
      TextView lockTvContent = ViewBindings.findChildViewById(rootView, id);
      if (lockTvContent == null) {
        break missingId;
      }

      id = R.id.lock_tv_switch;
      TextView lockTvSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lockTvSwitch == null) {
        break missingId;
      }

      // The root cast assumes activity_lock has a FrameLayout at its top; any other type throws
      // ClassCastException here.
      return new ActivityLockBinding((FrameLayout) rootView, binding_headView, lockEtPwd,
          lockEtPwd2, lockLlPwd, lockLlSwitch, lockTvConfirm, lockTvContent, lockTvSwitch);
    }
    // Only reached via break, so id holds the ID of the lookup that failed, e.g. R.id.lock_et_pwd2
    // when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
