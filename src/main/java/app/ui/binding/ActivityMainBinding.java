/*
 * Wraps the inflated main screen in one object of typed, non-null view references, so callers need
 * no id lookups of their own. inflate builds the view tree from activity_main and hands it to
 * bind; bind can also be called on a tree inflated elsewhere. bind walks the ids in a fixed order
 * and wraps the two included sub-layouts in their own bindings as it reaches them. It throws with
 * the name of the first id it cannot find, so a returned instance has every looked-up field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;

/**
 * Holds the views of activity_main: the drawer (its content bound by LayoutDrawerContentBinding),
 * the toolbar, the fragments container and the bottom bar with the drawer button and four tab
 * slots (layout, icon and badge of each).
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; drawerLayout holds this same object.
   */
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final View bottomFiller;

  /**
   * Binding for the included drawer content, made by LayoutDrawerContentBinding.bind on the view
   * with id drawerContent, so the drawer's inner views are reached through it.
   */
  @NonNull
  public final LayoutDrawerContentBinding drawerContent;

  /**
   * Not a separate view: bind sets it to the root cast to DrawerLayout, so it is the same instance
   * as rootView.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final AppCompatImageView imageDrawer;

  @NonNull
  public final AppCompatImageView imageTab0;

  @NonNull
  public final AppCompatImageView imageTab1;

  @NonNull
  public final AppCompatImageView imageTab2;

  @NonNull
  public final AppCompatImageView imageTab3;

  @NonNull
  public final FrameLayout layoutTab0;

  @NonNull
  public final FrameLayout layoutTab1;

  @NonNull
  public final FrameLayout layoutTab2;

  @NonNull
  public final FrameLayout layoutTab3;

  @NonNull
  public final FrameLayout mainFragmentsContainer;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final AppCompatTextView textTab0;

  @NonNull
  public final AppCompatTextView textTab1;

  @NonNull
  public final AppCompatTextView textTab2;

  @NonNull
  public final AppCompatTextView textTab3;

  /**
   * Binding for the included toolbar, built from the view with id toolbarLayout the same way
   * drawerContent is built.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Only stores the references and does no lookup or check, so a caller other than bind must pass
   * views that come from one tree.
   */
  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull View bottomFiller,
      @NonNull LayoutDrawerContentBinding drawerContent, @NonNull DrawerLayout drawerLayout,
      @NonNull AppCompatImageView imageDrawer, @NonNull AppCompatImageView imageTab0,
      @NonNull AppCompatImageView imageTab1, @NonNull AppCompatImageView imageTab2,
      @NonNull AppCompatImageView imageTab3, @NonNull FrameLayout layoutTab0,
      @NonNull FrameLayout layoutTab1, @NonNull FrameLayout layoutTab2,
      @NonNull FrameLayout layoutTab3, @NonNull FrameLayout mainFragmentsContainer,
      @NonNull LinearLayout rootContainer, @NonNull AppCompatTextView textTab0,
      @NonNull AppCompatTextView textTab1, @NonNull AppCompatTextView textTab2,
      @NonNull AppCompatTextView textTab3, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.bottomFiller = bottomFiller;
    this.drawerContent = drawerContent;
    this.drawerLayout = drawerLayout;
    this.imageDrawer = imageDrawer;
    this.imageTab0 = imageTab0;
    this.imageTab1 = imageTab1;
    this.imageTab2 = imageTab2;
    this.imageTab3 = imageTab3;
    this.layoutTab0 = layoutTab0;
    this.layoutTab1 = layoutTab1;
    this.layoutTab2 = layoutTab2;
    this.layoutTab3 = layoutTab3;
    this.mainFragmentsContainer = mainFragmentsContainer;
    this.rootContainer = rootContainer;
    this.textTab0 = textTab0;
    this.textTab1 = textTab1;
    this.textTab2 = textTab2;
    this.textTab3 = textTab3;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false and the root is added by hand below; the parent still supplies
    // layout params, and bind receives the inflated root, not the parent that inflating with true
    // would return.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Any failed lookup leaves the block with id still holding the missing view's id; only the
    // return at the end of the block skips the throw below.
    missingId: {
      id = R.id.bottomBarLayout;
      // findChildViewById searches the views below the root, and the type is inferred from the
      // variable, so a view of another class under this id fails with ClassCastException here
      // rather than with the missing-view error.
      LinearLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.bottomFiller;
      View bottomFiller = ViewBindings.findChildViewById(rootView, id);
      if (bottomFiller == null) {
        break missingId;
      }

      id = R.id.drawerContent;
      View drawerContent = ViewBindings.findChildViewById(rootView, id);
      if (drawerContent == null) {
        break missingId;
      }
      // The nested bind runs before the remaining ids are checked, so a view missing inside the
      // drawer content is reported by that binding's own error even when later ids here are
      // missing too.
      LayoutDrawerContentBinding binding_drawerContent = LayoutDrawerContentBinding.bind(drawerContent);

      // The root is cast rather than looked up by id; if the tree's root is not a DrawerLayout
      // this throws ClassCastException instead of the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.imageDrawer;
      AppCompatImageView imageDrawer = ViewBindings.findChildViewById(rootView, id);
      if (imageDrawer == null) {
        break missingId;
      }

      id = R.id.imageTab0;
      AppCompatImageView imageTab0 = ViewBindings.findChildViewById(rootView, id);
      if (imageTab0 == null) {
        break missingId;
      }

      id = R.id.imageTab1;
      AppCompatImageView imageTab1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTab1 == null) {
        break missingId;
      }

      id = R.id.imageTab2;
      AppCompatImageView imageTab2 = ViewBindings.findChildViewById(rootView, id);
      if (imageTab2 == null) {
        break missingId;
      }

      id = R.id.imageTab3;
      AppCompatImageView imageTab3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTab3 == null) {
        break missingId;
      }

      id = R.id.layoutTab0;
      FrameLayout layoutTab0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab0 == null) {
        break missingId;
      }

      id = R.id.layoutTab1;
      FrameLayout layoutTab1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab1 == null) {
        break missingId;
      }

      id = R.id.layoutTab2;
      FrameLayout layoutTab2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab2 == null) {
        break missingId;
      }

      id = R.id.layoutTab3;
      FrameLayout layoutTab3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab3 == null) {
        break missingId;
      }

      id = R.id.mainFragmentsContainer;
      FrameLayout mainFragmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.textTab0;
      AppCompatTextView textTab0 = ViewBindings.findChildViewById(rootView, id);
      if (textTab0 == null) {
        break missingId;
      }

      id = R.id.textTab1;
      AppCompatTextView textTab1 = ViewBindings.findChildViewById(rootView, id);
      if (textTab1 == null) {
        break missingId;
      }

      id = R.id.textTab2;
      AppCompatTextView textTab2 = ViewBindings.findChildViewById(rootView, id);
      if (textTab2 == null) {
        break missingId;
      }

      id = R.id.textTab3;
      AppCompatTextView textTab3 = ViewBindings.findChildViewById(rootView, id);
      if (textTab3 == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // As with drawerContent, ToolbarBinding.bind checks the toolbar's own views at this point
      // and may throw with one of its ids.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      // The root is cast a second time for the rootView argument, which gives the same instance as
      // drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomBarLayout, bottomFiller,
          binding_drawerContent, drawerLayout, imageDrawer, imageTab0, imageTab1, imageTab2,
          imageTab3, layoutTab0, layoutTab1, layoutTab2, layoutTab3, mainFragmentsContainer,
          rootContainer, textTab0, textTab1, textTab2, textTab3, binding_toolbarLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into a name of the form
    // package:id/entry, for example one ending in id/textTab2 when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
