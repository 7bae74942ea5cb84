/*
 * Binds a small item layout with a ConstraintLayout root, holding an icon and a name text, into
 * typed fields. inflate creates the tree and calls bind, which looks up the two views by id and
 * throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class StudentSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icStudent;

  /**
   * The view under id textStudentName must be an AppCompatTextView or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textStudentName;

  public StudentSpinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icStudent, @NonNull AppCompatTextView textStudentName) {
    this.rootView = rootView;
    this.icStudent = icStudent;
    this.textStudentName = textStudentName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so bind receives the item root itself; it is added to
    // parent only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.student_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentSpinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // icStudent is checked before textStudentName, so when both are missing only icStudent is
    // reported.
    missingId: {
      id = R.id.icStudent;
      ImageView icStudent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icStudent == null) {
        break missingId;
      }

      id = R.id.textStudentName;
      AppCompatTextView textStudentName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textStudentName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is not covered by the missing-id check; a root of
      // another class throws ClassCastException.
      return new StudentSpinnerItemBinding((ConstraintLayout) rootView, icStudent, textStudentName);
    }
    // id holds the missing view's id here, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
