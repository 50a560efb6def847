/*
 * Binds the oral_detail_center layout, whose LinearLayout root holds two ImageViews, a RatingBar,
 * three TextViews and a nested LinearLayout. inflate builds the tree and bind fetches each child
 * by id in alphabetical order, from collect to tv_difficulty_label, stopping at the first one
 * missing. A caller that holds the result can set ratings, text and click listeners without
 * searching the tree again.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;

public final class OralDetailCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  /**
   * Typed RatingBar, so bind rejects a plain ProgressBar carrying this id with a
   * ClassCastException.
   */
  @NonNull
  public final RatingBar difficultyRb2;

  @NonNull
  public final TextView dubbing;

  @NonNull
  public final ImageView icMore;

  /**
   * Only this LinearLayout is bound; any children it has are not fields here and must be found
   * through it.
   */
  @NonNull
  public final LinearLayout refreshOrig;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvDifficultyLabel;

  private OralDetailCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull RatingBar difficultyRb2, @NonNull TextView dubbing, @NonNull ImageView icMore,
      @NonNull LinearLayout refreshOrig, @NonNull TextView share,
      @NonNull TextView tvDifficultyLabel) {
    this.rootView = rootView;
    this.collect = collect;
    this.difficultyRb2 = difficultyRb2;
    this.dubbing = dubbing;
    this.icMore = icMore;
    this.refreshOrig = refreshOrig;
    this.share = share;
    this.tvDifficultyLabel = tvDifficultyLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralDetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root whose layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralDetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attaching is decided by
    // attachToParent on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.oral_detail_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralDetailCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is assigned before its lookup, so a break carries the missing id out of the block to
    // the error below.
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.difficulty_rb2;
      RatingBar difficultyRb2 = ViewBindings.findChildViewById(rootView, id);
      if (difficultyRb2 == null) {
        break missingId;
      }

      id = R.id.dubbing;
      TextView dubbing = ViewBindings.findChildViewById(rootView, id);
      if (dubbing == null) {
        break missingId;
      }

      id = R.id.ic_more;
      ImageView icMore = ViewBindings.findChildViewById(rootView, id);
      if (icMore == null) {
        break missingId;
      }

      id = R.id.refresh_orig;
      LinearLayout refreshOrig = ViewBindings.findChildViewById(rootView, id);
      if (refreshOrig == null) {
        break missingId;
      }

      // The id share is also a field name here; lookup is still by R.id only.
      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tv_difficulty_label;
      TextView tvDifficultyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDifficultyLabel == null) {
        break missingId;
      }

      // Casting the root to LinearLayout happens last, after all seven child lookups pass.
      return new OralDetailCenterBinding((LinearLayout) rootView, collect, difficultyRb2, dubbing,
          icMore, refreshOrig, share, tvDifficultyLabel);
    }
    // For example, if ic_more and share are both absent, the lookup order stops at ic_more, and
    // the message names only that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
