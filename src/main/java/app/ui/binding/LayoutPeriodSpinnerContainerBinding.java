/*
 * Binds the layout_period_spinner_container layout, a ConstraintLayout root with one image and one
 * text, into a holder that also exposes the root as container. inflate produces the tree and
 * passes it to bind. bind finds image and then text by ID, throwing with the resource name of
 * whichever is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class LayoutPeriodSpinnerContainerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Refers to the same ConstraintLayout as root; bind casts rootView for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView text;

  public LayoutPeriodSpinnerContainerBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView text) {
    this.root = root;
    this.image = image;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutPeriodSpinnerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPeriodSpinnerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params; attaching is a separate step, so bind gets
    // this layout's root.
    View root = inflater.inflate(R.layout.layout_period_spinner_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding both IDs. If image is missing, text is never
   * looked up.
   */
  @NonNull
  public static LayoutPeriodSpinnerContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast cannot return null for a non-null root, so this step never takes the break; a
      // wrong root type throws ClassCastException instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.text;
      AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutPeriodSpinnerContainerBinding((ConstraintLayout) rootView, image, container,
          text);
    }
    // For example, a missing text leaves id at R.id.text, and the message ends in id/text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
