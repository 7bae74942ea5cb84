/*
 * Keeps direct references to the views of the bottom_bar_item_layout resource, so callers skip
 * repeated lookups. Both inflate overloads end in bind, which finds the title, image and badge
 * views below the root and casts the root to ConstraintLayout. The only state is the five final
 * view fields, set once in the constructor, and two of them, rootView and layout, hold the same
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomBarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomBarItemTitle;

  @NonNull
  public final ImageView imageDiary;

  /**
   * Holds the same instance as rootView, because bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView textBadgeDiary;

  public BottomBarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomBarItemTitle, @NonNull ImageView imageDiary,
      @NonNull ConstraintLayout layout, @NonNull TextView textBadgeDiary) {
    this.rootView = rootView;
    this.bottomBarItemTitle = bottomBarItemTitle;
    this.imageDiary = imageDiary;
    this.layout = layout;
    this.textBadgeDiary = textBadgeDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached
    // until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops it from
    // attaching. Attaching is then done by hand, so parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_bar_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set again before every lookup, so after a break it still holds the first view that was
    // not found. For example, if only textBadgeDiary is absent, the message ends with its resource
    // name in package:id/textBadgeDiary form.
    missingId: {
      id = R.id.bottomBarItemTitle;
      AppCompatTextView bottomBarItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarItemTitle == null) {
        break missingId;
      }

      id = R.id.imageDiary;
      ImageView imageDiary = ViewBindings.findChildViewById(rootView, id);
      if (imageDiary == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this throws ClassCastException instead of the
      // missing-view error, and it does so before textBadgeDiary is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.textBadgeDiary;
      TextView textBadgeDiary = ViewBindings.findChildViewById(rootView, id);
      if (textBadgeDiary == null) {
        break missingId;
      }

      return new BottomBarItemBinding((ConstraintLayout) rootView, bottomBarItemTitle, imageDiary,
          layout, textBadgeDiary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
