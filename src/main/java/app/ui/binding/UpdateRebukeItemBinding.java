/*
 * Binds the item_update_rebuke layout, a ConstraintLayout root plus five child views resolved by
 * ID in bind. Both inflate overloads inflate the layout and hand the root to bind, while bind
 * alone serves already inflated views. A missing child stops binding with a NullPointerException
 * that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class UpdateRebukeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutRebuke;

  /**
   * Typed as plain View, so a view of any class found under the separator ID is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final TextView textComment;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLesson;

  public UpdateRebukeItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final LinearLayout layoutRebuke, @NonNull final View separator,
      @NonNull final TextView textComment, @NonNull final TextView textDate,
      @NonNull final TextView textLesson) {
    this.rootView = rootView;
    this.layoutRebuke = layoutRebuke;
    this.separator = separator;
    this.textComment = textComment;
    this.textDate = textDate;
    this.textLesson = textLesson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRebukeItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateRebukeItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the item's root, so bind can cast it to ConstraintLayout.
    final View root = inflater.inflate(R.layout.item_update_rebuke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateRebukeItemBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup share one error path; breaking out skips the
    // constructor call and leaves id at the failing ID.
    missingId: {
      id = R.id.layoutRebuke;
      final LinearLayout layoutRebuke = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebuke == null) {
        break missingId;
      }

      id = R.id.separator;
      final View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textComment;
      final TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      id = R.id.textDate;
      final TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textLesson;
      // Example: a layout lacking textLesson passes four lookups, then breaks with id set to
      // R.id.textLesson.
      final TextView textLesson = ViewBindings.findChildViewById(rootView, id);
      if (textLesson == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after all
      // child lookups have succeeded.
      return new UpdateRebukeItemBinding((ConstraintLayout) rootView, layoutRebuke, separator,
          textComment, textDate, textLesson);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
