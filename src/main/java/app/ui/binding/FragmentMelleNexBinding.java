/*
 * Binds the fragment_marks_page layout into typed references: a swipe-refresh container, a
 * recycler, an empty-state text view, and a nested binding for the spinner container subtree.
 * inflate builds the tree and calls bind. bind finds each child in order and delegates the spinner
 * container to LayoutPeriodSpinnerContainerBinding.bind. Any absent required id stops binding with
 * an exception naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class FragmentMelleNexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerLessons;

  /**
   * Holds a binding object for the spinner container subtree rather than the container view
   * itself.
   */
  @NonNull
  public final LayoutPeriodSpinnerContainerBinding spinnerContainer;

  @NonNull
  public final TextView emptyText;

  public FragmentMelleNexBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerLessons,
      @NonNull LayoutPeriodSpinnerContainerBinding spinnerContainer,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerLessons = recyclerLessons;
    this.spinnerContainer = spinnerContainer;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMelleNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMelleNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource inflated here is fragment_marks_page. bind requires its children to
    // carry the ids checked below.
    View root = inflater.inflate(R.layout.fragment_marks_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMelleNexBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for error reporting: layoutRefresh, recyclerLessonsMarks, spinnerContainer,
    // then textEmpty. id keeps the entry being tried, so the throw names the first one absent.
    missingId: {
      id = R.id.layoutRefresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerLessonsMarks;
      RecyclerView recyclerLessons = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLessons == null) {
        break missingId;
      }

      id = R.id.spinnerContainer;
      // Looked up as a plain View because it is only passed on to the nested bind call.
      View spinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContainer == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates out of this method before textEmpty is
      // checked.
      LayoutPeriodSpinnerContainerBinding binding_spinnerContainer = LayoutPeriodSpinnerContainerBinding.bind(spinnerContainer);

      id = R.id.textEmpty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after all four children are resolved.
      return new FragmentMelleNexBinding((LinearLayout) rootView, refreshLayout, recyclerLessons,
          binding_spinnerContainer, emptyText);
    }
    // Produces the package:type/entry name of the failing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
