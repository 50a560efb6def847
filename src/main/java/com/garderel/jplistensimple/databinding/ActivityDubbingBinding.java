/*
 * Maps the activity_dubbing layout onto typed fields. The root is a RelativeLayout holding
 * buttons, text views, an ImageView, a CardView, a RecyclerView, an ExoMedia VideoView and a
 * nested DialogLoadingBinding. inflate builds the tree and hands it to bind. bind resolves every
 * required child by id in the order written, stops at the first one that is absent and throws a
 * NullPointerException naming that id. The fields are final, so a binding keeps the views it found
 * when it was created.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.garderel.jplistensimple.R;

public final class ActivityDubbingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button close;

  @NonNull
  public final TextView def;

  @NonNull
  public final Button dialogBtnAddword;

  @NonNull
  public final FrameLayout flLoadError;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final CardView jiexiRoot;

  /**
   * This is a binding, not a view: it wraps the child with id loading_view, so that layout's own
   * children are reached through this field.
   */
  @NonNull
  public final DialogLoadingBinding loadingView;

  @NonNull
  public final TextView previewDubbing;

  @NonNull
  public final TextView pron;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final VideoView videoViewDub;

  @NonNull
  public final TextView word;

  /**
   * The constructor is private, so instances come only from bind, after all twelve lookups have
   * succeeded.
   */
  private ActivityDubbingBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull TextView def, @NonNull Button dialogBtnAddword, @NonNull FrameLayout flLoadError,
      @NonNull ImageView ivAudio, @NonNull CardView jiexiRoot,
      @NonNull DialogLoadingBinding loadingView, @NonNull TextView previewDubbing,
      @NonNull TextView pron, @NonNull RecyclerView recyclerView,
      @NonNull VideoView videoViewDub, @NonNull TextView word) {
    this.rootView = rootView;
    this.close = close;
    this.def = def;
    this.dialogBtnAddword = dialogBtnAddword;
    this.flLoadError = flLoadError;
    this.ivAudio = ivAudio;
    this.jiexiRoot = jiexiRoot;
    this.loadingView = loadingView;
    this.previewDubbing = previewDubbing;
    this.pron = pron;
    this.recyclerView = recyclerView;
    this.videoViewDub = videoViewDub;
    this.word = word;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout attributes are not resolved against any container.
   */
  @NonNull
  public static ActivityDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation rather than by the inflater, so bind
    // sees the same view either way.
    View root = inflater.inflate(R.layout.activity_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects an inflated tree with a RelativeLayout root. Each of the twelve ids must resolve to a
   * descendant of the declared type, or a ClassCastException or the exception below results.
   */
  @NonNull
  public static ActivityDubbingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any break skips the return and falls to the error path, with id still holding the failed
    // lookup. For example, if word is absent, the message names R.id.word.
    missingId: {
      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.def;
      TextView def = ViewBindings.findChildViewById(rootView, id);
      if (def == null) {
        break missingId;
      }

      id = R.id.dialog_btn_addword;
      Button dialogBtnAddword = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAddword == null) {
        break missingId;
      }

      id = R.id.fl_load_error;
      FrameLayout flLoadError = ViewBindings.findChildViewById(rootView, id);
      if (flLoadError == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.jiexi_root;
      CardView jiexiRoot = ViewBindings.findChildViewById(rootView, id);
      if (jiexiRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched as a plain View because it is then wrapped by DialogLoadingBinding.bind instead of
      // being stored directly.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loadingView = DialogLoadingBinding.bind(loadingView);

      id = R.id.preview_dubbing;
      TextView previewDubbing = ViewBindings.findChildViewById(rootView, id);
      if (previewDubbing == null) {
        break missingId;
      }

      id = R.id.pron;
      TextView pron = ViewBindings.findChildViewById(rootView, id);
      if (pron == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.video_view_dub;
      VideoView videoViewDub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewDub == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The argument order must match the
      // constructor's parameter order.
      return new ActivityDubbingBinding((RelativeLayout) rootView, close, def, dialogBtnAddword,
          flLoadError, ivAudio, jiexiRoot, binding_loadingView, previewDubbing, pron, recyclerView,
          videoViewDub, word);
    }
    // getResourceName gives the full package:type/entry name of the failed id for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
