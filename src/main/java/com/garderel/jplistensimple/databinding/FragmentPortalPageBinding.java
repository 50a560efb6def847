/*
 * Binds the fragment_portal_page layout into one object whose final fields give typed access to
 * thirty child views, plus the RelativeLayout root. Both inflate overloads build the view tree
 * from that layout and pass its root to bind. bind is also the entry point for a tree that was
 * inflated elsewhere. bind looks up every child by id in a fixed order and calls the private
 * constructor only when all of them were found, so an instance never holds a null view. If any
 * lookup fails, it throws a NullPointerException naming the first missing id instead of returning
 * a partial binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;
import com.garderel.jplistensimple.view.MyTextView;

public final class FragmentPortalPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It has to be a RelativeLayout because bind casts the view it
   * receives to that type, and getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bookImage;

  @NonNull
  public final TextView bookTxt;

  @NonNull
  public final LinearLayout dayTimeInfo;

  @NonNull
  public final LinearLayout everydaySentenceLayout;

  /**
   * Typed as MyTextView rather than TextView, so the widget under everyday_sentence_txt must be
   * that class. A plain TextView there would fail the implicit cast in bind with a
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final MyTextView everydaySentenceTxt;

  @NonNull
  public final ImageView homeIvImooc;

  @NonNull
  public final ImageView homeIvMore;

  @NonNull
  public final ImageView homeIvOralMore;

  /**
   * This is a TextView, while jumpToLessonChooseTwo below is an ImageView. Each field's type has
   * to match the widget declared under its id in the layout.
   */
  @NonNull
  public final TextView jumpToLessonChooseOne;

  @NonNull
  public final ImageView jumpToLessonChooseTwo;

  @NonNull
  public final ImageView lastSentenceImg;

  @NonNull
  public final TextView lessonStudyRecordTxt;

  @NonNull
  public final TextView microLessonMore;

  @NonNull
  public final RecyclerView microLessonRecycler;

  @NonNull
  public final TextView newsMore;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final ImageView nextSentenceImg;

  @NonNull
  public final TextView oralShowMoreTxt;

  @NonNull
  public final RecyclerView oralshowRecycler;

  @NonNull
  public final TextView passLevelTxt;

  @NonNull
  public final ImageView passThroughBtn;

  @NonNull
  public final ImageView passThroughImage;

  @NonNull
  public final TextView portalPageHeadTitle;

  /**
   * Found among the root's descendants by id, so it is a separate view from rootView even though
   * both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout portalPageRelative;

  @NonNull
  public final ScrollView portalPageScroll;

  @NonNull
  public final ImageView startLessonBtnBook;

  @NonNull
  public final ImageView startLessonImageBook;

  @NonNull
  public final TextView timePartOne;

  @NonNull
  public final TextView timePartThree;

  @NonNull
  public final TextView timePartTwo;

  private FragmentPortalPageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bookImage,
      @NonNull TextView bookTxt, @NonNull LinearLayout dayTimeInfo,
      @NonNull LinearLayout everydaySentenceLayout, @NonNull MyTextView everydaySentenceTxt,
      @NonNull ImageView homeIvImooc, @NonNull ImageView homeIvMore,
      @NonNull ImageView homeIvOralMore, @NonNull TextView jumpToLessonChooseOne,
      @NonNull ImageView jumpToLessonChooseTwo, @NonNull ImageView lastSentenceImg,
      @NonNull TextView lessonStudyRecordTxt, @NonNull TextView microLessonMore,
      @NonNull RecyclerView microLessonRecycler, @NonNull TextView newsMore,
      @NonNull RecyclerView newsRecycler, @NonNull ImageView nextSentenceImg,
      @NonNull TextView oralShowMoreTxt, @NonNull RecyclerView oralshowRecycler,
      @NonNull TextView passLevelTxt, @NonNull ImageView passThroughBtn,
      @NonNull ImageView passThroughImage, @NonNull TextView portalPageHeadTitle,
      @NonNull RelativeLayout portalPageRelative, @NonNull ScrollView portalPageScroll,
      @NonNull ImageView startLessonBtnBook, @NonNull ImageView startLessonImageBook,
      @NonNull TextView timePartOne, @NonNull TextView timePartThree,
      @NonNull TextView timePartTwo) {
    this.rootView = rootView;
    this.bookImage = bookImage;
    this.bookTxt = bookTxt;
    this.dayTimeInfo = dayTimeInfo;
    this.everydaySentenceLayout = everydaySentenceLayout;
    this.everydaySentenceTxt = everydaySentenceTxt;
    this.homeIvImooc = homeIvImooc;
    this.homeIvMore = homeIvMore;
    this.homeIvOralMore = homeIvOralMore;
    this.jumpToLessonChooseOne = jumpToLessonChooseOne;
    this.jumpToLessonChooseTwo = jumpToLessonChooseTwo;
    this.lastSentenceImg = lastSentenceImg;
    this.lessonStudyRecordTxt = lessonStudyRecordTxt;
    this.microLessonMore = microLessonMore;
    this.microLessonRecycler = microLessonRecycler;
    this.newsMore = newsMore;
    this.newsRecycler = newsRecycler;
    this.nextSentenceImg = nextSentenceImg;
    this.oralShowMoreTxt = oralShowMoreTxt;
    this.oralshowRecycler = oralshowRecycler;
    this.passLevelTxt = passLevelTxt;
    this.passThroughBtn = passThroughBtn;
    this.passThroughImage = passThroughImage;
    this.portalPageHeadTitle = portalPageHeadTitle;
    this.portalPageRelative = portalPageRelative;
    this.portalPageScroll = portalPageScroll;
    this.startLessonBtnBook = startLessonBtnBook;
    this.startLessonImageBook = startLessonImageBook;
    this.timePartOne = timePartOne;
    this.timePartThree = timePartThree;
    this.timePartTwo = timePartTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortalPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the addView branch below is never reached. The caller must
    // add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. A given parent only supplies layout parameters for
    // the new root, and inflate returns that root rather than the parent. bind therefore always
    // receives the layout's own root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_portal_page, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent is dereferenced here, so a parent
      // must be passed in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of a fragment_portal_page tree. Any tree whose root is a
   * RelativeLayout and which contains all the ids below is accepted.
   */
  @NonNull
  public static FragmentPortalPageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and leaves id
    // holding the id that failed. When every lookup succeeds, the return inside the block exits
    // the method, so the code after the block never runs.
    missingId: {
      id = R.id.bookImage;
      // findChildViewById searches the root's descendants and gives null when no view has the id.
      // The generic result is cast to the declared type on assignment.
      ImageView bookImage = ViewBindings.findChildViewById(rootView, id);
      if (bookImage == null) {
        break missingId;
      }

      // The checks run in this order, so if both bookTxt and time_part_two are absent, the
      // exception names bookTxt. Reordering these blocks changes which id gets reported.
      id = R.id.bookTxt;
      TextView bookTxt = ViewBindings.findChildViewById(rootView, id);
      if (bookTxt == null) {
        break missingId;
      }

      id = R.id.day_time_info;
      LinearLayout dayTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (dayTimeInfo == null) {
        break missingId;
      }

      id = R.id.everyday_sentence_layout;
      LinearLayout everydaySentenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (everydaySentenceLayout == null) {
        break missingId;
      }

      id = R.id.everyday_sentence_txt;
      MyTextView everydaySentenceTxt = ViewBindings.findChildViewById(rootView, id);
      if (everydaySentenceTxt == null) {
        break missingId;
      }

      id = R.id.home_iv_imooc;
      ImageView homeIvImooc = ViewBindings.findChildViewById(rootView, id);
      if (homeIvImooc == null) {
        break missingId;
      }

      id = R.id.home_iv_more;
      ImageView homeIvMore = ViewBindings.findChildViewById(rootView, id);
      if (homeIvMore == null) {
        break missingId;
      }

      id = R.id.home_iv_oral_more;
      ImageView homeIvOralMore = ViewBindings.findChildViewById(rootView, id);
      if (homeIvOralMore == null) {
        break missingId;
      }

      id = R.id.jump_to_lesson_choose_one;
      TextView jumpToLessonChooseOne = ViewBindings.findChildViewById(rootView, id);
      if (jumpToLessonChooseOne == null) {
        break missingId;
      }

      id = R.id.jump_to_lesson_choose_two;
      ImageView jumpToLessonChooseTwo = ViewBindings.findChildViewById(rootView, id);
      if (jumpToLessonChooseTwo == null) {
        break missingId;
      }

      id = R.id.last_sentence_img;
      ImageView lastSentenceImg = ViewBindings.findChildViewById(rootView, id);
      if (lastSentenceImg == null) {
        break missingId;
      }

      id = R.id.lessonStudyRecordTxt;
      TextView lessonStudyRecordTxt = ViewBindings.findChildViewById(rootView, id);
      if (lessonStudyRecordTxt == null) {
        break missingId;
      }

      id = R.id.microLessonMore;
      TextView microLessonMore = ViewBindings.findChildViewById(rootView, id);
      if (microLessonMore == null) {
        break missingId;
      }

      id = R.id.microLessonRecycler;
      RecyclerView microLessonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (microLessonRecycler == null) {
        break missingId;
      }

      id = R.id.newsMore;
      TextView newsMore = ViewBindings.findChildViewById(rootView, id);
      if (newsMore == null) {
        break missingId;
      }

      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
        break missingId;
      }

      id = R.id.next_sentence_img;
      ImageView nextSentenceImg = ViewBindings.findChildViewById(rootView, id);
      if (nextSentenceImg == null) {
        break missingId;
      }

      id = R.id.oralShowMoreTxt;
      TextView oralShowMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (oralShowMoreTxt == null) {
        break missingId;
      }

      id = R.id.oralshowRecycler;
      RecyclerView oralshowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (oralshowRecycler == null) {
        break missingId;
      }

      id = R.id.passLevelTxt;
      TextView passLevelTxt = ViewBindings.findChildViewById(rootView, id);
      if (passLevelTxt == null) {
        break missingId;
      }

      id = R.id.pass_through_btn;
      ImageView passThroughBtn = ViewBindings.findChildViewById(rootView, id);
      if (passThroughBtn == null) {
        break missingId;
      }

      id = R.id.pass_through_image;
      ImageView passThroughImage = ViewBindings.findChildViewById(rootView, id);
      if (passThroughImage == null) {
        break missingId;
      }

      id = R.id.portal_page_head_title;
      TextView portalPageHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (portalPageHeadTitle == null) {
        break missingId;
      }

      id = R.id.portal_page_relative;
      RelativeLayout portalPageRelative = ViewBindings.findChildViewById(rootView, id);
      if (portalPageRelative == null) {
        break missingId;
      }

      id = R.id.portal_page_scroll;
      ScrollView portalPageScroll = ViewBindings.findChildViewById(rootView, id);
      if (portalPageScroll == null) {
        break missingId;
      }

      id = R.id.start_lesson_btn_book;
      ImageView startLessonBtnBook = ViewBindings.findChildViewById(rootView, id);
      if (startLessonBtnBook == null) {
        break missingId;
      }

      id = R.id.start_lesson_image_book;
      ImageView startLessonImageBook = ViewBindings.findChildViewById(rootView, id);
      if (startLessonImageBook == null) {
        break missingId;
      }

      id = R.id.time_part_one;
      TextView timePartOne = ViewBindings.findChildViewById(rootView, id);
      if (timePartOne == null) {
        break missingId;
      }

      id = R.id.time_part_three;
      TextView timePartThree = ViewBindings.findChildViewById(rootView, id);
      if (timePartThree == null) {
        break missingId;
      }

      id = R.id.time_part_two;
      TextView timePartTwo = ViewBindings.findChildViewById(rootView, id);
      if (timePartTwo == null) {
        break missingId;
      }

      // Reached only after all thirty lookups returned non-null. The cast of rootView throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentPortalPageBinding((RelativeLayout) rootView, bookImage, bookTxt,
          dayTimeInfo, everydaySentenceLayout, everydaySentenceTxt, homeIvImooc, homeIvMore,
          homeIvOralMore, jumpToLessonChooseOne, jumpToLessonChooseTwo, lastSentenceImg,
          lessonStudyRecordTxt, microLessonMore, microLessonRecycler, newsMore, newsRecycler,
          nextSentenceImg, oralShowMoreTxt, oralshowRecycler, passLevelTxt, passThroughBtn,
          passThroughImage, portalPageHeadTitle, portalPageRelative, portalPageScroll,
          startLessonBtnBook, startLessonImageBook, timePartOne, timePartThree, timePartTwo);
    }
    // Gives the full name in package:type/entry form, for example
    // com.garderel.jplistensimple:id/bookTxt, so the message names the exact id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing view. With time_part_two absent, for example, the message is
    // "Missing required view with ID: com.garderel.jplistensimple:id/time_part_two".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
