/*
 * Binds the item_update_card_title layout, a ConstraintLayout root with one required title text
 * view. inflate builds the tree and hands the root to bind, which returns the binding or throws
 * naming the title id when it is absent.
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

public final class ItemUpdateCardTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public ItemUpdateCardTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCardTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is not attached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateCardTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. Attaching happens below only when requested.
    View root = inflater.inflate(R.layout.item_update_card_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCardTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is the single required child. If the lookup returns null, control jumps to the
      // throw.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the title lookup succeeds.
      return new ItemUpdateCardTitleBinding((ConstraintLayout) rootView, titleText);
    }
    // Converts the failed id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
