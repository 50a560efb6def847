/*
 * Binds the item_pay_method layout, keeping an icon ImageView, a CheckBox and two TextViews under
 * a RelativeLayout root in final fields. Either inflate overload builds the tree and calls bind.
 * bind looks up the four children by id and throws on the first one that is missing, so no field
 * of a returned binding is null.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemPayMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderPayMethodIcon;

  /**
   * The CheckBox keeps its own checked state; this binding only references it and stores no
   * selection of its own.
   */
  @NonNull
  public final CheckBox payByMethodCheckbox;

  @NonNull
  public final TextView payByMethodText;

  @NonNull
  public final TextView payByMethodTextHint;

  private ItemPayMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView orderPayMethodIcon, @NonNull CheckBox payByMethodCheckbox,
      @NonNull TextView payByMethodText, @NonNull TextView payByMethodTextHint) {
    this.rootView = rootView;
    this.orderPayMethodIcon = orderPayMethodIcon;
    this.payByMethodCheckbox = payByMethodCheckbox;
    this.payByMethodText = payByMethodText;
    this.payByMethodTextHint = payByMethodTextHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off in this call so the root is returned, and the parent, if any, only lends
    // its layout parameters. A true flag with a null parent fails at the addView call below.
    View root = inflater.inflate(R.layout.item_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Ids are tried in a fixed order, with id updated before each search. If only
    // pay_by_method_text_hint is missing, the first three succeed and the thrown message names it.
    missingId: {
      id = R.id.order_pay_method_icon;
      ImageView orderPayMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderPayMethodIcon == null) {
        break missingId;
      }

      id = R.id.pay_by_method_checkbox;
      CheckBox payByMethodCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (payByMethodCheckbox == null) {
        break missingId;
      }

      id = R.id.pay_by_method_text;
      TextView payByMethodText = ViewBindings.findChildViewById(rootView, id);
      if (payByMethodText == null) {
        break missingId;
      }

      id = R.id.pay_by_method_text_hint;
      TextView payByMethodTextHint = ViewBindings.findChildViewById(rootView, id);
      if (payByMethodTextHint == null) {
        break missingId;
      }

      return new ItemPayMethodBinding((RelativeLayout) rootView, orderPayMethodIcon,
          payByMethodCheckbox, payByMethodText, payByMethodTextHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
