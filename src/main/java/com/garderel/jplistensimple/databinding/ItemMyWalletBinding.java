/*
 * Keeps the three TextViews of the item_my_wallet layout, found by id under a LinearLayout root,
 * in final fields for reuse. The inflate overloads build the view tree and delegate to bind. bind
 * either returns a binding with all three views set or throws, naming the first missing id.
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

public final class ItemMyWalletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mywalletTvDate;

  @NonNull
  public final TextView mywalletTvMoney;

  @NonNull
  public final TextView mywalletTvType;

  private ItemMyWalletBinding(@NonNull LinearLayout rootView, @NonNull TextView mywalletTvDate,
      @NonNull TextView mywalletTvMoney, @NonNull TextView mywalletTvType) {
    this.rootView = rootView;
    this.mywalletTvDate = mywalletTvDate;
    this.mywalletTvMoney = mywalletTvMoney;
    this.mywalletTvType = mywalletTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_wallet, parent, false);
    // Requires a non-null parent when true; the view is attached here because the inflate call
    // above always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyWalletBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order date, money, type. With money and type both absent, id still holds
    // mywallet_tv_money at the break, and that name is the one thrown.
    missingId: {
      id = R.id.mywallet_tv_date;
      TextView mywalletTvDate = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvDate == null) {
        break missingId;
      }

      id = R.id.mywallet_tv_money;
      TextView mywalletTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvMoney == null) {
        break missingId;
      }

      id = R.id.mywallet_tv_type;
      TextView mywalletTvType = ViewBindings.findChildViewById(rootView, id);
      if (mywalletTvType == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemMyWalletBinding((LinearLayout) rootView, mywalletTvDate, mywalletTvMoney,
          mywalletTvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
