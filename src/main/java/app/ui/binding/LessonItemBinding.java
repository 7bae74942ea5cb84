/*
 * Turns the lesson_item layout into a typed holder of its FrameLayout root and six TextViews. Both
 * inflate overloads end in bind, which looks the six views up under the root in a fixed order and
 * fails fast on the first one the layout lacks, so a built binding never holds a null view. The
 * single-argument inflate inflates without a parent and without attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

/**
 * Binds lesson_item, a lesson row of the schedule: name, rings, room, group and teacher.
 */
public final class LessonItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView subjectName;

  @NonNull
  public final TextView rings;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView roomDelimiter;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView teacher;

  public LessonItemBinding(@NonNull final FrameLayout rootView, @NonNull final TextView subjectName, @NonNull final TextView rings, @NonNull final TextView room, @NonNull final TextView roomDelimiter, @NonNull final TextView group, @NonNull final TextView teacher) {
    this.rootView = rootView;
    this.subjectName = subjectName;
    this.rings = rings;
    this.room = room;
    this.roomDelimiter = roomDelimiter;
    this.group = group;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false here keeps the returned view the row root itself, where true would make the
    // inflater return the parent, so bind gets the FrameLayout. The parent still supplies layout
    // params. Attaching is done by hand when asked, and that needs a non-null parent.
    final View root = inflater.inflate(R.layout.lesson_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull final View rootView) {
    // Holds the id being looked up, so after a break it still names the missing view. Lookups run
    // subjectName, rings, room, roomDelimiter, group, teacher, so when several are missing only
    // the first is reported.
    int id;
    missingId: {
      id = R.id.subjectName;
      final TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.rings;
      final TextView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      id = R.id.room;
      final TextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomDelimiter;
      final TextView roomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (roomDelimiter == null) {
        break missingId;
      }

      id = R.id.group;
      final TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.teacher;
      final TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException even when
      // all six children were found.
      return new LessonItemBinding((FrameLayout) rootView, subjectName, rings, room, roomDelimiter, group, teacher);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
