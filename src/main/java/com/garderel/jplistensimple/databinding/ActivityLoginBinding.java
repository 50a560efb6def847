/*
 * Holds typed references to the activity_login layout: two EditTexts, an ImageView, a RadioButton,
 * two TextViews beside it, a LinearLayout, two RelativeLayouts, a Button and a further TextView,
 * all under a LinearLayout root. inflate inflates activity_login detached, optionally adds it to
 * the parent, and calls bind. bind checks the eleven looked-up children one by one and constructs
 * the binding only after all are found; linearWrapperLayout needs no lookup because it is the root
 * itself. Any missing child ends in a NullPointerException naming its ID.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editTextUserId;

  @NonNull
  public final EditText editTextUserPwd;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot(), so changes through either
   * reference affect the one root view.
   */
  @NonNull
  public final LinearLayout linearWrapperLayout;

  @NonNull
  public final ImageView loginIvLook;

  @NonNull
  public final LinearLayout loginLlPri;

  @NonNull
  public final RadioButton loginRbPri;

  @NonNull
  public final TextView loginTvPri;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final TextView tvFindPassword;

  @NonNull
  public final Button tvLogin;

  @NonNull
  public final TextView tvRegist;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextUserId,
      @NonNull EditText editTextUserPwd, @NonNull LinearLayout linearWrapperLayout,
      @NonNull ImageView loginIvLook, @NonNull LinearLayout loginLlPri,
      @NonNull RadioButton loginRbPri, @NonNull TextView loginTvPri,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull TextView tvFindPassword, @NonNull Button tvLogin, @NonNull TextView tvRegist) {
    this.rootView = rootView;
    this.editTextUserId = editTextUserId;
    this.editTextUserPwd = editTextUserPwd;
    this.linearWrapperLayout = linearWrapperLayout;
    this.loginIvLook = loginIvLook;
    this.loginLlPri = loginLlPri;
    this.loginRbPri = loginRbPri;
    this.loginTvPri = loginTvPri;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.tvFindPassword = tvFindPassword;
    this.tvLogin = tvLogin;
    this.tvRegist = tvRegist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done below only when asked, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks from this labeled block, bypassing the return; the code after the
    // block then reads id to name the missing view.
    missingId: {
      id = R.id.editText_userId;
      EditText editTextUserId = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserId == null) {
        break missingId;
      }

      id = R.id.editText_userPwd;
      EditText editTextUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (editTextUserPwd == null) {
        break missingId;
      }

      // No lookup for this one: the root itself is reused, so id is not reassigned and no
      // missing-view check is needed. The cast fails with ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout linearWrapperLayout = (LinearLayout) rootView;

      id = R.id.login_iv_look;
      ImageView loginIvLook = ViewBindings.findChildViewById(rootView, id);
      if (loginIvLook == null) {
        break missingId;
      }

      id = R.id.login_ll_pri;
      LinearLayout loginLlPri = ViewBindings.findChildViewById(rootView, id);
      if (loginLlPri == null) {
        break missingId;
      }

      id = R.id.login_rb_pri;
      RadioButton loginRbPri = ViewBindings.findChildViewById(rootView, id);
      if (loginRbPri == null) {
        break missingId;
      }

      id = R.id.login_tv_pri;
      TextView loginTvPri = ViewBindings.findChildViewById(rootView, id);
      if (loginTvPri == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.tv_find_password;
      TextView tvFindPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPassword == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // The tv_login view is typed as a Button, so the layout must declare a Button or a subclass
      // there; the generic lookup result is cast on assignment and a mismatch throws
      // ClassCastException.
      Button tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_regist;
      TextView tvRegist = ViewBindings.findChildViewById(rootView, id);
      if (tvRegist == null) {
        break missingId;
      }

      return new ActivityLoginBinding((LinearLayout) rootView, editTextUserId, editTextUserPwd,
          linearWrapperLayout, loginIvLook, loginLlPri, loginRbPri, loginTvPri, relativeLayout1,
          relativeLayout2, tvFindPassword, tvLogin, tvRegist);
    }
    // Reached only after a break; e.g. when tv_regist is absent, id is R.id.tv_regist and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
