/*
 * Gives typed access to the views of the fragment_oral_page layout: a TabLayout and a ViewPager2
 * under a LinearLayout root. Inflation routes through bind, which checks the tab strip first and
 * the pager second, and constructs the binding only when both lookups succeed.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.oralshow.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentOralPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout oralTl;

  @NonNull
  public final ViewPager2 oralVp;

  private FragmentOralPageBinding(@NonNull LinearLayout rootView, @NonNull TabLayout oralTl,
      @NonNull ViewPager2 oralVp) {
    this.rootView = rootView;
    this.oralTl = oralTl;
    this.oralVp = oralVp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOralPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOralPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_oral_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOralPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.oral_tl;
      TabLayout oralTl = ViewBindings.findChildViewById(rootView, id);
      if (oralTl == null) {
        break missingId;
      }

      id = R.id.oral_vp;
      ViewPager2 oralVp = ViewBindings.findChildViewById(rootView, id);
      if (oralVp == null) {
        break missingId;
      }

      // Reached only after both lookups returned views; a root that is not a LinearLayout fails
      // this cast.
      return new FragmentOralPageBinding((LinearLayout) rootView, oralTl, oralVp);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
