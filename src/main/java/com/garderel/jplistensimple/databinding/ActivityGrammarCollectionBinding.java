/*
 * Builds a typed holder for the activity_grammar_collection layout: a LinearLayout root, the
 * recycle RecyclerView and the included top view wrapped as a HeadViewBinding. Both inflate
 * overloads funnel into bind, which resolves children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityGrammarCollectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final HeadViewBinding top;

  private ActivityGrammarCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycle, @NonNull HeadViewBinding top) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_grammar_collection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The single-argument overload passes a
      // null parent and false, so it skips this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The top child is an included layout, so it goes through HeadViewBinding.bind and the
      // result, not the raw view, is stored.
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      return new ActivityGrammarCollectionBinding((LinearLayout) rootView, recycle, binding_top);
    }
    // Reached only through a break, with id still holding the last id tried. For a missing top
    // child the message ends with the full resource name of R.id.top, such as "<package>:id/top".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
