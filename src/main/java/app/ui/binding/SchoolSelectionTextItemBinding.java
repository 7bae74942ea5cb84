/*
 * Binds the school_selection_text_item layout: a LinearLayout root holding an arrow image, a logo,
 * a description and a text view. bind finds each child by id, takes the root itself as container,
 * and returns the binding or throws with the name of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class SchoolSelectionTextItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Same object as root: bind casts the root rather than finding a child, so container and root
   * refer to the same view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView text;

  /**
   * The rootView parameter is stored in root; container arrives separately, and in bind it is that
   * same view.
   */
  public SchoolSelectionTextItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView description, @NonNull AppCompatImageView logo,
      @NonNull LinearLayout container, @NonNull TextView text) {
    this.root = rootView;
    this.arrow = arrow;
    this.description = description;
    this.logo = logo;
    this.container = container;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SchoolSelectionTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SchoolSelectionTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.school_selection_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SchoolSelectionTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // No null check here, so this step cannot break out of the block; only a root that is not a
      // LinearLayout fails, with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new SchoolSelectionTextItemBinding((LinearLayout) rootView, arrow, description, logo,
          container, text);
    }
    // The reported id is the one being searched when null came back; for example, R.id.logo if
    // arrow and description were found but logo was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
