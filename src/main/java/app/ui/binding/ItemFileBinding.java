/*
 * Binds the item_file layout, a ConstraintLayout root with an image and an attachment text, into a
 * holder whose container field is the root itself. inflate builds the tree and hands it to bind.
 * bind finds imageFile and textAttachment by ID and throws, naming the first one missing.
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

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView imageFile;

  /**
   * Not a separate child: bind fills this with the same ConstraintLayout as root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textAttachment;

  public ItemFileBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageFile,
      @NonNull ConstraintLayout container, @NonNull TextView textAttachment) {
    this.root = root;
    this.imageFile = imageFile;
    this.container = container;
    this.textAttachment = textAttachment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is a separate step, so bind always casts
    // this layout's own root.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageFile;
      AppCompatImageView imageFile =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after imageFile has been found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textAttachment;
      TextView textAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAttachment == null) {
        break missingId;
      }

      return new ItemFileBinding((ConstraintLayout) rootView, imageFile, container,
          textAttachment);
    }
    // For example, a layout without textAttachment leaves id at R.id.textAttachment, and the
    // message ends in id/textAttachment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
