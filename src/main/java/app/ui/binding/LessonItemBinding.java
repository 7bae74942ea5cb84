package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

/**
 * Holds the views of one item_lesson_schedule row: a lesson of the schedule.
 */
public final class LessonItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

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

  public LessonItemBinding(@NonNull LinearLayout root, @NonNull TextView subjectName, @NonNull TextView rings, @NonNull TextView room, @NonNull TextView roomDelimiter, @NonNull TextView group, @NonNull TextView teacher) {
    this.root = root;
    this.subjectName = subjectName;
    this.rings = rings;
    this.room = room;
    this.roomDelimiter = roomDelimiter;
    this.group = group;
    this.teacher = teacher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_lesson_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.subjectName;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      id = R.id.rings;
      TextView rings = ViewBindings.findChildViewById(rootView, id);
      if (rings == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = ViewBindings.findChildViewById(rootView, id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomDelimiter;
      TextView roomDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (roomDelimiter == null) {
        break missingId;
      }

      id = R.id.group;
      TextView group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.teacher;
      TextView teacher = ViewBindings.findChildViewById(rootView, id);
      if (teacher == null) {
        break missingId;
      }

      return new LessonItemBinding((LinearLayout) rootView, subjectName, rings, room, roomDelimiter, group, teacher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
