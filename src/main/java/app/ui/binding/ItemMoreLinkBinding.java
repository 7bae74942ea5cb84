/*
 * Binds a list-item layout with a FrameLayout root into typed fields: two images, a name text, an
 * inner ConstraintLayout and a delimiter view. inflate creates the tree and passes it to bind,
 * which looks up the views in a fixed order and throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class ItemMoreLinkBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView linkSign;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Holds the inner ConstraintLayout found under the id rootView, not the outer root; the rootView
   * field is the FrameLayout.
   */
  @NonNull
  public final ConstraintLayout contentRoot;

  /**
   * Same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final View topDelimiter;

  public ItemMoreLinkBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView linkSign, @NonNull AppCompatTextView name,
      @NonNull ConstraintLayout contentRoot, @NonNull FrameLayout rootLayout,
      @NonNull View topDelimiter) {
    this.rootView = rootView;
    this.image = image;
    this.linkSign = linkSign;
    this.name = name;
    this.contentRoot = contentRoot;
    this.rootLayout = rootLayout;
    this.topDelimiter = topDelimiter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item root; attachToParent true then adds it to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.item_more_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreLinkBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    missingId: {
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

      // The id named rootView points at the inner layout; findChildViewById searches below the
      // outer root, so it cannot return the outer FrameLayout itself.
      id = R.id.rootView;
      ConstraintLayout contentRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here rather than the
      // missing-view error.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.topDelimiter;
      View topDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (topDelimiter == null) {
        break missingId;
      }

      return new ItemMoreLinkBinding((FrameLayout) rootView, image, linkSign, name, contentRoot,
          rootLayout, topDelimiter);
    }
    // id holds the first id that was not found, for example topDelimiter when the other four views
    // exist but it does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
