/*
 * Gives typed, non-null references to the views of the activity_word_detail layout, so callers
 * avoid repeated findViewById lookups. Callers get an instance from inflate, which inflates the
 * layout and passes its root to bind, or they call bind directly on a root that is already
 * inflated. bind resolves every required child ID in a fixed order and wraps the view with ID top
 * in its own HeadViewBinding. Only after all of that does it call the private constructor, so a
 * constructed binding never holds a null field. If any ID is absent, bind throws rather than
 * returning a partial binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;

public final class ActivityWordDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is kept private and exposed through getRoot, which returns it
   * typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbCollect;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView imgLowScore;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final ImageView imgOwn;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView imgSwift;

  /**
   * Typed as Button, not ImageView: bind assigns the view found under iv_last to this type, so a
   * view of another class there fails with ClassCastException.
   */
  @NonNull
  public final Button ivLast;

  @NonNull
  public final Button ivNext;

  @NonNull
  public final ImageView ivWave;

  @NonNull
  public final ImageView ivWave1;

  @NonNull
  public final ImageView ivWave2;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llOwn;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Typed as RelativeLayout, while the other fields with the ll prefix are LinearLayout; the
   * layout must declare ll_record_bg as a RelativeLayout or a subclass of it for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llRecordBg;

  @NonNull
  public final LinearLayout llScore;

  @NonNull
  public final LinearLayout llSingleSen;

  @NonNull
  public final RelativeLayout rlScore;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A nested binding object rather than a View; HeadViewBinding.bind builds it from the view with
   * ID top, and the header's own child views are reached through it.
   */
  @NonNull
  public final HeadViewBinding top;

  @NonNull
  public final TextView txtEncourage;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtPosHint;

  @NonNull
  public final TextView txtPron;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtSentence;

  @NonNull
  public final TextView txtSentenceCh;

  @NonNull
  public final TextView txtSentencePron;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final FrameLayout wdFlCollect;

  @NonNull
  public final LinearLayout wdLlSound;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check there; the constructor only stores references and does no lookups.
   */
  private ActivityWordDetailBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbCollect,
      @NonNull ImageView imgLoading, @NonNull ImageView imgLowScore,
      @NonNull ImageView imgOriginal, @NonNull ImageView imgOwn, @NonNull ImageView imgSpeaker,
      @NonNull ImageView imgSwift, @NonNull Button ivLast, @NonNull Button ivNext,
      @NonNull ImageView ivWave, @NonNull ImageView ivWave1, @NonNull ImageView ivWave2,
      @NonNull LinearLayout llLeft, @NonNull LinearLayout llLoading, @NonNull LinearLayout llOwn,
      @NonNull LinearLayout llRecord, @NonNull RelativeLayout llRecordBg,
      @NonNull LinearLayout llScore, @NonNull LinearLayout llSingleSen,
      @NonNull RelativeLayout rlScore, @NonNull RelativeLayout rlTop, @NonNull HeadViewBinding top,
      @NonNull TextView txtEncourage, @NonNull TextView txtExplain, @NonNull TextView txtPosHint,
      @NonNull TextView txtPron, @NonNull TextView txtScore, @NonNull TextView txtSentence,
      @NonNull TextView txtSentenceCh, @NonNull TextView txtSentencePron,
      @NonNull TextView txtWord, @NonNull FrameLayout wdFlCollect,
      @NonNull LinearLayout wdLlSound) {
    this.rootView = rootView;
    this.cbCollect = cbCollect;
    this.imgLoading = imgLoading;
    this.imgLowScore = imgLowScore;
    this.imgOriginal = imgOriginal;
    this.imgOwn = imgOwn;
    this.imgSpeaker = imgSpeaker;
    this.imgSwift = imgSwift;
    this.ivLast = ivLast;
    this.ivNext = ivNext;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.llLeft = llLeft;
    this.llLoading = llLoading;
    this.llOwn = llOwn;
    this.llRecord = llRecord;
    this.llRecordBg = llRecordBg;
    this.llScore = llScore;
    this.llSingleSen = llSingleSen;
    this.rlScore = rlScore;
    this.rlTop = rlTop;
    this.top = top;
    this.txtEncourage = txtEncourage;
    this.txtExplain = txtExplain;
    this.txtPosHint = txtPosHint;
    this.txtPron = txtPron;
    this.txtScore = txtScore;
    this.txtSentence = txtSentence;
    this.txtSentenceCh = txtSentenceCh;
    this.txtSentencePron = txtSentencePron;
    this.txtWord = txtWord;
    this.wdFlCollect = wdFlCollect;
    this.wdLlSound = wdLlSound;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that was passed to bind, which is the view to hand to setContentView
    // or to add to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without parent layout parameters and
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so parent can still supply layout parameters
    // while the add happens separately below; this way bind receives the layout's own root and not
    // the parent, which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_word_detail, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWordDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching. When a lookup returns null and the break
    // jumps past the block, id still names the missing view, and every lookup after it is skipped.
    // For example, if cb_collect is found but img_loading is not, id ends as R.id.img_loading and
    // that name is the one reported below.
    missingId: {
      id = R.id.cb_collect;
      // ViewBindings.findChildViewById searches the views below rootView and returns null when
      // none has the ID; the result is cast to the declared type, so a view of the wrong class
      // fails here with ClassCastException rather than being reported as missing.
      CheckBox cbCollect = ViewBindings.findChildViewById(rootView, id);
      if (cbCollect == null) {
        break missingId;
      }

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.img_low_score;
      ImageView imgLowScore = ViewBindings.findChildViewById(rootView, id);
      if (imgLowScore == null) {
        break missingId;
      }

      id = R.id.img_original;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.img_own;
      ImageView imgOwn = ViewBindings.findChildViewById(rootView, id);
      if (imgOwn == null) {
        break missingId;
      }

      id = R.id.img_speaker;
      ImageView imgSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (imgSpeaker == null) {
        break missingId;
      }

      id = R.id.img_swift;
      ImageView imgSwift = ViewBindings.findChildViewById(rootView, id);
      if (imgSwift == null) {
        break missingId;
      }

      id = R.id.iv_last;
      Button ivLast = ViewBindings.findChildViewById(rootView, id);
      if (ivLast == null) {
        break missingId;
      }

      id = R.id.iv_next;
      Button ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = ViewBindings.findChildViewById(rootView, id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_own;
      LinearLayout llOwn = ViewBindings.findChildViewById(rootView, id);
      if (llOwn == null) {
        break missingId;
      }

      id = R.id.ll_record;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.ll_record_bg;
      RelativeLayout llRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (llRecordBg == null) {
        break missingId;
      }

      id = R.id.ll_score;
      LinearLayout llScore = ViewBindings.findChildViewById(rootView, id);
      if (llScore == null) {
        break missingId;
      }

      id = R.id.ll_singleSen;
      LinearLayout llSingleSen = ViewBindings.findChildViewById(rootView, id);
      if (llSingleSen == null) {
        break missingId;
      }

      id = R.id.rl_score;
      RelativeLayout rlScore = ViewBindings.findChildViewById(rootView, id);
      if (rlScore == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.top;
      // Found as a plain View, because its contents are bound separately on the next line.
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from binding the nested header
      // propagates before txt_encourage and the later IDs are checked.
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      id = R.id.txt_encourage;
      TextView txtEncourage = ViewBindings.findChildViewById(rootView, id);
      if (txtEncourage == null) {
        break missingId;
      }

      id = R.id.txt_explain;
      TextView txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txt_pos_hint;
      TextView txtPosHint = ViewBindings.findChildViewById(rootView, id);
      if (txtPosHint == null) {
        break missingId;
      }

      id = R.id.txt_pron;
      TextView txtPron = ViewBindings.findChildViewById(rootView, id);
      if (txtPron == null) {
        break missingId;
      }

      id = R.id.txt_score;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txt_sentence;
      TextView txtSentence = ViewBindings.findChildViewById(rootView, id);
      if (txtSentence == null) {
        break missingId;
      }

      id = R.id.txt_sentence_ch;
      TextView txtSentenceCh = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceCh == null) {
        break missingId;
      }

      id = R.id.txt_sentence_pron;
      TextView txtSentencePron = ViewBindings.findChildViewById(rootView, id);
      if (txtSentencePron == null) {
        break missingId;
      }

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.wd_fl_collect;
      FrameLayout wdFlCollect = ViewBindings.findChildViewById(rootView, id);
      if (wdFlCollect == null) {
        break missingId;
      }

      id = R.id.wd_ll_sound;
      LinearLayout wdLlSound = ViewBindings.findChildViewById(rootView, id);
      if (wdLlSound == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast needs the layout's root element
      // to be a RelativeLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new ActivityWordDetailBinding((RelativeLayout) rootView, cbCollect, imgLoading,
          imgLowScore, imgOriginal, imgOwn, imgSpeaker, imgSwift, ivLast, ivNext, ivWave, ivWave1,
          ivWave2, llLeft, llLoading, llOwn, llRecord, llRecordBg, llScore, llSingleSen, rlScore,
          rlTop, binding_top, txtEncourage, txtExplain, txtPosHint, txtPron, txtScore, txtSentence,
          txtSentenceCh, txtSentencePron, txtWord, wdFlCollect, wdLlSound);
    }
    // getResourceName returns the full name in the form package:type/entry, so the message shows
    // the ID's name rather than its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind itself, so callers of either inflate overload receive it too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
