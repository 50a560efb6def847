/*
 * Binds the views of the activity_sentence_and_word_evaluating layout to typed final fields, so
 * callers reach them without calling findViewById. Both inflate overloads inflate the layout
 * detached and pass its root to bind. bind looks up 26 child ids in a fixed order, then either
 * builds the instance from all of them or throws naming the first id that is absent. The private
 * constructor only stores the references, so each field keeps the view found at bind time and is
 * never reassigned; getRoot returns the LinearLayout at the top of the layout.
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

public final class ActivitySentenceAndWordEvaluatingBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, exposed only through getRoot. bind casts it to LinearLayout,
   * so a layout with another root type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout bottomViewWord;

  @NonNull
  public final TextView evaluteSentence;

  @NonNull
  public final TextView evaluteWord;

  /**
   * Sentence-side views carry the sen prefix and word-side views the word prefix, and the two
   * groups mirror each other in type. Each has a LinearLayout, a RelativeLayout, three
   * RoundProgressBars, three ImageViews and a result TextView, alongside the paired
   * txtSentence/txtSentenceCn and txtWord/txtWordCn.
   */
  @NonNull
  public final LinearLayout senEvalutingLayout;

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

  @NonNull
  public final TextView txtSentence;

  @NonNull
  public final TextView txtSentenceCn;

  @NonNull
  public final TextView txtWord;

  @NonNull
  public final TextView txtWordCn;

  @NonNull
  public final LinearLayout wordEvalutingLayout;

  @NonNull
  public final RoundProgressBar wordIRead;

  @NonNull
  public final RoundProgressBar wordPlay;

  @NonNull
  public final RelativeLayout wordReadLayout;

  @NonNull
  public final ImageView wordReadPlay;

  @NonNull
  public final RoundProgressBar wordReadPlaying;

  @NonNull
  public final TextView wordReadResult;

  @NonNull
  public final ImageView wordReadSend;

  @NonNull
  public final ImageView wordShare;

  /**
   * Only bind calls this, and only after every lookup has returned non-null. Parameters follow the
   * order of the fields and of the lookups in bind. Many of them share a type, so a swapped pair
   * would still compile while wiring the wrong view.
   */
  private ActivitySentenceAndWordEvaluatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout bottomViewWord,
      @NonNull TextView evaluteSentence, @NonNull TextView evaluteWord,
      @NonNull LinearLayout senEvalutingLayout, @NonNull RoundProgressBar senIRead,
      @NonNull RoundProgressBar senPlay, @NonNull RelativeLayout senReadLayout,
      @NonNull ImageView senReadPlay, @NonNull RoundProgressBar senReadPlaying,
      @NonNull TextView senReadResult, @NonNull ImageView senReadSend, @NonNull ImageView senShare,
      @NonNull TextView txtSentence, @NonNull TextView txtSentenceCn, @NonNull TextView txtWord,
      @NonNull TextView txtWordCn, @NonNull LinearLayout wordEvalutingLayout,
      @NonNull RoundProgressBar wordIRead, @NonNull RoundProgressBar wordPlay,
      @NonNull RelativeLayout wordReadLayout, @NonNull ImageView wordReadPlay,
      @NonNull RoundProgressBar wordReadPlaying, @NonNull TextView wordReadResult,
      @NonNull ImageView wordReadSend, @NonNull ImageView wordShare) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.bottomViewWord = bottomViewWord;
    this.evaluteSentence = evaluteSentence;
    this.evaluteWord = evaluteWord;
    this.senEvalutingLayout = senEvalutingLayout;
    this.senIRead = senIRead;
    this.senPlay = senPlay;
    this.senReadLayout = senReadLayout;
    this.senReadPlay = senReadPlay;
    this.senReadPlaying = senReadPlaying;
    this.senReadResult = senReadResult;
    this.senReadSend = senReadSend;
    this.senShare = senShare;
    this.txtSentence = txtSentence;
    this.txtSentenceCn = txtSentenceCn;
    this.txtWord = txtWord;
    this.txtWordCn = txtWordCn;
    this.wordEvalutingLayout = wordEvalutingLayout;
    this.wordIRead = wordIRead;
    this.wordPlay = wordPlay;
    this.wordReadLayout = wordReadLayout;
    this.wordReadPlay = wordReadPlay;
    this.wordReadPlaying = wordReadPlaying;
    this.wordReadResult = wordReadResult;
    this.wordReadSend = wordReadSend;
    this.wordShare = wordShare;
  }

  /**
   * Satisfies ViewBinding with the same LinearLayout that bind received, typed narrower than View
   * so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and attachToParent false, so the root's layout attributes get no
   * container to build layout params against.
   */
  @NonNull
  public static ActivitySentenceAndWordEvaluatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent is used only to build layout params for the root. When attachToParent is
   * true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivitySentenceAndWordEvaluatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, which is what
    // bind must receive; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.activity_sentence_and_word_evaluating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the layout's ids, not only one produced by inflate. Each
   * id is searched under rootView with ViewBindings.findChildViewById, which returns null rather
   * than throwing when the id is absent.
   */
  @NonNull
  public static ActivitySentenceAndWordEvaluatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step assigns id before its lookup, so after a break id still names the view that was
    // not found. For example, if both sen_play and word_share are missing, the message names
    // sen_play, because the lookups run top to bottom.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.bottom_view_word;
      LinearLayout bottomViewWord = ViewBindings.findChildViewById(rootView, id);
      if (bottomViewWord == null) {
        break missingId;
      }

      id = R.id.evalute_sentence;
      TextView evaluteSentence = ViewBindings.findChildViewById(rootView, id);
      if (evaluteSentence == null) {
        break missingId;
      }

      id = R.id.evalute_word;
      TextView evaluteWord = ViewBindings.findChildViewById(rootView, id);
      if (evaluteWord == null) {
        break missingId;
      }

      id = R.id.sen_evaluting_layout;
      LinearLayout senEvalutingLayout = ViewBindings.findChildViewById(rootView, id);
      if (senEvalutingLayout == null) {
        break missingId;
      }

      id = R.id.sen_i_read;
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

      id = R.id.txt_word;
      TextView txtWord = ViewBindings.findChildViewById(rootView, id);
      if (txtWord == null) {
        break missingId;
      }

      id = R.id.txt_word_cn;
      TextView txtWordCn = ViewBindings.findChildViewById(rootView, id);
      if (txtWordCn == null) {
        break missingId;
      }

      id = R.id.word_evaluting_layout;
      LinearLayout wordEvalutingLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordEvalutingLayout == null) {
        break missingId;
      }

      id = R.id.word_i_read;
      RoundProgressBar wordIRead = ViewBindings.findChildViewById(rootView, id);
      if (wordIRead == null) {
        break missingId;
      }

      id = R.id.word_play;
      RoundProgressBar wordPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordPlay == null) {
        break missingId;
      }

      id = R.id.word_read_layout;
      RelativeLayout wordReadLayout = ViewBindings.findChildViewById(rootView, id);
      if (wordReadLayout == null) {
        break missingId;
      }

      id = R.id.word_read_play;
      ImageView wordReadPlay = ViewBindings.findChildViewById(rootView, id);
      if (wordReadPlay == null) {
        break missingId;
      }

      id = R.id.word_read_playing;
      RoundProgressBar wordReadPlaying = ViewBindings.findChildViewById(rootView, id);
      if (wordReadPlaying == null) {
        break missingId;
      }

      id = R.id.word_read_result;
      TextView wordReadResult = ViewBindings.findChildViewById(rootView, id);
      if (wordReadResult == null) {
        break missingId;
      }

      id = R.id.word_read_send;
      ImageView wordReadSend = ViewBindings.findChildViewById(rootView, id);
      if (wordReadSend == null) {
        break missingId;
      }

      id = R.id.word_share;
      ImageView wordShare = ViewBindings.findChildViewById(rootView, id);
      if (wordShare == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivitySentenceAndWordEvaluatingBinding((LinearLayout) rootView, bottomView,
          bottomViewWord, evaluteSentence, evaluteWord, senEvalutingLayout, senIRead, senPlay,
          senReadLayout, senReadPlay, senReadPlaying, senReadResult, senReadSend, senShare,
          txtSentence, txtSentenceCn, txtWord, txtWordCn, wordEvalutingLayout, wordIRead, wordPlay,
          wordReadLayout, wordReadPlay, wordReadPlaying, wordReadResult, wordReadSend, wordShare);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a name such as …:id/sen_play instead of a raw integer. If the id is unknown to these
    // resources, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type signals that a required non-null field could not be filled; the resource
    // name is carried in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
