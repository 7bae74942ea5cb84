/*
 * Wraps the item_error layout so callers get its ConstraintLayout root and its retry button as
 * typed fields. Both inflate overloads create the views and hand the root to bind. bind can also
 * be called on an already inflated view, and it fails with a NullPointerException naming the
 * button's ID when the button is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ErrorItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  public ErrorItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Button buttonRetry) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the new root rather than parent, so bind receives the
    // layout root, while parent still supplies layout params.
    final View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorItemBinding bind(@NonNull final View rootView) {
    final int id;
    final Button buttonRetry;
    id = R.id.buttonRetry;
    buttonRetry = ViewBindings.findChildViewById(rootView, id);
    if (buttonRetry == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a ConstraintLayout, or this cast throws ClassCastException after the button
    // was already found.
    return new ErrorItemBinding((ConstraintLayout) rootView, buttonRetry);
  }
}
