/*
 * Binds the item_about_user_icon layout to one holder of typed references. Its FrameLayout root
 * contains a description text, an icon image and an inner LinearLayoutCompat. inflate builds the
 * tree and passes the root to bind. bind looks up the three children by ID and throws, naming the
 * ID, as soon as one is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class ItemAboutUserIconBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Despite its name, this is a child found by R.id.rootViewLayout and not the binding root;
   * getRoot returns the outer FrameLayout.
   */
  @NonNull
  public final LinearLayoutCompat rootViewLayout;

  public ItemAboutUserIconBinding(@NonNull FrameLayout root, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull LinearLayoutCompat rootViewLayout) {
    this.root = root;
    this.description = description;
    this.icon = icon;
    this.rootViewLayout = rootViewLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemAboutUserIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAboutUserIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; any attaching is done separately, so the returned
    // root is always this layout's FrameLayout.
    View root = inflater.inflate(R.layout.item_about_user_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched in the order description, icon, rootViewLayout. The cast of rootView to
   * FrameLayout happens only after all three are found.
   */
  @NonNull
  public static ItemAboutUserIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rootViewLayout;
      LinearLayoutCompat rootViewLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (rootViewLayout == null) {
        break missingId;
      }

      return new ItemAboutUserIconBinding((FrameLayout) rootView, description, icon, rootViewLayout);
    }
    // For example, a layout lacking icon leaves id at R.id.icon, and the message ends in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
