package com.example.oralshow.databinding;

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
import com.example.oralshow.R;

/**
 * A view binding for layout: <code>com.example.oralshow.R.layout.oral_activity_dubbing</code>.
 */
public final class OralActivityDubbingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view at <code>com.example.oralshow.R.id.close</code>.
   */
  @NonNull
  public final Button close;

  /**
   * The view at <code>com.example.oralshow.R.id.def</code>.
   */
  @NonNull
  public final TextView def;

  /**
   * The view at <code>com.example.oralshow.R.id.dialog_btn_addword</code>.
   */
  @NonNull
  public final Button dialogBtnAddword;

  /**
   * The view at <code>com.example.oralshow.R.id.dubbing_fl_loading</code>.
   */
  @NonNull
  public final FrameLayout dubbingFlLoading;

  /**
   * The view at <code>com.example.oralshow.R.id.fl_load_error</code>.
   */
  @NonNull
  public final FrameLayout flLoadError;

  /**
   * The view at <code>com.example.oralshow.R.id.iv_audio</code>.
   */
  @NonNull
  public final ImageView ivAudio;

  /**
   * The view at <code>com.example.oralshow.R.id.jiexi_root</code>.
   */
  @NonNull
  public final CardView jiexiRoot;

  /**
   * The view at <code>com.example.oralshow.R.id.loading_view</code>.
   */
  @NonNull
  public final OralDialogLoadingBinding loadingView;

  /**
   * The view at <code>com.example.oralshow.R.id.preview_dubbing</code>.
   */
  @NonNull
  public final TextView previewDubbing;

  /**
   * The view at <code>com.example.oralshow.R.id.pron</code>.
   */
  @NonNull
  public final TextView pron;

  /**
   * The view at <code>com.example.oralshow.R.id.recycler_view</code>.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The view at <code>com.example.oralshow.R.id.video_view_dub</code>.
   */
  @NonNull
  public final VideoView videoViewDub;

  /**
   * The view at <code>com.example.oralshow.R.id.word</code>.
   */
  @NonNull
  public final TextView word;

  /**
   * Only bind calls this, after every view has been found, so no field is ever null.
   */
  private OralActivityDubbingBinding(@NonNull RelativeLayout rootView, @NonNull Button close,
      @NonNull TextView def, @NonNull Button dialogBtnAddword, @NonNull FrameLayout dubbingFlLoading,
      @NonNull FrameLayout flLoadError, @NonNull ImageView ivAudio, @NonNull CardView jiexiRoot,
      @NonNull OralDialogLoadingBinding loadingView, @NonNull TextView previewDubbing,
      @NonNull TextView pron, @NonNull RecyclerView recyclerView, @NonNull VideoView videoViewDub,
      @NonNull TextView word) {
    this.rootView = rootView;
    this.close = close;
    this.def = def;
    this.dialogBtnAddword = dialogBtnAddword;
    this.dubbingFlLoading = dubbingFlLoading;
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
   * Inflates a new instance of this view binding.
   * @param inflater The <code>LayoutInflater</code> used to inflate this layout.
   * @return A new instance of this view binding.
   */
  @NonNull
  public static OralActivityDubbingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this view binding.
   * @param inflater The <code>LayoutInflater</code> used to inflate this layout.
   * @param parent The parent used for the layout parameters and, if requested, attached to.
   * @param attachToParent If true, the inflated view is attached to the parent.
   * @return A new instance of this view binding.
   */
  @NonNull
  public static OralActivityDubbingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent supplies layout params only. attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.oral_activity_dubbing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided view to a new instance of this view binding.
   * @param rootView The view to bind to.
   * @return A new instance of this view binding.
   * @throws NullPointerException if any required views are not provided in <code>rootView</code>.
   */
  @NonNull
  public static OralActivityDubbingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Thirteen lookups run in field order. The first absent id ends the block and is the only
      // one reported, even if later ones are also absent.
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
      // close and dialog_btn_addword are both Button, so only their position in the constructor
      // call keeps them apart.
      Button dialogBtnAddword = ViewBindings.findChildViewById(rootView, id);
      if (dialogBtnAddword == null) {
        break missingId;
      }

      id = R.id.dubbing_fl_loading;
      FrameLayout dubbingFlLoading = ViewBindings.findChildViewById(rootView, id);
      if (dubbingFlLoading == null) {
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
      // loading_view is fetched as a plain View because it is the root of an included layout,
      // which is bound separately below.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. A child missing inside loading_view
      // therefore throws from OralDialogLoadingBinding, and the views after it are never checked.
      OralDialogLoadingBinding binding_loadingView = OralDialogLoadingBinding.bind(loadingView);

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
      // This is the ExoMedia VideoView, so a view with this id but another type throws
      // ClassCastException at this assignment.
      VideoView videoViewDub = ViewBindings.findChildViewById(rootView, id);
      if (videoViewDub == null) {
        break missingId;
      }

      id = R.id.word;
      TextView word = ViewBindings.findChildViewById(rootView, id);
      if (word == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException after every
      // lookup has succeeded. Arguments are positional, and def, previewDubbing, pron and word are
      // all TextView, so swapping any two would still compile.
      return new OralActivityDubbingBinding((RelativeLayout) rootView, close, def, dialogBtnAddword,
          dubbingFlLoading, flLoadError, ivAudio, jiexiRoot, binding_loadingView, previewDubbing,
          pron, recyclerView, videoViewDub, word);
    }
    // id holds the last value assigned before the break, which is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
