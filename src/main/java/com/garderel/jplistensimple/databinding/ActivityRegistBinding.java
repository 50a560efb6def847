/*
 * Turns the activity_regist layout into a typed holder for its root LinearLayout and sixteen child
 * views. Callers either inflate the layout through one of the two inflate overloads or pass an
 * existing view tree to bind. Both paths end in bind, which looks up every required child by id
 * and hands them all to the private constructor. Every field is final and assigned once, so a
 * missing view fails the whole binding rather than leaving a null field.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

/**
 * Implementing ViewBinding lets generic code reach the layout root through getRoot without knowing
 * the concrete binding type.
 */
public final class ActivityRegistBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final EditText editTextSecurityCode;

  @NonNull
  public final EditText editTextUserPhone;

  @NonNull
  public final Button getCode;

  @NonNull
  public final RelativeLayout hasId;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout regist1View;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvHasId;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView txtRegist;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each argument is
   * known to be present.
   */
  private ActivityRegistBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbChoice, @NonNull EditText editTextSecurityCode,
      @NonNull EditText editTextUserPhone, @NonNull Button getCode, @NonNull RelativeLayout hasId,
      @NonNull ImageView ivRight, @NonNull LinearLayout llProtocol,
      @NonNull LinearLayout regist1View, @NonNull RelativeLayout relativeLayout2,
      @NonNull RelativeLayout relativeLayout3, @NonNull TextView tvFindPassword,
      @NonNull TextView tvHasId, @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProtocol,
      @NonNull TextView txtRegist) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbChoice = cbChoice;
    this.editTextSecurityCode = editTextSecurityCode;
    this.editTextUserPhone = editTextUserPhone;
    this.getCode = getCode;
    this.hasId = hasId;
    this.ivRight = ivRight;
    this.llProtocol = llProtocol;
    this.regist1View = regist1View;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.tvFindPassword = tvFindPassword;
    this.tvHasId = tvHasId;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProtocol = tvProtocol;
    this.txtRegist = txtRegist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes from the XML are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. The parent is still supplied
    // so the root gets layout parameters from it, and the view is added by hand below, so the root
    // stays the inflated view instead of the parent that LayoutInflater would otherwise return.
    View root = inflater.inflate(R.layout.activity_regist, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before searching, so on a break id names exactly the first
    // missing view and no later view is searched. Example: if btn_next is found but cb_choice is
    // not, the block exits with id equal to R.id.cb_choice.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_choice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.editText_securityCode;
      EditText editTextSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (editTextSecurityCode == null) {
        break missingId;
      }

      id = R.id.editText_userPhone;
      EditText editTextUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserPhone == null) {
        break missingId;
      }

      id = R.id.get_code;
      Button getCode = ViewBindings.findChildViewById(rootView, id);
      if (getCode == null) {
        break missingId;
      }

      id = R.id.has_id;
      RelativeLayout hasId = ViewBindings.findChildViewById(rootView, id);
      if (hasId == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.regist1_view;
      LinearLayout regist1View = ViewBindings.findChildViewById(rootView, id);
      if (regist1View == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_has_id;
      TextView tvHasId = ViewBindings.findChildViewById(rootView, id);
      if (tvHasId == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.txt_regist;
      TextView txtRegist = ViewBindings.findChildViewById(rootView, id);
      if (txtRegist == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a LinearLayout. Any other type throws
      // ClassCastException here, after all sixteen lookups have succeeded.
      return new ActivityRegistBinding((LinearLayout) rootView, btnNext, cbChoice,
          editTextSecurityCode, editTextUserPhone, getCode, hasId, ivRight, llProtocol, regist1View,
          relativeLayout2, relativeLayout3, tvFindPassword, tvHasId, tvPrivacyPolicy, tvProtocol,
          txtRegist);
    }
    // Reached only through a break. getResourceName returns a package:id/name form, so the example
    // above yields a message ending in id/cb_choice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
