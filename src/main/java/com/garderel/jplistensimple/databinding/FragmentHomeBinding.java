/*
 * Binds a LinearLayout-rooted screen holding a MyTextView, a SwipeRefreshLayout, a RecyclerView
 * and a title TextView, so callers read these views from final fields instead of searching the
 * tree. inflate creates the view tree and delegates to bind. bind resolves the four ids in order,
 * stops at the first missing one, and constructs the holder only when every lookup succeeded.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyTextView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView everydaySentenceTxt;

  @NonNull
  public final SwipeRefreshLayout homeSrlSx;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView txtTitle;

  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView everydaySentenceTxt, @NonNull SwipeRefreshLayout homeSrlSx,
      @NonNull RecyclerView recycleView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.everydaySentenceTxt = everydaySentenceTxt;
    this.homeSrlSx = homeSrlSx;
    this.recycleView = recycleView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // Lookups run everydaySentenceTxt, home_srl_sx, recycleView, txt_title; because each failure
    // breaks out at once, only the first missing view is reported even if several are absent.
    missingId: {
      id = R.id.everydaySentenceTxt;
      MyTextView everydaySentenceTxt = ViewBindings.findChildViewById(rootView, id);
      if (everydaySentenceTxt == null) {
        break missingId;
      }

      id = R.id.home_srl_sx;
      SwipeRefreshLayout homeSrlSx = ViewBindings.findChildViewById(rootView, id);
      if (homeSrlSx == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views, which keeps the @NonNull contract on
      // every field.
      return new FragmentHomeBinding((LinearLayout) rootView, everydaySentenceTxt, homeSrlSx,
          recycleView, txtTitle);
    }
    // Only reached after a break, so id is the first required view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
