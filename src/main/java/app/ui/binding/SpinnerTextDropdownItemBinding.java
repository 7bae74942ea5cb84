/*
 * Binds the spinner_text_dropdown_item layout: a ConstraintLayout root with an AppCompatImageView
 * imageToday and a TextView text. inflate builds the root and calls bind, which looks up both
 * children and returns the binding or throws naming the missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class SpinnerTextDropdownItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageToday;

  @NonNull
  public final TextView text;

  public SpinnerTextDropdownItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView imageToday, @NonNull TextView text) {
    this.root = root;
    this.imageToday = imageToday;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SpinnerTextDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerTextDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent adds the root afterwards, and with a null
    // parent that addView call throws.
    View root = inflater.inflate(R.layout.spinner_text_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerTextDropdownItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageToday is checked first, so if both views are absent the message names imageToday.
      id = R.id.imageToday;
      AppCompatImageView imageToday = ViewBindings.findChildViewById(rootView, id);
      if (imageToday == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both lookups have already succeeded when this cast runs; a root that is not a
      // ConstraintLayout still fails here with ClassCastException.
      return new SpinnerTextDropdownItemBinding((ConstraintLayout) rootView, imageToday, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
