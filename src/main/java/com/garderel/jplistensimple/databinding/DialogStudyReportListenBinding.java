/*
 * Wraps the dialog_study_report_listen layout, rooted in a ScrollView, in a holder for eleven
 * child views: a CardView, a RelativeLayout, three LinearLayouts, two image views, three text
 * views and a plain View. Both inflate overloads pass the built tree to bind, which resolves the
 * ids in a fixed order and throws on the first absent one, so a returned binding always has every
 * field set.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class DialogStudyReportListenBinding implements ViewBinding {
  /**
   * Typed as ScrollView, so getRoot hands back the scroll container without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageBaogao;

  @NonNull
  public final LinearLayout layoutView;

  /**
   * Plain View, so bind accepts whatever widget carries middle_view.
   */
  @NonNull
  public final View middleView;

  @NonNull
  public final LinearLayout newWordsLinear;

  @NonNull
  public final TextView newWordsText;

  @NonNull
  public final TextView noNewWordText;

  @NonNull
  public final ImageView noWordImg;

  /**
   * Typed as RelativeLayout; a view of another class under relative fails the typed assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final LinearLayout wordsLinear;

  @NonNull
  public final TextView wordsText;

  private DialogStudyReportListenBinding(@NonNull ScrollView rootView, @NonNull CardView cardView,
      @NonNull ImageView imageBaogao, @NonNull LinearLayout layoutView,
      @NonNull View middleView, @NonNull LinearLayout newWordsLinear,
      @NonNull TextView newWordsText, @NonNull TextView noNewWordText, @NonNull ImageView noWordImg,
      @NonNull RelativeLayout relative, @NonNull LinearLayout wordsLinear,
      @NonNull TextView wordsText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageBaogao = imageBaogao;
    this.layoutView = layoutView;
    this.middleView = middleView;
    this.newWordsLinear = newWordsLinear;
    this.newWordsText = newWordsText;
    this.noNewWordText = noNewWordText;
    this.noWordImg = noWordImg;
    this.relative = relative;
    this.wordsLinear = wordsLinear;
    this.wordsText = wordsText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudyReportListenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, leaving the root unattached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudyReportListenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment waits for the explicit addView below, which
    // fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_study_report_listen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudyReportListenBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups search only under this rootView, so ids such as image_baogao and words_text, which
      // the evaluating binding also uses, resolve to this layout's own views.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.image_baogao;
      ImageView imageBaogao = ViewBindings.findChildViewById(rootView, id);
      if (imageBaogao == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = ViewBindings.findChildViewById(rootView, id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.middle_view;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.new_words_linear;
      LinearLayout newWordsLinear = ViewBindings.findChildViewById(rootView, id);
      if (newWordsLinear == null) {
        break missingId;
      }

      id = R.id.newWords_text;
      TextView newWordsText = ViewBindings.findChildViewById(rootView, id);
      if (newWordsText == null) {
        break missingId;
      }

      // Example: if new_words_linear and newWords_text are found but no_new_word_text is not, id
      // names no_new_word_text and the four later views are never looked up.
      id = R.id.no_new_word_text;
      TextView noNewWordText = ViewBindings.findChildViewById(rootView, id);
      if (noNewWordText == null) {
        break missingId;
      }

      id = R.id.no_word_img;
      ImageView noWordImg = ViewBindings.findChildViewById(rootView, id);
      if (noWordImg == null) {
        break missingId;
      }

      id = R.id.relative;
      RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.words_linear;
      LinearLayout wordsLinear = ViewBindings.findChildViewById(rootView, id);
      if (wordsLinear == null) {
        break missingId;
      }

      id = R.id.words_text;
      TextView wordsText = ViewBindings.findChildViewById(rootView, id);
      if (wordsText == null) {
        break missingId;
      }

      // The ScrollView cast waits until all eleven views are found, so a root of another type
      // throws ClassCastException only here.
      return new DialogStudyReportListenBinding((ScrollView) rootView, cardView, imageBaogao,
          layoutView, middleView, newWordsLinear, newWordsText, noNewWordText, noWordImg, relative,
          wordsLinear, wordsText);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
