/*
 * Binds the oral_fragment_comment layout, rooted in the app's MyRelativeLayout, to a RecyclerView,
 * its SwipeRefreshLayout, input and mic views, empty-state views and two nested layouts. bind
 * resolves direct views by id. It hands the views found under dubbing_view and loading_layout to
 * the bind methods of OralCommentBottomBinding and OralLoadingLayoutBinding, so their contents are
 * reached through this holder's dubbingView and loadingLayout. The root is exposed twice, through
 * getRoot and the rootLayout field, and both refer to the same object.
 */
package com.example.oralshow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.oralshow.R;
import com.example.oralshow.activity.watch.comment.CommentInputView;
import com.example.oralshow.activity.watch.comment.MicVolumeView;
import com.example.oralshow.activity.watch.comment.MyRelativeLayout;

public final class OralFragmentCommentBinding implements ViewBinding {
  @NonNull
  private final MyRelativeLayout rootView;

  @NonNull
  public final FrameLayout bottomLayout;

  @NonNull
  public final CommentInputView commentInputView;

  @NonNull
  public final TextView commentTitleTv;

  /**
   * Holds a nested binding rather than a View; bind builds it from the view found under
   * dubbing_view.
   */
  @NonNull
  public final OralCommentBottomBinding dubbingView;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final ScrollView emptyView;

  @NonNull
  public final OralLoadingLayoutBinding loadingLayout;

  @NonNull
  public final MicVolumeView micVolumeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Always the same object as rootView; bind fills it with a cast of the root instead of a lookup.
   */
  @NonNull
  public final MyRelativeLayout rootLayout;

  private OralFragmentCommentBinding(@NonNull MyRelativeLayout rootView,
      @NonNull FrameLayout bottomLayout, @NonNull CommentInputView commentInputView,
      @NonNull TextView commentTitleTv, @NonNull OralCommentBottomBinding dubbingView,
      @NonNull RelativeLayout emptyLayout, @NonNull ScrollView emptyView,
      @NonNull OralLoadingLayoutBinding loadingLayout, @NonNull MicVolumeView micVolumeView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull MyRelativeLayout rootLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.commentInputView = commentInputView;
    this.commentTitleTv = commentTitleTv;
    this.dubbingView = dubbingView;
    this.emptyLayout = emptyLayout;
    this.emptyView = emptyView;
    this.loadingLayout = loadingLayout;
    this.micVolumeView = micVolumeView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public MyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OralFragmentCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OralFragmentCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the parent only supplies layout params; the addView below performs
    // any attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.oral_fragment_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OralFragmentCommentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      FrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.comment_input_view;
      CommentInputView commentInputView = ViewBindings.findChildViewById(rootView, id);
      if (commentInputView == null) {
        break missingId;
      }

      id = R.id.comment_title_tv;
      TextView commentTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleTv == null) {
        break missingId;
      }

      id = R.id.dubbing_view;
      // Looked up as a plain View because only its binding is kept. If it is absent, the error
      // names dubbing_view; any exception from the nested bind propagates out of this method
      // unchanged.
      View dubbingView = ViewBindings.findChildViewById(rootView, id);
      if (dubbingView == null) {
        break missingId;
      }
      OralCommentBottomBinding binding_dubbingView = OralCommentBottomBinding.bind(dubbingView);

      id = R.id.empty_layout;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.empty_view;
      ScrollView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_layout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Same pattern as dubbing_view: the raw view is bound at once, and only the nested binding
      // is passed on.
      OralLoadingLayoutBinding binding_loadingLayout = OralLoadingLayoutBinding.bind(loadingLayout);

      id = R.id.mic_volume_view;
      MicVolumeView micVolumeView = ViewBindings.findChildViewById(rootView, id);
      if (micVolumeView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // No lookup is done for rootLayout because it is the root itself; findChildViewById searches
      // only the root's children and their descendants, so the root could not be found that way.
      MyRelativeLayout rootLayout = (MyRelativeLayout) rootView;

      // Because the root is cast above, a root that is not a MyRelativeLayout fails there, before
      // construction.
      return new OralFragmentCommentBinding((MyRelativeLayout) rootView, bottomLayout,
          commentInputView, commentTitleTv, binding_dubbingView, emptyLayout, emptyView,
          binding_loadingLayout, micVolumeView, recyclerView, refreshLayout, rootLayout);
    }
    // Only reached through a break, so id is the last id assigned; for a missing refresh_layout
    // the message ends with id/refresh_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
