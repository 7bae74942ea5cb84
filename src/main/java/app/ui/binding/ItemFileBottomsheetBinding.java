/*
 * Binds the item_file_bottomsheet layout into one holder. Its ConstraintLayout root holds a
 * separator view, an attachment text and a second plain view, textAttachmentBottomLine. inflate
 * creates the tree, and bind resolves the three children by ID, throwing on the first one missing.
 * Unlike item_file, there is no container alias for the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemFileBottomsheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textAttachment;

  /**
   * Held as a plain View, so only View-level properties are reachable without a cast.
   */
  @NonNull
  public final View textAttachmentBottomLine;

  public ItemFileBottomsheetBinding(@NonNull ConstraintLayout root, @NonNull View separator,
      @NonNull TextView textAttachment, @NonNull View textAttachmentBottomLine) {
    this.root = root;
    this.separator = separator;
    this.textAttachment = textAttachment;
    this.textAttachmentBottomLine = textAttachmentBottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFileBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent for layout params only. Attaching is done below, so bind
    // receives the ConstraintLayout root, not the parent.
    View root = inflater.inflate(R.layout.item_file_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. That cast runs last, after all three lookups succeed.
   */
  @NonNull
  public static ItemFileBottomsheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textAttachment;
      TextView textAttachment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAttachment == null) {
        break missingId;
      }

      id = R.id.textAttachmentBottomLine;
      // No cast is applied, so any view type carrying this ID satisfies the lookup.
      View textAttachmentBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (textAttachmentBottomLine == null) {
        break missingId;
      }

      return new ItemFileBottomsheetBinding((ConstraintLayout) rootView, separator, textAttachment,
          textAttachmentBottomLine);
    }
    // Reached only through a break, with id set to the lookup that returned null, for example
    // R.id.separator when it is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
