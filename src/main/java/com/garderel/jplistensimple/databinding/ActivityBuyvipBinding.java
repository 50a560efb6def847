/*
 * Binds the activity_buyvip layout so its ten child views (eight TextViews, a NoScrollListView and
 * a Button) are reachable as typed final fields of one object. The two inflate overloads create
 * the tree from R.layout.activity_buyvip. bind walks the ten IDs in a fixed order, stopping at the
 * first one not found under the root. Fields are assigned once in the private constructor, so a
 * binding either has every view or is never created.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.NoScrollListView;

public final class ActivityBuyvipBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind casts the incoming view to LinearLayout to
   * fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buyvipTvAgreement;

  @NonNull
  public final TextView buyvipTvDeduction;

  @NonNull
  public final TextView buyvipTvDeductionText;

  /**
   * The lookup is generically typed, so a view of another class at this ID would fail with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final NoScrollListView payorderMethodsLv;

  @NonNull
  public final TextView payorderRmbAmountHintTv;

  @NonNull
  public final TextView payorderRmbAmountTv;

  @NonNull
  public final Button payorderSubmitBtn;

  @NonNull
  public final TextView payorderUsernameHintTv;

  @NonNull
  public final TextView payorderUsernameTv;

  @NonNull
  public final TextView waitTv;

  private ActivityBuyvipBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buyvipTvAgreement, @NonNull TextView buyvipTvDeduction,
      @NonNull TextView buyvipTvDeductionText, @NonNull NoScrollListView payorderMethodsLv,
      @NonNull TextView payorderRmbAmountHintTv, @NonNull TextView payorderRmbAmountTv,
      @NonNull Button payorderSubmitBtn, @NonNull TextView payorderUsernameHintTv,
      @NonNull TextView payorderUsernameTv, @NonNull TextView waitTv) {
    this.rootView = rootView;
    this.buyvipTvAgreement = buyvipTvAgreement;
    this.buyvipTvDeduction = buyvipTvDeduction;
    this.buyvipTvDeductionText = buyvipTvDeductionText;
    this.payorderMethodsLv = payorderMethodsLv;
    this.payorderRmbAmountHintTv = payorderRmbAmountHintTv;
    this.payorderRmbAmountTv = payorderRmbAmountTv;
    this.payorderSubmitBtn = payorderSubmitBtn;
    this.payorderUsernameHintTv = payorderUsernameHintTv;
    this.payorderUsernameTv = payorderUsernameTv;
    this.waitTv = waitTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With true the inflater would return parent, not the layout root, and bind would then search
    // from the wrong view.
    View root = inflater.inflate(R.layout.activity_buyvip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyvipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and can name the
    // missing view.
    int id;
    missingId: {
      id = R.id.buyvip_tv_agreement;
      TextView buyvipTvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (buyvipTvAgreement == null) {
        break missingId;
      }

      id = R.id.buyvip_tv_deduction;
      TextView buyvipTvDeduction = ViewBindings.findChildViewById(rootView, id);
      if (buyvipTvDeduction == null) {
        break missingId;
      }

      id = R.id.buyvip_tv_deduction_text;
      TextView buyvipTvDeductionText = ViewBindings.findChildViewById(rootView, id);
      if (buyvipTvDeductionText == null) {
        break missingId;
      }

      // Lookups run in this fixed order; if two views were missing, only the earlier one in this
      // sequence would be reported.
      id = R.id.payorder_methods_lv;
      NoScrollListView payorderMethodsLv = ViewBindings.findChildViewById(rootView, id);
      if (payorderMethodsLv == null) {
        break missingId;
      }

      id = R.id.payorder_rmb_amount_hint_tv;
      TextView payorderRmbAmountHintTv = ViewBindings.findChildViewById(rootView, id);
      if (payorderRmbAmountHintTv == null) {
        break missingId;
      }

      id = R.id.payorder_rmb_amount_tv;
      TextView payorderRmbAmountTv = ViewBindings.findChildViewById(rootView, id);
      if (payorderRmbAmountTv == null) {
        break missingId;
      }

      id = R.id.payorder_submit_btn;
      Button payorderSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (payorderSubmitBtn == null) {
        break missingId;
      }

      id = R.id.payorder_username_hint_tv;
      TextView payorderUsernameHintTv = ViewBindings.findChildViewById(rootView, id);
      if (payorderUsernameHintTv == null) {
        break missingId;
      }

      id = R.id.payorder_username_tv;
      TextView payorderUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (payorderUsernameTv == null) {
        break missingId;
      }

      id = R.id.wait_tv;
      TextView waitTv = ViewBindings.findChildViewById(rootView, id);
      if (waitTv == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null, which is what lets every field be
      // marked NonNull.
      return new ActivityBuyvipBinding((LinearLayout) rootView, buyvipTvAgreement,
          buyvipTvDeduction, buyvipTvDeductionText, payorderMethodsLv, payorderRmbAmountHintTv,
          payorderRmbAmountTv, payorderSubmitBtn, payorderUsernameHintTv, payorderUsernameTv,
          waitTv);
    }
    // getResourceName turns the numeric ID into its full name; for example, a missing wait_tv
    // yields a message ending in package:id/wait_tv rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
