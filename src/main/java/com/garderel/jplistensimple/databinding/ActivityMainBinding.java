/*
 * Wraps the main screen's layout, a RelativeLayout holding a BottomNavigationView and a
 * NoScrollViewPager, in typed fields. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind fetches each required child by id and throws
 * before building anything if one is absent, so every field of a returned instance is non-null.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.NoScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final NoScrollViewPager viewpager;

  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull BottomNavigationView navigation, @NonNull NoScrollViewPager viewpager) {
    this.rootView = rootView;
    this.container = container;
    this.navigation = navigation;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout params from parent without attaching; attaching
    // happens next only on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // container is the root itself, found without a lookup, so it can never send control to the
    // missing-id path.
    RelativeLayout container = (RelativeLayout) rootView;

    // id always holds the id being tried, so after a break it names the first absent view; if
    // navigation is found but viewpager is not, the message ends with the viewpager resource name.
    int id;
    missingId: {
      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, container, navigation, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric id into its readable
    // resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
