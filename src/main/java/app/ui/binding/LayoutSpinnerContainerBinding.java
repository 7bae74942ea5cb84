/*
 * Binds the layout_spinner_container layout, a LinearLayoutCompat root with two spinners, into a
 * holder; the root is exposed both as root and as container. inflate creates the tree and hands it
 * to bind. bind resolves the spinners by ID before casting the root, throwing on the first spinner
 * not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class LayoutSpinnerContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat root;

  /**
   * Field names differ from the layout IDs: periods is found by R.id.spPeriods and students by
   * R.id.spStudents.
   */
  @NonNull
  public final AppCompatSpinner periods;

  @NonNull
  public final AppCompatSpinner students;

  @NonNull
  public final LinearLayoutCompat container;

  public LayoutSpinnerContainerBinding(@NonNull LinearLayoutCompat root,
      @NonNull AppCompatSpinner periods, @NonNull AppCompatSpinner students,
      @NonNull LinearLayoutCompat container) {
    this.root = root;
    this.periods = periods;
    this.students = students;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static LayoutSpinnerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpinnerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent affects layout params only; attaching is handled below, so bind always sees the
    // LinearLayoutCompat root.
    View root = inflater.inflate(R.layout.layout_spinner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is spPeriods, then spStudents. If both are absent, the message names spPeriods.
   */
  @NonNull
  public static LayoutSpinnerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.spPeriods;
      AppCompatSpinner periods = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (periods == null) {
        break missingId;
      }

      id = R.id.spStudents;
      AppCompatSpinner students = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (students == null) {
        break missingId;
      }

      // The cast comes after both spinner lookups, so a missing spinner is reported before a wrong
      // root type would be.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      return new LayoutSpinnerContainerBinding((LinearLayoutCompat) rootView, periods, students,
          container);
    }
    // The message carries the resource name of the ID, ending in id/spPeriods or id/spStudents,
    // not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
