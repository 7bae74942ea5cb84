/*
 * Holds typed references to the nine child views of the item_extra_lesson_schedule layout under a
 * FrameLayout root. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an existing view to bind directly. bind resolves each child by
 * ID in a fixed order and either returns a fully populated binding or throws, so a returned
 * instance never has a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ExtraLessonScheduleItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView additionalAppointment;

  @NonNull
  public final TextView additionalDescription;

  /**
   * Typed as plain View, so a view of any class under this ID satisfies the lookup.
   */
  @NonNull
  public final View filler;

  @NonNull
  public final TextView groupShort;

  @NonNull
  public final TextView roomDelimiter;

  @NonNull
  public final TextView roomInfo;

  @NonNull
  public final TextView scheduleAdditionalName;

  @NonNull
  public final TextView scheduleAdditionalRings;

  @NonNull
  public final TextView teacher;

  public ExtraLessonScheduleItemBinding(@NonNull final FrameLayout rootView,
      @NonNull final AppCompatTextView additionalAppointment,
      @NonNull final TextView additionalDescription, @NonNull final View filler,
      @NonNull final TextView groupShort, @NonNull final TextView roomDelimiter,
      @NonNull final TextView roomInfo, @NonNull final TextView scheduleAdditionalName,
      @NonNull final TextView scheduleAdditionalRings, @NonNull final TextView teacher) {
    this.rootView = rootView;
    this.additionalAppointment = additionalAppointment;
    this.additionalDescription = additionalDescription;
    this.filler = filler;
    this.groupShort = groupShort;
    this.roomDelimiter = roomDelimiter;
    this.roomInfo = roomInfo;
    this.scheduleAdditionalName = scheduleAdditionalName;
    this.scheduleAdditionalRings = scheduleAdditionalRings;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtraLessonScheduleItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container, and the false flag
    // means parent.addView is never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtraLessonScheduleItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.item_extra_lesson_schedule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtraLessonScheduleItemBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each lookup stores its ID in id before searching, so when break missingId leaves the block,
    // id still holds the ID that failed; for example, if roomInfo is absent, the five lookups
    // before it succeed and the message names the roomInfo resource.
    missingId: {
      id = R.id.additionalAppointment;
      // The generic findChildViewById result is assigned to the declared type, so a view of
      // another class under this ID throws ClassCastException instead of producing null.
      final AppCompatTextView additionalAppointment =
          ViewBindings.findChildViewById(rootView, id);
      if (additionalAppointment == null) {
        break missingId;
      }

      id = R.id.additionalDescription;
      final TextView additionalDescription = ViewBindings.findChildViewById(rootView, id);
      if (additionalDescription == null) {
        break missingId;
      }

      id = R.id.filler;
      final View filler = ViewBindings.findChildViewById(rootView, id);
      if (filler == null) {
        break missingId;
      }

      id = R.id.groupShort;
      final TextView groupShort = ViewBindings.findChildViewById(rootView, id);
      if (groupShort == null) {
        break missingId;
      }

      id = R.id.roomDelimiter;
      final TextView roomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (roomDelimiter == null) {
        break missingId;
      }

      id = R.id.roomInfo;
      final TextView roomInfo = ViewBindings.findChildViewById(rootView, id);
      if (roomInfo == null) {
        break missingId;
      }

      id = R.id.scheduleAdditionalName;
      final TextView scheduleAdditionalName = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAdditionalName == null) {
        break missingId;
      }

      id = R.id.scheduleAdditionalRings;
      final TextView scheduleAdditionalRings = ViewBindings.findChildViewById(rootView, id);
      if (scheduleAdditionalRings == null) {
        break missingId;
      }

      id = R.id.teacher;
      final TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast requires the inflated root to be
      // a FrameLayout.
      return new ExtraLessonScheduleItemBinding((FrameLayout) rootView, additionalAppointment,
          additionalDescription, filler, groupShort, roomDelimiter, roomInfo,
          scheduleAdditionalName, scheduleAdditionalRings, teacher);
    }
    // getResourceName yields a package:type/entry string, so the message names the ID rather than
    // its raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
