/*
 * Binds the layout_toolbar_item layout, a ConstraintLayout root with two image views, activeSigns
 * and icon, into one holder. inflate creates the tree and hands it to bind. bind looks up both
 * images by ID and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class LayoutToolbarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Both images are typed as AppCompatImageView, so a view of another type with either ID fails
   * the cast in bind.
   */
  @NonNull
  public final AppCompatImageView activeSigns;

  @NonNull
  public final AppCompatImageView icon;

  public LayoutToolbarItemBinding(@NonNull ConstraintLayout root,
      @NonNull AppCompatImageView activeSigns, @NonNull AppCompatImageView icon) {
    this.root = root;
    this.activeSigns = activeSigns;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutToolbarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is done separately, so the returned root is
    // this layout's ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_toolbar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout; that cast runs only after both images are found.
   */
  @NonNull
  public static LayoutToolbarItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activeSigns;
      AppCompatImageView activeSigns =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (activeSigns == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      return new LayoutToolbarItemBinding((ConstraintLayout) rootView, activeSigns, icon);
    }
    // Only one of the two IDs is ever reported: if activeSigns is missing, the icon lookup is
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
