/*
 * Gives typed, final references to the views of the bottom_sheet_file layout: copy-url, download,
 * download-and-open and open text buttons, a container layout for three of those buttons, and a
 * linear progress indicator. inflate creates the tree and forwards its root to bind. bind resolves
 * eight required children in a fixed order and constructs the binding only if all of them exist.
 * If any is absent, bind throws a NullPointerException whose message carries the resource name of
 * the first id not found. rootView and rootLayout are the same ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tornetra.client.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class BottomSheetFileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Alias of rootView, assigned from the same cast in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView copyUrlButton;

  @NonNull
  public final TextView downloadButton;

  @NonNull
  public final ConstraintLayout downloadLayout;

  @NonNull
  public final TextView downloadOpenButton;

  @NonNull
  public final ConstraintLayout downloadOpenLayout;

  @NonNull
  public final TextView openButton;

  @NonNull
  public final ConstraintLayout openLayout;

  @NonNull
  public final LinearProgressIndicator progressBar;

  public BottomSheetFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView copyUrlButton,
      @NonNull TextView downloadButton, @NonNull ConstraintLayout downloadLayout,
      @NonNull TextView downloadOpenButton, @NonNull ConstraintLayout downloadOpenLayout,
      @NonNull TextView openButton, @NonNull ConstraintLayout openLayout,
      @NonNull LinearProgressIndicator progressBar) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.copyUrlButton = copyUrlButton;
    this.downloadButton = downloadButton;
    this.downloadLayout = downloadLayout;
    this.downloadOpenButton = downloadOpenButton;
    this.downloadOpenLayout = downloadOpenLayout;
    this.openButton = openButton;
    this.openLayout = openLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetFileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root is not attached and receives no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself. Attaching is left to the addView
    // call below, used only when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetFileBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, outside the labeled block. A root that is not a
    // ConstraintLayout fails with ClassCastException before any id is checked.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    int id;
    // Ids are checked in this order: copy_url_button, download_button, download_layout,
    // downloadOpen_button, downloadOpen_layout, open_button, open_layout, progress_bar. The first
    // null breaks to the throw with id still set to that entry.
    missingId: {
      id = R.id.copy_url_button;
      TextView copyUrlButton = ViewBindings.findChildViewById(rootView, id);
      if (copyUrlButton == null) {
        break missingId;
      }

      id = R.id.download_button;
      TextView downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.download_layout;
      ConstraintLayout downloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadLayout == null) {
        break missingId;
      }

      id = R.id.downloadOpen_button;
      TextView downloadOpenButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadOpenButton == null) {
        break missingId;
      }

      id = R.id.downloadOpen_layout;
      ConstraintLayout downloadOpenLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadOpenLayout == null) {
        break missingId;
      }

      id = R.id.open_button;
      TextView openButton = ViewBindings.findChildViewById(rootView, id);
      if (openButton == null) {
        break missingId;
      }

      id = R.id.open_layout;
      ConstraintLayout openLayout = ViewBindings.findChildViewById(rootView, id);
      if (openLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The progress indicator is required like the buttons. A layout without progress_bar makes
      // bind throw even if all other views exist.
      LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter. It is the same object already held in
      // rootLayout.
      return new BottomSheetFileBinding((ConstraintLayout) rootView, rootLayout, copyUrlButton,
          downloadButton, downloadLayout, downloadOpenButton, downloadOpenLayout, openButton,
          openLayout, progressBar);
    }
    // Converts the failing int id into its package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
