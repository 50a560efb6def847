/*
 * Wraps the oral_comment_bottom layout, a RelativeLayout holding three TextViews, so callers reach
 * them as fields instead of by repeated lookups. inflate builds the view tree and passes it to
 * bind, which fails fast with a NullPointerException naming the first absent id.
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

public final class OralCommentBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView commentTv;

  @NonNull
  public final TextView dubbingTv;

  @NonNull
  public final TextView shareTv;

  private OralCommentBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView commentTv, @NonNull TextView dubbingTv, @NonNull TextView shareTv) {
    this.rootView = rootView;
    this.commentTv = commentTv;
    this.dubbingTv = dubbingTv;
    this.shareTv = shareTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root; add getRoot() to a container yourself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oral_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralCommentBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.comment_tv;
      // findChildViewById searches only the root's children and their subtrees, never the root
      // itself. It returns the first match, so a duplicated id resolves to the earliest child
      // subtree that contains it.
      TextView commentTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTv == null) {
        break missingId;
      }

      id = R.id.dubbing_tv;
      // The generic result is cast on assignment, so a view with this id that is not a TextView
      // throws ClassCastException here instead of the missing-view error.
      TextView dubbingTv = ViewBindings.findChildViewById(rootView, id);
      if (dubbingTv == null) {
        break missingId;
      }

      id = R.id.share_tv;
      TextView shareTv = ViewBindings.findChildViewById(rootView, id);
      if (shareTv == null) {
        break missingId;
      }

      return new OralCommentBottomBinding((RelativeLayout) rootView, commentTv, dubbingTv,
          shareTv);
    }
    // Checks stop at the first break: if dubbing_tv and share_tv are both absent, the message
    // names only dubbing_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
