/*
 * Binds the ranking screen, a LinearLayout with an EndlessListRecyclerView, a Spinner and five
 * TextViews, to typed fields. Both inflate overloads end in bind, which looks up the seven
 * children in a fixed order and throws on the first missing one. Because the exception comes
 * before the constructor runs, any instance callers receive holds all seven views, and getRoot
 * returns the same LinearLayout that was passed to bind.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iyuba.widget.recycler.EndlessListRecyclerView;
import com.garderel.jplistensimple.R;

public final class ActivityRankBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EndlessListRecyclerView from an external widget library, so the view with this id
   * must be that class.
   */
  @NonNull
  public final EndlessListRecyclerView recyclerRank;

  @NonNull
  public final Spinner spinnerRange;

  @NonNull
  public final TextView textListen;

  @NonNull
  public final TextView textRead;

  @NonNull
  public final TextView textSpeak;

  @NonNull
  public final TextView textStudy;

  @NonNull
  public final TextView textTest;

  private ActivityRankBinding(@NonNull LinearLayout rootView,
      @NonNull EndlessListRecyclerView recyclerRank, @NonNull Spinner spinnerRange,
      @NonNull TextView textListen, @NonNull TextView textRead, @NonNull TextView textSpeak,
      @NonNull TextView textStudy, @NonNull TextView textTest) {
    this.rootView = rootView;
    this.recyclerRank = recyclerRank;
    this.spinnerRange = spinnerRange;
    this.textListen = textListen;
    this.textRead = textRead;
    this.textSpeak = textSpeak;
    this.textStudy = textStudy;
    this.textTest = textTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only supplies layout params; attachToParent true requires a
    // non-null parent or parent.addView fails.
    View root = inflater.inflate(R.layout.activity_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRankBinding bind(@NonNull View rootView) {
    // Tracks the id of the lookup in progress. Example: recycler_rank is found and spinner_range
    // is not; the second lookup returns null, the break leaves id equal to R.id.spinner_range, and
    // the exception text is the prefix plus that id's resource name.
    int id;
    missingId: {
      id = R.id.recycler_rank;
      EndlessListRecyclerView recyclerRank = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRank == null) {
        break missingId;
      }

      id = R.id.spinner_range;
      Spinner spinnerRange = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRange == null) {
        break missingId;
      }

      id = R.id.text_listen;
      TextView textListen = ViewBindings.findChildViewById(rootView, id);
      if (textListen == null) {
        break missingId;
      }

      id = R.id.text_read;
      TextView textRead = ViewBindings.findChildViewById(rootView, id);
      if (textRead == null) {
        break missingId;
      }

      id = R.id.text_speak;
      TextView textSpeak = ViewBindings.findChildViewById(rootView, id);
      if (textSpeak == null) {
        break missingId;
      }

      id = R.id.text_study;
      TextView textStudy = ViewBindings.findChildViewById(rootView, id);
      if (textStudy == null) {
        break missingId;
      }

      id = R.id.text_test;
      TextView textTest = ViewBindings.findChildViewById(rootView, id);
      if (textTest == null) {
        break missingId;
      }

      // The cast comes last, so a root of another type throws ClassCastException only after all
      // seven lookups pass.
      return new ActivityRankBinding((LinearLayout) rootView, recyclerRank, spinnerRange,
          textListen, textRead, textSpeak, textStudy, textTest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown for a missing view, not for a null argument.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
