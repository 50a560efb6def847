/*
 * Binds a small LinearLayout-rooted view with a title TextView and a type ImageView. inflate
 * creates the tree and hands it to bind. bind finds qt_iv_title and then qt_iv_type below the root
 * and returns a holder with both, or throws a NullPointerException carrying the resource name of
 * whichever was missing first.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class FragmentHomeQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qtIvTitle;

  @NonNull
  public final ImageView qtIvType;

  private FragmentHomeQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView qtIvTitle,
      @NonNull ImageView qtIvType) {
    this.rootView = rootView;
    this.qtIvTitle = qtIvTitle;
    this.qtIvType = qtIvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps the returned view as this layout's root; the attach step after it
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_home_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeQuestionBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // If qt_iv_title is absent the block exits before qt_iv_type is ever searched, so the error
    // reports qt_iv_title even when both are gone.
    missingId: {
      id = R.id.qt_iv_title;
      TextView qtIvTitle = ViewBindings.findChildViewById(rootView, id);
      if (qtIvTitle == null) {
        break missingId;
      }

      id = R.id.qt_iv_type;
      ImageView qtIvType = ViewBindings.findChildViewById(rootView, id);
      if (qtIvType == null) {
        break missingId;
      }

      return new FragmentHomeQuestionBinding((LinearLayout) rootView, qtIvTitle, qtIvType);
    }
    // getResourceName gives the package-qualified name of id, making the message identify the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
