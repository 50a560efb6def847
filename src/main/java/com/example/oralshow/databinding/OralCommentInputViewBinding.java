/*
 * Binds the oral_comment_input_view layout: a RelativeLayout root with eight required children,
 * among them an EditText, an ImageView, three TextViews, two layout containers and a plain View.
 * bind looks them up in a fixed order from et_text to voice_input_container, and the first one
 * missing ends the search with a NullPointerException. On success, one object exposes the root,
 * the text-input group and the voice-input group together.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralCommentInputViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etText;

  @NonNull
  public final ImageView ivSwitchMode;

  /**
   * Found independently of voiceInputContainer; bind does not check how the two containers relate
   * or whether they are visible.
   */
  @NonNull
  public final RelativeLayout textInputContainer;

  @NonNull
  public final TextView tvListeningTest;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTouchSay;

  /**
   * Typed only as View, so any view class with this id passes the lookup without a cast failure.
   */
  @NonNull
  public final View vTextLine;

  @NonNull
  public final LinearLayout voiceInputContainer;

  private OralCommentInputViewBinding(@NonNull RelativeLayout rootView, @NonNull EditText etText,
      @NonNull ImageView ivSwitchMode, @NonNull RelativeLayout textInputContainer,
      @NonNull TextView tvListeningTest, @NonNull TextView tvSend, @NonNull TextView tvTouchSay,
      @NonNull View vTextLine, @NonNull LinearLayout voiceInputContainer) {
    this.rootView = rootView;
    this.etText = etText;
    this.ivSwitchMode = ivSwitchMode;
    this.textInputContainer = textInputContainer;
    this.tvListeningTest = tvListeningTest;
    this.tvSend = tvSend;
    this.tvTouchSay = tvTouchSay;
    this.vTextLine = vTextLine;
    this.voiceInputContainer = voiceInputContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralCommentInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralCommentInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding by hand lets the method return the new root
    // itself; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.oral_comment_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralCommentInputViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a break leaves this block it names the view that was
    // not found. Execution falls through to the throw below only in that case.
    missingId: {
      id = R.id.et_text;
      // Searches the root's descendants but not the root, and a view of another type under this id
      // raises ClassCastException rather than the missing-view error.
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_switch_mode;
      ImageView ivSwitchMode = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchMode == null) {
        break missingId;
      }

      id = R.id.text_input_container;
      RelativeLayout textInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (textInputContainer == null) {
        break missingId;
      }

      id = R.id.tv_listening_test;
      TextView tvListeningTest = ViewBindings.findChildViewById(rootView, id);
      if (tvListeningTest == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_touch_say;
      TextView tvTouchSay = ViewBindings.findChildViewById(rootView, id);
      if (tvTouchSay == null) {
        break missingId;
      }

      id = R.id.v_text_line;
      // No type check happens here, since the target type is View itself.
      View vTextLine = ViewBindings.findChildViewById(rootView, id);
      if (vTextLine == null) {
        break missingId;
      }

      id = R.id.voice_input_container;
      LinearLayout voiceInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceInputContainer == null) {
        break missingId;
      }

      // The root cast comes only after all eight lookups succeed, so a root that is not a
      // RelativeLayout raises ClassCastException, not the missing-view error.
      return new OralCommentInputViewBinding((RelativeLayout) rootView, etText, ivSwitchMode,
          textInputContainer, tvListeningTest, tvSend, tvTouchSay, vTextLine, voiceInputContainer);
    }
    // getResourceName gives a package:type/entry string, so the message ends in something like
    // id/tv_send when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
