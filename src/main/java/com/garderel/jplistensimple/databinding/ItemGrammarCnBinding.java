/*
 * Wraps the item_grammar_cn layout, a LinearLayout root holding three TextViews. Either inflate
 * overload builds the tree and passes it to bind, which finds txt_grammar_cn, txt_sentence and
 * txt_sentence_cn in that order and keeps them as final fields for the binding's lifetime. If any
 * is absent, bind throws before creating the binding, so a returned instance always has all three
 * views.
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

public final class ItemGrammarCnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtGrammarCn;

  @NonNull
  public final TextView txtSentence;

  @NonNull
  public final TextView txtSentenceCn;

  private ItemGrammarCnBinding(@NonNull LinearLayout rootView, @NonNull TextView txtGrammarCn,
      @NonNull TextView txtSentence, @NonNull TextView txtSentenceCn) {
    this.rootView = rootView;
    this.txtGrammarCn = txtGrammarCn;
    this.txtSentence = txtSentence;
    this.txtSentenceCn = txtSentenceCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarCnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarCnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_grammar_cn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarCnBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.txt_grammar_cn;
      TextView txtGrammarCn = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammarCn == null) {
        break missingId;
      }

      id = R.id.txt_sentence;
      TextView txtSentence = ViewBindings.findChildViewById(rootView, id);
      if (txtSentence == null) {
        break missingId;
      }

      id = R.id.txt_sentence_cn;
      TextView txtSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceCn == null) {
        break missingId;
      }

      return new ItemGrammarCnBinding((LinearLayout) rootView, txtGrammarCn, txtSentence,
          txtSentenceCn);
    }
    // id still holds the lookup that failed; for example, if txt_sentence is missing, the first
    // lookup passes, the second breaks out, and the message ends with this app's package name
    // followed by :id/txt_sentence.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
