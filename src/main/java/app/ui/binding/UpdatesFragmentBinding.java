/*
 * Gives typed access to the fragment_updates layout: a FrameLayout root holding a
 * SwipeRefreshLayout, a RecyclerView and a TextView. inflate builds the tree and passes its root
 * to bind, which finds the three children by ID in that order and returns a binding only when all
 * of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class UpdatesFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerUpdates;

  @NonNull
  public final TextView textEmpty;

  public UpdatesFragmentBinding(@NonNull final FrameLayout rootView,
      @NonNull final SwipeRefreshLayout layoutRefresh,
      @NonNull final RecyclerView recyclerUpdates, @NonNull final TextView textEmpty) {
    this.rootView = rootView;
    this.layoutRefresh = layoutRefresh;
    this.recyclerUpdates = recyclerUpdates;
    this.textEmpty = textEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatesFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatesFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.fragment_updates, parent, false);
    // Attachment happens after inflation so root stays the layout root; a true attachToParent
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatesFragmentBinding bind(@NonNull final View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.layoutRefresh;
      final SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerUpdates;
      // Looked up from rootView, not from layoutRefresh, so it is found wherever it sits under the
      // root.
      final RecyclerView recyclerUpdates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUpdates == null) {
        break missingId;
      }

      id = R.id.textEmpty;
      final TextView textEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textEmpty == null) {
        break missingId;
      }

      // Reached only after layoutRefresh, recyclerUpdates and textEmpty are all found; the root
      // must be a FrameLayout.
      return new UpdatesFragmentBinding((FrameLayout) rootView, layoutRefresh, recyclerUpdates,
          textEmpty);
    }
    // If textEmpty is absent, id equals R.id.textEmpty here and its resource name ends the
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
