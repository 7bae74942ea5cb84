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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tornetra.client.R;
import com.google.android.material.navigation.NavigationView;

/**
 * Holds the views of activity_main, including five bottom bar and two toolbar item bindings that
 * each check their own inner views.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  @NonNull
  public final LinearLayout bottomBarLayout;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final BottomBarItemBinding firstItem;

  @NonNull
  public final LayoutToolbarItemBinding firstToolbarItem;

  @NonNull
  public final BottomBarItemBinding firthItem;

  @NonNull
  public final BottomBarItemBinding fourthItem;

  @NonNull
  public final FrameLayout mainFragmentsContainer;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final BottomBarItemBinding secondItem;

  @NonNull
  public final LayoutToolbarItemBinding secondToolbarItem;

  @NonNull
  public final ConstraintLayout selectionLayout;

  @NonNull
  public final AppCompatImageView selectionSign;

  @NonNull
  public final BottomBarItemBinding thirdItem;

  @NonNull
  public final Barrier titleBarrier;

  @NonNull
  public final View titleFiller;

  @NonNull
  public final LinearLayout toolbarActions;

  @NonNull
  public final AppCompatTextView toolbarDescription;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  public ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull LinearLayout bottomBarLayout, @NonNull DrawerLayout drawerLayout,
      @NonNull BottomBarItemBinding firstItem,
      @NonNull LayoutToolbarItemBinding firstToolbarItem, @NonNull BottomBarItemBinding firthItem,
      @NonNull BottomBarItemBinding fourthItem, @NonNull FrameLayout mainFragmentsContainer,
      @NonNull LinearLayout mainLayout, @NonNull NavigationView navView,
      @NonNull BottomBarItemBinding secondItem,
      @NonNull LayoutToolbarItemBinding secondToolbarItem,
      @NonNull ConstraintLayout selectionLayout, @NonNull AppCompatImageView selectionSign,
      @NonNull BottomBarItemBinding thirdItem, @NonNull Barrier titleBarrier,
      @NonNull View titleFiller, @NonNull LinearLayout toolbarActions,
      @NonNull AppCompatTextView toolbarDescription, @NonNull ConstraintLayout toolbarLayout,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomBarLayout = bottomBarLayout;
    this.drawerLayout = drawerLayout;
    this.firstItem = firstItem;
    this.firstToolbarItem = firstToolbarItem;
    this.firthItem = firthItem;
    this.fourthItem = fourthItem;
    this.mainFragmentsContainer = mainFragmentsContainer;
    this.mainLayout = mainLayout;
    this.navView = navView;
    this.secondItem = secondItem;
    this.secondToolbarItem = secondToolbarItem;
    this.selectionLayout = selectionLayout;
    this.selectionSign = selectionSign;
    this.thirdItem = thirdItem;
    this.titleBarrier = titleBarrier;
    this.titleFiller = titleFiller;
    this.toolbarActions = toolbarActions;
    this.toolbarDescription = toolbarDescription;
    this.toolbarLayout = toolbarLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the DrawerLayout root rather than any parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // With the one-argument inflate the parent is null and attachToParent false, so this branch
      // is never taken there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view so that its id can be reported.
    int id;
    // Lookups run in field order; only the first missing id is reported even if several are
    // absent.
    missingId: {
      id = R.id.bottomBarLayout;
      LinearLayout bottomBarLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      // drawerLayout is rootView itself cast, so both fields refer to the same DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.firstItem;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // Each bottom bar item is located as a plain View and bound separately; a gap inside an item
      // fails in BottomBarItemBinding.bind.
      BottomBarItemBinding binding_firstItem = BottomBarItemBinding.bind(firstItem);

      id = R.id.firstToolbarItem;
      View firstToolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (firstToolbarItem == null) {
        break missingId;
      }
      LayoutToolbarItemBinding binding_firstToolbarItem = LayoutToolbarItemBinding.bind(firstToolbarItem);

      // The field and id are spelled firthItem; it is the fifth bottom bar item and the name must
      // match the layout id as written.
      id = R.id.firthItem;
      View firthItem = ViewBindings.findChildViewById(rootView, id);
      if (firthItem == null) {
        break missingId;
      }
      BottomBarItemBinding binding_firthItem = BottomBarItemBinding.bind(firthItem);

      id = R.id.fourthItem;
      View fourthItem = ViewBindings.findChildViewById(rootView, id);
      if (fourthItem == null) {
        break missingId;
      }
      BottomBarItemBinding binding_fourthItem = BottomBarItemBinding.bind(fourthItem);

      id = R.id.mainFragmentsContainer;
      FrameLayout mainFragmentsContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainFragmentsContainer == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navView;
      // The cast requires the Material NavigationView type; another view type with this id throws
      // ClassCastException.
      NavigationView navView = (NavigationView) ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.secondItem;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      BottomBarItemBinding binding_secondItem = BottomBarItemBinding.bind(secondItem);

      id = R.id.secondToolbarItem;
      View secondToolbarItem = ViewBindings.findChildViewById(rootView, id);
      if (secondToolbarItem == null) {
        break missingId;
      }
      LayoutToolbarItemBinding binding_secondToolbarItem = LayoutToolbarItemBinding.bind(secondToolbarItem);

      id = R.id.selectionLayout;
      ConstraintLayout selectionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.selectionSign;
      AppCompatImageView selectionSign = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionSign == null) {
        break missingId;
      }

      id = R.id.thirdItem;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      BottomBarItemBinding binding_thirdItem = BottomBarItemBinding.bind(thirdItem);

      id = R.id.titleBarrier;
      // A constraint Barrier is a real view in the hierarchy, so it is found and required like any
      // other child.
      Barrier titleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (titleBarrier == null) {
        break missingId;
      }

      id = R.id.titleFiller;
      View titleFiller = ViewBindings.findChildViewById(rootView, id);
      if (titleFiller == null) {
        break missingId;
      }

      id = R.id.toolbarActions;
      LinearLayout toolbarActions = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActions == null) {
        break missingId;
      }

      id = R.id.toolbarDescription;
      AppCompatTextView toolbarDescription = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarDescription == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly, since many parameters share a type and
      // a swap would still compile.
      return new ActivityMainBinding((DrawerLayout) rootView, bottomBarLayout, drawerLayout,
          binding_firstItem, binding_firstToolbarItem, binding_firthItem, binding_fourthItem,
          mainFragmentsContainer, mainLayout, navView, binding_secondItem,
          binding_secondToolbarItem, selectionLayout, selectionSign, binding_thirdItem,
          titleBarrier, titleFiller, toolbarActions, toolbarDescription, toolbarLayout, toolbarTitle);
    }
    // id holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
