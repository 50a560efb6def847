/*
 * Connects the detail_center layout to typed Java fields. inflate builds the view tree from the
 * layout resource and hands its root to bind. bind looks up each required child by id and passes
 * the found views to a private constructor. The result holds the root LinearLayout and six
 * children, so callers reach views through fields instead of repeated lookups. If the layout lacks
 * any of these ids, bind throws instead of returning a partly filled binding.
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

public final class DetailCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView dubbing;

  @NonNull
  public final ImageView icMore;

  @NonNull
  public final LinearLayout refreshOrig;

  @NonNull
  public final TextView share;

  @NonNull
  public final TextView tvDifficultyLabel;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the stored
   * references is null.
   */
  private DetailCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull TextView dubbing, @NonNull ImageView icMore, @NonNull LinearLayout refreshOrig,
      @NonNull TextView share, @NonNull TextView tvDifficultyLabel) {
    this.rootView = rootView;
    this.collect = collect;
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
  public static DetailCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from it even though
   * attachToRoot is false; the attaching is done here with addView instead, so attachToParent true
   * needs a non-null parent.
   */
  @NonNull
  public static DetailCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.detail_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Lookups run in alphabetical order of id name, so if both dubbing and share are missing, the
    // exception names dubbing, the first one reached.
    missingId: {
      id = R.id.collect;
      ImageView collect = ViewBindings.findChildViewById(rootView, id);
      if (collect == null) {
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

      // rootView must be a LinearLayout, or this cast throws ClassCastException instead of
      // returning a binding.
      return new DetailCenterBinding((LinearLayout) rootView, collect, dubbing, icMore, refreshOrig,
          share, tvDifficultyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
