/*
 * Binds the popup_deduction layout: a LinearLayout root with three text views and a WheelView, all
 * as final fields. The inflate overloads produce the view tree and pass its root to bind, which
 * searches for the four children in order and throws on the first one it cannot find.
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

import com.contrarywind.view.WheelView;
import com.garderel.jplistensimple.R;

public final class PopupDeductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deductionTvCancel;

  @NonNull
  public final TextView deductionTvMoney;

  @NonNull
  public final TextView deductionTvSure;

  @NonNull
  public final WheelView deductionWvMoney;

  /**
   * Private, so that only bind, having checked all four views, can create an instance.
   */
  private PopupDeductionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deductionTvCancel, @NonNull TextView deductionTvMoney,
      @NonNull TextView deductionTvSure, @NonNull WheelView deductionWvMoney) {
    this.rootView = rootView;
    this.deductionTvCancel = deductionTvCancel;
    this.deductionTvMoney = deductionTvMoney;
    this.deductionTvSure = deductionTvSure;
    this.deductionWvMoney = deductionWvMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDeductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDeductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_deduction, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDeductionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search. If only the wheel view is missing, three lookups pass and
    // the break leaves id as R.id.deduction_wv_money.
    missingId: {
      id = R.id.deduction_tv_cancel;
      TextView deductionTvCancel = ViewBindings.findChildViewById(rootView, id);
      if (deductionTvCancel == null) {
        break missingId;
      }

      id = R.id.deduction_tv_money;
      TextView deductionTvMoney = ViewBindings.findChildViewById(rootView, id);
      if (deductionTvMoney == null) {
        break missingId;
      }

      id = R.id.deduction_tv_sure;
      TextView deductionTvSure = ViewBindings.findChildViewById(rootView, id);
      if (deductionTvSure == null) {
        break missingId;
      }

      id = R.id.deduction_wv_money;
      WheelView deductionWvMoney = ViewBindings.findChildViewById(rootView, id);
      if (deductionWvMoney == null) {
        break missingId;
      }

      // Fails with ClassCastException when the root is not a LinearLayout.
      return new PopupDeductionBinding((LinearLayout) rootView, deductionTvCancel,
          deductionTvMoney, deductionTvSure, deductionWvMoney);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
