/*
 * Binds item_collected_personal, whose root is an androidx CardView containing two text views,
 * cpTvCount and cpTvName. inflate creates the tree from that layout and calls bind, which finds
 * cp_tv_count and then cp_tv_name. A missing view stops the search, and its resource name goes
 * into a NullPointerException.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemCollectedPersonalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cpTvCount;

  @NonNull
  public final TextView cpTvName;

  private ItemCollectedPersonalBinding(@NonNull CardView rootView, @NonNull TextView cpTvCount,
      @NonNull TextView cpTvName) {
    this.rootView = rootView;
    this.cpTvCount = cpTvCount;
    this.cpTvName = cpTvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedPersonalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters, and any attachment is done by addView
    // afterwards, so the tree handed to bind is the card itself. attachToParent true with a null
    // parent throws.
    View root = inflater.inflate(R.layout.item_collected_personal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedPersonalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cp_tv_count;
      TextView cpTvCount = ViewBindings.findChildViewById(rootView, id);
      if (cpTvCount == null) {
        break missingId;
      }

      id = R.id.cp_tv_name;
      TextView cpTvName = ViewBindings.findChildViewById(rootView, id);
      if (cpTvName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a CardView; any other view type
      // throws ClassCastException.
      return new ItemCollectedPersonalBinding((CardView) rootView, cpTvCount, cpTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
