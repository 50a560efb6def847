/*
 * Wraps the item_grammar_collect layout, which has the same children as item_grammar plus
 * gc_tv_delete. inflate creates the tree, and bind finds gc_tv_delete, grammar_cn_list and
 * txt_grammar in that order and stores them with the root in final fields. The root must be a
 * LinearLayout; it is cast twice, once as the root and once as grammarLayout, so both fields point
 * at the same view. The first child that is not found ends binding with an exception.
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

public final class ItemGrammarCollectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gcTvDelete;

  @NonNull
  public final LinearLayout grammarCnList;

  /**
   * Not a separate child: bind assigns the root view itself here.
   */
  @NonNull
  public final LinearLayout grammarLayout;

  @NonNull
  public final TextView txtGrammar;

  private ItemGrammarCollectBinding(@NonNull LinearLayout rootView, @NonNull TextView gcTvDelete,
      @NonNull LinearLayout grammarCnList, @NonNull LinearLayout grammarLayout,
      @NonNull TextView txtGrammar) {
    this.rootView = rootView;
    this.gcTvDelete = gcTvDelete;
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
  public static ItemGrammarCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is built with the parent for layout params but attached only if asked; passing true
    // for attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_grammar_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarCollectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.gc_tv_delete;
      TextView gcTvDelete = ViewBindings.findChildViewById(rootView, id);
      if (gcTvDelete == null) {
        break missingId;
      }

      id = R.id.grammar_cn_list;
      LinearLayout grammarCnList = ViewBindings.findChildViewById(rootView, id);
      if (grammarCnList == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, after the first two
      // lookups have passed.
      LinearLayout grammarLayout = (LinearLayout) rootView;

      id = R.id.txt_grammar;
      TextView txtGrammar = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammar == null) {
        break missingId;
      }

      return new ItemGrammarCollectBinding((LinearLayout) rootView, gcTvDelete, grammarCnList,
          grammarLayout, txtGrammar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
