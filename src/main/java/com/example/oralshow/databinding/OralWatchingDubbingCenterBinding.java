/*
 * Binds the oral_watching_dubbing_center layout, a RelativeLayout with date, play count, user name
 * and thumb-count text views, a CircularImageView, an ImageView and a nested RelativeLayout. Views
 * are created through the inflate overloads, or an existing root is passed to bind. In both cases
 * bind searches the root's descendants for seven ids in order and stops with a
 * NullPointerException at the first one absent. The fields are final and set once in the private
 * constructor, which is reached only through bind.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;
import com.example.oralshow.view.CircularImageView;

public final class OralWatchingDubbingCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CircularImageView photoIv;

  @NonNull
  public final TextView playTimesTv;

  @NonNull
  public final ImageView thumbIv;

  /**
   * Found by its own id like the other children; thumbIv and thumbNumTv are searched from the
   * root, not from within this layout.
   */
  @NonNull
  public final RelativeLayout thumbLayout;

  @NonNull
  public final TextView thumbNumTv;

  @NonNull
  public final TextView userNameTv;

  private OralWatchingDubbingCenterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dateTv, @NonNull CircularImageView photoIv, @NonNull TextView playTimesTv,
      @NonNull ImageView thumbIv, @NonNull RelativeLayout thumbLayout,
      @NonNull TextView thumbNumTv, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.dateTv = dateTv;
    this.photoIv = photoIv;
    this.playTimesTv = playTimesTv;
    this.thumbIv = thumbIv;
    this.thumbLayout = thumbLayout;
    this.thumbNumTv = thumbNumTv;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralWatchingDubbingCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so attaching is never attempted and the root gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralWatchingDubbingCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.oral_watching_dubbing_center, parent, false);
    // A true flag with a null parent fails at addView, since the inflate call above never attaches
    // by itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralWatchingDubbingCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so date_tv is reported before photo_iv when both are absent.
      id = R.id.date_tv;
      TextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.photo_iv;
      CircularImageView photoIv = ViewBindings.findChildViewById(rootView, id);
      if (photoIv == null) {
        break missingId;
      }

      id = R.id.play_times_tv;
      TextView playTimesTv = ViewBindings.findChildViewById(rootView, id);
      if (playTimesTv == null) {
        break missingId;
      }

      id = R.id.thumb_iv;
      ImageView thumbIv = ViewBindings.findChildViewById(rootView, id);
      if (thumbIv == null) {
        break missingId;
      }

      id = R.id.thumb_layout;
      RelativeLayout thumbLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbLayout == null) {
        break missingId;
      }

      id = R.id.thumb_num_tv;
      TextView thumbNumTv = ViewBindings.findChildViewById(rootView, id);
      if (thumbNumTv == null) {
        break missingId;
      }

      id = R.id.user_name_tv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      return new OralWatchingDubbingCenterBinding((RelativeLayout) rootView, dateTv, photoIv,
          playTimesTv, thumbIv, thumbLayout, thumbNumTv, userNameTv);
    }
    // The message is built from the id last assigned, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
