/*
 * Wraps the oral_fragment_introduction layout, a RelativeLayout with one TextView named
 * introduction, so callers reach the text view through a field instead of a lookup. The inflate
 * overloads produce the tree and defer to bind, which throws, naming the id, when the text view is
 * missing.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralFragmentIntroductionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView introduction;

  private OralFragmentIntroductionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introduction) {
    this.rootView = rootView;
    this.introduction = introduction;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralFragmentIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; a true attachToParent adds the root afterwards and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.oral_fragment_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralFragmentIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.introduction;
      TextView introduction = ViewBindings.findChildViewById(rootView, id);
      if (introduction == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or the cast throws ClassCastException even after the
      // child was found.
      return new OralFragmentIntroductionBinding((RelativeLayout) rootView, introduction);
    }
    // Reached only when the single lookup fails, so id is R.id.introduction and the message ends
    // with id/introduction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
