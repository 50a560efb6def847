/*
 * Binds the title_list_item_top layout, a RelativeLayout root with one TextView under it. It
 * exposes the root twice, as rootView and testInRelativlayout, plus txtName. With a single child
 * to find, bind checks it directly instead of using a labeled block.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class TitleListItemTopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout testInRelativlayout;

  @NonNull
  public final TextView txtName;

  private TitleListItemTopBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout testInRelativlayout, @NonNull TextView txtName) {
    this.rootView = rootView;
    this.testInRelativlayout = testInRelativlayout;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleListItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleListItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent resolves layout params, while attachment comes only from addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.title_list_item_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleListItemTopBinding bind(@NonNull View rootView) {
    // The cast runs before the lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException even if txt_name exists.
    RelativeLayout testInRelativlayout = (RelativeLayout) rootView;

    int id = R.id.txt_name;
    TextView txtName = ViewBindings.findChildViewById(rootView, id);
    if (txtName == null) {
      // getResourceName turns the numeric id into its full resource name for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TitleListItemTopBinding((RelativeLayout) rootView, testInRelativlayout, txtName);
  }
}
