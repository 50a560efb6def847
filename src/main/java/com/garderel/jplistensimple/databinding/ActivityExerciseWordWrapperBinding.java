/*
 * Binds the activity_exercise_word_wrapper layout: a RelativeLayout root with a single required
 * FrameLayout child. inflate creates the tree and delegates to bind. bind throws a
 * NullPointerException naming frameLayout if that child is not found.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityExerciseWordWrapperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The constructor is private, so a binding exists only after bind has found the child.
   */
  private ActivityExerciseWordWrapperBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExerciseWordWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExerciseWordWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView afterwards, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_exercise_word_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an inflated tree with a RelativeLayout root; a different root type fails at the cast
   * below.
   */
  @NonNull
  public static ActivityExerciseWordWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup. If it fails, the break leaves id set to R.id.frameLayout for the
      // error message.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Runs only once the child has been found.
      return new ActivityExerciseWordWrapperBinding((RelativeLayout) rootView, frameLayout);
    }
    // getResourceName turns the int id into its readable full name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
