/*
 * Binds the item_calendar_days layout: a LinearLayout root with seven included day views, each
 * wrapped in its own CalendarDayItemBinding. bind finds each day by id, passes the found view to
 * CalendarDayItemBinding.bind, and builds this binding only after all seven succeed; the first
 * missing id becomes the exception message. The root is exposed twice, as root and as rootView,
 * and both refer to the same object.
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

public final class ItemCalendarDaysBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Day fields are declared and looked up in alphabetical order, not week order: friday, monday,
   * saturday, sunday, thursday, tuesday, wednesday.
   */
  @NonNull
  public final CalendarDayItemBinding friday;

  @NonNull
  public final CalendarDayItemBinding monday;

  /**
   * Same LinearLayout as root; bind takes it by casting the root, not by searching for it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CalendarDayItemBinding saturday;

  @NonNull
  public final CalendarDayItemBinding sunday;

  @NonNull
  public final CalendarDayItemBinding thursday;

  @NonNull
  public final CalendarDayItemBinding tuesday;

  @NonNull
  public final CalendarDayItemBinding wednesday;

  /**
   * The first and fourth parameters are both LinearLayout; bind passes the root to each, but a
   * direct caller could pass two different views and the fields would then differ.
   */
  public ItemCalendarDaysBinding(@NonNull LinearLayout root, @NonNull CalendarDayItemBinding friday,
      @NonNull CalendarDayItemBinding monday, @NonNull LinearLayout rootView,
      @NonNull CalendarDayItemBinding saturday, @NonNull CalendarDayItemBinding sunday,
      @NonNull CalendarDayItemBinding thursday, @NonNull CalendarDayItemBinding tuesday,
      @NonNull CalendarDayItemBinding wednesday) {
    this.root = root;
    this.friday = friday;
    this.monday = monday;
    this.rootView = rootView;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_calendar_days, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarDaysBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.friday;
      // Kept as a plain View because the views inside the day are bound by the nested binding.
      View friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }
      // The nested bind can throw its own missing-view exception for ids inside the day layout, so
      // a faulty friday item fails before monday is even searched.
      CalendarDayItemBinding binding_friday = CalendarDayItemBinding.bind(friday);

      id = R.id.monday;
      View monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_monday = CalendarDayItemBinding.bind(monday);

      // Cast instead of lookup, so this step cannot break out of the block; a root that is not a
      // LinearLayout throws ClassCastException.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.saturday;
      View saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_saturday = CalendarDayItemBinding.bind(saturday);

      id = R.id.sunday;
      View sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_sunday = CalendarDayItemBinding.bind(sunday);

      id = R.id.thursday;
      View thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_thursday = CalendarDayItemBinding.bind(thursday);

      id = R.id.tuesday;
      View tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_tuesday = CalendarDayItemBinding.bind(tuesday);

      id = R.id.wednesday;
      View wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }
      CalendarDayItemBinding binding_wednesday = CalendarDayItemBinding.bind(wednesday);

      // The root is cast again for the first argument, so root and rootView hold one object.
      return new ItemCalendarDaysBinding((LinearLayout) rootView, binding_friday, binding_monday,
          rootView_, binding_saturday, binding_sunday, binding_thursday, binding_tuesday,
          binding_wednesday);
    }
    // id holds the last id assigned, which is the day that was not found; for example,
    // R.id.saturday when friday and monday were found but saturday was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
