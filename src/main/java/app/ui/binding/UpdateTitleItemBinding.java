/*
 * Wraps the item_update_title layout, a LinearLayout root with one required TextView child.
 * Inflation goes through bind, which resolves that child or throws a NullPointerException naming
 * its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class UpdateTitleItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  public UpdateTitleItemBinding(@NonNull final LinearLayout rootView,
      @NonNull final TextView textTitle) {
    this.rootView = rootView;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateTitleItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateTitleItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Not attaching during inflation keeps the returned view equal to the layout root that bind
    // casts.
    final View root = inflater.inflate(R.layout.item_update_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateTitleItemBinding bind(@NonNull final View rootView) {
    final int id;
    final TextView textTitle;
    id = R.id.textTitle;
    textTitle = ViewBindings.findChildViewById(rootView, id);
    // With a single lookup there is no labeled block; the failure is reported inline.
    if (textTitle == null) {
      final String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new UpdateTitleItemBinding((LinearLayout) rootView, textTitle);
  }
}
