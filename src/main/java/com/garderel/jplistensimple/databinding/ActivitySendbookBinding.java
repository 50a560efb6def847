/*
 * Binds the activity_sendbook layout, whose root is a RelativeLayout, to five child views and a
 * nested binding for an included header. bind finds each id in turn. For the header, it wraps the
 * found view with HeadViewBinding.bind, so the top field holds a binding rather than a View. The
 * first id that cannot be found ends the search and is reported by name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

/**
 * A ViewBinding whose getRoot returns the RelativeLayout at the top of the layout.
 */
public final class ActivitySendbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final TextView text;

  /**
   * Holds the header's own binding, so its views are reached through this object rather than
   * through a View field.
   */
  @NonNull
  public final HeadViewBinding top;

  @NonNull
  public final TextView view;

  private ActivitySendbookBinding(@NonNull RelativeLayout rootView, @NonNull TextView cancel,
      @NonNull TextView commit, @NonNull LinearLayout llBottom, @NonNull TextView text,
      @NonNull HeadViewBinding top, @NonNull TextView view) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.commit = commit;
    this.llBottom = llBottom;
    this.text = text;
    this.top = top;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left false so that the returned view is the layout root. addView below
    // performs the attachment, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sendbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendbookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup leaves id set to the id being searched, which the code after the
    // block turns into the error message.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before the view lookup, so anything thrown by HeadViewBinding.bind leaves this method
      // before R.id.view is searched.
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown after every lookup has succeeded.
      return new ActivitySendbookBinding((RelativeLayout) rootView, cancel, commit, llBottom, text,
          binding_top, view);
    }
    // Only reachable through a break. For example, a missing ll_bottom gives a message ending in
    // id/ll_bottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
