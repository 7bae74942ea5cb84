/*
 * Exposes the views of the bottom_sheet_support layout through final fields, with the
 * LinearLayoutCompat root held both as rootView and as sheetRoot. The inflate methods create the
 * view tree and delegate to bind, which resolves ten child views by ID in declaration order. The
 * first missing ID stops the lookups and raises a NullPointerException naming it; otherwise every
 * field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class SupportSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView back;

  /**
   * Alias of rootView, filled by casting the root in bind.
   */
  @NonNull
  public final LinearLayoutCompat sheetRoot;

  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final AppCompatImageView done;

  /**
   * The binding only stores these text views; setting their text or click handling is left to the
   * code that uses it.
   */
  @NonNull
  public final TextView emailLink;

  @NonNull
  public final TextView phoneLink;

  @NonNull
  public final TextView supportDescription;

  @NonNull
  public final TextView supportLink;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView workHours;

  public SupportSheetBinding(@NonNull final LinearLayoutCompat rootView,
      @NonNull final AppCompatImageView back, @NonNull final LinearLayoutCompat sheetRoot,
      @NonNull final AppCompatImageView close,
      @NonNull final AppCompatImageView done, @NonNull final TextView emailLink,
      @NonNull final TextView phoneLink, @NonNull final TextView supportDescription,
      @NonNull final TextView supportLink, @NonNull final AppCompatTextView title,
      @NonNull final ConstraintLayout titleLayout, @NonNull final TextView workHours) {
    this.rootView = rootView;
    this.back = back;
    this.sheetRoot = sheetRoot;
    this.close = close;
    this.done = done;
    this.emailLink = emailLink;
    this.phoneLink = phoneLink;
    this.supportDescription = supportDescription;
    this.supportLink = supportLink;
    this.title = title;
    this.titleLayout = titleLayout;
    this.workHours = workHours;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportSheetBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // inflate is told not to attach, so it returns the inflated root rather than parent, and bind
    // receives the view it expects.
    final View root = inflater.inflate(R.layout.bottom_sheet_support, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportSheetBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.back;
      final AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // The root is cast once back is found; rootView and sheetRoot end up sharing this reference.
      final LinearLayoutCompat sheetRoot = (LinearLayoutCompat) rootView;

      id = R.id.close;
      final AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.done;
      final AppCompatImageView done = ViewBindings.findChildViewById(rootView, id);
      if (done == null) {
        break missingId;
      }

      id = R.id.emailLink;
      final TextView emailLink = ViewBindings.findChildViewById(rootView, id);
      if (emailLink == null) {
        break missingId;
      }

      id = R.id.phoneLink;
      final TextView phoneLink = ViewBindings.findChildViewById(rootView, id);
      if (phoneLink == null) {
        break missingId;
      }

      id = R.id.supportDescription;
      final TextView supportDescription = ViewBindings.findChildViewById(rootView, id);
      if (supportDescription == null) {
        break missingId;
      }

      id = R.id.supportLink;
      final TextView supportLink = ViewBindings.findChildViewById(rootView, id);
      if (supportLink == null) {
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

      // Last of the ten lookups; a missing workHours is only detected after all nine earlier views
      // were found.
      id = R.id.workHours;
      final TextView workHours = ViewBindings.findChildViewById(rootView, id);
      if (workHours == null) {
        break missingId;
      }

      return new SupportSheetBinding(sheetRoot, back, sheetRoot, close, done, emailLink,
          phoneLink, supportDescription, supportLink, title, titleLayout, workHours);
    }
    // id still holds the last ID assigned before the break, for example R.id.emailLink when that
    // view is absent, so the message names exactly the view that failed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
