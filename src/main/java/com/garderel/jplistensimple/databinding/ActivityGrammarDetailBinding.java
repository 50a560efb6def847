/*
 * Provides typed access to the twelve views of the activity_grammar_detail layout under its
 * RelativeLayout root: two Buttons, a CheckBox, a FrameLayout, a LinearLayout, a RelativeLayout, a
 * RecyclerView, a ScrollView, an ImageView, two TextViews and the included top header wrapped as a
 * HeadViewBinding. inflate produces the tree and hands it to bind. bind checks each id in the
 * order of the fields and builds the instance only when all twelve are present. The fields are
 * public and final and are set once in the private constructor, so a binding reflects exactly the
 * views found at bind time.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityGrammarDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLast;

  @NonNull
  public final Button btNext;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final FrameLayout gdFlCollect;

  @NonNull
  public final LinearLayout gdLlBottom;

  @NonNull
  public final RecyclerView gdRvGras;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ImageView titleBg;

  @NonNull
  public final HeadViewBinding top;

  @NonNull
  public final TextView txtPosHint;

  @NonNull
  public final TextView txtWord;

  private ActivityGrammarDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btLast,
      @NonNull Button btNext, @NonNull CheckBox cbCollect, @NonNull FrameLayout gdFlCollect,
      @NonNull LinearLayout gdLlBottom, @NonNull RecyclerView gdRvGras,
      @NonNull RelativeLayout rlTop, @NonNull ScrollView scroll, @NonNull ImageView titleBg,
      @NonNull HeadViewBinding top, @NonNull TextView txtPosHint, @NonNull TextView txtWord) {
    this.rootView = rootView;
    this.btLast = btLast;
    this.btNext = btNext;
    this.cbCollect = cbCollect;
    this.gdFlCollect = gdFlCollect;
    this.gdLlBottom = gdLlBottom;
    this.gdRvGras = gdRvGras;
    this.rlTop = rlTop;
    this.scroll = scroll;
    this.titleBg = titleBg;
    this.top = top;
    this.txtPosHint = txtPosHint;
    this.txtWord = txtWord;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false makes the inflater build the root's layout params
    // from the parent without adding it. The call therefore returns the root itself for bind.
    View root = inflater.inflate(R.layout.activity_grammar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGrammarDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bt_last;
      // findChildViewById searches the descendants of rootView, and the result is cast to Button
      // on assignment. A view with this id but a different class fails with ClassCastException
      // rather than taking the missing-id path.
      Button btLast = ViewBindings.findChildViewById(rootView, id);
      if (btLast == null) {
        break missingId;
      }

      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.cb_collect;
      CheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.gd_fl_collect;
      FrameLayout gdFlCollect = ViewBindings.findChildViewById(rootView, id);
      if (gdFlCollect == null) {
        break missingId;
      }

      id = R.id.gd_ll_bottom;
      LinearLayout gdLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (gdLlBottom == null) {
        break missingId;
      }

      id = R.id.gd_rv_gras;
      RecyclerView gdRvGras = ViewBindings.findChildViewById(rootView, id);
      if (gdRvGras == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title_bg;
      ImageView titleBg = ViewBindings.findChildViewById(rootView, id);
      if (titleBg == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The header is an included layout, so its root view is rebound through HeadViewBinding.bind
      // before being stored in top.
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      id = R.id.txt_pos_hint;
      TextView txtPosHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPosHint == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      // The root cast assumes the layout's top-level element is a RelativeLayout; any other root
      // type throws ClassCastException here.
      return new ActivityGrammarDetailBinding((RelativeLayout) rootView, btLast, btNext, cbCollect,
          gdFlCollect, gdLlBottom, gdRvGras, rlTop, scroll, titleBg, binding_top, txtPosHint,
          txtWord);
    }
    // Lookups stop at the first failure. If both bt_next and txt_word were absent, id would be
    // R.id.bt_next and only that name would appear in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
