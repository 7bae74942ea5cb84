/*
 * Gives typed, final references to the views of the bottom_sheet_check_list layout: a list, a
 * title bar, and back, close and done image buttons. Both inflate overloads build the view tree
 * and pass its root to bind. bind looks up each required child by id in a fixed order. It either
 * returns a fully populated binding or throws an exception naming the first id it could not find.
 * After construction the binding only holds these references and never searches the tree again.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;

public final class BottomSheetCheckListBinding implements ViewBinding {
  /**
   * Same object as rootLayout, because bind casts the single root view into both fields.
   */
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayoutCompat rootLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView doneButton;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout titleLayout;

  public BottomSheetCheckListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat rootLayout,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView doneButton,
      @NonNull RecyclerView listView, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout titleLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.listView = listView;
    this.titleText = titleText;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCheckListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCheckListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the
    // returned view is the inflated root itself rather than the parent. Attaching, when requested,
    // happens through addView below.
    View root = inflater.inflate(R.layout.bottom_sheet_check_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCheckListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw after it. id always holds
    // the last id tried, so the message names the first missing view. For example, if back exists
    // but close does not, the break happens with id equal to R.id.close.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is exposed as rootLayout as well. This cast throws ClassCastException if the root
      // is not a LinearLayoutCompat, and it runs only after back has been found.
      LinearLayoutCompat rootLayout = (LinearLayoutCompat) rootView;

      id = R.id.close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done;
      AppCompatImageView doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views, which is what lets every field
      // be @NonNull.
      return new BottomSheetCheckListBinding((LinearLayoutCompat) rootView, backButton, rootLayout,
          closeButton, doneButton, listView, titleText, titleLayout);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message is
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
