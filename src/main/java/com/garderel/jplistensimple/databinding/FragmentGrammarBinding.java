/*
 * Holds the views of a screen made of an empty-state image and a RecyclerView under a
 * RelativeLayout root. Both inflate overloads funnel into bind. bind looks up each required child
 * by id in a fixed order and either builds the holder or throws, naming the first id it could not
 * find. The fields are final and set once, so a holder keeps referring to the tree it was bound
 * from.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class FragmentGrammarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView grammarIvEmpty;

  @NonNull
  public final RecyclerView recycle;

  private FragmentGrammarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView grammarIvEmpty, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.grammarIvEmpty = grammarIvEmpty;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the error names the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the id whose lookup returned null; e.g. if grammar_iv_empty is found
    // but recycle is not, the message names recycle.
    missingId: {
      id = R.id.grammar_iv_empty;
      ImageView grammarIvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (grammarIvEmpty == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      return new FragmentGrammarBinding((RelativeLayout) rootView, grammarIvEmpty, recycle);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
