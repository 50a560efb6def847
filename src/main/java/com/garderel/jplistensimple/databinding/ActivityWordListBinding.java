/*
 * Holds typed, non-null references to the views of the activity_word_list layout, including a
 * nested ToolbarWordBinding for the header. inflate builds the view tree and hands its root to
 * bind. bind looks up each required ID in turn and constructs the binding only when all of them
 * are present; otherwise it throws, naming the first missing ID.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.ToolbarWordBinding;
import com.garderel.jplistensimple.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityWordListBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a RelativeLayout; bind casts the inflated root to
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExcerise;

  @NonNull
  public final Button btnLearn;

  /**
   * A binding rather than a View; it is built by ToolbarWordBinding.bind from the view with ID
   * headView.
   */
  @NonNull
  public final ToolbarWordBinding headView;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llWord;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the SmartRefreshLayout widget, so the layout must declare refresh_view with that
   * class or bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final Button wlButCn2jp;

  @NonNull
  public final Button wlButJp2cn;

  @NonNull
  public final Button wlButListen;

  @NonNull
  public final LinearLayout wlLlBottom;

  private ActivityWordListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExcerise,
      @NonNull Button btnLearn, @NonNull ToolbarWordBinding headView,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llWord,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull Button wlButCn2jp, @NonNull Button wlButJp2cn, @NonNull Button wlButListen,
      @NonNull LinearLayout wlLlBottom) {
    this.rootView = rootView;
    this.btnExcerise = btnExcerise;
    this.btnLearn = btnLearn;
    this.headView = headView;
    this.llBottom = llBottom;
    this.llWord = llWord;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.wlButCn2jp = wlButCn2jp;
    this.wlButJp2cn = wlButJp2cn;
    this.wlButListen = wlButListen;
    this.wlLlBottom = wlLlBottom;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root returned is this layout's own root; the
    // optional add follows separately, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a null result breaks out with id naming the view that was
    // not found; views found earlier are discarded.
    missingId: {
      id = R.id.btnExcerise;
      Button btnExcerise = ViewBindings.findChildViewById(rootView, id);
      if (btnExcerise == null) {
        break missingId;
      }

      id = R.id.btnLearn;
      Button btnLearn = ViewBindings.findChildViewById(rootView, id);
      if (btnLearn == null) {
        break missingId;
      }

      id = R.id.headView;
      // Kept as a plain View because its children are resolved by the nested binding on the
      // following line, before ll_bottom and later IDs are looked up.
      View headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }
      ToolbarWordBinding binding_headView = ToolbarWordBinding.bind(headView);

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_word;
      LinearLayout llWord = ViewBindings.findChildViewById(rootView, id);
      if (llWord == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.wl_but_cn2jp;
      Button wlButCn2jp = ViewBindings.findChildViewById(rootView, id);
      if (wlButCn2jp == null) {
        break missingId;
      }

      id = R.id.wl_but_jp2cn;
      Button wlButJp2cn = ViewBindings.findChildViewById(rootView, id);
      if (wlButJp2cn == null) {
        break missingId;
      }

      id = R.id.wl_but_listen;
      Button wlButListen = ViewBindings.findChildViewById(rootView, id);
      if (wlButListen == null) {
        break missingId;
      }

      id = R.id.wl_ll_bottom;
      LinearLayout wlLlBottom = ViewBindings.findChildViewById(rootView, id);
      if (wlLlBottom == null) {
        break missingId;
      }

      // Only reached after all eleven lookups returned non-null, so the constructed binding has no
      // null field.
      return new ActivityWordListBinding((RelativeLayout) rootView, btnExcerise, btnLearn,
          binding_headView, llBottom, llWord, recyclerView, refreshView, wlButCn2jp, wlButJp2cn,
          wlButListen, wlLlBottom);
    }
    // Turns the integer ID into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
