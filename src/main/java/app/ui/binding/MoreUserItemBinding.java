/*
 * Binds a user row, a ConstraintLayout root with group and name texts and three images, among them
 * a link sign and a special icon. Callers inflate the layout or bind an existing root; bind checks
 * each child in turn and reports the first missing ID in a NullPointerException.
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

import com.tornetra.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MoreUserItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView group;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView linkSign;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Same ConstraintLayout as rootView; bind casts once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView specialIcon;

  /**
   * Parameter order follows field declaration order, with root between name and specialIcon, and
   * bind passes its arguments in that order.
   */
  public MoreUserItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView group,
      @NonNull AppCompatImageView image, @NonNull AppCompatImageView linkSign,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout root,
      @NonNull AppCompatImageView specialIcon) {
    this.rootView = rootView;
    this.group = group;
    this.image = image;
    this.linkSign = linkSign;
    this.name = name;
    this.root = root;
    this.specialIcon = specialIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_more_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreUserItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The children are looked up in alphabetical order of ID name, so a layout lacking several
      // of them reports the first in that order.
      id = R.id.group;
      AppCompatTextView group = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linkSign;
      AppCompatImageView linkSign = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (linkSign == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast sits between the name and specialIcon lookups, so a wrong root type raises
      // ClassCastException only after group, image, linkSign and name were all found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      id = R.id.specialIcon;
      AppCompatImageView specialIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (specialIcon == null) {
        break missingId;
      }

      // rootView is cast again here and is the same object as root.
      return new MoreUserItemBinding((ConstraintLayout) rootView, group, image, linkSign, name, root,
          specialIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
