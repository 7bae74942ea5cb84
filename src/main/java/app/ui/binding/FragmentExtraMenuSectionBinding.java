/*
 * Binds the views of the fragment_extra_menu_section layout: a content container, a loading
 * indicator of type MKLoader and a text view, inside a ConstraintLayout root. The inflate
 * overloads build the layout and pass the root to bind, which checks three child ids in order. The
 * root is kept both as rootView and as layout, and no field changes after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.tuyenmonkey.mkloader.MKLoader;

public final class FragmentExtraMenuSectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final MKLoader progressBar;

  /**
   * The same ConstraintLayout instance as rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView webExtraMenuSectionNoView;

  public FragmentExtraMenuSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayout, @NonNull MKLoader progressBar,
      @NonNull ConstraintLayout layout, @NonNull TextView webExtraMenuSectionNoView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.layout = layout;
    this.webExtraMenuSectionNoView = webExtraMenuSectionNoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExtraMenuSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExtraMenuSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here only shapes layout params. When attachToParent is true, parent must not
    // be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_extra_menu_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExtraMenuSectionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id most recently looked up. If progressBar is missing, the throw below
    // names progressBar, not contentLayout.
    missingId: {
      id = R.id.contentLayout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The result is cast to MKLoader when assigned, so a view with this id but another class
      // throws ClassCastException.
      MKLoader progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout this throws ClassCastException before
      // webExtraMenuSectionNoView is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.webExtraMenuSectionNoView;
      TextView webExtraMenuSectionNoView = ViewBindings.findChildViewById(rootView, id);
      if (webExtraMenuSectionNoView == null) {
        break missingId;
      }

      return new FragmentExtraMenuSectionBinding((ConstraintLayout) rootView, contentLayout,
          progressBar, layout, webExtraMenuSectionNoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
