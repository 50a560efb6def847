/*
 * Wraps the question layout, whose root is a RelativeLayout holding four RadioButton options in a
 * RadioGroup, four answer-hint images, title and answer TextViews and several containers. Callers
 * either inflate the layout with one of the two inflate overloads or pass an existing view to
 * bind. Both paths end in bind, which looks up every required child by id in a fixed order and
 * hands them all to the private constructor. The resulting object keeps final references into that
 * one view tree, so it must be created after the layout exists.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class TitleQuestionContentBinding implements ViewBinding {
  /**
   * The view returned by getRoot; bind stores the same object again as
   * titleQuestionContentRelativelayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Options A to D; bind refuses to build the binding unless all four ids resolve.
   */
  @NonNull
  public final RadioButton btnA;

  @NonNull
  public final RadioButton btnB;

  @NonNull
  public final RadioButton btnC;

  @NonNull
  public final RadioButton btnD;

  /**
   * Each of the four hint images is looked up separately, so a layout lacking any one of them
   * fails bind.
   */
  @NonNull
  public final ImageView imgAnswerHint1;

  @NonNull
  public final ImageView imgAnswerHint2;

  @NonNull
  public final ImageView imgAnswerHint3;

  @NonNull
  public final ImageView imgAnswerHint4;

  @NonNull
  public final LinearLayout llAnswerHint;

  @NonNull
  public final LinearLayout questionContentImage;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout relativalayoutQuestion;

  @NonNull
  public final LinearLayout titleQuestionContentOption;

  /**
   * Holds the root itself, not a child: bind casts rootView instead of searching for an id, so
   * this field and getRoot return the same view.
   */
  @NonNull
  public final RelativeLayout titleQuestionContentRelativelayout;

  @NonNull
  public final TextView txtAnswer;

  @NonNull
  public final TextView txtTitle;

  /**
   * Reached only from bind after every lookup returned non-null, so none of the stored references
   * is null.
   */
  private TitleQuestionContentBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton btnA,
      @NonNull RadioButton btnB, @NonNull RadioButton btnC, @NonNull RadioButton btnD,
      @NonNull ImageView imgAnswerHint1, @NonNull ImageView imgAnswerHint2,
      @NonNull ImageView imgAnswerHint3, @NonNull ImageView imgAnswerHint4,
      @NonNull LinearLayout llAnswerHint, @NonNull LinearLayout questionContentImage,
      @NonNull RadioGroup radioGroup, @NonNull RelativeLayout rel,
      @NonNull RelativeLayout relativalayoutQuestion,
      @NonNull LinearLayout titleQuestionContentOption,
      @NonNull RelativeLayout titleQuestionContentRelativelayout, @NonNull TextView txtAnswer,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnA = btnA;
    this.btnB = btnB;
    this.btnC = btnC;
    this.btnD = btnD;
    this.imgAnswerHint1 = imgAnswerHint1;
    this.imgAnswerHint2 = imgAnswerHint2;
    this.imgAnswerHint3 = imgAnswerHint3;
    this.imgAnswerHint4 = imgAnswerHint4;
    this.llAnswerHint = llAnswerHint;
    this.questionContentImage = questionContentImage;
    this.radioGroup = radioGroup;
    this.rel = rel;
    this.relativalayoutQuestion = relativalayoutQuestion;
    this.titleQuestionContentOption = titleQuestionContentOption;
    this.titleQuestionContentRelativelayout = titleQuestionContentRelativelayout;
    this.txtAnswer = txtAnswer;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding; this is the view the caller must attach when inflate was called with
    // attachToParent false.
    return rootView;
  }

  @NonNull
  public static TitleQuestionContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, layout attributes on the root element have no parent to be resolved
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleQuestionContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. attachToRoot stays false because with true
    // LayoutInflater would return the parent instead of the inflated root, and bind needs the
    // root.
    View root = inflater.inflate(R.layout.title_question_content, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleQuestionContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first missing view.
    int id;
    // Labeled block: each failed lookup breaks out to the error code after it and skips the
    // constructor call.
    missingId: {
      id = R.id.btn_A;
      // findChildViewById searches below the root, not the root itself. The result is cast to
      // RadioButton on assignment, so a view with this id but of another type throws
      // ClassCastException rather than the NullPointerException below.
      RadioButton btnA = ViewBindings.findChildViewById(rootView, id);
      if (btnA == null) {
        break missingId;
      }

      id = R.id.btn_B;
      RadioButton btnB = ViewBindings.findChildViewById(rootView, id);
      if (btnB == null) {
        break missingId;
      }

      id = R.id.btn_C;
      RadioButton btnC = ViewBindings.findChildViewById(rootView, id);
      if (btnC == null) {
        break missingId;
      }

      id = R.id.btn_D;
      RadioButton btnD = ViewBindings.findChildViewById(rootView, id);
      if (btnD == null) {
        break missingId;
      }

      id = R.id.img_answer_hint1;
      ImageView imgAnswerHint1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerHint1 == null) {
        break missingId;
      }

      id = R.id.img_answer_hint2;
      ImageView imgAnswerHint2 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerHint2 == null) {
        break missingId;
      }

      id = R.id.img_answer_hint3;
      ImageView imgAnswerHint3 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerHint3 == null) {
        break missingId;
      }

      id = R.id.img_answer_hint4;
      ImageView imgAnswerHint4 = ViewBindings.findChildViewById(rootView, id);
      if (imgAnswerHint4 == null) {
        break missingId;
      }

      id = R.id.ll_answer_hint;
      LinearLayout llAnswerHint = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerHint == null) {
        break missingId;
      }

      id = R.id.question_content_image;
      LinearLayout questionContentImage = ViewBindings.findChildViewById(rootView, id);
      if (questionContentImage == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.relativalayout_question;
      RelativeLayout relativalayoutQuestion = ViewBindings.findChildViewById(rootView, id);
      if (relativalayoutQuestion == null) {
        break missingId;
      }

      id = R.id.title_question_content_option;
      LinearLayout titleQuestionContentOption = ViewBindings.findChildViewById(rootView, id);
      if (titleQuestionContentOption == null) {
        break missingId;
      }

      // No lookup is made here because this view is the root itself and cannot be missing; a
      // layout whose root is not a RelativeLayout throws ClassCastException.
      RelativeLayout titleQuestionContentRelativelayout = (RelativeLayout) rootView;

      id = R.id.txt_answer;
      TextView txtAnswer = ViewBindings.findChildViewById(rootView, id);
      if (txtAnswer == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new TitleQuestionContentBinding((RelativeLayout) rootView, btnA, btnB, btnC, btnD,
          imgAnswerHint1, imgAnswerHint2, imgAnswerHint3, imgAnswerHint4, llAnswerHint,
          questionContentImage, radioGroup, rel, relativalayoutQuestion, titleQuestionContentOption,
          titleQuestionContentRelativelayout, txtAnswer, txtTitle);
    }
    // Reached only after a break, with id still set to the failed lookup. Example: if btn_C is
    // absent, the btn_A and btn_B checks pass, id is left at R.id.btn_C, and the message ends with
    // that resource's full name. Views checked after the failing one are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
