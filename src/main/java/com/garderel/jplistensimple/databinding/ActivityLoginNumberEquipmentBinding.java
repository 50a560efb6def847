/*
 * Binds the activity_login_number_equipment layout: a LinearLayout root holding an ImageView, a
 * RadioButton, two LinearLayouts and four TextViews. The inflate overloads converge on bind, which
 * resolves the eight children in field order and calls the private constructor once all exist. A
 * single missing child aborts with a NullPointerException naming that ID, so callers never see
 * null fields.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityLoginNumberEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever view carries lne_but_pswlogin in the layout must be a TextView
   * or a subclass such as Button; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView lneButPswlogin;

  @NonNull
  public final ImageView lneIvLogo;

  @NonNull
  public final LinearLayout lneLlLogin;

  @NonNull
  public final LinearLayout lneLlPri;

  @NonNull
  public final RadioButton lneRbPri;

  @NonNull
  public final TextView lneTvLogin;

  @NonNull
  public final TextView lneTvPhone;

  @NonNull
  public final TextView lneTvPri;

  private ActivityLoginNumberEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lneButPswlogin, @NonNull ImageView lneIvLogo,
      @NonNull LinearLayout lneLlLogin, @NonNull LinearLayout lneLlPri,
      @NonNull RadioButton lneRbPri, @NonNull TextView lneTvLogin, @NonNull TextView lneTvPhone,
      @NonNull TextView lneTvPri) {
    this.rootView = rootView;
    this.lneButPswlogin = lneButPswlogin;
    this.lneIvLogo = lneIvLogo;
    this.lneLlLogin = lneLlLogin;
    this.lneLlPri = lneLlPri;
    this.lneRbPri = lneRbPri;
    this.lneTvLogin = lneTvLogin;
    this.lneTvPhone = lneTvPhone;
    this.lneTvPri = lneTvPri;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only lends layout parameters; a true attachToParent with a null
    // parent fails at addView below.
    View root = inflater.inflate(R.layout.activity_login_number_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNumberEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Each null check breaks out of this block; the return inside is the only way to leave it
    // without throwing.
    missingId: {
      id = R.id.lne_but_pswlogin;
      TextView lneButPswlogin = ViewBindings.findChildViewById(rootView, id);
      if (lneButPswlogin == null) {
        break missingId;
      }

      id = R.id.lne_iv_logo;
      ImageView lneIvLogo = ViewBindings.findChildViewById(rootView, id);
      if (lneIvLogo == null) {
        break missingId;
      }

      id = R.id.lne_ll_login;
      LinearLayout lneLlLogin = ViewBindings.findChildViewById(rootView, id);
      if (lneLlLogin == null) {
        break missingId;
      }

      id = R.id.lne_ll_pri;
      LinearLayout lneLlPri = ViewBindings.findChildViewById(rootView, id);
      if (lneLlPri == null) {
        break missingId;
      }

      id = R.id.lne_rb_pri;
      RadioButton lneRbPri = ViewBindings.findChildViewById(rootView, id);
      if (lneRbPri == null) {
        break missingId;
      }

      id = R.id.lne_tv_login;
      TextView lneTvLogin = ViewBindings.findChildViewById(rootView, id);
      if (lneTvLogin == null) {
        break missingId;
      }

      id = R.id.lne_tv_phone;
      TextView lneTvPhone = ViewBindings.findChildViewById(rootView, id);
      if (lneTvPhone == null) {
        break missingId;
      }

      id = R.id.lne_tv_pri;
      TextView lneTvPri = ViewBindings.findChildViewById(rootView, id);
      if (lneTvPri == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ActivityLoginNumberEquipmentBinding((LinearLayout) rootView, lneButPswlogin,
          lneIvLogo, lneLlLogin, lneLlPri, lneRbPri, lneTvLogin, lneTvPhone, lneTvPri);
    }
    // id still holds the failed lookup's ID here, e.g. R.id.lne_tv_phone if that TextView is
    // absent, and getResourceName expands it to package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
