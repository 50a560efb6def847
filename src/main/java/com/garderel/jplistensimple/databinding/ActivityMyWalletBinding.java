/*
 * Binds the wallet screen, a LinearLayout with a RecyclerView, the SwipeRefreshLayout around it
 * and a shared toolbar, to typed fields. Both inflate overloads finish in bind, which checks the
 * children in the order list, refresh layout, toolbar and throws on the first one missing. The
 * toolbar is an included layout, so it is held as its own ToolbarCommonBinding rather than as a
 * plain view.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mywalletRv;

  @NonNull
  public final SwipeRefreshLayout mywalletSrl;

  @NonNull
  public final ToolbarCommonBinding toolbar;

  private ActivityMyWalletBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mywalletRv, @NonNull SwipeRefreshLayout mywalletSrl,
      @NonNull ToolbarCommonBinding toolbar) {
    this.rootView = rootView;
    this.mywalletRv = mywalletRv;
    this.mywalletSrl = mywalletSrl;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; with attachToParent true it is added to parent, which must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup returns null and the break fires, id names that
    // view.
    int id;
    missingId: {
      id = R.id.mywallet_rv;
      RecyclerView mywalletRv = ViewBindings.findChildViewById(rootView, id);
      if (mywalletRv == null) {
        break missingId;
      }

      id = R.id.mywallet_srl;
      SwipeRefreshLayout mywalletSrl = ViewBindings.findChildViewById(rootView, id);
      if (mywalletSrl == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View; ToolbarCommonBinding.bind then maps the views inside it, and only
      // after that is the outer binding built.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

      return new ActivityMyWalletBinding((LinearLayout) rootView, mywalletRv, mywalletSrl,
          binding_toolbar);
    }
    // Reached only through a break; the readable resource name of the failing id goes into the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
