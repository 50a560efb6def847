/*
 * Wraps the item_grammar_detail layout, a LinearLayout root holding fifteen required views: five
 * TextViews, three ImageViews, three RoundProgressBar widgets, two RelativeLayout groups, one
 * LinearLayout and one LabelTextView. inflate builds the tree, and bind looks each child up by id
 * in a fixed order, storing every reference in a final field only after all fifteen are found.
 * Callers then read the public fields directly instead of calling findViewById. If any child is
 * missing, binding stops with an exception that names it, so a returned binding is complete.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.RoundProgressBar;
import com.lid.lib.LabelTextView;

public final class ItemGrammarDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final RelativeLayout cepingLayout;

  @NonNull
  public final TextView evaluteSentence;

  /**
   * RoundProgressBar is this app's own view class; three fields use it, so the ids sen_i_read,
   * sen_play and sen_read_playing must refer to views of that class in the layout.
   */
  @NonNull
  public final RoundProgressBar senIRead;

  @NonNull
  public final RoundProgressBar senPlay;

  @NonNull
  public final RelativeLayout senReadLayout;

  @NonNull
  public final ImageView senReadPlay;

  @NonNull
  public final RoundProgressBar senReadPlaying;

  @NonNull
  public final TextView senReadResult;

  @NonNull
  public final ImageView senReadSend;

  @NonNull
  public final ImageView senShare;

  /**
   * Typed as LabelTextView from the com.lid.lib package, so the sentence_en view in the layout
   * must be that class.
   */
  @NonNull
  public final LabelTextView sentenceEn;

  @NonNull
  public final TextView txtGrammarCn;

  @NonNull
  public final TextView txtSentence;

  @NonNull
  public final TextView txtSentenceCn;

  /**
   * Private so that only bind can create instances, which means every argument has been checked
   * for null first.
   */
  private ItemGrammarDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull RelativeLayout cepingLayout,
      @NonNull TextView evaluteSentence, @NonNull RoundProgressBar senIRead,
      @NonNull RoundProgressBar senPlay, @NonNull RelativeLayout senReadLayout,
      @NonNull ImageView senReadPlay, @NonNull RoundProgressBar senReadPlaying,
      @NonNull TextView senReadResult, @NonNull ImageView senReadSend, @NonNull ImageView senShare,
      @NonNull LabelTextView sentenceEn, @NonNull TextView txtGrammarCn,
      @NonNull TextView txtSentence, @NonNull TextView txtSentenceCn) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.cepingLayout = cepingLayout;
    this.evaluteSentence = evaluteSentence;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadLayout = senReadLayout;
    this.senReadPlay = senReadPlay;
    this.senReadPlaying = senReadPlaying;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.senShare = senShare;
    this.sentenceEn = sentenceEn;
    this.txtGrammarCn = txtGrammarCn;
    this.txtSentence = txtSentence;
    this.txtSentenceCn = txtSentenceCn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The single-argument form passes no parent, so the root is built without a container's layout
   * params and stays detached.
   */
  @NonNull
  public static ItemGrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout params but not attached; passing true for attachToParent
    // requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_grammar_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.ceping_layout;
      RelativeLayout cepingLayout = ViewBindings.findChildViewById(rootView, id);
      if (cepingLayout == null) {
        break missingId;
      }

      id = R.id.evalute_sentence;
      TextView evaluteSentence = ViewBindings.findChildViewById(rootView, id);
      if (evaluteSentence == null) {
        break missingId;
      }

      id = R.id.sen_i_read;
      // findChildViewById returns its result as the variable's type, so a view with this id of
      // another class fails here with ClassCastException rather than being reported as missing.
      RoundProgressBar senIRead = ViewBindings.findChildViewById(rootView, id);
      if (senIRead == null) {
        break missingId;
      }

      id = R.id.sen_play;
      RoundProgressBar senPlay = ViewBindings.findChildViewById(rootView, id);
      if (senPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_layout;
      RelativeLayout senReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (senReadLayout == null) {
        break missingId;
      }

      id = R.id.sen_read_play;
      ImageView senReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlay == null) {
        break missingId;
      }

      id = R.id.sen_read_playing;
      RoundProgressBar senReadPlaying = ViewBindings.findChildViewById(rootView, id);
      if (senReadPlaying == null) {
        break missingId;
      }

      id = R.id.sen_read_result;
      TextView senReadResult = ViewBindings.findChildViewById(rootView, id);
      if (senReadResult == null) {
        break missingId;
      }

      id = R.id.sen_read_send;
      ImageView senReadSend = ViewBindings.findChildViewById(rootView, id);
      if (senReadSend == null) {
        break missingId;
      }

      id = R.id.sen_share;
      ImageView senShare = ViewBindings.findChildViewById(rootView, id);
      if (senShare == null) {
        break missingId;
      }

      id = R.id.sentence_en;
      LabelTextView sentenceEn = ViewBindings.findChildViewById(rootView, id);
      if (sentenceEn == null) {
        break missingId;
      }

      // The search order decides which id is named when several are absent: with txt_grammar_cn
      // and txt_sentence_cn both missing, id stops at txt_grammar_cn.
      id = R.id.txt_grammar_cn;
      TextView txtGrammarCn = ViewBindings.findChildViewById(rootView, id);
      if (txtGrammarCn == null) {
        break missingId;
      }

      id = R.id.txt_sentence;
      TextView txtSentence = ViewBindings.findChildViewById(rootView, id);
      if (txtSentence == null) {
        break missingId;
      }

      id = R.id.txt_sentence_cn;
      TextView txtSentenceCn = ViewBindings.findChildViewById(rootView, id);
      if (txtSentenceCn == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view; the root cast here throws
      // ClassCastException if the root is not a LinearLayout.
      return new ItemGrammarDetailBinding((LinearLayout) rootView, bottomView, cepingLayout,
          evaluteSentence, senIRead, senPlay, senReadLayout, senReadPlay, senReadPlaying,
          senReadResult, senReadSend, senShare, sentenceEn, txtGrammarCn, txtSentence,
          txtSentenceCn);
    }
    // getResourceName turns the failing id into package:id/name form, for example the app package
    // followed by :id/sen_share when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
