/*
 * Wraps the pdf_export layout, a LinearLayout root holding two text views, txtOne and txtTwo. The
 * inflate overloads build it and call bind, which finds txtOne, then txtTwo, and throws naming
 * whichever is missing first.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class PdfExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtOne;

  @NonNull
  public final TextView txtTwo;

  private PdfExportBinding(@NonNull LinearLayout rootView, @NonNull TextView txtOne,
      @NonNull TextView txtTwo) {
    this.rootView = rootView;
    this.txtOne = txtOne;
    this.txtTwo = txtTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfExportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout parameters for the root from the parent's
    // type. False keeps inflate returning the root itself for bind.
    View root = inflater.inflate(R.layout.pdf_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfExportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If txtOne exists but txtTwo does not, the block breaks with id equal to R.id.txtTwo, and
    // that resource name goes into the message.
    missingId: {
      id = R.id.txtOne;
      TextView txtOne = ViewBindings.findChildViewById(rootView, id);
      if (txtOne == null) {
        break missingId;
      }

      id = R.id.txtTwo;
      TextView txtTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtTwo == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new PdfExportBinding((LinearLayout) rootView, txtOne, txtTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
