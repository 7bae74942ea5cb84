/*
 * Binds the item_update_card_rebuke layout: a ConstraintLayout root holding a LinearLayout and a
 * comment text view. inflate creates the tree and calls bind, which finds both children or throws
 * naming the first absent id.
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

public final class ItemUpdateCardRebukeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutRebuke;

  @NonNull
  public final TextView textComment;

  public ItemUpdateCardRebukeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutRebuke, @NonNull TextView textComment) {
    this.rootView = rootView;
    this.layoutRebuke = layoutRebuke;
    this.textComment = textComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUpdateCardRebukeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is not attached and receives no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUpdateCardRebukeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root. Attaching is done separately below when
    // requested.
    View root = inflater.inflate(R.layout.item_update_card_rebuke, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUpdateCardRebukeBinding bind(@NonNull View rootView) {
    int id;
    // layoutRebuke is checked before textComment. If both are absent, only layoutRebuke appears in
    // the message.
    missingId: {
      id = R.id.layoutRebuke;
      LinearLayout layoutRebuke = ViewBindings.findChildViewById(rootView, id);
      if (layoutRebuke == null) {
        break missingId;
      }

      id = R.id.textComment;
      TextView textComment = ViewBindings.findChildViewById(rootView, id);
      if (textComment == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once both children are resolved.
      return new ItemUpdateCardRebukeBinding((ConstraintLayout) rootView, layoutRebuke, textComment
          );
    }
    // Turns the failed int id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
