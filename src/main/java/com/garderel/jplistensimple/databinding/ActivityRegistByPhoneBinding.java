/*
 * Turns the activity_regist_by_phone layout into a typed holder for its root LinearLayout and
 * seventeen child views. Inflating and binding an existing tree both funnel into bind. bind
 * searches the tree for each required id in a fixed order and builds the object only when all of
 * them are present. The fields are public and final, so callers read views directly and the set of
 * references never changes after construction.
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
 * As a ViewBinding, it exposes its root through getRoot, so code written against the interface can
 * attach or display the layout.
 */
public final class ActivityRegistByPhoneBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRegist;

  @NonNull
  public final CheckBox cbChoice;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdAgain;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final RelativeLayout hasId;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final TextView tvJumpRegist;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Private, so the only way to get an instance is through inflate or bind, which guarantee every
   * reference is non-null.
   */
  private ActivityRegistByPhoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnRegist,
      @NonNull CheckBox cbChoice, @NonNull EditText etEmail, @NonNull EditText etPwd,
      @NonNull EditText etPwdAgain, @NonNull EditText etUserName, @NonNull RelativeLayout hasId,
      @NonNull ImageView ivDelete, @NonNull ImageView ivRight, @NonNull RelativeLayout relativeLayout1,
      @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4,
      @NonNull TextView tvFindPassword, @NonNull TextView tvJumpRegist, @NonNull TextView tvLogin,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.btnRegist = btnRegist;
    this.cbChoice = cbChoice;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.etPwdAgain = etPwdAgain;
    this.etUserName = etUserName;
    this.hasId = hasId;
    this.ivDelete = ivDelete;
    this.ivRight = ivRight;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout3 = relativeLayout3;
    this.relativeLayout4 = relativeLayout4;
    this.tvFindPassword = tvFindPassword;
    this.tvJumpRegist = tvJumpRegist;
    this.tvLogin = tvLogin;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller is responsible for
    // placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false at this call so that inflate returns the layout's own root. The
    // parent, if given, still supplies layout parameters, and attachment happens explicitly below.
    View root = inflater.inflate(R.layout.activity_regist_by_phone, parent, false);
    // A true attachToParent with a null parent makes addView throw, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistByPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that was being looked for. For example, if et_email is found but et_pwd is
    // not, the block exits with id equal to R.id.et_pwd and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_regist;
      Button btnRegist = ViewBindings.findChildViewById(rootView, id);
      if (btnRegist == null) {
        break missingId;
      }

      id = R.id.cb_choice;
      CheckBox cbChoice = ViewBindings.findChildViewById(rootView, id);
      if (cbChoice == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_again;
      EditText etPwdAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPwdAgain == null) {
        break missingId;
      }

      id = R.id.et_userName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.has_id;
      RelativeLayout hasId = ViewBindings.findChildViewById(rootView, id);
      if (hasId == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      RelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.relativeLayout4;
      RelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout4 == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_jump_regist;
      TextView tvJumpRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpRegist == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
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

      // Reached only when all seventeen lookups returned views. The cast to LinearLayout fails
      // with ClassCastException if bind was handed a root of another type.
      return new ActivityRegistByPhoneBinding((LinearLayout) rootView, btnRegist, cbChoice, etEmail,
          etPwd, etPwdAgain, etUserName, hasId, ivDelete, ivRight, relativeLayout1, relativeLayout3,
          relativeLayout4, tvFindPassword, tvJumpRegist, tvLogin, tvPrivacyPolicy, tvProtocol);
    }
    // Resolves the numeric id to its resource name so the message says which view is absent, for
    // instance one ending in id/et_pwd for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
