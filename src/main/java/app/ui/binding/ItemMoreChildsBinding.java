/*
 * Binds the item_more_childs layout: a FrameLayout root containing an inner ConstraintLayout with
 * three image slots, a name, a link sign and a top delimiter. bind searches for each view by id in
 * field order and builds the binding only if every one is found; otherwise it throws naming the
 * first absent id. The FrameLayout root is stored twice, as root and as rootView.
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

public final class ItemMoreChildsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  /**
   * Typed as an AppCompatTextView, unlike image1 and image2, so it takes text calls rather than
   * drawable calls.
   */
  @NonNull
  public final AppCompatTextView image3;

  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final AppCompatImageView linkSign;

  @NonNull
  public final AppCompatTextView name;

  /**
   * Inner ConstraintLayout found under the id R.id.rootView; it is not the same object as the
   * rootView field, which is the outer FrameLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Same FrameLayout as root, taken by casting the root in bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View topDelimiter;

  /**
   * Two FrameLayout parameters, first and ninth; bind passes the root to both, so root and
   * rootView match only when built through bind.
   */
  public ItemMoreChildsBinding(@NonNull FrameLayout root, @NonNull AppCompatImageView image1,
      @NonNull AppCompatImageView image2, @NonNull AppCompatTextView image3,
      @NonNull ConstraintLayout images, @NonNull AppCompatImageView linkSign,
      @NonNull AppCompatTextView name, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout rootView, @NonNull View topDelimiter) {
    this.root = root;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.images = images;
    this.linkSign = linkSign;
    this.name = name;
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.topDelimiter = topDelimiter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMoreChildsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreChildsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_childs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreChildsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatTextView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.images;
      ConstraintLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.linkSign;
      AppCompatImageView linkSign = ViewBindings.findChildViewById(rootView, id);
      if (linkSign == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // R.id.rootView maps to the inner ConstraintLayout; the local name rootLayout keeps it apart
      // from the method parameter rootView, which is the outer root.
      id = R.id.rootView;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Cast, not lookup: this step cannot break out of the block, but a root that is not a
      // FrameLayout throws ClassCastException.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.topDelimiter;
      View topDelimiter = ViewBindings.findChildViewById(rootView, id);
      if (topDelimiter == null) {
        break missingId;
      }

      // The root is cast again, so root and rootView are one object, while rootLayout is the inner
      // layout found by id.
      return new ItemMoreChildsBinding((FrameLayout) rootView, image1, image2, image3, images,
          linkSign, name, rootLayout, rootView_, topDelimiter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
