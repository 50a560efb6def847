/*
 * Wraps the feedback layout, whose LinearLayout root holds two EditTexts, a Button and two
 * TextViews. inflate creates the tree and passes its root to bind. bind checks each child id in
 * order and builds the holder once all are present. backlayout is not searched for: it is the root
 * view itself, so getRoot() and backlayout return the same object. A missing child stops binding
 * with an exception naming that child's id.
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

public final class FeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout backlayout;

  @NonNull
  public final EditText editTextContact;

  @NonNull
  public final EditText editTextInfo;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  /**
   * backlayout and rootView receive the same object from bind.
   */
  private FeedbackBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout backlayout,
      @NonNull EditText editTextContact, @NonNull EditText editTextInfo, @NonNull Button submit,
      @NonNull TextView t1, @NonNull TextView t2) {
    this.rootView = rootView;
    this.backlayout = backlayout;
    this.editTextContact = editTextContact;
    this.editTextInfo = editTextInfo;
    this.submit = submit;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so that
    // bind gets the layout root. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The root is reused as backlayout without an id lookup, because findChildViewById only
      // looks below the root and would never match the root itself. The cast fails unless the
      // layout's root is a LinearLayout.
      LinearLayout backlayout = (LinearLayout) rootView;
      id = R.id.editText_Contact;
      EditText editTextContact = ViewBindings.findChildViewById(rootView, id);
      if (editTextContact == null) {
        break missingId;
      }

      id = R.id.editText_info;
      EditText editTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (editTextInfo == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      // Reaching this line means all five looked-up views are non-null.
      return new FeedbackBinding((LinearLayout) rootView, backlayout, editTextContact, editTextInfo,
          submit, t1, t2);
    }
    // The id of the failing lookup survives the break, so editText_info missing yields a message
    // whose name ends in id/editText_info.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
