package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

/**
 * A view binding for layout: <code>com.example.oralshow.R.layout.oeal_activity_main</code>.
 */
public final class OealActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view at <code>com.example.oralshow.R.id.frame_layout</code>.
   */
  @NonNull
  public final FrameLayout frameLayout;

  private OealActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this view binding.
   * @param inflater The <code>LayoutInflater</code> used to inflate this layout.
   * @return A new instance of this view binding.
   */
  @NonNull
  public static OealActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding.
   * @param inflater The <code>LayoutInflater</code> used to inflate this layout.
   * @param parent The parent used for the layout parameters and, if requested, attached to.
   * @param attachToParent If true, the inflated view is attached to the parent.
   * @return A new instance of this view binding.
   */
  @NonNull
  public static OealActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params while leaving
    // attachment to the caller's flag. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.oeal_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of this view binding.
   * @param rootView The view to bind to.
   * @return A new instance of this view binding.
   * @throws NullPointerException if any required views are not provided in <code>rootView</code>.
   */
  @NonNull
  public static OealActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // frame_layout is the only required child. When it is absent, the labelled break skips
      // construction and the message carries its resource name.
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, not with the
      // missing-view NullPointerException.
      return new OealActivityMainBinding((ConstraintLayout) rootView, frameLayout);
    }
    // getResourceName turns the numeric id back into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
