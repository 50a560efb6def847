/*
 * Wraps the item_grammar_detail2 layout, whose root is a CardView holding six TextViews. inflate
 * builds the tree from the layout resource, and bind finds all six children in a fixed order,
 * gd2_tv_fy through gd2_tv_sy2, before constructing the binding. The binding is constructed only
 * after every lookup succeeds, so a returned binding never holds a null view, and getRoot returns
 * the same CardView that bind received.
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

public final class ItemGrammarDetail2Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView gd2TvFy;

  @NonNull
  public final TextView gd2TvFy2;

  @NonNull
  public final TextView gd2TvLj;

  @NonNull
  public final TextView gd2TvLj2;

  @NonNull
  public final TextView gd2TvSy;

  @NonNull
  public final TextView gd2TvSy2;

  private ItemGrammarDetail2Binding(@NonNull CardView rootView, @NonNull TextView gd2TvFy,
      @NonNull TextView gd2TvFy2, @NonNull TextView gd2TvLj, @NonNull TextView gd2TvLj2,
      @NonNull TextView gd2TvSy, @NonNull TextView gd2TvSy2) {
    this.rootView = rootView;
    this.gd2TvFy = gd2TvFy;
    this.gd2TvFy2 = gd2TvFy2;
    this.gd2TvLj = gd2TvLj;
    this.gd2TvLj2 = gd2TvLj2;
    this.gd2TvSy = gd2TvSy;
    this.gd2TvSy2 = gd2TvSy2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so the single addView below decides whether
    // the view joins the parent.
    View root = inflater.inflate(R.layout.item_grammar_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Callers can pass a view they inflated themselves as long as its root is a CardView; otherwise
   * the cast when constructing the binding throws ClassCastException once all six lookups pass.
   */
  @NonNull
  public static ItemGrammarDetail2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gd2_tv_fy;
      TextView gd2TvFy = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvFy == null) {
        break missingId;
      }

      id = R.id.gd2_tv_fy2;
      TextView gd2TvFy2 = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvFy2 == null) {
        break missingId;
      }

      id = R.id.gd2_tv_lj;
      TextView gd2TvLj = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvLj == null) {
        break missingId;
      }

      id = R.id.gd2_tv_lj2;
      TextView gd2TvLj2 = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvLj2 == null) {
        break missingId;
      }

      id = R.id.gd2_tv_sy;
      TextView gd2TvSy = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvSy == null) {
        break missingId;
      }

      id = R.id.gd2_tv_sy2;
      TextView gd2TvSy2 = ViewBindings.findChildViewById(rootView, id);
      if (gd2TvSy2 == null) {
        break missingId;
      }

      return new ItemGrammarDetail2Binding((CardView) rootView, gd2TvFy, gd2TvFy2, gd2TvLj,
          gd2TvLj2, gd2TvSy, gd2TvSy2);
    }
    // Only the first failure is reported: with gd2_tv_lj and gd2_tv_sy both missing, id is left at
    // gd2_tv_lj and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
