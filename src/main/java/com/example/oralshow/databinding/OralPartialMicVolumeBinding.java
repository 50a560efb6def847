/*
 * Binds the oral_partial_mic_volume layout: a RelativeLayout root with two image views, the mic
 * icon and the volume image, and a hint text view. Both inflate overloads end in bind. bind
 * resolves the three child ids in order and throws a NullPointerException naming the first missing
 * one, so a returned binding has all three views non-null.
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

public final class OralPartialMicVolumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageMicIcon;

  @NonNull
  public final ImageView imageMicVolume;

  @NonNull
  public final TextView textMicHint;

  private OralPartialMicVolumeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageMicIcon, @NonNull ImageView imageMicVolume,
      @NonNull TextView textMicHint) {
    this.rootView = rootView;
    this.imageMicIcon = imageMicIcon;
    this.imageMicVolume = imageMicVolume;
    this.textMicHint = textMicHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralPartialMicVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralPartialMicVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached but with parent's layout params; when attachToParent is true, parent must
    // not be null because addView is called on it.
    View root = inflater.inflate(R.layout.oral_partial_mic_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralPartialMicVolumeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // With several children missing, this fixed order picks the reported id: image_mic_icon
      // ahead of image_mic_volume and text_mic_hint.
      id = R.id.image_mic_icon;
      ImageView imageMicIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageMicIcon == null) {
        break missingId;
      }

      id = R.id.image_mic_volume;
      ImageView imageMicVolume = ViewBindings.findChildViewById(rootView, id);
      if (imageMicVolume == null) {
        break missingId;
      }

      id = R.id.text_mic_hint;
      TextView textMicHint = ViewBindings.findChildViewById(rootView, id);
      if (textMicHint == null) {
        break missingId;
      }

      // The root itself is not looked up; it is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new OralPartialMicVolumeBinding((RelativeLayout) rootView, imageMicIcon,
          imageMicVolume, textMicHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
