/*
 * Binds the views of the fragment_final_grades layout: an empty-list container and message, a
 * FinalGradesTableView and a SwipeRefreshLayout, under a ConstraintLayout root. inflate creates
 * the layout and bind looks up four child ids in order, failing on the first one it cannot find.
 * Unlike several sibling bindings there is no separate layout field, and the root is cast only
 * when the binding is built after all lookups succeed.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.tornetra.client.custom.view.FinalGradesTableView;

public final class FragmentFinalGradesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout emptyListContainer;

  @NonNull
  public final TextView emptyListMessage;

  @NonNull
  public final FinalGradesTableView gradesTable;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  public FragmentFinalGradesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout emptyListContainer, @NonNull TextView emptyListMessage,
      @NonNull FinalGradesTableView gradesTable, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyListContainer = emptyListContainer;
    this.emptyListMessage = emptyListMessage;
    this.gradesTable = gradesTable;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFinalGradesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_final_grades, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFinalGradesBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the missing view. For example,
    // if emptyListMessage is absent, the message names emptyListMessage even though
    // emptyListContainer was found.
    missingId: {
      id = R.id.emptyListContainer;
      LinearLayout emptyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyListContainer == null) {
        break missingId;
      }

      id = R.id.emptyListMessage;
      TextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      // The field gradesTable is read from R.id.finalGradesTableView.
      id = R.id.finalGradesTableView;
      FinalGradesTableView gradesTable = ViewBindings.findChildViewById(rootView, id);
      if (gradesTable == null) {
        break missingId;
      }

      // The field refreshLayout is read from R.id.layoutRefresh.
      id = R.id.layoutRefresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Casting only here means a root of the wrong type fails after every child was found, with
      // ClassCastException, not with the missing-view error.
      return new FragmentFinalGradesBinding((ConstraintLayout) rootView, emptyListContainer,
          emptyListMessage, gradesTable, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
