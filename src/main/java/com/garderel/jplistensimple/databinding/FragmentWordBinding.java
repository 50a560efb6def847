/*
 * Wraps the fragment_word layout, a LinearLayout holding two buttons, so callers reach btnLearn
 * and btnWordList as fields instead of repeating lookups. Both inflate overloads lead into bind,
 * which finds each child by ID and throws a NullPointerException naming the first absent ID.
 * Otherwise bind builds the immutable holder, whose getRoot returns the inflated LinearLayout.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class FragmentWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLearn;

  @NonNull
  public final Button btnWordList;

  private FragmentWordBinding(@NonNull LinearLayout rootView, @NonNull Button btnLearn,
      @NonNull Button btnWordList) {
    this.rootView = rootView;
    this.btnLearn = btnLearn;
    this.btnWordList = btnWordList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets parent supply layout parameters, and it keeps
    // the returned view as the layout root rather than the parent. Because attaching happens
    // afterwards with addView, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_learn;
      Button btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.btn_word_list;
      Button btnWordList = ViewBindings.findChildViewById(rootView, id);
      if (btnWordList == null) {
        break missingId;
      }

      return new FragmentWordBinding((LinearLayout) rootView, btnLearn, btnWordList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
