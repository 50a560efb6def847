/*
 * Wraps the item_grammar layout: inflate builds the view tree and hands it to bind, which finds
 * each required child once and keeps direct references, so callers avoid repeated lookups. The
 * root must be a LinearLayout, and it also serves as grammarLayout, so only two children are
 * searched for. If a child is missing, binding stops with an exception that names that child's
 * resource.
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

public final class ItemGrammarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout grammarCnList;

  /**
   * Same object as the root returned by getRoot; bind takes it from the root rather than searching
   * for it.
   */
  @NonNull
  public final LinearLayout grammarLayout;

  @NonNull
  public final TextView txtGrammar;

  private ItemGrammarBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout grammarCnList,
      @NonNull LinearLayout grammarLayout, @NonNull TextView txtGrammar) {
    this.rootView = rootView;
    this.grammarCnList = grammarCnList;
    this.grammarLayout = grammarLayout;
    this.txtGrammar = txtGrammar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout params
    // without attaching early; when attachToParent is true the parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_grammar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.grammar_cn_list;
      LinearLayout grammarCnList = ViewBindings.findChildViewById(rootView, id);
      if (grammarCnList == null) {
        break missingId;
      }

      LinearLayout grammarLayout = (LinearLayout) rootView;

      id = R.id.txt_grammar;
      TextView txtGrammar = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammar == null) {
        break missingId;
      }

      return new ItemGrammarBinding((LinearLayout) rootView, grammarCnList, grammarLayout,
          txtGrammar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
