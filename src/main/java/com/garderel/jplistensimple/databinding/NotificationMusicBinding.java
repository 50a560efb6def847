/*
 * Gives typed access to the notification_music layout: a FrameLayout root holding two image views
 * and a title text view. The inflate overloads build the tree and pass its root to bind. bind
 * looks up music_iv_bg, music_iv_but and music_tv_title in that order and throws on the first one
 * absent.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class NotificationMusicBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView musicIvBg;

  @NonNull
  public final ImageView musicIvBut;

  @NonNull
  public final TextView musicTvTitle;

  /**
   * Only bind calls this, with views it has already checked for null.
   */
  private NotificationMusicBinding(@NonNull FrameLayout rootView, @NonNull ImageView musicIvBg,
      @NonNull ImageView musicIvBut, @NonNull TextView musicTvTitle) {
    this.rootView = rootView;
    this.musicIvBg = musicIvBg;
    this.musicIvBut = musicIvBut;
    this.musicTvTitle = musicTvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; false keeps inflate returning
    // the layout's own root for bind.
    View root = inflater.inflate(R.layout.notification_music, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with null this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationMusicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its ID before searching. If music_iv_but is missing, the block exits with
    // id set to R.id.music_iv_but and the message below names it.
    missingId: {
      id = R.id.music_iv_bg;
      ImageView musicIvBg = ViewBindings.findChildViewById(rootView, id);
      if (musicIvBg == null) {
        break missingId;
      }

      id = R.id.music_iv_but;
      ImageView musicIvBut = ViewBindings.findChildViewById(rootView, id);
      if (musicIvBut == null) {
        break missingId;
      }

      id = R.id.music_tv_title;
      TextView musicTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTvTitle == null) {
        break missingId;
      }

      return new NotificationMusicBinding((FrameLayout) rootView, musicIvBg, musicIvBut,
          musicTvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
