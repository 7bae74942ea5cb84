/*
 * Binds the item_lesson_marks layout, a ConstraintLayout root with a delimiter view, three text
 * views and a RecyclerView, into one holder of typed references. inflate builds the tree and
 * passes the root to bind. bind resolves the five children by ID in a fixed order and returns the
 * holder, or throws naming the first ID it could not find. The RecyclerView is only located here;
 * this class sets no adapter or layout manager on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemLessonMarksBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A plain View, found by ID without a cast.
   */
  @NonNull
  public final View delimiter;

  @NonNull
  public final TextView meanTitle;

  @NonNull
  public final RecyclerView recyclerMarks;

  @NonNull
  public final TextView textAverage;

  @NonNull
  public final TextView textLessonName;

  public ItemLessonMarksBinding(@NonNull ConstraintLayout root, @NonNull View delimiter,
      @NonNull TextView meanTitle, @NonNull RecyclerView recyclerMarks,
      @NonNull TextView textAverage, @NonNull TextView textLessonName) {
    this.root = root;
    this.delimiter = delimiter;
    this.meanTitle = meanTitle;
    this.recyclerMarks = recyclerMarks;
    this.textAverage = textAverage;
    this.textLessonName = textLessonName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLessonMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLessonMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the view passed to bind is always this
    // layout's ConstraintLayout root.
    View root = inflater.inflate(R.layout.item_lesson_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, a layout with delimiter and meanTitle but no recyclerMarks stops at the third
   * lookup, leaving id equal to R.id.recyclerMarks for the message below.
   */
  @NonNull
  public static ItemLessonMarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.delimiter;
      View delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.meanTitle;
      TextView meanTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (meanTitle == null) {
        break missingId;
      }

      id = R.id.recyclerMarks;
      // The view with this ID must be a RecyclerView or a subclass. Another type throws
      // ClassCastException instead of the missing-ID error.
      RecyclerView recyclerMarks = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMarks == null) {
        break missingId;
      }

      id = R.id.textAverage;
      TextView textAverage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAverage == null) {
        break missingId;
      }

      id = R.id.textLessonName;
      TextView textLessonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLessonName == null) {
        break missingId;
      }

      return new ItemLessonMarksBinding((ConstraintLayout) rootView, delimiter, meanTitle,
          recyclerMarks, textAverage, textLessonName);
    }
    // Only the first missing child is named; the lookups after it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
