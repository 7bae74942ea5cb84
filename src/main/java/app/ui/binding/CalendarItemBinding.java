/*
 * Holds typed references to the views of the calendar page layout, so callers reach the title, the
 * days-of-week header and six week rows without repeated lookups. Callers either inflate the
 * layout through one of the two inflate methods, which both end in bind, or hand an already
 * inflated root straight to bind. bind looks up each required child by ID, wraps the header and
 * each week row in its own binding object, and builds the instance only when every view is found.
 * The root must be a LinearLayout, and it is stored twice, as rootView and as calendarItem.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornetra.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CalendarItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as calendarItem, since bind passes the cast root
   * for both parameters.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout calendarItem;

  /**
   * Nested binding for the header row; its own bind runs inside this class's bind, so a view
   * missing within that row fails from there.
   */
  @NonNull
  public final ItemCalendarDaysOfWeekBinding calendarItemDaysOfWeek;

  @NonNull
  public final TextView calendarItemTitle;

  /**
   * Week rows one to six each wrap their own row view in a separate ItemCalendarDaysBinding of the
   * same type.
   */
  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek1;

  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek2;

  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek3;

  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek4;

  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek5;

  @NonNull
  public final ItemCalendarDaysBinding calendarItemWeek6;

  /**
   * calendarItem comes last in the parameter list even though its field is declared second; bind
   * relies on this order when it passes the root at both ends.
   */
  public CalendarItemBinding(@NonNull LinearLayout rootView,
      @NonNull ItemCalendarDaysOfWeekBinding calendarItemDaysOfWeek,
      @NonNull TextView calendarItemTitle, @NonNull ItemCalendarDaysBinding calendarItemWeek1,
      @NonNull ItemCalendarDaysBinding calendarItemWeek2,
      @NonNull ItemCalendarDaysBinding calendarItemWeek3,
      @NonNull ItemCalendarDaysBinding calendarItemWeek4,
      @NonNull ItemCalendarDaysBinding calendarItemWeek5,
      @NonNull ItemCalendarDaysBinding calendarItemWeek6,
      @NonNull LinearLayout calendarItem) {
    this.rootView = rootView;
    this.calendarItem = calendarItem;
    this.calendarItemDaysOfWeek = calendarItemDaysOfWeek;
    this.calendarItemTitle = calendarItemTitle;
    this.calendarItemWeek1 = calendarItemWeek1;
    this.calendarItemWeek2 = calendarItemWeek2;
    this.calendarItemWeek3 = calendarItemWeek3;
    this.calendarItemWeek4 = calendarItemWeek4;
    this.calendarItemWeek5 = calendarItemWeek5;
    this.calendarItemWeek6 = calendarItemWeek6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachment
    // is always false here and done explicitly below, so attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_calendar_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a view is missing the break leaves id holding
    // exactly that view's ID for the error message after the block.
    missingId: {
      id = R.id.calendarItemDaysOfWeek;
      // findChildViewById searches the views under rootView; a null result means the layout has no
      // such child.
      View calendarItemDaysOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemDaysOfWeek == null) {
        break missingId;
      }
      // Binding the header here means a failure inside its own lookups surfaces from that nested
      // bind, not from the missingId path of this method.
      ItemCalendarDaysOfWeekBinding binding_calendarItemDaysOfWeek = ItemCalendarDaysOfWeekBinding.bind(calendarItemDaysOfWeek);

      id = R.id.calendarItemTitle;
      TextView calendarItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (calendarItemTitle == null) {
        break missingId;
      }

      id = R.id.calendarItemWeek1;
      View calendarItemWeek1 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek1 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek1 = ItemCalendarDaysBinding.bind(calendarItemWeek1);

      id = R.id.calendarItemWeek2;
      View calendarItemWeek2 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek2 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek2 = ItemCalendarDaysBinding.bind(calendarItemWeek2);

      id = R.id.calendarItemWeek3;
      View calendarItemWeek3 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek3 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek3 = ItemCalendarDaysBinding.bind(calendarItemWeek3);

      id = R.id.calendarItemWeek4;
      View calendarItemWeek4 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek4 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek4 = ItemCalendarDaysBinding.bind(calendarItemWeek4);

      id = R.id.calendarItemWeek5;
      View calendarItemWeek5 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek5 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek5 = ItemCalendarDaysBinding.bind(calendarItemWeek5);

      id = R.id.calendarItemWeek6;
      View calendarItemWeek6 = ViewBindings.findChildViewById(rootView, id);
      if (calendarItemWeek6 == null) {
        break missingId;
      }
      ItemCalendarDaysBinding binding_calendarItemWeek6 = ItemCalendarDaysBinding.bind(calendarItemWeek6);

      // The cast assumes the layout's root element is a LinearLayout; another root type throws
      // ClassCastException rather than the missing-ID error.
      LinearLayout calendarItem = (LinearLayout) rootView;

      return new CalendarItemBinding(calendarItem, binding_calendarItemDaysOfWeek,
          calendarItemTitle, binding_calendarItemWeek1, binding_calendarItemWeek2,
          binding_calendarItemWeek3, binding_calendarItemWeek4, binding_calendarItemWeek5,
          binding_calendarItemWeek6, calendarItem);
    }
    // Turns the numeric ID into its resource name, such as package:id/calendarItemWeek3, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
