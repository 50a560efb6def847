/*
 * Binds the fragment_question layout, whose root is a NestedScrollView, to four child views: a
 * RecyclerView, a ScrollView and two TextViews. inflate passes the inflated root to bind. bind
 * checks each id in turn and either builds the binding or throws a NullPointerException naming the
 * first missing id.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class FragmentQuestionBinding implements ViewBinding {
  /**
   * bind casts the received root to NestedScrollView, so a layout with a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView recycleQestion;

  @NonNull
  public final ScrollView scrollViewExplain;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtExplainDetail;

  private FragmentQuestionBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView recycleQestion, @NonNull ScrollView scrollViewExplain,
      @NonNull TextView txtExplain, @NonNull TextView txtExplainDetail) {
    this.rootView = rootView;
    this.recycleQestion = recycleQestion;
    this.scrollViewExplain = scrollViewExplain;
    this.txtExplain = txtExplain;
    this.txtExplainDetail = txtExplainDetail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind gets the layout root. A non-null parent only supplies
    // layout parameters here.
    View root = inflater.inflate(R.layout.fragment_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // With recycleQestion missing, the break leaves id as R.id.recycleQestion, and the message
    // names that id even if the later views are also absent.
    missingId: {
      id = R.id.recycleQestion;
      RecyclerView recycleQestion = ViewBindings.findChildViewById(rootView, id);
      if (recycleQestion == null) {
        break missingId;
      }

      id = R.id.scrollViewExplain;
      ScrollView scrollViewExplain = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewExplain == null) {
        break missingId;
      }

      id = R.id.txt_explain;
      TextView txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txt_explain_detail;
      TextView txtExplainDetail = ViewBindings.findChildViewById(rootView, id);
      if (txtExplainDetail == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, so every field of the new instance
      // is set.
      return new FragmentQuestionBinding((NestedScrollView) rootView, recycleQestion,
          scrollViewExplain, txtExplain, txtExplainDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
