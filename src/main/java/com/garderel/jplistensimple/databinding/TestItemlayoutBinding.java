/*
 * Binds the test_itemlayout layout, a LinearLayout root with three TextViews under it, to typed
 * fields. inflate builds the tree and delegates to bind, which resolves test_tv, txt_ratio and
 * txt_time in that order and returns an instance, or throws on the first missing one.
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

public final class TestItemlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from one cast root.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView testTv;

  @NonNull
  public final TextView txtRatio;

  @NonNull
  public final TextView txtTime;

  private TestItemlayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView testTv, @NonNull TextView txtRatio, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.testTv = testTv;
    this.txtRatio = txtRatio;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestItemlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestItemlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_itemlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestItemlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llItem is taken from the root rather than searched for, so it can never be the missing
      // view. The cast throws ClassCastException before any lookup if the root is not a
      // LinearLayout.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.test_tv;
      TextView testTv = ViewBindings.findChildViewById(rootView, id);
      // Breaking out here leaves id at test_tv, which the code after the block turns into its
      // resource name for the message.
      if (testTv == null) {
        break missingId;
      }

      id = R.id.txt_ratio;
      TextView txtRatio = ViewBindings.findChildViewById(rootView, id);
      if (txtRatio == null) {
        break missingId;
      }

      id = R.id.txt_time;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new TestItemlayoutBinding((LinearLayout) rootView, llItem, testTv, txtRatio, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
