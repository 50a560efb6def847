/*
 * Holds typed references to the activity_logout_user layout: a RelativeLayout root containing a
 * Button, two EditTexts, an ImageView, three TextViews and a header bound through HeadViewBinding.
 * inflate inflates detached, optionally adds the root to parent, then calls bind, which looks the
 * children up in field order and builds the binding only once every one is found. relativeWrapper
 * takes no lookup because it is the root itself. A missing child ends in a NullPointerException
 * naming its ID.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityLogoutUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonLogin;

  @NonNull
  public final TextView currentUsername;

  @NonNull
  public final EditText editTextUserId;

  @NonNull
  public final EditText editTextUserPwd;

  @NonNull
  public final TextView findPassword;

  @NonNull
  public final ImageView imageView1;

  /**
   * Same object as rootView and getRoot(); it comes from casting the root, not from a child lookup
   * by ID.
   */
  @NonNull
  public final RelativeLayout relativeWrapper;

  @NonNull
  public final TextView space;

  /**
   * Nested binding built from the child with ID top through HeadViewBinding.bind; it is the last
   * lookup in bind, so every other view has already been found when it is created.
   */
  @NonNull
  public final HeadViewBinding top;

  private ActivityLogoutUserBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonLogin,
      @NonNull TextView currentUsername, @NonNull EditText editTextUserId,
      @NonNull EditText editTextUserPwd, @NonNull TextView findPassword,
      @NonNull ImageView imageView1, @NonNull RelativeLayout relativeWrapper,
      @NonNull TextView space, @NonNull HeadViewBinding top) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.currentUsername = currentUsername;
    this.editTextUserId = editTextUserId;
    this.editTextUserPwd = editTextUserPwd;
    this.findPassword = findPassword;
    this.imageView1 = imageView1;
    this.relativeWrapper = relativeWrapper;
    this.space = space;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; when true, the root is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_logout_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutUserBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_login;
      Button buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.current_username;
      TextView currentUsername = ViewBindings.findChildViewById(rootView, id);
      if (currentUsername == null) {
        break missingId;
      }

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

      id = R.id.find_password;
      TextView findPassword = ViewBindings.findChildViewById(rootView, id);
      if (findPassword == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // The root is reused instead of looked up, so id keeps R.id.imageView1 and no null check
      // follows; the cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout relativeWrapper = (RelativeLayout) rootView;

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      return new ActivityLogoutUserBinding((RelativeLayout) rootView, buttonLogin, currentUsername,
          editTextUserId, editTextUserPwd, findPassword, imageView1, relativeWrapper, space,
          binding_top);
    }
    // Only reached through a break; e.g. if space is absent, id equals R.id.space and its full
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
