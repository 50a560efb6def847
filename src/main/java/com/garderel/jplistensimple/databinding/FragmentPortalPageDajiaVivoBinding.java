/*
 * Binds the fragment_portal_page_dajia_vivo layout into one object holding fifteen typed child
 * views and a RelativeLayout root. The two inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each child by id and builds the binding only when none is missing;
 * otherwise it throws a NullPointerException naming the first absent id. Several field names match
 * FragmentPortalPageBinding, but the sets of views and some types differ, so the two classes are
 * not interchangeable.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garderel.jplistensimple.R;

public final class FragmentPortalPageDajiaVivoBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. bind requires it to be a RelativeLayout and casts it before
   * calling the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A TextView here, where FragmentPortalPageBinding holds ImageViews under home_iv_* ids. The
   * widget under home_tv_imooc must be a TextView, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TextView homeTvImooc;

  @NonNull
  public final TextView homeTvMore;

  @NonNull
  public final TextView homeTvOralMore;

  @NonNull
  public final TextView lessonStudyRecordTxt;

  @NonNull
  public final RecyclerView microLessonRecycler;

  @NonNull
  public final RecyclerView newsRecycler;

  @NonNull
  public final RecyclerView oralshowRecycler;

  @NonNull
  public final TextView passLevelTxt;

  @NonNull
  public final ImageView passThroughImage;

  @NonNull
  public final TextView portalPageHeadTitle;

  @NonNull
  public final RelativeLayout portalPageRelative;

  @NonNull
  public final ScrollView portalPageScroll;

  /**
   * Declared as the androidx CardView, so the layout must use that class or a subclass under
   * pp_cv_study. The same holds for ppCvWord under pp_cv_word.
   */
  @NonNull
  public final CardView ppCvStudy;

  @NonNull
  public final CardView ppCvWord;

  @NonNull
  public final ImageView startLessonImageBook;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentPortalPageDajiaVivoBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView homeTvImooc, @NonNull TextView homeTvMore, @NonNull TextView homeTvOralMore,
      @NonNull TextView lessonStudyRecordTxt, @NonNull RecyclerView microLessonRecycler,
      @NonNull RecyclerView newsRecycler, @NonNull RecyclerView oralshowRecycler,
      @NonNull TextView passLevelTxt, @NonNull ImageView passThroughImage,
      @NonNull TextView portalPageHeadTitle, @NonNull RelativeLayout portalPageRelative,
      @NonNull ScrollView portalPageScroll, @NonNull CardView ppCvStudy, @NonNull CardView ppCvWord,
      @NonNull ImageView startLessonImageBook) {
    this.rootView = rootView;
    this.homeTvImooc = homeTvImooc;
    this.homeTvMore = homeTvMore;
    this.homeTvOralMore = homeTvOralMore;
    this.lessonStudyRecordTxt = lessonStudyRecordTxt;
    this.microLessonRecycler = microLessonRecycler;
    this.newsRecycler = newsRecycler;
    this.oralshowRecycler = oralshowRecycler;
    this.passLevelTxt = passLevelTxt;
    this.passThroughImage = passThroughImage;
    this.portalPageHeadTitle = portalPageHeadTitle;
    this.portalPageRelative = portalPageRelative;
    this.portalPageScroll = portalPageScroll;
    this.ppCvStudy = ppCvStudy;
    this.ppCvWord = ppCvWord;
    this.startLessonImageBook = startLessonImageBook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortalPageDajiaVivoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so nothing is attached and the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortalPageDajiaVivoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the returned view is the layout root. A given
    // parent only contributes layout parameters; the attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_portal_page_dajia_vivo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent is used directly here, so it must not be
      // null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortalPageDajiaVivoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still set to the failing id. A complete set
    // of views leaves the method through the return inside the block.
    missingId: {
      id = R.id.home_tv_imooc;
      TextView homeTvImooc = ViewBindings.findChildViewById(rootView, id);
      if (homeTvImooc == null) {
        break missingId;
      }

      id = R.id.home_tv_more;
      TextView homeTvMore = ViewBindings.findChildViewById(rootView, id);
      if (homeTvMore == null) {
        break missingId;
      }

      id = R.id.home_tv_oral_more;
      TextView homeTvOralMore = ViewBindings.findChildViewById(rootView, id);
      if (homeTvOralMore == null) {
        break missingId;
      }

      id = R.id.lessonStudyRecordTxt;
      TextView lessonStudyRecordTxt = ViewBindings.findChildViewById(rootView, id);
      if (lessonStudyRecordTxt == null) {
        break missingId;
      }

      id = R.id.microLessonRecycler;
      RecyclerView microLessonRecycler = ViewBindings.findChildViewById(rootView, id);
      if (microLessonRecycler == null) {
        break missingId;
      }

      id = R.id.newsRecycler;
      RecyclerView newsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (newsRecycler == null) {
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

      id = R.id.pp_cv_study;
      CardView ppCvStudy = ViewBindings.findChildViewById(rootView, id);
      if (ppCvStudy == null) {
        break missingId;
      }

      id = R.id.pp_cv_word;
      CardView ppCvWord = ViewBindings.findChildViewById(rootView, id);
      if (ppCvWord == null) {
        break missingId;
      }

      id = R.id.start_lesson_image_book;
      ImageView startLessonImageBook = ViewBindings.findChildViewById(rootView, id);
      if (startLessonImageBook == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root cast throws ClassCastException
      // for a non-RelativeLayout root.
      return new FragmentPortalPageDajiaVivoBinding((RelativeLayout) rootView, homeTvImooc,
          homeTvMore, homeTvOralMore, lessonStudyRecordTxt, microLessonRecycler, newsRecycler,
          oralshowRecycler, passLevelTxt, passThroughImage, portalPageHeadTitle,
          portalPageRelative, portalPageScroll, ppCvStudy, ppCvWord, startLessonImageBook);
    }
    // Builds the full package:type/entry name, for example
    // com.garderel.jplistensimple:id/pp_cv_word, which is more useful in a crash report than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in the order above is reported, even when several views are
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
