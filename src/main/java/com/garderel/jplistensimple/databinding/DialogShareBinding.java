/*
 * Wraps the dialog_share layout in a holder for its RecyclerView and two text views. inflate
 * builds the tree and delegates to bind, which looks up the three ids in a fixed order, stops at
 * the first one not found and throws with its resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textShareTitle;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull TextView textCancel, @NonNull TextView textShareTitle) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.textCancel = textCancel;
    this.textShareTitle = textShareTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    // A true attachToParent with a null parent fails here in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_share_title;
      TextView textShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (textShareTitle == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // LinearLayout fails here with ClassCastException rather than a missing-view error.
      return new DialogShareBinding((LinearLayout) rootView, recycler, textCancel, textShareTitle);
    }
    // getResourceName turns the id left by the break into readable text, for example the
    // text_cancel entry when only the recycler was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
