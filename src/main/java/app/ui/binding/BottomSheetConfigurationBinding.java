/*
 * Gives typed, final references to the views of the bottom_sheet_configuration layout: a list, a
 * title bar, and back, close and done image buttons. Callers use one of the inflate overloads,
 * which creates the tree and calls bind, or call bind directly on a view they already have. bind
 * checks every required child in a fixed order and either builds the binding or throws with the
 * name of the first absent id. The root view is stored twice, as rootView and as rootLayout.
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

public final class BottomSheetConfigurationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It refers to the same instance as rootLayout.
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

  public BottomSheetConfigurationBinding(@NonNull LinearLayoutCompat rootView,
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
  public static BottomSheetConfigurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfigurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The literal false keeps inflate from attaching and from returning the parent. The optional
    // attach is done separately with addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.bottom_sheet_configuration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfigurationBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null jumps to the throw at the end of this block, carrying the id that
    // failed in id. Lookups stop at the first gap. If both done and title are absent, only done is
    // reported.
    missingId: {
      id = R.id.back;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Casts the root for the rootLayout field. It fails with ClassCastException, not the
      // missing-id exception, if the root has another type, but only once back has been found.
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

      return new BottomSheetConfigurationBinding((LinearLayoutCompat) rootView, backButton,
          rootLayout, closeButton, doneButton, listView, titleText, titleLayout);
    }
    // Builds the exception text from the resource entry name of the failed id, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
