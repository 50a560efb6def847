/*
 * Binds the activity_compele_per_info layout, whose RelativeLayout root holds eighteen child
 * views. These are a close ImageView, a submit Button, and, for each of age, gender, identity and
 * region, an img ImageView, an iv ImageView, an rl RelativeLayout and a txt TextView. inflate
 * creates the tree from the layout resource, and bind looks the children up one by one. The
 * binding is built only when all eighteen are found; otherwise a NullPointerException names the
 * first missing ID. Fields are final and set once in the constructor.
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

public final class ActivityCompelePerInfoBinding implements ViewBinding {
  /**
   * The root is a RelativeLayout here, unlike the LinearLayout roots in the other bindings of this
   * package; getRoot returns this exact type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeActivity;

  @NonNull
  public final ImageView imgAge;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final ImageView imgIdentity;

  @NonNull
  public final ImageView imgRegion;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivGender;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final ImageView ivRegion;

  /**
   * The rl fields are RelativeLayouts found by ID under the root like any other child, not taken
   * from the root itself.
   */
  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlIdentity;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView txtAge;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtIdentity;

  @NonNull
  public final TextView txtRegion;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found and
   * non-null.
   */
  private ActivityCompelePerInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeActivity, @NonNull ImageView imgAge, @NonNull ImageView imgGender,
      @NonNull ImageView imgIdentity, @NonNull ImageView imgRegion, @NonNull ImageView ivAge,
      @NonNull ImageView ivGender, @NonNull ImageView ivIdentity, @NonNull ImageView ivRegion,
      @NonNull RelativeLayout rlAge, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlIdentity, @NonNull RelativeLayout rlRegion, @NonNull Button submit,
      @NonNull TextView txtAge, @NonNull TextView txtGender, @NonNull TextView txtIdentity,
      @NonNull TextView txtRegion) {
    this.rootView = rootView;
    this.closeActivity = closeActivity;
    this.imgAge = imgAge;
    this.imgGender = imgGender;
    this.imgIdentity = imgIdentity;
    this.imgRegion = imgRegion;
    this.ivAge = ivAge;
    this.ivGender = ivGender;
    this.ivIdentity = ivIdentity;
    this.ivRegion = ivRegion;
    this.rlAge = rlAge;
    this.rlGender = rlGender;
    this.rlIdentity = rlIdentity;
    this.rlRegion = rlRegion;
    this.submit = submit;
    this.txtAge = txtAge;
    this.txtGender = txtGender;
    this.txtIdentity = txtIdentity;
    this.txtRegion = txtRegion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompelePerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompelePerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the RelativeLayout root that bind
    // expects. Attaching, when asked, is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_compele_per_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompelePerInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor call with a single break;
    // execution then falls to the exception code after the block.
    missingId: {
      // Lookups follow the field order. For example, if close_activity is present but img_age is
      // not, the break occurs with id equal to R.id.img_age and none of the later IDs are checked.
      id = R.id.close_activity;
      ImageView closeActivity = ViewBindings.findChildViewById(rootView, id);
      if (closeActivity == null) {
        break missingId;
      }

      id = R.id.img_age;
      ImageView imgAge = ViewBindings.findChildViewById(rootView, id);
      if (imgAge == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.img_identity;
      ImageView imgIdentity = ViewBindings.findChildViewById(rootView, id);
      if (imgIdentity == null) {
        break missingId;
      }

      id = R.id.img_region;
      ImageView imgRegion = ViewBindings.findChildViewById(rootView, id);
      if (imgRegion == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.iv_region;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.rl_age;
      RelativeLayout rlAge = ViewBindings.findChildViewById(rootView, id);
      if (rlAge == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = ViewBindings.findChildViewById(rootView, id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_identity;
      RelativeLayout rlIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentity == null) {
        break missingId;
      }

      id = R.id.rl_region;
      RelativeLayout rlRegion = ViewBindings.findChildViewById(rootView, id);
      if (rlRegion == null) {
        break missingId;
      }

      // submit is looked up between the rl and txt groups, so a missing submit button is reported
      // before any missing txt view.
      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.txt_age;
      TextView txtAge = ViewBindings.findChildViewById(rootView, id);
      if (txtAge == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_identity;
      TextView txtIdentity = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentity == null) {
        break missingId;
      }

      id = R.id.txt_region;
      TextView txtRegion = ViewBindings.findChildViewById(rootView, id);
      if (txtRegion == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is handed a root of another
      // type.
      return new ActivityCompelePerInfoBinding((RelativeLayout) rootView, closeActivity, imgAge,
          imgGender, imgIdentity, imgRegion, ivAge, ivGender, ivIdentity, ivRegion, rlAge, rlGender,
          rlIdentity, rlRegion, submit, txtAge, txtGender, txtIdentity, txtRegion);
    }
    // getResourceName yields the full resource name in package:id/name form, so the message
    // identifies the view rather than showing an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
