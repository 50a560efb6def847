/*
 * Gives typed access to the fragment_audio_evalute layout, a LinearLayout root with an
 * AudioMergerView and a RecyclerView below it. inflate creates the view tree and bind looks up the
 * two children by id, returning a holder only if both exist. A missing child makes bind throw with
 * that child's resource name.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.AudioMergerView;

public final class FragmentAudioEvaluteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioMergerView audioMerger;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after both views were found.
   */
  private FragmentAudioEvaluteBinding(@NonNull LinearLayout rootView,
      @NonNull AudioMergerView audioMerger, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.audioMerger = audioMerger;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAudioEvaluteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAudioEvaluteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand afterwards so bind always sees the layout root; parent must not
    // be null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_audio_evalute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAudioEvaluteBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.audio_merger;
      AudioMergerView audioMerger = ViewBindings.findChildViewById(rootView, id);
      if (audioMerger == null) {
        break missingId;
      }

      // Checked second, so when both views are absent the error names audio_merger, not
      // recyclerView.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout.
      return new FragmentAudioEvaluteBinding((LinearLayout) rootView, audioMerger, recyclerView);
    }
    // For example, a layout without recyclerView produces a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
