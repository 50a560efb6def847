/*
 * Binds the username change screen, a RelativeLayout with a login button, username labels, id and
 * password fields, a find-password link, an image, a spacer TextView and an included header, to
 * typed fields. Both inflate overloads end in bind, which checks eight ids in a fixed order and
 * throws on the first one absent. The root does double duty as relativeWrapper, and the header is
 * kept as a HeadViewBinding from the common library, so its inner views are reached through that
 * nested binding.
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

public final class ActivityRefactorUsernameBinding implements ViewBinding {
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
   * Refers to the same object as rootView, not to a separate child.
   */
  @NonNull
  public final RelativeLayout relativeWrapper;

  @NonNull
  public final TextView space;

  /**
   * A nested binding, so the header's own views are accessed through it rather than directly here.
   */
  @NonNull
  public final HeadViewBinding top;

  private ActivityRefactorUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonLogin, @NonNull TextView currentUsername,
      @NonNull EditText editTextUserId, @NonNull EditText editTextUserPwd,
      @NonNull TextView findPassword, @NonNull ImageView imageView1,
      @NonNull RelativeLayout relativeWrapper, @NonNull TextView space,
      @NonNull HeadViewBinding top) {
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
  public static ActivityRefactorUsernameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRefactorUsernameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true adds the unattached root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.activity_refactor_username, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRefactorUsernameBinding bind(@NonNull View rootView) {
    // Example: if every lookup through imageView1 succeeds but space is missing, id equals
    // R.id.space at the break and the message names it.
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

      // Taken straight from the root with no lookup, so this step never changes id and cannot
      // reach the break.
      RelativeLayout relativeWrapper = (RelativeLayout) rootView;

      id = R.id.space;
      TextView space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View, then handed to HeadViewBinding.bind so its inner views are mapped
      // before the outer binding is built.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      // The root cast runs twice, here and above, and a root that is not a RelativeLayout throws
      // ClassCastException at the first.
      return new ActivityRefactorUsernameBinding((RelativeLayout) rootView, buttonLogin,
          currentUsername, editTextUserId, editTextUserPwd, findPassword, imageView1,
          relativeWrapper, space, binding_top);
    }
    // Reached only through a break; the failing id's resource name completes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
