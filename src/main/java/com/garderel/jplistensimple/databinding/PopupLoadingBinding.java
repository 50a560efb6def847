/*
 * Wraps the popup_loading layout, a CardView root with a single text view, loading_tv_content. The
 * inflate overloads create the view and hand its root to bind, which finds that one child or
 * throws naming its ID.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class PopupLoadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView loadingTvContent;

  /**
   * Private; instances exist only through bind.
   */
  private PopupLoadingBinding(@NonNull CardView rootView, @NonNull TextView loadingTvContent) {
    this.rootView = rootView;
    this.loadingTvContent = loadingTvContent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps inflate returning the CardView root, which bind needs; the optional attach
    // happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break always leaves id as R.id.loading_tv_content.
    missingId: {
      id = R.id.loading_tv_content;
      TextView loadingTvContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingTvContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView.
      return new PopupLoadingBinding((CardView) rootView, loadingTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
