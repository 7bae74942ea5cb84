/*
 * Binds the fragment_message_list layout into typed references to an empty-state text view, a
 * swipe-refresh container and a message recycler. inflate creates the tree and hands its root to
 * bind. bind either returns a binding with all three views present or throws naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class FragmentMessageListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView messagesRecycler;

  public FragmentMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyMessage, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView messagesRecycler) {
    this.rootView = rootView;
    this.emptyMessage = emptyMessage;
    this.refreshLayout = refreshLayout;
    this.messagesRecycler = messagesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root. Attaching is done separately below
    // when requested.
    View root = inflater.inflate(R.layout.fragment_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageListBinding bind(@NonNull View rootView) {
    int id;
    // Checks emptyListMessage, layoutRefresh and recyclerMessages in that order. The first null
    // lookup breaks here with id set to it.
    missingId: {
      id = R.id.emptyListMessage;
      TextView emptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.layoutRefresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerMessages;
      RecyclerView messagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (messagesRecycler == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all three children are found, so a wrongly
      // typed root with a missing child reports the missing id first.
      return new FragmentMessageListBinding((ConstraintLayout) rootView, emptyMessage, refreshLayout,
          messagesRecycler);
    }
    // Turns the failed id into its resource entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
