/*
 * Binds the views of the item_update_card_message layout, a ConstraintLayout root holding a note
 * container and a comment text. inflate builds the layout, and bind finds the two children by id
 * before casting the root. The three references are final and set only by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemUpdateCardMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Read from R.id.layoutNote, so the field name and the id are in reverse order.
   */
  @NonNull
  public final LinearLayout noteLayout;

  @NonNull
  public final TextView commentText;

  public ItemUpdateCardMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout noteLayout, @NonNull TextView commentText) {
    this.rootView = rootView;
    this.noteLayout = noteLayout;
    this.commentText = commentText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCardMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateCardMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent affects only layout params. When attachToParent is true the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_update_card_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCardMessageBinding bind(@NonNull View rootView) {
    int id;
    // id holds whichever id was looked up last. If layoutNote is missing, the error names
    // layoutNote and textComment is never searched.
    missingId: {
      id = R.id.layoutNote;
      LinearLayout noteLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteLayout == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView commentText = ViewBindings.findChildViewById(rootView, id);
      if (commentText == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ItemUpdateCardMessageBinding((ConstraintLayout) rootView, noteLayout, commentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
