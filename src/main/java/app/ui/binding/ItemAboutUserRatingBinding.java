/*
 * Binds the item_about_user_rating layout: a FrameLayout root with an inner content layout and two
 * text views, one for the rating and one for its description. inflate creates the tree without
 * attaching it, adds it to the parent if asked, and then calls bind. bind resolves contentLayout,
 * rating and ratingDescription by ID into a holder whose fields are final, throwing on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemAboutUserRatingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Inner layout looked up by ID. It is distinct from root, the FrameLayout returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat contentLayout;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView ratingDescription;

  public ItemAboutUserRatingBinding(@NonNull FrameLayout root,
      @NonNull LinearLayoutCompat contentLayout, @NonNull TextView rating,
      @NonNull TextView ratingDescription) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.rating = rating;
    this.ratingDescription = ratingDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAboutUserRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and attachToParent false, so no addView happens
    // and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUserRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only; addView below does the attaching, so bind never gets
    // the parent in place of this root.
    View root = inflater.inflate(R.layout.item_about_user_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout that contains all three IDs. A wrong root type throws
   * ClassCastException at the final cast, while a missing child throws NullPointerException below.
   */
  @NonNull
  public static ItemAboutUserRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentLayout;
      LinearLayoutCompat contentLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.ratingDescription;
      TextView ratingDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingDescription == null) {
        break missingId;
      }

      return new ItemAboutUserRatingBinding((FrameLayout) rootView, contentLayout, rating,
          ratingDescription);
    }
    // id names whichever lookup failed first, such as R.id.rating when contentLayout was found but
    // rating was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
