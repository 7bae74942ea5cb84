/*
 * Binds the views of the fragment_marks layout, whose root is a LinearLayout. It holds a
 * background view with two buttons, a container, a MotionLayout and a ViewPager2. inflate builds
 * the layout and hands it to bind, which runs six child lookups in a fixed order and throws on the
 * first miss. The fields are final, there is no separate layout field, and the root is cast only
 * after every lookup has succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class FragmentMarksBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View baseSelectorBackground;

  @NonNull
  public final AppCompatButton baseSelectorLeft;

  @NonNull
  public final AppCompatButton baseSelectorRight;

  @NonNull
  public final FrameLayout marksSelectorContainer;

  /**
   * The lookup result is cast to MotionLayout when assigned, so a view with this id but another
   * class throws ClassCastException, not the missing-view error.
   */
  @NonNull
  public final MotionLayout marksTypeSelector;

  @NonNull
  public final ViewPager2 pagerMarks;

  public FragmentMarksBinding(@NonNull LinearLayout rootView,
      @NonNull View baseSelectorBackground, @NonNull AppCompatButton baseSelectorLeft,
      @NonNull AppCompatButton baseSelectorRight,
      @NonNull FrameLayout marksSelectorContainer, @NonNull MotionLayout marksTypeSelector,
      @NonNull ViewPager2 pagerMarks) {
    this.rootView = rootView;
    this.baseSelectorBackground = baseSelectorBackground;
    this.baseSelectorLeft = baseSelectorLeft;
    this.baseSelectorRight = baseSelectorRight;
    this.marksSelectorContainer = marksSelectorContainer;
    this.marksTypeSelector = marksTypeSelector;
    this.pagerMarks = pagerMarks;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When attachToParent is true the parent
    // must be non-null for addView below.
    View root = inflater.inflate(R.layout.fragment_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarksBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields, each setting id first. For example, if
    // baseSelectorRight is absent, the throw below names baseSelectorRight and the three later ids
    // are never checked.
    missingId: {
      id = R.id.baseSelectorBackground;
      View baseSelectorBackground = ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorBackground == null) {
        break missingId;
      }

      id = R.id.baseSelectorLeft;
      AppCompatButton baseSelectorLeft = ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorLeft == null) {
        break missingId;
      }

      id = R.id.baseSelectorRight;
      AppCompatButton baseSelectorRight = ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorRight == null) {
        break missingId;
      }

      id = R.id.marksSelectorContainer;
      FrameLayout marksSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (marksSelectorContainer == null) {
        break missingId;
      }

      id = R.id.marksTypeSelector;
      MotionLayout marksTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (marksTypeSelector == null) {
        break missingId;
      }

      id = R.id.pagerMarks;
      ViewPager2 pagerMarks = ViewBindings.findChildViewById(rootView, id);
      if (pagerMarks == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of the wrong type is found only after
      // all six lookups succeed, and then throws ClassCastException.
      return new FragmentMarksBinding((LinearLayout) rootView, baseSelectorBackground,
          baseSelectorLeft, baseSelectorRight, marksSelectorContainer, marksTypeSelector,
          pagerMarks);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
