/*
 * Binds the activity_calendar layout, whose LinearLayout root holds a CalendarView from a calendar
 * library, two TextViews and an included header. inflate produces the view tree, and bind resolves
 * the four IDs in order. bind wraps the header in its nested HeadViewBinding, then either builds
 * the binding or throws naming the first missing ID.
 */
package com.garderel.jplistensimple.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.commonlibrary.databinding.HeadViewBinding;
import com.garderel.jplistensimple.R;
import com.othershe.calendarview.weiget.CalendarView;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final TextView chooseDate;

  @NonNull
  public final TextView timeTitle;

  /**
   * Nested binding for the included header rather than a plain View; the header's own children are
   * reached through it.
   */
  @NonNull
  public final HeadViewBinding top;

  private ActivityCalendarBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar,
      @NonNull TextView chooseDate, @NonNull TextView timeTitle, @NonNull HeadViewBinding top) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.chooseDate = chooseDate;
    this.timeTitle = timeTitle;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.choose_date;
      TextView chooseDate = ViewBindings.findChildViewById(rootView, id);
      if (chooseDate == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      // The header is looked up as a plain View first, so the null check can report R.id.top
      // before HeadViewBinding.bind runs on it.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      HeadViewBinding binding_top = HeadViewBinding.bind(top);

      return new ActivityCalendarBinding((LinearLayout) rootView, calendar, chooseDate, timeTitle,
          binding_top);
    }
    // Only reached after a break, with id equal to the first lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
