/*
 * Turns the bottom_sheet_uploading_file_error layout into typed references to its views. inflate
 * builds the view tree and always hands it to bind. bind looks up each required child by ID and
 * wraps them in one holder whose fields are final. The root fills both root and container, and
 * bind throws if the separator or either text action is absent, naming the first ID it could not
 * find.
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

public final class BottomSheetUploadingFileErrorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind casts the root view to fill both fields.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View buttonSeparator;

  @NonNull
  public final TextView removeUploadedFile;

  @NonNull
  public final TextView retryUploading;

  public BottomSheetUploadingFileErrorBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull View buttonSeparator,
      @NonNull TextView removeUploadedFile, @NonNull TextView retryUploading) {
    this.root = root;
    this.container = container;
    this.buttonSeparator = buttonSeparator;
    this.removeUploadedFile = removeUploadedFile;
    this.retryUploading = retryUploading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomSheetUploadingFileErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUploadingFileErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from it without attaching.
    // Attaching is done by hand below, so bind always receives the layout's own root and never the
    // parent.
    View root = inflater.inflate(R.layout.bottom_sheet_uploading_file_error, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUploadingFileErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID being
    // searched, so the code after the block can name it.
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.button_separator;
      View buttonSeparator = ViewBindings.findChildViewById(rootView, id);
      if (buttonSeparator == null) {
        break missingId;
      }

      id = R.id.remove_uploaded_file;
      TextView removeUploadedFile = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (removeUploadedFile == null) {
        break missingId;
      }

      id = R.id.retry_uploading;
      TextView retryUploading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (retryUploading == null) {
        break missingId;
      }

      return new BottomSheetUploadingFileErrorBinding((ConstraintLayout) rootView, container,
          buttonSeparator, removeUploadedFile, retryUploading);
    }
    // getResourceName returns the package:type/entry form, so a missing retry_uploading child
    // yields a message ending in id/retry_uploading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
