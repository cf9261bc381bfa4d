/*
 * Gives typed access to the children of the calendar layout: a CalendarLayout, a CalendarView,
 * seven numbered TextViews, a title TextView, a detail TextView and a RecyclerView. Both inflate
 * methods end in bind, and a caller may also pass bind a root it inflated itself. bind looks up
 * the twelve children in a fixed order and builds an instance only when every one is found.
 * Otherwise it throws with the resource name of the first missing ID. All fields are final and set
 * once in the private constructor, so every instance holds a full set of views taken from the same
 * root.
 */
package com.p.a_b.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.p.a_b.common.R;

/**
 * 用于日历界面的，农历显示
 */
public final class CalenderWeatherLayoutBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; bind casts the passed root to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final TextView nongliInfo1;

  @NonNull
  public final TextView nongliInfo2;

  @NonNull
  public final TextView nongliInfo3;

  @NonNull
  public final TextView nongliInfo4;

  @NonNull
  public final TextView nongliInfo5;

  @NonNull
  public final TextView nongliInfo6;

  @NonNull
  public final TextView nongliInfo7;

  @NonNull
  public final TextView titleCalenderTxt;

  @NonNull
  public final TextView xingzuoDetails;

  /**
   * List child found under the root; this class sets no adapter or layout manager on it, so any
   * such setup happens in the calling code.
   */
  @NonNull
  public final RecyclerView xingzuoInfoDetailsList;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private CalenderWeatherLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull TextView nongliInfo1, @NonNull TextView nongliInfo2, @NonNull TextView nongliInfo3,
      @NonNull TextView nongliInfo4, @NonNull TextView nongliInfo5, @NonNull TextView nongliInfo6,
      @NonNull TextView nongliInfo7, @NonNull TextView titleCalenderTxt,
      @NonNull TextView xingzuoDetails, @NonNull RecyclerView xingzuoInfoDetailsList) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.nongliInfo1 = nongliInfo1;
    this.nongliInfo2 = nongliInfo2;
    this.nongliInfo3 = nongliInfo3;
    this.nongliInfo4 = nongliInfo4;
    this.nongliInfo5 = nongliInfo5;
    this.nongliInfo6 = nongliInfo6;
    this.nongliInfo7 = nongliInfo7;
    this.titleCalenderTxt = titleCalenderTxt;
    this.xingzuoDetails = xingzuoDetails;
    this.xingzuoInfoDetailsList = xingzuoInfoDetailsList;
  }

  /**
   * Returns the stored root object itself, the view to set as content or to add to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with no attach, so layout attributes on the root have no container to
   * produce layout params from.
   */
  @NonNull
  public static CalenderWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalenderWeatherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by addView below, which means attachToParent set to true with a
    // null parent fails at that call.
    View root = inflater.inflate(R.layout.calender_weather_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the LinearLayout root of this layout; any other root type makes the
   * final cast throw ClassCastException even when all twelve children are found.
   */
  @NonNull
  public static CalenderWeatherLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one jumps out and is reported by its ID.
    int id;
    // Each step writes id before its lookup, so after a break, id holds the view that was not
    // found. For example, if nongli_info_3 is absent, the first four lookups succeed, the break
    // leaves that ID in id, and nothing after it is looked up.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.nongli_info_1;
      TextView nongliInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo1 == null) {
        break missingId;
      }

      id = R.id.nongli_info_2;
      TextView nongliInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo2 == null) {
        break missingId;
      }

      id = R.id.nongli_info_3;
      TextView nongliInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo3 == null) {
        break missingId;
      }

      id = R.id.nongli_info_4;
      TextView nongliInfo4 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo4 == null) {
        break missingId;
      }

      id = R.id.nongli_info_5;
      TextView nongliInfo5 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo5 == null) {
        break missingId;
      }

      id = R.id.nongli_info_6;
      TextView nongliInfo6 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo6 == null) {
        break missingId;
      }

      id = R.id.nongli_info_7;
      TextView nongliInfo7 = ViewBindings.findChildViewById(rootView, id);
      if (nongliInfo7 == null) {
        break missingId;
      }

      id = R.id.title_calender_txt;
      TextView titleCalenderTxt = ViewBindings.findChildViewById(rootView, id);
      if (titleCalenderTxt == null) {
        break missingId;
      }

      id = R.id.xingzuo_details;
      TextView xingzuoDetails = ViewBindings.findChildViewById(rootView, id);
      if (xingzuoDetails == null) {
        break missingId;
      }

      id = R.id.xingzuo_info_details_list;
      RecyclerView xingzuoInfoDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (xingzuoInfoDetailsList == null) {
        break missingId;
      }

      return new CalenderWeatherLayoutBinding((LinearLayout) rootView, calendarLayout, calendarView,
          nongliInfo1, nongliInfo2, nongliInfo3, nongliInfo4, nongliInfo5, nongliInfo6, nongliInfo7,
          titleCalenderTxt, xingzuoDetails, xingzuoInfoDetailsList);
    }
    // getResourceName turns the numeric ID into its full resource name, in the package:type/entry
    // form, so the message names the missing view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
