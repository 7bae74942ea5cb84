/*
 * Gives typed access to the views of the activity_gos_authorization layout: a content container,
 * an included progress bar wrapped in its own binding, a toolbar and a text view. inflate creates
 * the tree and passes it to bind. bind checks each id in turn and throws with the name of the
 * first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

public final class ActivitySolreTixBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Binding of the included view with id progressBarLayout; the progress bar's own views are
   * reached through it.
   */
  @NonNull
  public final ProgressBarBinding progressBarLayout;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView webExtraMenuSectionNoView;

  public ActivitySolreTixBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull ProgressBarBinding progressBarLayout,
      @NonNull ConstraintLayout rootLayout, @NonNull Toolbar toolbar,
      @NonNull TextView webExtraMenuSectionNoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBarLayout = progressBarLayout;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.webExtraMenuSectionNoView = webExtraMenuSectionNoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySolreTixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySolreTixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout's root; it is added to
    // parent afterwards only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gos_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySolreTixBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.contentLayout;
      // A view of another class under this id throws ClassCastException here, not the missing-view
      // error.
      FrameLayout contentLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      View progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }
      // The nested bind checks the progress bar's own children right away, so a failure there
      // surfaces before toolbar and the text view are checked.
      ProgressBarBinding binding_progressBarLayout = ProgressBarBinding.bind(progressBarLayout);

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webExtraMenuSectionNoView;
      TextView webExtraMenuSectionNoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (webExtraMenuSectionNoView == null) {
        break missingId;
      }

      return new ActivitySolreTixBinding((ConstraintLayout) rootView, contentLayout,
          binding_progressBarLayout, rootLayout, toolbar, webExtraMenuSectionNoView);
    }
    // Only reached through break missingId, when id holds the resource id of the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
