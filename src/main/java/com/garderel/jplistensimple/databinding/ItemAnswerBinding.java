/*
 * Binds item_answer, a LinearLayout whose single TextView answerTvContent is the only child the
 * holder exposes. inflate creates the tree and hands it to bind, which looks up that one ID and
 * then either throws or returns the holder.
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

public final class ItemAnswerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView answerTvContent;

  private ItemAnswerBinding(@NonNull LinearLayout rootView, @NonNull TextView answerTvContent) {
    this.rootView = rootView;
    this.answerTvContent = answerTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerBinding bind(@NonNull View rootView) {
    // With only one view to find, the check sits inline instead of in a labeled block. A missing
    // answer_tv_content raises a NullPointerException that carries its resource name.
    int id = R.id.answer_tv_content;
    TextView answerTvContent = ViewBindings.findChildViewById(rootView, id);
    if (answerTvContent == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException when bind receives a view that is not a
    // LinearLayout.
    return new ItemAnswerBinding((LinearLayout) rootView, answerTvContent);
  }
}
