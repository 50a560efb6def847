/*
 * Binds the item_lesson_word layout by finding the three TextViews under the RelativeLayout root
 * once and keeping them in final fields. Either inflate overload builds the tree and ends in bind.
 * bind throws if any of the three is absent, so a returned binding never holds a null view.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class ItemLessonWordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCh;

  @NonNull
  public final TextView txtPron;

  @NonNull
  public final TextView txtWord;

  private ItemLessonWordBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCh,
      @NonNull TextView txtPron, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.txtCh = txtCh;
    this.txtPron = txtPron;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLessonWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root, not the parent, is returned and passed to bind. The
    // parent, when present, only supplies layout parameters, and the addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_lesson_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLessonWordBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id still names the failed lookup; txt_ch is checked before txt_pron and
    // txt_word, so it is the one reported when several are missing.
    missingId: {
      id = R.id.txt_ch;
      TextView txtCh = ViewBindings.findChildViewById(rootView, id);
      if (txtCh == null) {
        break missingId;
      }

      id = R.id.txt_pron;
      TextView txtPron = ViewBindings.findChildViewById(rootView, id);
      if (txtPron == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      return new ItemLessonWordBinding((RelativeLayout) rootView, txtCh, txtPron, txtWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
