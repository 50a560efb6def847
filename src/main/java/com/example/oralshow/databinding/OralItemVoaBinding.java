/*
 * Binds the oral_item_voa layout, whose RelativeLayout root holds a picture container, an image
 * and four text views. inflate creates the hierarchy detached, attaches it only on request, and
 * delegates to bind. bind resolves the six child ids in order and raises a NullPointerException
 * naming the first absent one. The root is also published as the voa field, so two fields refer to
 * one view.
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

public final class OralItemVoaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout llPic;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final TextView readCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView titleCn;

  @NonNull
  public final TextView tvCat;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for a child.
   */
  @NonNull
  public final RelativeLayout voa;

  private OralItemVoaBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout llPic,
      @NonNull ImageView pic, @NonNull TextView readCount, @NonNull TextView time,
      @NonNull TextView titleCn, @NonNull TextView tvCat, @NonNull RelativeLayout voa) {
    this.rootView = rootView;
    this.llPic = llPic;
    this.pic = pic;
    this.readCount = readCount;
    this.time = time;
    this.titleCn = titleCn;
    this.tvCat = tvCat;
    this.voa = voa;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralItemVoaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralItemVoaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params matching parent's
    // type; the explicit addView follows only when asked.
    View root = inflater.inflate(R.layout.oral_item_voa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralItemVoaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      // Checked first, so a layout lacking both ll_pic and pic reports ll_pic.
      id = R.id.ll_pic;
      RelativeLayout llPic = ViewBindings.findChildViewById(rootView, id);
      if (llPic == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.readCount;
      TextView readCount = ViewBindings.findChildViewById(rootView, id);
      if (readCount == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.titleCn;
      TextView titleCn = ViewBindings.findChildViewById(rootView, id);
      if (titleCn == null) {
        break missingId;
      }

      id = R.id.tv_cat;
      TextView tvCat = ViewBindings.findChildViewById(rootView, id);
      if (tvCat == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after all six children
      // were found.
      RelativeLayout voa = (RelativeLayout) rootView;

      return new OralItemVoaBinding((RelativeLayout) rootView, llPic, pic, readCount, time, titleCn,
          tvCat, voa);
    }
    // id still holds the value set just before the failed lookup, which gives the readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
