/*
 * Binds a row layout that holds seven included day-of-week views, each wrapped in its own
 * CalendarDayOfWeekItemBinding, together with its LinearLayout root. bind finds each included view
 * by id and binds it at once, working in alphabetical order of the day names rather than calendar
 * order. It throws naming the first id it cannot find. A failure inside a nested bind is raised by
 * that nested binding before the remaining days are checked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class ItemCalendarDaysOfWeekBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each day field wraps a different included view, so views inside a day are reached through that
   * day's binding.
   */
  @NonNull
  public final CalendarDayOfWeekItemBinding friday;

  @NonNull
  public final CalendarDayOfWeekItemBinding monday;

  /**
   * Same instance as rootView, set by casting the root in bind.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CalendarDayOfWeekItemBinding saturday;

  @NonNull
  public final CalendarDayOfWeekItemBinding sunday;

  @NonNull
  public final CalendarDayOfWeekItemBinding thursday;

  @NonNull
  public final CalendarDayOfWeekItemBinding tuesday;

  @NonNull
  public final CalendarDayOfWeekItemBinding wednesday;

  /**
   * Parameters follow the field order, which is alphabetical, not Monday first; all seven days
   * share one type, so days passed in swapped positions still compile.
   */
  public ItemCalendarDaysOfWeekBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarDayOfWeekItemBinding friday, @NonNull CalendarDayOfWeekItemBinding monday,
      @NonNull LinearLayout rootLayout, @NonNull CalendarDayOfWeekItemBinding saturday,
      @NonNull CalendarDayOfWeekItemBinding sunday, @NonNull CalendarDayOfWeekItemBinding thursday,
      @NonNull CalendarDayOfWeekItemBinding tuesday,
      @NonNull CalendarDayOfWeekItemBinding wednesday) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.rootLayout = rootLayout;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the row root; attaching it to parent, when
    // asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_calendar_days_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDaysOfWeekBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Order of checks: friday, monday, then the root cast, then saturday, sunday, thursday,
    // tuesday, wednesday; with sunday and tuesday both missing, the error names sunday.
    missingId: {
      id = R.id.friday;
      View friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }
      // The nested bind runs right after the lookup, so it may throw with an id from the day
      // item's own layout before later days are searched.
      CalendarDayOfWeekItemBinding binding_friday = CalendarDayOfWeekItemBinding.bind(friday);

      id = R.id.monday;
      View monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_monday = CalendarDayOfWeekItemBinding.bind(monday);

      // Cast rather than looked up; a root that is not a LinearLayout throws ClassCastException at
      // this point, after friday and monday have been bound.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.saturday;
      View saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_saturday = CalendarDayOfWeekItemBinding.bind(saturday);

      id = R.id.sunday;
      View sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_sunday = CalendarDayOfWeekItemBinding.bind(sunday);

      id = R.id.thursday;
      View thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_thursday = CalendarDayOfWeekItemBinding.bind(thursday);

      id = R.id.tuesday;
      View tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_tuesday = CalendarDayOfWeekItemBinding.bind(tuesday);

      id = R.id.wednesday;
      View wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }
      CalendarDayOfWeekItemBinding binding_wednesday = CalendarDayOfWeekItemBinding.bind(wednesday);

      // The root is cast again for the rootView argument, which gives the same object as
      // rootLayout.
      return new ItemCalendarDaysOfWeekBinding((LinearLayout) rootView, binding_friday,
          binding_monday, rootLayout, binding_saturday, binding_sunday, binding_thursday,
          binding_tuesday, binding_wednesday);
    }
    // Reached only when a day's view is missing; id is then the id of that day.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
