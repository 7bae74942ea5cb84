/*
 * Exposes the views of the bottom_sheet_school_selection layout, whose root is a
 * LinearLayoutCompat. bind checks seven child views by ID in declaration order, then builds the
 * binding. The root itself is stored twice, as rootView and as sheetRoot, so both fields refer to
 * the same object. Inflation through either inflate method always passes the new root through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class SchoolSelectionSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an ID lookup.
   */
  @NonNull
  public final LinearLayoutCompat sheetRoot;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatTextView currentSchool;

  @NonNull
  public final AppCompatImageView done;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  public SchoolSelectionSheetBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatImageView back, @NonNull final LinearLayoutCompat sheetRoot,
      @NonNull final AppCompatImageView close,
      @NonNull final AppCompatTextView currentSchool, @NonNull final AppCompatImageView done,
      @NonNull final RecyclerView list, @NonNull final AppCompatTextView title,
      @NonNull final ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.back = back;
    this.sheetRoot = sheetRoot;
    this.close = close;
    this.currentSchool = currentSchool;
    this.done = done;
    this.list = list;
    this.title = title;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SchoolSelectionSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root receives no layout params from a container during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSelectionSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, which bind needs; attaching is done
    // separately below.
    final View root = inflater.inflate(R.layout.bottom_sheet_school_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSelectionSheetBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      final AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The cast runs after the back lookup, so a missing back is reported first, and a root of
      // the wrong type surfaces as ClassCastException only once back has been found.
      final LinearLayoutCompat sheetRoot = (LinearLayoutCompat) rootView;

      id = R.id.close;
      final AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.currentSchool;
      final AppCompatTextView currentSchool = ViewBindings.findChildViewById(rootView, id);
      if (currentSchool == null) {
        break missingId;
      }

      id = R.id.done;
      final AppCompatImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.list;
      final RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      final AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      final ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null, so no field of the result is null.
      return new SchoolSelectionSheetBinding(sheetRoot, back, sheetRoot, close,
          currentSchool, done, list, title, titleLayout);
    }
    // Example: if list is missing, id was last set to R.id.list, so the exception message ends
    // with that ID's resource name rather than a number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
