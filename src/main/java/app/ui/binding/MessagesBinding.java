/*
 * Binds the messages screen, whose CoordinatorLayout root holds a toolbar, a selector of left and
 * right buttons built on a MotionLayout, a search bar with search and clear icons, and a
 * ViewPager2 for the message pages. bind walks the required IDs one by one, each time setting id
 * first, and breaks out on the first one not found so the thrown NullPointerException names it.
 * The toolbar include is wrapped by ToolbarBinding, and the root is stored both as rootView and as
 * messages.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tornetra.client.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessagesBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Plain View behind the selector buttons; no cast, so any view type under this ID passes.
   */
  @NonNull
  public final View baseSelectorBackground;

  @NonNull
  public final AppCompatButton baseSelectorLeft;

  @NonNull
  public final AppCompatButton baseSelectorRight;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageSearch;

  /**
   * Typed as MotionLayout; bind casts to it, so a different container under this ID breaks binding
   * with ClassCastException.
   */
  @NonNull
  public final MotionLayout messageTypeSelector;

  @NonNull
  public final FrameLayout messageTypeSelectorContainer;

  /**
   * Same object as rootView, set from the cast root in bind.
   */
  @NonNull
  public final CoordinatorLayout messages;

  @NonNull
  public final ConstraintLayout searchView;

  @NonNull
  public final FrameLayout searchViewContainer;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  /**
   * Looked up last, so a missing pager is reported only when every earlier view was present.
   */
  @NonNull
  public final ViewPager2 viewPagerMessages;

  /**
   * Parameter order must match the argument order in bind, with messages between
   * messageTypeSelectorContainer and searchView.
   */
  public MessagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View baseSelectorBackground, @NonNull AppCompatButton baseSelectorLeft,
      @NonNull AppCompatButton baseSelectorRight, @NonNull EditText editSearch,
      @NonNull ImageView imageClear, @NonNull ImageView imageSearch,
      @NonNull MotionLayout messageTypeSelector, @NonNull FrameLayout messageTypeSelectorContainer,
      @NonNull CoordinatorLayout messages, @NonNull ConstraintLayout searchView,
      @NonNull FrameLayout searchViewContainer, @NonNull ToolbarBinding toolbarLayout,
      @NonNull ViewPager2 viewPagerMessages) {
    this.rootView = rootView;
    this.baseSelectorBackground = baseSelectorBackground;
    this.baseSelectorLeft = baseSelectorLeft;
    this.baseSelectorRight = baseSelectorRight;
    this.editSearch = editSearch;
    this.imageClear = imageClear;
    this.imageSearch = imageSearch;
    this.messageTypeSelector = messageTypeSelector;
    this.messageTypeSelectorContainer = messageTypeSelectorContainer;
    this.messages = messages;
    this.searchView = searchView;
    this.searchViewContainer = searchViewContainer;
    this.toolbarLayout = toolbarLayout;
    this.viewPagerMessages = viewPagerMessages;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup sets id first; the break then leaves id on the missing view, which the code
      // after the block turns into a resource name.
      id = R.id.baseSelectorBackground;
      View baseSelectorBackground = ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorBackground == null) {
        break missingId;
      }

      id = R.id.baseSelectorLeft;
      AppCompatButton baseSelectorLeft = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorLeft == null) {
        break missingId;
      }

      id = R.id.baseSelectorRight;
      AppCompatButton baseSelectorRight = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (baseSelectorRight == null) {
        break missingId;
      }

      id = R.id.editSearch;
      EditText editSearch = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageSearch;
      ImageView imageSearch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.messageTypeSelector;
      MotionLayout messageTypeSelector = (MotionLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageTypeSelector == null) {
        break missingId;
      }

      id = R.id.messageTypeSelectorContainer;
      FrameLayout messageTypeSelectorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageTypeSelectorContainer == null) {
        break missingId;
      }

      // The root cast sits mid-sequence, after the selector container is found and before the
      // search view lookup, so a wrong root type raises ClassCastException and hides any later
      // missing IDs.
      CoordinatorLayout messages = (CoordinatorLayout) rootView;
      id = R.id.searchView;
      ConstraintLayout searchView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewContainer;
      FrameLayout searchViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // The toolbar view must itself be a Toolbar; ToolbarBinding.bind casts it without any
      // further lookup.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.viewPagerMessages;
      ViewPager2 viewPagerMessages = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMessages == null) {
        break missingId;
      }

      // The root is cast again here; it is the same CoordinatorLayout as messages, so rootView and
      // messages refer to one view.
      return new MessagesBinding((CoordinatorLayout) rootView, baseSelectorBackground,
          baseSelectorLeft, baseSelectorRight, editSearch, imageClear, imageSearch,
          messageTypeSelector, messageTypeSelectorContainer, messages, searchView,
          searchViewContainer, binding_toolbarLayout, viewPagerMessages);
    }
    // getResourceName resolves the failing ID to its resource name so the message identifies which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
